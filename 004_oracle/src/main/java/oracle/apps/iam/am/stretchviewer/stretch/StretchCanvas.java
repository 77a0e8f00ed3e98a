package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  This is the heart of the StretchTree.
 *
 *  <p> StretchCanvas is a Canvas widget that displays a StretchTree.
 */
public class StretchCanvas extends Canvas
{
 /**
  * RCS Id.
  */
  public final static String RCS_ID =
    "$Header: StretchCanvas.java 115.0 2001/05/24 21:31:33 devuser noship $";

 /**
  * Skewed mode.
  */
  public final static int SKEWED = 0;

 /**
  * Horizontal mode.
  */
  public final static int HORIZONTAL = 1;

  static final double SLOPE = 0.57735027;
  static final double UX = 1 / Math.sqrt(SLOPE * SLOPE + 1);
  static final double UY = SLOPE / Math.sqrt(SLOPE * SLOPE + 1);
  static final double VX = SLOPE / Math.sqrt(SLOPE * SLOPE + 1);
  static final double VY = -1 / Math.sqrt(SLOPE * SLOPE + 1);


  int mode;

  StretchListener listener;

  Font textFont = new Font("Helvetica", Font.BOLD, 12);
  Color textColor = Color.white;
  Color stickColor = Color.lightGray;
  int textFontHeight = 15;

  Image off_img, reg_img;
  int off_w, off_h, reg_w, reg_h;

  Animator animator;

  StretchTree tree;
  double stickLength, ldy, ldx;
  int entryWidth;

  double cx, cy;

  int count = 100;
  boolean mdown = false;
  boolean mdrag = false;
  int mx, my;

  boolean treeInit, redraw;

  StretchVector entryBuffer = new StretchVector(500);

  double res = 0.0, txmin = 0.0, txmax = 0.0, tymin = 0.0, tymax = 0.0;

  boolean autoexpand = true;
  boolean autorepaint = true;
  boolean autocenter = true;
  boolean multisel = false;
  boolean contractable = true; // whether contractable or not
  int dim = 0; // 1 when dimmed, 0 otherwise

  boolean blank = false;

  Dimension d = new Dimension(0, 0);

 /**
  * Canvas created with the given StetchListener and mode
  * (StetchCanvas.SKEWED | StetchCanvas.HORIZONTAL).
  */
  public StretchCanvas(StretchListener listener, int mode)
  {
    this.listener = listener;
    this.mode = mode;
    tree = new StretchTree();

    setBackground(Color.darkGray);
    setForeground(Color.white);

    animator = new Animator(this);
    animator.setPriority(Thread.MAX_PRIORITY);
    animator.start();

    setStickLength(65.0);

    treeInit = false;

    // add mouse events
    MouseListener mlistener = new MouseListener();
    addMouseListener(mlistener);
    addMouseMotionListener(mlistener);
  }

  // fit to breadth
  public void fitBreadth()
  {		
    double old;
    double maxw = 0.0;
    StretchLevel l, widest = null;
    int i;

    // find widest level
    for (i = 0; i < tree.levels.size(); i++)
    {		
      l = (StretchLevel) tree.levels.elementAt(i);
      if (l.w > maxw)
        {
          maxw = l.w;
          widest = l; 
        }
    }

    if (widest == null) return;

	// center around widest level
    tree.setCenter(widest, widest.w / 2.0);

    // adjust zoom
    Dimension d = getSize();
    old = tree.zoom;
    tree.zoom = (d.height * 0.8) / maxw;
    tree.userZoom *= tree.zoom / old;

    // notify
    listener.zoomEvent(getZoom());

   // resposition in horizontal mode
   if (mode == HORIZONTAL) 
    {
     tree.tx = d.width / 2 - tree.levels.size() * ldx - cx; 
     if (cx + tree.tx < 50) tree.tx = 50 - cx;
     tree.rtx = tree.tx;
    }

    if (autorepaint)
       repaint();
  }

 /**
  * Creates a new basic StretchEntry with the given text and data. It is up to the subclass to add any new attributes, or to define the fields directly.
  */
  public StretchEntry newEntry(String text, Object data)
  {
    return new StretchEntry(
      text, data, stickColor, textFont, textColor, getBackground()
    );
  }

 /**
  * Creates a new basic StretchEntry with the given text and null data.
  */
  public StretchEntry newEntry(String text)
  {
    return newEntry(text, null);
  }

 /**
  * Adds a StretchEntry to this canvas as a child to another StretchEntry.
  *
  * @param entry entry to be added.
  * @param parent entry where the new entry will be added as a child of, or null if a root entry is being added.
  */
  synchronized public void addEntry(StretchEntry entry, StretchEntry parent)
  {
    addEntry(entry, parent, false, -1);
  }

