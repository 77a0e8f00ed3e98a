/*
 * Lays out a tree of StretchEntry nodes in horizontal levels, one StretchLevel per depth, where
 * each entry holds a coordinate c along its level and an index within it. addEntry and removeEntry
 * insert or remove a whole visible subtree level by level and shift the entries after it. They
 * pass that shift down to deeper levels through adjustLevels, recompute each level's offset bounds
 * with setBounds, and then re-center through setOffset. setOffset links the levels: centering one
 * level interpolates a matching center for its child level (going down) and for its parent level
 * (going up), using childLocation to find where an entry's children sit. The canvas field must be
 * set before setDefault or an expanding addEntry runs.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.util.Vector;

class StretchTree
{
  public static final String RCS_ID = "$Header: StretchTree.java 115.0 2001/05/24 21:32:39 jdoe noship $";

  /**
   * Divisor in setDefault's zoom formula, so that zoom times GAP equals (textFontHeight + 5) times
   * expansion squared.
   */
  static final double GAP = 10000000000000.0D;
  StretchCanvas canvas;
  StretchEntry root;
  /**
   * One StretchLevel per depth; element i holds the entries at depth i, and the root's level comes
   * first.
   */
  Vector levels;
  double tx;
  double ty;
  double rtx;
  double rty;
  double zoom;
  double userZoom;
  Vector selectedEntries;
  StretchEntry hilitedEntry;
  /**
   * Scratch queue that addEntry uses to walk the new subtree breadth first; it is cleared at the
   * start of each call.
   */
  private Vector entries;
  /**
   * Applied twice in setDefault's zoom, so the default 1.75 scales zoom by 3.0625.
   */
  double expansion;
  /**
   * Location codes for childLocation: first child, midpoint of the first and last child, last
   * child.
   */
  static final int START = 0;
  static final int MIDDLE = 1;
  static final int END = 2;

  StretchEntry getRoot()
  {
    return this.root;
  }

  StretchTree()
  {
    this.entries = new Vector();

    this.levels = new Vector();
    this.selectedEntries = new Vector();
    this.tx = 0.0D;
    this.ty = 0.0D;
    this.rtx = 0.0D;
    this.rty = 0.0D;
    this.zoom = 1.0D;
    this.userZoom = 1.0D;
    this.expansion = 1.75D;
  }

  /**
   * Attaches entry under parent at child position pos, or at the end when pos is negative; a null
   * parent makes entry the new root and removes the old root's subtree. If the parent is already
   * laid out, the new subtree is placed into the levels. With expandSubtree, every collapsed entry
   * in it is opened and the canvas listener is told.
   */
  void addEntry(StretchEntry entry, StretchEntry parent, boolean expandSubtree, int pos)
  {
    // A parent that is not laid out yet only gets the child attached
    if ((parent != null) && (parent.level == null))
    {
      entry.parent = parent;

      if (pos < 0)
        parent.children.addElement(entry);
      else
        parent.children.insertElementAt(entry, pos);

      return;
    }
    if (parent == null)
    {
      if (this.root != null)
        removeEntry(this.root);

      this.root = entry;
      entry.parent = null;
    }
    else
    {
      entry.parent = parent;

      if (pos < 0)
        parent.children.addElement(entry);
      else
        parent.children.insertElementAt(entry, pos);
    }

    StretchEntry finalEntry = null;
    double finalOffset = 0.0D;

    // Depth of the first level the new entry occupies; the loop raises it once per level.
    int depth = parent == null ? 0 : parent.level.index + 1;

    this.entries.removeAllElements();
    this.entries.addElement(entry);

    // Lay out the new subtree level by level
    while (this.entries.size() > 0)
    {
      StretchLevel level;
      // Reuse the existing level at this depth, or append a new one linked to the level above.
      if (this.levels.size() > depth)
      {
        level = (StretchLevel)this.levels.elementAt(depth);
      }
      else
      {
        StretchLevel parentLevel = depth == 0 ? null : (StretchLevel)this.levels.elementAt(depth - 1);
        level = new StretchLevel(this, parentLevel);
        this.levels.addElement(level);
      }

      StretchEntry first = (StretchEntry)this.entries.firstElement();
      StretchEntry last = (StretchEntry)this.entries.lastElement();
      StretchEntry prev;
      // prev is the entry that will sit just left of the batch: none for the root, otherwise the
      // previous sibling. For a first child it is the last child of the nearest earlier entry on
      // the parent level that has visible children.
      if (first.parent == null)
      {
        prev = null;
      }
      else if (first.parent.children.indexOf(first) == 0)
      {
        prev = null;
        for (int j = first.parent.index - 1; j >= 0; j--)
        {
          StretchEntry cur = (StretchEntry)first.parent.level.entries.elementAt(j);

          if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
            continue;
          prev = (StretchEntry)cur.children.lastElement();
          break;
        }

      }
      else
      {
        prev = (StretchEntry)first.parent.children.elementAt(first.parent.children.indexOf(first) - 1);
      }

      int count = this.entries.size();

      // Each pass dequeues one entry of this depth; children of expanded entries are queued behind
      // count, so they form the next batch.
      for (int k = 0; k < count; k++)
      {
        StretchEntry cur = (StretchEntry)this.entries.firstElement();
        this.entries.removeElementAt(0);

        if ((expandSubtree) && (!cur.state))
        {
          cur.state = true;
          this.canvas.listener.childrenVisibleEvent(cur, true);
        }

        cur.level = level;
        if (prev == null)
        {
          cur.c = 0.0D;
          cur.index = 0;
        }
        else
        {
          // Siblings sit one gap apart, and cousins keep the distance between their parents.
          // Example: prev.parent.c = 0, cur.parent.c = 300 and prev.c = 40 give cur.c = 340.
          cur.c = prev.c;
          cur.c += (cur.parent == prev.parent ? level.gap : cur.parent.c - prev.parent.c);

          cur.index = (prev.index + 1);
        }

        // Inserting at the slot right after prev keeps the batch contiguous and in order.
        level.entries.insertElementAt(cur, cur.index);

        if (cur.state)
        {
          for (int m = 0; m < cur.children.size(); m++)
            this.entries.addElement(cur.children.elementAt(m));

        }

        prev = cur;
      }

      StretchEntry next;
      if (last.index + 1 >= level.entries.size())
        next = null;
      else {
        next = (StretchEntry)level.entries.elementAt(last.index + 1);
      }
      double delta;
      if (next != null)
      {
        // Shift that puts the entry after the batch at the same spacing rule: one gap after a
        // sibling, or the parents' distance between cousins.
        if (next.parent != last.parent)
          delta = next.parent.c - last.parent.c + last.c - next.c;
        else {
          delta = level.gap;
        }
        // Reindex and move every later entry on this level. Each level with a following entry
        // overwrites finalEntry, so only the deepest such shift is passed on to adjustLevels.
        for (int k = last.index + 1; k < level.entries.size(); k++)
        {
          StretchEntry cur = (StretchEntry)level.entries.elementAt(k);
          cur.index = k;
          cur.c += delta;
        }

        finalEntry = next;
        finalOffset = delta;
      }

      // The width of the level is the c of its last entry, measured from 0.
      level.w = ((StretchEntry)level.entries.lastElement()).c;

      depth++;
    }
    if (finalEntry != null)
      adjustLevels(finalEntry, finalOffset);

    setBounds();

    // Re-center from the parent level at its current offset so that the levels below follow the
    // changed layout.
    if (entry.level.parent != null)
    {
      StretchLevel parentLevel = entry.level.parent;
      setOffset(parentLevel.index, -parentLevel.offset, false, true);
    }
  }

  /**
   * Removes entry and its laid-out subtree from the levels, moves the later entries on each
   * affected level left, drops levels left empty and re-centers. An entry that was never laid out
   * is only detached from its parent.
   */
  void removeEntry(StretchEntry entry)
  {
    if (entry == this.root)
      this.root = null;

    if (entry.level == null) {
      if (entry.parent != null)
        entry.parent.children.removeElement(entry);
      return;
    }
    int entryLevelIndex = entry.level.index;
    boolean done = false;

    double delta = 0.0D;

    // Initial width freed on the entry's own level: one gap when it has siblings; otherwise the
    // distance to its neighbour when it is first or last on a level with other entries; else 0.
    if ((entry.parent != null) && (entry.parent.children.size() > 1))
      delta += entry.level.gap;
    else if ((entry.index == 0) && (entry.level.entries.size() > 1))
    {
      StretchEntry next = (StretchEntry)entry.level.entries.elementAt(1);
      delta += next.c - entry.c;
    }
    else if ((entry.index == entry.level.entries.size() - 1) && (entry.level.entries.size() > 1))
    {
      StretchEntry prev = (StretchEntry)entry.level.entries.elementAt(entry.level.entries.size() - 2);
      delta += entry.c - prev.c;
    }

    StretchEntry startEntry = entry;
    StretchEntry endEntry = entry;
    StretchEntry startChild = null;
    StretchEntry endChild = null;
    StretchEntry finalEntry = null;
    double finalOffset = 0.0D;

    // Remove the subtree level by level, shifting the entries that follow it
    int i = entry.level.index;
    // Each pass handles the contiguous range startEntry..endEntry that the subtree covers at this
    // level. delta is never reset, so the shift grows as each deeper range's width is added.
    while (i < this.levels.size())
    {
      StretchLevel level = (StretchLevel)this.levels.elementAt(i);

      StretchEntry prev = null;
      // Adds one gap for each adjacent sibling pair in the range; pairs with different parents add
      // nothing.
      for (int j = startEntry.index; j <= endEntry.index; j++)
      {
        StretchEntry cur = (StretchEntry)level.entries.elementAt(j);

        if ((prev != null) && (prev.parent == cur.parent))
          delta += level.gap;

        prev = cur;
      }

      // Entries after the range move left by delta, and their indexes drop by the range's size.
      int j = endEntry.index + 1;
      while (j < level.entries.size())
      {
        StretchEntry cur = (StretchEntry)level.entries.elementAt(j);

        cur.c -= delta;
        cur.index -= endEntry.index - startEntry.index + 1;
        j++;
      }
      level.w -= delta;

      startChild = null;
      endChild = null;

      // The next level's range runs from the first child of the first entry in the range that has
      // visible children to the last child of the last such entry.
      if ((startEntry.areChildrenVisible()) && (startEntry.children.size() > 0))
      {
        startChild = (StretchEntry)startEntry.children.firstElement();
      }
      else
      {
        int k = startEntry.index;
        while (k <= endEntry.index)
        {
          StretchEntry cur = (StretchEntry)startEntry.level.entries.elementAt(k);
          if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
          {
            k++;
          }
          else
          {
            startChild = (StretchEntry)cur.children.firstElement();
            break;
          }
        }
      }

      if ((!endEntry.areChildrenVisible()) || (endEntry.children.size() <= 0))
      {
        int k = endEntry.index;
        while (k >= startEntry.index)
        {
          StretchEntry cur = (StretchEntry)endEntry.level.entries.elementAt(k);
          if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
          {
            k--;
          }
          else
          {
            endChild = (StretchEntry)cur.children.lastElement();
            break;
          }
        }
      }
      else
      {
        endChild = (StretchEntry)endEntry.children.lastElement();
      }

      // Deletes repeatedly at startEntry.index because later entries slide down. Removed entries
      // lose their level and are dropped from the selection and highlight.
      int k = startEntry.index;
      while (k <= endEntry.index)
      {
        StretchEntry cur = (StretchEntry)level.entries.elementAt(startEntry.index);
        cur.level = null;
        level.entries.removeElementAt(startEntry.index);
        this.selectedEntries.removeElement(cur);

        if (this.hilitedEntry == cur)
          this.hilitedEntry = null;
        k++;
      }
      // With no visible children below, the entry now at startEntry.index, the first after the
      // removed range, becomes the starting point for moving deeper levels back by delta.
      if ((startChild != null) || (endChild != null))
      {
        startEntry = startChild;
        endEntry = endChild;
      }
      else
      {
        finalOffset = -delta;
        if (startEntry.index < level.entries.size())
          finalEntry = (StretchEntry)level.entries.elementAt(startEntry.index);
        else finalEntry = null;
        break;
      }

      i++;
    }
    if (entry.parent != null)
      entry.parent.children.removeElement(entry);

    if (finalEntry != null)
      adjustLevels(finalEntry, finalOffset);

    // Drops levels emptied by the removal; i-- keeps the level that slides into slot i from being
    // skipped.
    i = 0;
    while (i < this.levels.size())
    {
      StretchLevel level = (StretchLevel)this.levels.elementAt(i);

      if (level.entries.size() == 0)
      {
        this.levels.removeElementAt(i);
        i--;
      }
      i++;
    }
    setBounds();

    // Re-centers from the level above the removed entry's level, but only while the removed
    // entry's level index is still within the level list.
    if ((entryLevelIndex - 1 >= 0) && (entryLevelIndex < this.levels.size()))
    {
      StretchLevel parentLevel = (StretchLevel)this.levels.elementAt(entryLevelIndex - 1);
      setOffset(parentLevel.index, -parentLevel.offset, false, true);
    }
  }

  /**
   * Finds the first entry at or after entry's index that has visible children. It shifts that
   * entry's first child, and every later entry on the child level, by offset, then recurses one
   * level down. It stops at the first level where no such entry exists, reading entries through
   * the backing array after setData.
   */
  private void adjustLevels(StretchEntry entry, double offset)
  {
    StretchLevel level = entry.level;

    int count = level.entries.size();
    level.entries.setData();
    int j = entry.index;

    while (j < count)
    {
      StretchEntry cur = (StretchEntry)level.entries.data[j];

      if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
      {
        j++;
      }
      else
      {
        StretchEntry child = (StretchEntry)cur.children.firstElement();

        int childCount = child.level.entries.size();
        child.level.entries.setData();
        StretchEntry shifted;
        for (int m = child.index; m < childCount; m++)
        {
          shifted = (StretchEntry)child.level.entries.data[m];
          shifted.c += offset;
        }

        child.level.w += offset;

        adjustLevels(child, offset);

        return;
      }
    }
  }

  /**
   * Resets pan, zoom and highlight, then sets zoom from the font height. It then centers the first
   * level with more than one entry at half its width, which moves the other levels through
   * setOffset. Example: expansion 1.75 and textFontHeight 12 give zoom = 3.0625 * 17 / GAP, about
   * 5.21e-12.
   */
  void setDefault()
  {
    this.tx = 0.0D;
    this.ty = 0.0D;
    this.rtx = 0.0D;
    this.rty = 0.0D;
    this.zoom = 1.0D;
    this.userZoom = 1.0D;
    this.hilitedEntry = null;
    this.zoom = (Math.pow(this.expansion, 1.0D) * ((this.canvas.textFontHeight + 5) * this.expansion / 10000000000000.0D));

    for (int i = 0; i < this.levels.size(); i++)
    {
      StretchLevel level = (StretchLevel)this.levels.elementAt(i);
      if (level.entries.size() > 1)
      {
        setCenter(level, level.w / 2.0D);
        break;
      }
    }
  }

  void setCenter(StretchLevel level, double center)
  {
    setOffset(level.index, center, true, true);
  }

  /**
   * Computes each level's allowed center range offmin..offmax, with the top level fixed at 0. Each
   * lower level extends its parent's range by its first and last entries' c plus one gap. That
   * range is corrected by the c difference when those entries' parents are not the first or last
   * entry above. The top level must be non-empty, since firstElement throws on an empty Vector.
   */
  private void setBounds()
  {
    if (this.levels.size() == 0) {
      return;
    }
    StretchLevel top = (StretchLevel)this.levels.firstElement();
    top.offmax = 0.0D;
    top.offmin = 0.0D;

    double firstOffset = 0.0D;
    double lastOffset = 0.0D;
    StretchEntry firstParent = (StretchEntry)top.entries.firstElement();
    StretchEntry lastParent = firstParent; StretchEntry first = null;
    StretchEntry last = null;
    for (int i = 1; i < this.levels.size(); i++)
    {
      StretchLevel level = (StretchLevel)this.levels.elementAt(i);
      first = (StretchEntry)level.entries.firstElement();
      last = (StretchEntry)level.entries.lastElement();

      level.offmin = (first.c + level.parent.offmin - level.gap);

      level.offmax = (last.c + level.parent.offmax - level.parent.w + level.gap);

      if (first.parent != firstParent)
        level.offmin += (firstParent.c - first.parent.c);

      if (last.parent != lastParent)
        level.offmax += (lastParent.c - last.parent.c);

      firstParent = first;
      lastParent = last;
    }
  }

  /**
   * Centers level levelIndex on center. roffset keeps the requested value, and offset holds it
   * clamped into offmin..offmax, both negated. With down it recurses into deeper levels and with
   * up into higher ones, never reversing direction, so one call moves the whole stack.
   */
  private void setOffset(int levelIndex, double center, boolean up, boolean down)
  {
    StretchLevel level = (StretchLevel)this.levels.elementAt(levelIndex);
    level.roffset = (-center);
    if (center < level.offmin)
      level.offset = (-level.offmin);
    else if (center > level.offmax)
      level.offset = (-level.offmax);
    else
      level.offset = level.roffset;
    StretchEntry right = level.locateRight(center);
    StretchEntry left = level.locateLeft(center);
    if (down)
    {
      if (levelIndex != this.levels.size() - 1)
      {
        double leftC;
        double leftChildC;
        double rightC;
        double rightChildC;
        // center lies left of the first entry. More than one gap away, the weights give the child
        // center as right's first child moved by the same distance center lies left of right.
        // Within one gap, it interpolates from a virtual entry one gap to the left.
        if (left == null)
        {
          if (center < right.c - right.level.gap)
          {
            leftC = 0.0D;
            leftChildC = 0.0D;
            rightC = center;
            rightChildC = childLocation(right, 0) - (right.c - center);
          }
          else
          {
            rightC = right.c;
            rightChildC = childLocation(right, 1) - (right.c - center);
            leftC = right.c - right.level.gap;
            leftChildC = childLocation(right, 0) - right.level.gap;
          }
        }
        else if (right == null)
        {
          // Mirror case for a center to the right of the last entry.
          if (center > left.c + left.level.gap)
          {
            rightC = 0.0D;
            rightChildC = 0.0D;
            leftC = center;
            leftChildC = childLocation(left, 2) + (center - left.c);
          }
          else
          {
            leftC = left.c;
            leftChildC = childLocation(left, 1) + (center - left.c);
            rightC = left.c + left.level.gap;
            rightChildC = childLocation(left, 2) + left.level.gap;
          }
        }
        else
        {
          leftC = left.c;
          rightC = right.c;
          leftChildC = childLocation(left, 1);
          rightChildC = childLocation(right, 1);
        }

        // Interpolate the child level's center between the neighbouring entries
        double leftPct = (center - leftC) / (rightC - leftC);
        double rightPct = (rightC - center) / (rightC - leftC);
        setOffset(levelIndex + 1, leftChildC * rightPct + rightChildC * leftPct, false, true);
      }
    }

    if ((up) && (levelIndex > 0))
    {
      // At a level edge only one neighbour exists, so both sides use it and its parent supplies
      // the interpolation points.
      if (left == null)
        left = right;
      else if (right == null)
        right = left;
      double leftC = left.parent.c;
      double rightC = right.parent.c;
      double leftChildC = childLocation(left.parent, 1);
      double rightChildC = childLocation(right.parent, 1);

      // When both neighbours share a parent, the span is widened to the previous or next entry on
      // the parent level, depending on which side of the children's midpoint center falls.
      if (left.parent == right.parent)
      {
        if (center < leftChildC)
        {
          StretchEntry first = (StretchEntry)left.parent.children.firstElement();
          leftChildC = first.c - left.parent.level.gap;
          leftC = left.parent.c - left.parent.level.gap;

          if (center < leftChildC)
          {
            leftC = 0.0D;
            leftChildC = 0.0D;
            rightChildC = center;
            rightC = right.parent.c - (right.c - center);
          }

          if (left.parent.index - 1 >= 0)
          {
            StretchEntry leftParent = (StretchEntry)left.parent.level.entries.elementAt(left.parent.index - 1);

            leftC = leftParent.c;
            leftChildC = childLocation(leftParent, 1);
          }
        }
        else {
          StretchEntry last = (StretchEntry)right.parent.children.lastElement();
          rightChildC = last.c + right.parent.level.gap;
          rightC = right.parent.c + right.parent.level.gap;

          if (center > rightChildC)
          {
            rightC = 0.0D;
            rightChildC = 0.0D;
            leftChildC = center;
            leftC = left.parent.c + (center - right.c);
          }

          if (right.parent.index + 1 < right.parent.level.entries.size())
          {
            StretchEntry rightParent = (StretchEntry)right.parent.level.entries.elementAt(right.parent.index + 1);

            rightC = rightParent.c;
            rightChildC = childLocation(rightParent, 1);
          }
        }
      }
      // Interpolate the parent level's center between the neighbouring parents
      double leftPct = (center - leftChildC) / (rightChildC - leftChildC);
      double rightPct = (rightChildC - center) / (rightChildC - leftChildC);
      setOffset(levelIndex - 1, leftC * rightPct + rightC * leftPct, true, false);
    }
  }

  /**
   * Returns the c of entry's first child, the midpoint of its children or its last child for
   * START, MIDDLE or END; any other code gives the midpoint.
   */
  private double childLocation(StretchEntry entry, int location)
  {
    if ((entry.areChildrenVisible()) && (entry.children.size() > 0))
    {
      StretchEntry first = (StretchEntry)entry.children.firstElement();
      StretchEntry last = (StretchEntry)entry.children.lastElement();

      switch (location) {
      case 0:
        return first.c;
      case 1:
        return (first.c + last.c) / 2.0D;
      case 2:
        return last.c;
      default:
        return (first.c + last.c) / 2.0D;
      }
    }

    // No visible children: estimate from the nearest neighbour that has some
    StretchLevel level = entry.level;

    // location is ignored here. The result is the nearest earlier entry's last child, or else the
    // nearest later entry's first child, moved by entry's distance from that entry, or 0 when none
    // has visible children. Example: cur.c = 100, its last child at 150 and entry.c = 130 give
    // 180.
    int count = level.entries.size();
    level.entries.setData();
    int j = entry.index - 1;
    while (j >= 0)
    {
      StretchEntry cur = (StretchEntry)level.entries.data[j];
      if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
      {
        j--;
      }
      else
      {
        return ((StretchEntry)cur.children.lastElement()).c + entry.c - cur.c;
      }

    }

    j = entry.index + 1;
    while (j < count)
    {
      StretchEntry cur = (StretchEntry)level.entries.data[j];
      if ((!cur.areChildrenVisible()) || (cur.children.size() <= 0))
      {
        j++;
      }
      else
      {
        return ((StretchEntry)cur.children.firstElement()).c + entry.c - cur.c;
      }

    }

    return 0.0D;
  }
}
