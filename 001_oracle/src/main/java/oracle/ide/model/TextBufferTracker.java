/*
 * Keeps one tracker per URL that records every insert and removal on a text buffer as an Edit,
 * holding the offset, the signed size, and the buffer's change id and length afterwards. Callers
 * take a version number and later call adjustOffsetLength or isModified to carry an offset/length
 * range through the edits made since then. Node events start and stop listening to the buffer.
 * During a buffer reload, the inserted and removed text is held back until the reload ends and is
 * then reconciled, either by replaying reverse edits, by diffing, or by recording a whole-buffer
 * change. The version and edits fields are written by the buffer listener and read without locking
 * by callers.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.chararray.CharArrayCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.util.Log;
import oracle.javatools.util.Maps;

/**
 * Track the changes to a TextBuffer. This allows us to calculate the length
 * of any text buffer with changes in play without re-locking the buffer and
 * counting characters to the end.
 */

public class TextBufferTracker extends NodeListener
                               implements TextBufferListener {
    
  /**
   * Looked up and filled only while holding LOCK, so two callers for the same URL get the same
   * tracker.
   */
  private static Map<URL, TextBufferTracker> instances =
    new Maps.WeakHashMap();

  /**
   * Starting with a zero-length array makes the first recorded edit allocate real storage.
   */
  private static Edit[] NO_EDITS = new Edit[0];

  private URL url;

  /**
   * A value of -1 marks a tracker that has not yet seen an open buffer. getTracker and nodeOpened
   * both test initialLength < 0.
   */
  private int initialId = -1;
  private int initialLength = -1;
  /**
   * While reloading is true, insertUpdate and removeUpdate only cache their text in the two fields
   * below.
   */
  private boolean reloading = false;
  private char[] removedText;
  private char[] insertedText;

  /**
   * version is the count of recorded edits: edits[0..version-1] are valid and the array may be
   * longer. Version 0 means the initial state.
   */
  private volatile int version = 0;
  private volatile Edit[] edits = NO_EDITS;

  private static final Object LOCK = new Object();

  private static final Log LOG = new Log("tracker");

  /**
   * The map lookup and insertion happen under LOCK. The node's read lock is taken only after LOCK
   * is released.
   */
  public static TextBufferTracker getTracker(final TextNode node) {
    assert LOG.trace("getting tracker for {0}", node);
    URL url = node.getURL();
      final TextBufferTracker newTracker;
    synchronized (LOCK) {
      TextBufferTracker tracker = instances.get(url);
      if (tracker != null) {
        return tracker;
      }
      newTracker = new TextBufferTracker(node);
        instances.put(url, newTracker);
    }
      node.runUnderReadLock(new Runnable() {
              @Override
              public void run() {
                  // Initializes only if no nodeOpened event has already done so and the node is
                  // open now. Otherwise the next open event starts tracking.
                  if (newTracker.initialLength < 0 && node.isOpen()) {
                      newTracker.nodeOpened(node);
                  }
              }
          });
    return newTracker;
  }

  /**
   * Only registers for node events; listening to the buffer starts in nodeOpened.
   */
  private TextBufferTracker(TextNode node) {
    assert LOG.trace("creating tracker for {0}", node);
    this.url = node.getURL();
    node.addNodeListener(this);
  }

  /**
   * Callers keep this value and pass it back to adjustOffsetLength or isModified to ask about
   * later edits.
   */
  public int getVersion() {
    return version;
  }

  /**
   * Replays edits[version..latest) over the range and writes the new offset and length into
   * adjusted[0] and adjusted[1]. It returns true if any edit fell inside or overlapped the range;
   * edits that only shift it do not count. For example, with range 10/4, inserting 3 at 5 gives
   * 13/4, while inserting 3 at 12 gives 10/7 and marks it modified.
   */
  public boolean adjustOffsetLength(
                   int offset, int length, int version, int[] adjusted) {
    // The version is read once, so edits appended during the loop are not replayed.
    int latestVersion = this.version;
    boolean modified = false;
    for (int i = version; i < latestVersion; ++i) {
      Edit edit = edits[i];
      // Edits that start beyond the end of the range are ignored. One that starts exactly at the
      // end still counts, so an insert there lengthens the range.
      if (edit.offset <= offset + length) {
        if (edit.delta >= 0) {
          // An insert at or before the start only shifts the range.
          if (edit.offset <= offset) {
            offset += edit.delta;
          } else {
            length += edit.delta;
            modified = true;
          }
        } else {
          int delta = edit.delta;
          // endOffset is where the removed span ended before the removal.
          int endOffset = edit.offset - delta;
          if (edit.offset <= offset) {
            if (endOffset <= offset) {
              offset += delta;
            } else {
              // The removal overlaps the start. For example, range 10/4 with 4 removed at 8
              // (endOffset 12): excess 2, offset 8, length 2.
              int excess = endOffset - offset;
              offset += delta + excess;
              length -= excess;
              if (length < 0) {
                length = 0;
              }
              modified = true;
            }
          } else {
            // The removal starts inside the range. For example, range 10/4 with 5 removed at 12:
            // endOffset 17 is past the end at 14, so only the 2 characters before 12 remain.
            int markOffset = offset + length;
            if (endOffset <= markOffset) {
              length += delta;
            } else {
              length = edit.offset - offset;
              if (length < 0) {
                length = 0;
              }
            }
            modified = true;
          }
        }
      }
    }    
    adjusted[0] = offset;
    adjusted[1] = length;
    return modified;
  }      

  /**
   * Compares change ids rather than edit counts, so edits that were reverted back to the same id
   * report no change.
   */
  public boolean isModified(int version) {
    return id(version) != id(this.version);
  }

  public boolean isModified(int offset, int length, int version) {
    // The adjusted values are discarded; only the flag saying whether an edit touched the range is
    // returned.
    return adjustOffsetLength(
             offset,
             length,
             version,
             new int[] { offset, length });
  }

  @Override
  public String toString() {
    int version = this.version;
    return "tracker (" +
           URLFileSystem.getPlatformPathName(url) +
           ", version " +
           version +
           ", id " +
           id(version) +
           ", length " +
           length(version) +
           ")";
  }

  /**
   * delta is positive for an insert and negative for a removal. id and length are the buffer's
   * change id and length after the edit.
   */
  private static class Edit {
    
    // an edit of "foo" means 3 characters were
    // inserted or deleted at offset
    
    public int offset;
    public int delta;
    public int id;
    public int length;

    public Edit(int offset, int delta, int id, int length) {
      this.offset = offset;
      this.delta = delta;
      this.id = id;
      this.length = length;
    }

    public Edit(Edit copy) {
      this(copy.offset, copy.delta, copy.id, copy.length);
    }

    @Override
    public String toString() {
      return "{" + delta + " at " + offset + " (length " + length + ", id" + id + ")}";
    }
  }


  // NODE LISTENER
  
  // We only log node listener methods except for nodeOpened, nodeClosed and
  // nodeRenamed; the first two start and stop listening to the buffer.

  @Override
  public void nodeWillOpen(NodeEvent e) {
    assert LOG.trace("node will open, {0}", this);
  }

  @Override
  public void nodeOpened(NodeEvent event) {
    assert LOG.trace("node opened, {0}", this);
    nodeOpened((TextNode)event.getNode());
  }

  private void nodeOpened(TextNode node) {
    // The assert below requires the buffer to come back already locked.
    TextBuffer buffer = node.acquireTextBuffer();
    assert isLocked(buffer);
    // The first open records the baseline. A later reopen keeps the history and reconciles it
    // against the buffer's current id and length.
    if (initialLength < 0) {
      initialId = buffer.getChangeId();
      initialLength = buffer.getLength();
    } else {
      reconcileReload(buffer, null, null);
    }
    // The listener is attached only after the baseline or reconciliation, so the buffer events
    // that follow are edits on top of it.
    buffer.addTextBufferListener(this);
    assert LOG.trace("started tracking {2}, initial id {0}, initial length {1}", initialId, initialLength, this);
  }

  @Override
  public void nodeDirtyStateChanged(NodeEvent e, boolean dirty) {
    assert LOG.trace("node dirty state changed to {0}, {1}", dirty, this);
  }

  @Override
  public void nodeWillClose(NodeEvent e) {
    assert LOG.trace("node will close, {0}", this);
  }

  @Override
  public void nodeClosed(NodeEvent event) {
    assert LOG.trace("node closed, {0}", this);
    TextNode node = (TextNode)event.getNode();
    // Only buffer listening and any pending reload text are dropped. The edit history is kept so
    // that a reopen can reconcile with it.
    node.removeTextBufferListener(this);
    reloading = false;
    removedText = null;
    insertedText = null;
  }

  @Override
  public void nodeWillBeSaved(NodeEvent e) {
    assert LOG.trace("node will be saved, {0}", this);
  }

  @Override
  public void nodeSaved(NodeEvent e) {
    assert LOG.trace("node saved, {0}", this);
  }

  @Override
  public void nodeReverted(NodeEvent e) {
    assert LOG.trace("node reverted, {0}", this);
  }

  @Override
  public void nodeDeleted(NodeEvent e) {
    assert LOG.trace("node deleted, {0}", this);
  }

  @Override
  public void nodeRenamed(NodeEvent e, URL oldURL, URL newURL) {
    assert LOG.trace("node renamed to {0}, {1}", this);
    // The map key is moved to the new URL so later lookups find this tracker.
    synchronized (LOCK) {
      if (instances.get(oldURL) == this) {
        instances.remove(oldURL);
      }
      instances.put(newURL, this);
    }
    this.url = newURL;
  }


  // TEXT BUFFER LISTENER
  
  /**
   * This notifies the tracker of attribute changes. Inserts and removals
   * are handled in separate methods.
   */

  @Override
  public void attributeUpdate(TextBuffer buffer, int attribute) {
    // Only the reload start and reload end cases change state; the other cases just trace.
    switch (attribute) {
      case 5:
        assert LOG .trace("buffer attribute modified changed to {1}, id {0}, {2}", buffer.getChangeId(), buffer.isModified(), this);
        break;
      case 1:
        assert LOG.trace("buffer attribute EOL changed, id {0}, {1}", buffer.getChangeId(), this);
        break;
      case 2:
        assert LOG .trace("buffer attribute read-only changed to {1}, id {0}, {2}", buffer.getChangeId(), buffer.isReadOnly(), this);
        break;
      case 3:
        assert LOG .trace("buffer reload start, id {0}, {1}", buffer.getChangeId(), this);
        // From here on, inserts and removals are cached instead of recorded until the reload end
        // arrives.
        reloading = true;
        break;
      case 4:
        assert LOG .trace("buffer reload end, id {0}, {1}", buffer.getChangeId(), this);
        // The cached texts may be null if the reload produced no insert or removal.
        reconcileReload(buffer, removedText, insertedText);
        // run (possibly empty) change log, reset reloading flag and state 
        // variables
        reloading = false;
        removedText = null;
        insertedText = null;
        break;
      default:
        assert LOG.trace("buffer attribute {0} changed, id {1}, {2}", attribute, buffer.getChangeId(), this);
        break;
    }
  }
  
  /**
   * Reconcile our state with a change to the buffer's attributes. If the
   * change is due to a reload, the reload removedText and insertedText
   * parameters are used to check for really small files. Otherwise, they
   * can be null.
   */
  private void reconcileReload(
                 TextBuffer buffer,
                 char[] removedText,
                 char[] insertedText) {
    // The scan includes the current version. If the id has not changed, distance is 0, nothing is
    // appended, and the method returns.
    assert isLocked(buffer);
    int version = this.version;
    int newId = buffer.getChangeId();
    // find our most recent version with the new id
    for (int previousVersion = version; previousVersion >= 0; previousVersion--) {
      // For example, at version 3 with newId equal to id(1), the reverses of edits 2 and 1 are
      // appended. Each carries the id and length from before the original edit, so the new id(5)
      // equals id(1).
      if (newId == id(previousVersion)) {
        // the buffer went back to a state we have tracked: append the
        // reverse of every edit made since then
        int distance = version - previousVersion;
        LOG.trace("reloading to tracked id {0}, reversing {1} edits", newId, distance);
        // (version * 2) + 4 is always at least version + distance + 1, because distance never
        // exceeds version.
        if (version + distance >= edits.length) {
          // allocate more space
          Edit[] copy = new Edit[(version * 2) + 4];
          System.arraycopy(edits, 0, copy, 0, version);
          edits = copy;
        }
        // Walks backwards so the most recent edit is undone first. An insert at an offset becomes
        // a removal of the same size there, and the reverse.
        for (int index = version; index-- > previousVersion;) {
          // the previous state was restored, so the tracked state should be
          // equivalent (though we have no way of proving that without
          // comparing the text)

          int offset = edits[index].offset;
          int delta = -edits[index].delta;
          int id = index > 0 ? edits[index - 1].id : initialId;
          int length = index > 0 ? edits[index - 1].length : initialLength;
          edits[version] = new Edit(offset, delta, id, length);
          version++;
        }
        this.version = version;        
        assert verifyLength(buffer);
        return;
      }
    }
    // When the id matches no tracked version, a synthetic edit is recorded according to which
    // reload texts are known.
    if (insertedText != null) {
      if (removedText != null) {
        assert LOG .trace("buffer normal reload: inserting {0} at {1}, id {2}, {3}", insertedText.length, newId, this);
        // new text, old text both are known
        // simulate replacing the old text with the new text.
        replaceText(buffer, removedText, insertedText);
      } else {
        // nothing is known, except the new id: the length we already know
        // to be wrong, but this is the best we can guess at without
        // relocking the buffer and counting bytes
        int length = length(version);
        // A tracked length of 0 is taken as a first load, so the whole inserted text is recorded
        // at offset 0.
        if (length == 0) {
          assert  LOG.trace("buffer normal load: inserting {0} at 0, id {1}, {2})", insertedText.length, newId, this);
          // normal file load: insert the new text for change tracking
          // purposes
          textEdited(buffer, 0, insertedText.length);
        } else {
          // unknown change input: adjust the length but cannot determine
          // the actual changes
          int difference = buffer.getLength() - length;
          assert LOG .trace("gc reload, no digest match: adjusting length by {0}, id {1}, {2})", difference, newId, this);
          // The length gap is recorded as a single edit at offset 0 so that derived lengths match
          // the buffer. A zero gap records nothing.
          if (difference != 0) {
            textEdited(buffer, 0, difference);
          }
        }
      }
    } else {
      // With no inserted text, the whole removed text is recorded as one removal at 0.
      if (removedText != null) {
        assert LOG .trace("normal reload to empty: removing {0} at 0, id {1}, {2})", removedText.length, newId, this);
        // just remove it, so that this event is at least part of the
        // tracked changes
        textEdited(buffer, 0, -removedText.length);
      } else {
          // nothing new is known about the reload, except the new id: the
          // length we already know to be wrong, but this is the best we can
          // guess at without relocking the buffer and counting bytes
          int difference = buffer.getLength() - length(version);
          assert LOG .trace("node reopen, no digest match: adjusting length by {0}, id {1}, {2})", difference, newId, this);
          // The same length-gap fallback used for a reopen where neither text is known.
          if (difference != 0) {
            textEdited(buffer, 0, difference);
          }
      }
    }
    // verifyLength always returns true; a mismatch is only logged.
    assert verifyLength(buffer);
  }

  /**
   * This is called after any insert. While the buffer is reloading, the
   * inserted text is cached until the reload end is received, and then it
   * is reconciled with the true change.
   */
  @Override
  public void insertUpdate(TextBuffer buffer, int offset, int count, char[] text) {
    if (reloading) {
      assert LOG.trace("reloading: buffer inserting {0} at {1}, id {2}, {3})", count, offset, buffer.getChangeId(), this);
      // A reload is expected to replace the whole buffer, so cached inserts start at 0 and carry
      // their full text.
      assert offset == 0;
      assert count == text.length;
      insertedText = text;
    } else {
      assert LOG.trace("buffer inserting {0} at {1}, id {2}, {3})", count, offset, buffer.getChangeId(), this);
      // Outside a reload the edit is recorded at once, with the buffer's id and length after the
      // insert.
      textEdited(buffer, offset, count);
      assert verifyLength(buffer);
    }
  }

  /**
   * This is called after any removal. While the buffer is reloading, the
   * removed text is cached until the reload end is received, and then it
   * is reconciled with the true change.
   */
  @Override
  public void removeUpdate(TextBuffer buffer, int offset, int count, char[] text) {
    if (reloading) {
      assert LOG.trace("reloading: buffer removing {0} at {1}, id {2}, {3})", count, offset, buffer.getChangeId(), this);
      assert offset == 0;
      assert count == text.length;
      // Only the last removal during a reload is kept; the field is overwritten, not appended.
      removedText = text;
    } else {
      assert LOG.trace("buffer removing {0} at {1}, id {2}, {3})", count, offset, buffer.getChangeId(), this);
      // A removal is stored as a negative count.
      textEdited(buffer, offset, -count);
      assert verifyLength(buffer);
    }
  }
  
  /**
   * Record an edit and its position, together with the buffer's change id
   * and length after the edit.
   */
  private void textEdited(TextBuffer buffer, int offset, int count) {
    assert isLocked(buffer);
    int version = this.version;
    // Capacity grows 0, 4, 12, 28, and so on, copying only the valid prefix.
    if (version == edits.length) {
      // allocate more space
      Edit[] copy = new Edit[(version * 2) + 4];
      System.arraycopy(edits, 0, copy, 0, version);
      edits = copy;
    }
    // The change id and length are read from the buffer now, so every edit recorded in one
    // reconcile carries the final id and length.
    edits[version] = new Edit(offset, count, buffer.getChangeId(), buffer.getLength());
    // The array slot is written before the version is advanced. A reader that sees the new version
    // through this volatile write also sees the new Edit.
    this.version = version + 1;
  }
  
  private static boolean isLocked(TextBuffer buffer) {
    // Only the two lock statuses 1 and 2 count as locked.
    switch (buffer.getLockStatus()) {
      case 1:
      case 2:
        return true;
    }
    return false;
  } 

  /**
   * Verify that the length stored in the TextBuffer is consistent with what
   * would have been computed from our recorded edits since we started
   * tracking the buffer. A discrepancy is logged; this always returns true
   * so that it can be used in an assert.
   */
  private boolean verifyLength(TextBuffer buffer) {
    int bufferLength = buffer.getLength();
    int[] adjusted = new int[2];
    // Moves a zero-length mark at the initial end of the text through every edit. For example,
    // initial length 10, insert 3 at 4 gives 13, then removing 2 at 11 gives 11.
    adjustOffsetLength(initialLength, 0, 0, adjusted);
    int derivedLength = adjusted[0];
    if (bufferLength != derivedLength) {
      // the buffer and the tracker disagree
      Log.error("buffer length {0}, derived length {1}, initial length {2}, initial id {3}, edits {4}", bufferLength, derivedLength, initialLength, initialId, edits);

    }
    return true;
  }

  /**
   * Version 0 gives the baseline; any other version gives the id stored with the edit that
   * produced it.
   */
  private int id(int version) {
    if (version == 0) {
      return initialId;
    } else {
      return edits[version - 1].id;
    }
  }

  /**
   * Version 0 gives the baseline; any other version gives the buffer length stored with the edit
   * that produced it.
   */
  private int length(int version) {
    if (version == 0) {
      return initialLength;
    } else {
      return edits[version - 1].length;
    }
  }

  //
  // COMPUTING CHANGED RANGES
  //

  private static final int LIMIT = 32768;

  /**
   * Turns a full-text replacement into per-block edits using a character diff. Texts that are
   * empty or 32768 characters or longer skip the diff.
   */
  public void replaceText(TextBuffer buffer, char[] fromText, char[] toText) {
    if (fromText.length > 0 && 
        toText.length > 0 &&   
        fromText.length < LIMIT &&
        toText.length < LIMIT) {
      SequenceCompareModel model = null;
      try {
        model =
          (SequenceCompareModel)
            CompareModelFactory.createCompareModel(new CharArrayCompareContributor(fromText),
    		                                new CharArrayCompareContributor(toText),
    								    CompareType.CHARACTER);
      } catch (CompareFailedException cfe) {
      	// The exception is only printed, so model stays null and the whole-text fallback below
      	// runs.
      	cfe.printStackTrace();
      }
      if (model != null) {
        SequenceCompareDifference[] blocks = model.getDifferenceBlocks();
        int count = blocks.length;
        if (count > 0) {
          // Blocks are applied from last to first, so each block's start in the old text is not
          // shifted by edits already recorded after it.
          for (int i = count - 1; i >= 0; i--) {
            SequenceCompareDifference block = blocks[i];
            int
              fromBlockOffset = block.getStart(ContributorKind.FIRST),
              fromBlockLength = block.getLength(ContributorKind.FIRST),
              toBlockLength = block.getLength(ContributorKind.SECOND);
            // remove the old block
            if (fromBlockLength > 0) {
              // Each differing block is recorded as a removal followed by an insert at the same
              // old offset.
              textEdited(buffer, fromBlockOffset, -fromBlockLength);
            }
            // insert a replacement block
            if (toBlockLength > 0) {
              textEdited(buffer, fromBlockOffset, toBlockLength);
            }
          }
        }
        // A successful diff returns here even when it found no blocks, recording nothing.
        return;
      }
    }
    // The fallback records a removal of all the old text and an insert of all the new text, both
    // at offset 0.
    if (fromText.length > 0)
      textEdited(buffer, 0, -fromText.length);
    if (toText.length > 0)
      textEdited(buffer, 0, toText.length);
  }
}