 /**
  * Inserts a StretchEntry to this canvas as a child to another StretchEntry. Note that inserted entries do not expand.
  *
  * @param entry entry to be added.
  * @param parent entry where the new entry will be added as a child of, or null if a root entry is being added.
  * @param pos position to insert the entry at in the parent's child list, or -1 if the new entry should be added to the end of the list.
  */
  synchronized public void insertEntry(StretchEntry entry, StretchEntry parent, int pos)
  {
    addEntry(entry, parent, false, pos);
  }

 /**
  * Internal method to actually add an entry.
  */
  synchronized void addEntry(StretchEntry entry, StretchEntry parent, boolean expandSubtree, int pos)
  {
    if (!treeInit)
    	setDefaultView();

    tree.addEntry(entry, parent, expandSubtree, pos);

    if (parent == null) setDefaultView();

    if (autorepaint)
      repaint();
  }

 /**
  * Inserts a StretchEntry to this canvas as a child to another StretchEntry in a place based on the sorted order of the existing children of the parent. Note that inserted entries do not expand.
  *
  * @param entry entry to be added.
  * @param parent entry where the new entry will be added as a child of, or null if a root entry is being added.
  */
  synchronized public void insertEntryOrdered(StretchEntry entry, StretchEntry parent)
  {
    StretchEntry se;
    int i, pos;

	// root case
    if (parent == null)
	{
	 addEntry(entry, parent);
     return;
	}

    // find position (case sensitive)
    pos = 0;
    for (i = 0; i < parent.getChildren().size(); i++)
    {
     se = (StretchEntry) parent.getChildren().elementAt(i);
     if (entry.getText().compareTo(se.getText()) < 0) break;
     pos++;
	}

    // insert
    addEntry(entry, parent, false, pos);
  }

 /**
  * Removes a StretchEntry from this canvas.
  */
  synchronized public void removeEntry(StretchEntry entry)
  {
    tree.removeEntry(entry);

    if (autorepaint) repaint();
  }

 /**
  * Returns the current root StretchEntry.
  */
  public StretchEntry getRoot()
  {
    return tree.getRoot();
  }

 /**
  * Returns the current root as a PDXStretchEntry.
  */
  public PDXStretchEntry getRoot(int i)
  {
    return (PDXStretchEntry) tree.getRoot();
  }

 /**
  * Returns the state of "selectedness" of an entry.
  */
  public boolean isSelected(StretchEntry entry)
  {
    return tree.selectedEntries.contains(entry);
  }

 /**
  * Makes an entry "selected".
  */
  synchronized public void addSelected(StretchEntry entry)
  {
    tree.selectedEntries.addElement(entry);
  }

 /**
  * Makes an entry "not selected".
  */
  synchronized public void removeSelected(StretchEntry entry)
  {
    tree.selectedEntries.removeElement(entry);
  }

 /**
  * Removes the "selectedness" status from all the entries.
  */
  synchronized public void clearSelected()
  {
    tree.selectedEntries.removeAllElements();
  }

 /**
  * Set entry selected or not.
  *
  * @param entry the entry to be "selected"
  * @param multiple  if false the entry becomes the only selected one; if true its selection is toggled and other selections stay
  */
  synchronized public void setSelected(StretchEntry entry, boolean multiple)
  {
    if (!multiple)
    {
       clearSelected();
       addSelected(entry);
    }
    else if (isSelected(entry)) removeSelected(entry);
    else addSelected(entry);
  }

 /**
  * Returns the last selected StretchEntry, or null if none is selected.
  */
  public StretchEntry getSelectedEntry()
  {
    if (tree.selectedEntries.size() == 0)
     return null;
    else
     return (StretchEntry) tree.selectedEntries.lastElement();
  }

 /**
  * Returns the Vector of selected StretchEntrys.
  */
  public Vector getSelectedEntries()
  {
    return tree.selectedEntries;
  }

 /**
  * Returns an Enumeration of all entries currently marked as "selected".
  */
  public Enumeration getSelected()
  {
    return tree.selectedEntries.elements();
  }

 /**
  * Returns the StretchEntry currently "hilited", or null if none is hilited.
  */
  public StretchEntry getHilited()
  {
    return tree.hilitedEntry;
  }

 /**
  * Set background color of the canvas.
  */
  synchronized public void setBackground(Color c)
  {
    StretchEntry e;
    StretchLevel l;
    int i, j;

    // reset background color in all entries
    for (i = 0; i < tree.levels.size(); i++)
    {
      l = (StretchLevel) tree.levels.elementAt(i);

      for (j = 0; j < l.entries.size(); j++)
      {
 		e = (StretchEntry) l.entries.elementAt(j);
    	e.text = new StretchText(e.text.string, e.text.font, e.text.color.fore, c);
    	e.color = StretchColor.getStretchColor(e.color.fore, c);
      }
    }

    super.setBackground(c);
  }

 /**
  * Sets the font of the label text. This updates the height so that images can be correctly formated.
  */
  public void setTextFont(Font font)
  {
    textFont = font;

    textFontHeight = getFontMetrics(textFont).getHeight();

    if (mode == SKEWED)
      textFontHeight = (int) (textFontHeight * SLOPE);
  }

 /**
  * Returns the font used for the labels.
  */
  public Font getTextFont()
  {
    return textFont;
  }

 /**
  * Sets the color of the label text.
  */
  public void setTextColor(Color color)
  {
    textColor = color;
  }

 /**
  * Returns the text color.
  */
  public Color getTextColor()
  {
    return textColor;
  }

 /**
  * Sets the color of the connectors.
  */
  public void setStickColor(Color color)
  {
    stickColor = color;
  }

 /**
  * Returns the connectors color.
  */
  public Color getStickColor()
  {
    return stickColor;
  }

 /**
  * Sets the distance between levels (parents and children).
  */
  public void setStickLength(double length)
  {
    stickLength = length;
    if (mode == SKEWED) {
      ldy = (stickLength * 1.7) / Math.sqrt(SLOPE * SLOPE + 1);
      ldx = -SLOPE * ldy;

      entryWidth = (int) (stickLength * 1.7 * 0.7);
    } else { // mode == HORIZONTAL
      ldy = 0;
      ldx = stickLength * 1.7;

      entryWidth = (int) (stickLength * 1.4);
    }

    if (autorepaint)
      repaint();
  }

 /**
  * Returns the distance between parents and children.
  */
  public double getStickLength()
  {
    return stickLength;
  }

 /**
  * Sets the mode of the Canvas (SKEWED or HORIZONTAL). This also performs setDefaultView().
  */
  public void setMode(int mode)
  {
    this.mode = mode;
    setDefaultView();
  }

 /**
  * Returns the mode of the Canvas (SKEWED or HORIZONTAL).
  */
  public int getMode()
  {
    return mode;
  }

 /**
  * Sets whether or not the Canvas will automatically repaint itself when events occur.
  */
  public void setAutoRepaint(boolean repaint)
  {
    this.autorepaint = repaint;
  }

 /**
  * Sets autoexpand.
  */
  public void setAutoExpand(boolean expand)
  {
    this.autoexpand = expand;
  }

 /**
  * Sets autocentering.
  */
  public void setAutoCenter(boolean center)
  {
    this.autocenter = center;
  }

 /**
  * Sets whether or not multiple entries can be selected simultaneously. When true, shift-clicking an already selected item will "unselect" it.
  */
  public void setMultipleSelect(boolean multiple)
  {
    this.multisel = multiple;
  }

 /**
  * Sets whether or not the nodes can be contracted/expanded by the user.
  */
  public void setContractable(boolean contract)
  {
    this.contractable = contract;
  }

 /**
  * Sets the default view.
  */
  synchronized public void setDefaultView()
  {
    FontMetrics fm;
    tree.canvas = this;
    d = getSize();
    fm = getFontMetrics(textFont);

    // not ready
    if (d.width == 0 || fm == null) return;

    treeInit = true;

    SkewChar.init(this);
    StretchImage.init(this);

    setStickLength(getStickLength());

    textFontHeight = getFontMetrics(textFont).getHeight();
    if (mode == SKEWED)
      textFontHeight = (int) (textFontHeight * SLOPE);

    tree.setDefault();

    // notify
    listener.zoomEvent(getZoom());

    if (autorepaint)
      repaint();
  }

 /**
  * Sets whether or not the tree is drawn dimmed.
  */
  public void setDim(boolean dim)
  {
    if (dim) this.dim = 1; else this.dim = 0;

    if (autorepaint)
      repaint();
  }

 /**
  * Blanks the images.
  */
  public void setBlank(boolean blank)
  {
    this.blank = blank;

    if (autorepaint)
      repaint();
  }

 /**
  * Sets the overall zoom value from 0 to 1.
  */
  public void setZoom(double zoom)
  {
    double old;
    zoom = Math.max(0, zoom);
    zoom = Math.min(1.0, zoom);

    old = tree.userZoom;
    tree.userZoom = Math.pow(200, (zoom - 0.5) * 2);
    tree.zoom *= tree.userZoom / old;

    if (autorepaint) repaint();
  }

 /**
  * Returns the overall zoom value.
  */
  public double getZoom()
  {
    return Math.log(tree.userZoom) / Math.log(200) / 2 + 0.5;
  }

 /**
  * Sets the expansion rate of the sibling nodes.
  */
  public void setExpansion(double rate)
  {
    tree.expansion = rate;

    if (autorepaint)
      repaint();
  }

 /**
  * Returns the sibling expansion rate.
  */
  public double getExpansion()
  {
    return tree.expansion;
  }

 /**
  * Centers around entry passed. If entry is null, does nothing.
  */
  synchronized public void centerEntry(StretchEntry entry)
  {
    double ent_x, ent_y;

    if (entry == null) return;

    if (mode == StretchCanvas.SKEWED) {
      ent_x = (entry.c + entry.level.offset) * tree.zoom + entry.level.x;
      ent_y = ent_x * SLOPE + entry.level.b;
    } else {
      ent_x = entry.level.x;
      ent_y = (entry.c + entry.level.offset) * tree.zoom + entry.level.y;
    }

    animator.move(
      ent_x + tree.tx, ent_y + tree.ty, cx + ldx, cy + ldy
    );
  }

  protected StretchLevel locateLevel(double x, double y)
  {
    int levelIndex;
    StretchLevel level;
    double b, my, gap;

    if (tree.levels.size() == 0) return null;

    x -= tree.tx;
    y -= tree.ty;

    if (mode == SKEWED) {
      b = cy - ldy + stickLength - SLOPE * (cx - ldx);
      my = SLOPE * x + b;
      gap = ldy - SLOPE * ldx;
      levelIndex = (int) ((y - my) / gap);
    } else { // mode == HORIZONTAL
      levelIndex = (int) ((x - cx + stickLength * 0.5) / (1.7 * stickLength));
    }

    levelIndex = Math.max(Math.min(levelIndex, tree.levels.size() - 1), 0);
    return (StretchLevel) tree.levels.elementAt(levelIndex);
  }

  protected double locateCoord(StretchLevel level, double x, double y)
  {
    x -= tree.tx;
    y -= tree.ty;
    if (mode == SKEWED) {
      double b = y + SLOPE * x;
      double lx = (b - level.b) / (1.15470054);
      if (x < lx)
        return x; // right segment
      else
        return lx; // left segment
    } else { // mode == HORIZONTAL
      return y;
    }
  }

  protected StretchEntry locateEntry(double x, double y)
  {
    StretchEntry e, el, er;
    double c, gapc;

    StretchLevel level = locateLevel(x, y);
    if (level == null) return null;

    // selected entries drawn in this pass take precedence
    for (int i = 0; i < tree.selectedEntries.size(); i++) {
      e = (StretchEntry) tree.selectedEntries.elementAt(i);
      if (e.count == count && e.level == level
          && e.pickEntry((int) (x - tree.tx), (int) (y - tree.ty))) {
        return e;
      }
    }

    c = locateCoord(level, x, y);

    double tCoord = ((mode == SKEWED) ? level.x : level.y);
    gapc = (c - tCoord) / tree.zoom - level.offset;

    el = level.locateLeft(gapc);
    er = level.locateRight(gapc);
    if (mode == SKEWED)
      return (el != null) ? el : er;
    else
      return (er != null) ? er : el;
  }

  /**
   * Translates (moves) tree.
   */
  public void translate(int dx, int dy, boolean move)
  {
    Dimension d;
    int i;
    int x1, y1, x2, y2;

    d = getSize();

    x1 = (int) (d.width * 0.9);
    y1 = d.height / 2;
    x2 = x1 + dx;
    y2 = y1 + dy;

    translate(x1, y1, x2, y2, move);
    tree.rtx = tree.tx; tree.rty = tree.ty;

    // adjust all roffsets to be within the intervals for: top,mid levels
    for (i = 0; i < tree.levels.size(); i++)
    {
      StretchLevel level = (StretchLevel) tree.levels.elementAt(i);
      if (i == 0)
        level.roffset = Math.max(Math.min(level.roffset, 1e13), -1e13);
      else
        level.roffset = level.offset;
    }
  }


  void translate(double x1, double y1, double x2, double y2, boolean move)
  {
    double u, z1, z2, ex, c, tmp, um, u2;
    StretchLevel level = locateLevel(x1, y1);
    if (level == null) return;

    c = locateCoord(level, x1, y1);
    if (mode == SKEWED)
      c -= level.x;
    else
      c -= level.y;

    double center;

    double ux, uy, vx, vy;
    if (mode == SKEWED) {
      ux = UX;
      uy = UY;
      vx = VX;
      vy = VY;
    } else {
      ux = 0;
      uy = 1;
      vx = 1;
      vy = 0;
    }
	
    u = (ux * (x2 - x1) + uy * (y2 - y1));
    um = (vx * (x2 - x1) + vy * (y2 - y1));

    tree.rtx += vx * um;
    tree.rty += vy * um;

    // keep within boundaries
    tree.tx = Math.min(Math.max(tree.rtx, txmin), txmax);
    tree.ty = Math.min(Math.max(tree.rty, tymin), tymax);

    if (mode == SKEWED)
      tmp = -tree.ty / ldy;
    else
      tmp = -tree.tx / ldx;

    z1 = tree.zoom;
    tree.zoom =
        Math.pow(tree.expansion, (tmp) + 1)
            * ((textFontHeight + 5) * tree.expansion / 1e13)
            * tree.userZoom;
    if (!move) {
      tree.userZoom = z1
          / (
              Math.pow(tree.expansion, (tmp) + 1)
                  * ((textFontHeight + 5) * tree.expansion / 1e13)
          );
      tree.zoom = z1;
    }
    z2 = tree.zoom;
    ex = (z2 / z1);

    u2 = (mode == SKEWED) ? UX * u : u;
    center = c * (ex - 1) - u2;
    center = center / tree.zoom - level.roffset;

    tree.setCenter(level, center);

    repaint();
  }

 /**
  * Translates (stretches) tree.
  */
  public void stretch(int dx, int dy)
  {
    stretch(0.0, 0.0, dx, dy, false);
  }

  void stretch(double x1, double y1, double x2, double y2, boolean move)
  {
    double z1, z2, oldUserZoom, by;

    z1 = tree.zoom;
    oldUserZoom = tree.userZoom;
    by = y1 - y2;

    // apply y-displacement
    if (by > 2)
      tree.userZoom = Math.min(tree.userZoom * 1.3, 200);
    else if (by < -2)
      tree.userZoom = Math.max(tree.userZoom / 1.3, 0.0005);

    tree.zoom *= tree.userZoom / oldUserZoom;

    if ((tree.hilitedEntry != null) && (move))
    {
     StretchLevel level = tree.hilitedEntry.level;
     double c = tree.hilitedEntry.c;
     double eu1 = level.roffset;
     double eu2;
     z2 = tree.zoom;
     eu2 = (c * (z1 - z2) + eu1 * z1) / z2;
     tree.setCenter(level, -eu2); 
	}

    // notify
    listener.zoomEvent(getZoom());

    repaint();
  }

  public void paint(Graphics g)
  {
    update(g);
  }

  public void repaint(long t, int x, int y, int w, int h)
  {
    redraw = true;
    super.repaint(t, x, y, w, h);
  }

  void repaintFast()
  {
    super.repaint(0, 0, 0, d.width, d.height);
  }

  public synchronized void update(Graphics g)
  {
    if (!treeInit) { setDefaultView(); return; }

    d = getSize();

    // blank image
    if (blank)
    {
     g.setColor(getBackground());

     g.fillRect(0, 0, d.width, d.height);

     listener.paintEvent(g);
     animator.paintSync.put();
     return;
    }

    if (mode == SKEWED)
    {
      cx = d.width * 0.75;
      cy = d.height * 0.25;

      txmin = ldx * 2;
      txmax = (tree.levels.size() - 1) * -ldx;
      tymin = (tree.levels.size() - 1) * -ldy;
      tymax = ldy * 2; 
    }
    else // mode == HORIZONTAL
    {
      cx = d.width * .25;
      cy = d.height * 0.5;

      txmin = (tree.levels.size() - 1) * -ldx - 100;
      txmax = ldx * 2;
      tymin = 0;
      tymax = 0; 
    }

    for (int i = 0; i < tree.levels.size(); i++)
    {
      StretchLevel level = (StretchLevel) tree.levels.elementAt(i);

      level.x = cx + ldx * level.index;
      level.y = cy + ldy * level.index;
      level.b = level.y - SLOPE * level.x; // recompute b
    }

    // Initialize offscreen buffer
    if (off_img == null || d.width != off_w || d.height != off_h)
    {
      try {
        off_img = createImage(off_w = d.width, off_h = d.height);
        redraw = true;
      } catch (Exception e) { }
    }

    // Initialize image buffer
    if (reg_img == null || d.width != reg_w || d.height != reg_h)
    {
      try {
        reg_img = createImage(reg_w = d.width, reg_h = d.height);
        redraw = true;
      } catch (Exception e) { }
    }

    if (reg_img == null || off_img == null) { listener.paintEvent(g); return; }

    res = 2.0 / tree.zoom;

    Graphics rg, og;

    // redraw image
    if (redraw)
    {
      count++;

      // redraw image
      rg = reg_img.getGraphics();
      rg.setColor(getBackground());
      rg.fillRect(0, 0, d.width, d.height);

      rg.translate((int) tree.tx, (int) tree.ty);

      entryBuffer.removeAllElements();

      for (int i = 0; i < tree.levels.size(); i++)
      {
        StretchLevel level = (StretchLevel) tree.levels.elementAt(i);
        try { drawLevel(rg, level); } catch (Exception ex) { ; }
      }

      drawText(rg, 1 - dim);
      rg.dispose();

      redraw = false;
    }

    // paint buffer to screen
    og = off_img.getGraphics();
    og.drawImage(reg_img, 0, 0, this);

    // also paint hilited + selected
    og.translate((int) tree.tx, (int) tree.ty);
    try { drawHilite(og); } catch (Exception ex) { ; }
    try { drawSelected(og); } catch (Exception ex) { ; }
    try { drawFocused(og); } catch (Exception ex) { ; }

    og.translate((int) -tree.tx, (int) -tree.ty);
    listener.paintEvent(og);
    og.dispose();

    g.drawImage(off_img, 0, 0, this);
    animator.paintSync.put();
  }

  protected void drawLevel(Graphics g, StretchLevel level)
  {
    double gap, min, max;
    StretchEntry e, ef, el;
    double prev;
    int num;

    if (mode == SKEWED)
    {
      int lftx, lfti, rgtx, rgti;
      int topy, topi, boty, boti;
      int xmin, xmax, ymin, ymax;

      lftx = (int) (-100 - tree.tx);
      rgtx = (int) (d.width + -tree.tx);
      topy = (int) (-stickLength - tree.ty);
      boty = (int) (d.height - tree.ty);

      topi = (int) ((topy - level.b) / SLOPE);
      lfti = (int) (lftx * SLOPE + level.b);
      boti = (int) ((boty - level.b) / SLOPE);
      rgti = (int) (rgtx * SLOPE + level.b);

      xmin = topi < lftx ? lftx : topi;
      ymin = lfti < topy ? topy : lfti;
      xmax = boti > rgtx ? rgtx : boti;
      ymax = rgti > boty ? boty : rgti;

      if (xmin > xmax || ymin > ymax) return;

      min = (xmin - level.x) / tree.zoom - level.offset;
      max = (xmax - level.x) / tree.zoom - level.offset;
    }
    else // mode == HORIZONTAL
    {
      int lftx, rgtx, topy, boty;
      lftx = (int) (-stickLength - tree.tx);
      rgtx = (int) (d.width - tree.tx);
      topy = (int) (-100 - tree.ty);
      boty = (int) (d.height - tree.ty);

      if (level.x < lftx || level.x > rgtx) return;

      min = (topy - level.y) / tree.zoom - level.offset;
      max = (boty - level.y) / tree.zoom - level.offset;
    }

    level.count = count;

    // two cases: the root level (index 0) and all other levels
    if (level.index == 0)
    {
		// root case
      level.showText = true;

      if (level.entries.size() == 0) return;

      e = (StretchEntry) level.entries.elementAt(0);

      if (e.setImageCoord(false))
      {
		e.drawStick(g, 1 - dim, (int) stickLength); 				
		e.drawChildrenConnector(g, 0, (int) stickLength, res);
        entryBuffer.addElement(e);
      }
    }
    else
    {
      gap = level.gap;

      // show text only when entries are far enough apart
      level.showText = gap * tree.zoom >= textFontHeight + 1;

      // paint middle level
      el = level.locateRight(min);
      if (el == null) return;

      prev = -Double.MAX_VALUE;
      num = level.entries.size();
      level.entries.setData();
      for (int i = el.index; i < num; i++)
      {
        ef = (StretchEntry) level.entries.data[i];
        if (ef.c > max) break; // no more in frame of view
        if (ef.c < prev + res) continue; // if error below resolution
        if (ef.setImageCoord(false))
        {
		  ef.drawStick(g, 1 - dim, (int) stickLength);

          ef.drawChildrenConnector(g, 0, (int) stickLength, res);
			
          if (ef.parent.count != count)
            ef.drawParentConnector(g, 0, (int) stickLength);
          if (level.showText) entryBuffer.addElement(ef);
          prev = ef.c;
        }
      }
    }
  }

  protected void drawText(Graphics g, int cmd)
  {
    StretchEntry e;
    int num;

    num = entryBuffer.size();
    entryBuffer.setData();
    for (int i = 0; i < num; i++)
    {
      e = (StretchEntry) entryBuffer.data[i];
      e.drawTextImage(g, cmd, entryWidth);
    }

    entryBuffer.removeAllElements();
  }

  protected void drawHilite(Graphics g)
  {
    StretchEntry cs;
    if (tree.hilitedEntry == null) return;

    entryBuffer.removeAllElements();

    cs = tree.hilitedEntry;

    for (cs = cs.parent;
         cs != null && cs.level.count == count;
         cs = cs.parent
        )
    {
      if (cs.count == count)
      {
        cs.drawStick(g, 2 - dim, (int) stickLength);
		if (cs.parent != null)
          cs.drawParentConnector(g, 1, (int) stickLength);

        cs.drawText(g, 2 - dim, entryWidth);
      }
    }

    drawChildHilite(g, tree.hilitedEntry);

    drawText(g, 2 - dim);
  }

  protected void drawChildHilite(Graphics g, StretchEntry e)
  {
    StretchEntry cs;
    StretchLevel l;
    int num;

    if ((e.children.size() == 0) || (e.areChildrenVisible() == false))
     return;

    l = (StretchLevel) tree.levels.elementAt(e.level.index + 1);
    num = e.children.size();
    e.children.setData();
    for (int j = 0; j < num; j++)
    {
      cs = (StretchEntry) e.children.data[j];
      if (cs.level.count != count) break;
      if (cs.count == count)
      {
        cs.drawStick(g, 2 - dim, (int) stickLength);
        cs.drawParentConnector(g, 1 - dim, (int) stickLength);

        if (l.showText)
          entryBuffer.addElement(cs);
      }

      drawChildHilite(g, cs);
    }
  }

  protected void drawSelected(Graphics g)
  {
     StretchEntry e;

    for (int i = 0; i < tree.selectedEntries.size(); i++)
     {
      e = (StretchEntry) tree.selectedEntries.elementAt(i);

      if (e.level != null && e.setImageCoord(false))
        { 
		  e.drawStick(g, 2, (int) stickLength);
		  e.drawText(g, 3, 1000000);
		}
	   }
    }

  protected void drawFocused(Graphics g)
  {
    StretchEntry e;

    e = tree.hilitedEntry;
    if (e != null && e.setImageCoord(false)) {
      e.drawStick(g, 2, (int) stickLength);
      if (e.parent != null)
        e.drawParentConnector(g, 1, (int) stickLength);
      e.drawTextImage(g, 2, 1000000);

      if (tree.selectedEntries.contains(e))
        e.drawTextImage(g, 3, 1000000);

      if (contractable && e.level.showText)
        e.drawState(g, 2, 1000000);
    }
  }

  class Animator extends Thread
  {
    StretchCanvas c;
    double x, y, dx, dy;
    SharedCondition animateSync;
    SharedCondition paintSync;
    boolean active = false;
    int steps = 2;

    Animator(StretchCanvas c)
    {
      animateSync = new SharedCondition();
      paintSync = new SharedCondition();
      this.c = c;
    }

    void move(double x1, double y1, double x2, double y2)
    {
      steps = (c.mode == SKEWED) ? 2 : 3;

      x = x1;
      y = y1;

      dx = (x2 - x1) / steps;
      dy = (y2 - y1) / steps;

      animateSync.put();
    }

    public void run()
    {
      long t;
      double z, dz;

      for (;;)
      {
        active = false;

        animateSync.clear();
        animateSync.get();

        active = true;

        t = System.currentTimeMillis();
        z = c.tree.userZoom;
        dz = (1.0 - c.tree.userZoom) / steps;

        for (int i = 0; i < steps; i++)
        {
          paintSync.clear();

          x += dx;
          y += dy;
          z += dz;

          synchronized (c)
          {
            c.tree.userZoom = z;

            c.translate(x - dx, y - dy, x, y, true);
          }

          c.listener.zoomEvent(c.getZoom());
          c.repaint();

          try
          {
            // Sleep a bit
            t += 10;
            Thread.sleep(Math.max(0, t - System.currentTimeMillis()));
          }
          catch (InterruptedException e)
          {
            break;
          }

          // Wait for canvas to update
          paintSync.get();
        }

        Thread.yield();
      }
    }
  }

  class MouseListener extends MouseAdapter implements MouseMotionListener
  {
    Clicker clicker;
    long clickDelay, prevClick;

    MouseListener()
    {
      clickDelay = 250; // one-fourth of a second for double clicks to work
      prevClick = 0;

      clicker = new Clicker(StretchCanvas.this);
      clicker.setPriority(Thread.MAX_PRIORITY);
      clicker.start();
      clicker.setPriority(Thread.MAX_PRIORITY);
    }

    public void mousePressed(MouseEvent e)
    {
      if (blank) return;

      int x = e.getX();
      int y = e.getY();

      mx = x;
      my = y;

      mouseMoved(e);

      // mouse is down
      mdown = true;
    }

    public void mouseReleased(MouseEvent e)
    {
      if (blank) return;

      long eventTime = e.getWhen();
      long timeDiff = Math.abs(eventTime - prevClick);

      if (mdown && !mdrag)
      {
        // mouse is released
        if (e.isMetaDown())
        {
          // select highlighted entry
          if (tree.hilitedEntry == null) return;
          setSelected(tree.hilitedEntry, false);

          update(getGraphics());

          listener.clickEvent(tree.hilitedEntry);
        }
        else if ( contractable && tree.hilitedEntry != null &&
				  tree.hilitedEntry.level.showText && tree.hilitedEntry.pickState(mx, my))
        {
          if (e.isShiftDown())
          {
			 // recursive open of children
			 tree.hilitedEntry.showAllChildren();
          }
		  else
		  {		
		   if (tree.hilitedEntry.areChildrenVisible()) {
		    // open or close children
		    tree.hilitedEntry.setChildrenVisible(false);
           }
		   else
		   {
		    tree.hilitedEntry.setChildrenVisible(true);
		   }
		  }
        }
        else
        {
		 // check for double click
         if (clickDelay > timeDiff)
         {
          clicker.unclick();

          if (tree.hilitedEntry != null)
          {
           setSelected(tree.hilitedEntry, false);
           listener.clickEvent(tree.hilitedEntry);
           listener.doubleClickEvent(tree.hilitedEntry);
		  }
          prevClick = 0;
		 }
         else
           // delay click -- don't change state until we decide whether this is
           // just a single click or a double click
          {
           clicker.click(tree.hilitedEntry, e.isShiftDown(), !e.isMetaDown());
           prevClick = eventTime;
		  }
      }
      }
      else
      {
        // update rt, rty
        tree.rtx = tree.tx; tree.rty = tree.ty;

        // adjust all roffsets to be within the intervals for: top,mid levels
        for (int i = 0; i < tree.levels.size(); i++)
        {
          StretchLevel level = (StretchLevel) tree.levels.elementAt(i);
          if (i == 0)
            level.roffset = Math.max(Math.min(level.roffset, 1e13), -1e13);
          else
            level.roffset = level.offset;
        }
      }

      // mouse is now up
      mdown = mdrag = false;

      // repaint canvas
      repaintFast();
    }

    public void mouseMoved(MouseEvent e)
    {
      int x = e.getX();
      int y = e.getY();

      StretchEntry entry;

	  //offset a little to the right -- for vertical lines
	  entry = (mode == SKEWED) ? locateEntry(x + 3, y) : locateEntry(x, y);

      tree.hilitedEntry = entry;
      if (entry != null) listener.hiliteEvent(entry);

      repaintFast();
    }

    public void mouseDragged(MouseEvent e)
    {
      int x = e.getX();
      int y = e.getY();

     if (blank) return;

      // drag can't start until the cursor moves beyond a neighborhood of the mouse press
      if (Math.abs(x - mx) <= 5 && Math.abs(y - my) <= 5) return;

      // mouse is being dragged
      mdrag = true;

      synchronized (StretchCanvas.this)
      {
        if (e.isMetaDown())
          stretch(mx, my, x, y, true);
        else if (e.isControlDown())
          translate(mx, my, x, y, false);
        else
          translate(mx, my, x, y, autoexpand);
      }

      mx = x;
      my = y;
    }
  }

  class Clicker extends Thread
  {
    StretchCanvas c;
    SharedCondition clickerSync;
    StretchEntry entry;
    boolean doit = true;
    boolean shift = false;
    boolean center = false;

    Clicker(StretchCanvas c)
    {
      clickerSync = new SharedCondition();
      this.c = c;
    }

    public void click(StretchEntry entry, boolean shift, boolean center)
    {
      this.entry = entry;
      this.shift = shift;
      this.center = center;
      doit = true;
      clickerSync.put();
    }

    public void unclick()
    {
      doit = false;
      return;
    }

    public void run()
    {
      for (;;)
      {
        clickerSync.clear();
        clickerSync.get();
        try
        {
         Thread.sleep(200);
         if (doit == true && entry != null)
          {
           c.setSelected(entry, shift && c.multisel);
           if (c.autocenter && !shift && center)
             c.centerEntry(entry);
           c.repaintFast();
		   c.listener.clickEvent(entry);
        }
        } catch (InterruptedException ex) { return; }
        doit = false;
        Thread.yield();
      }
    }
  }
}
