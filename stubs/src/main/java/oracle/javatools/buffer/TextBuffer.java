/*
 * Stand-in for the IDE platform's text buffer: editable text guarded by a read/write lock, with a
 * line map, moving offset marks, listeners and undoable edit grouping (beginEdit/endEdit).
 */
package oracle.javatools.buffer;

import javax.swing.undo.UndoableEdit;

/**
 * Text held by an editor or compare view. Created by TextBufferFactory.
 */
public interface TextBuffer {
  /** Attribute numbers given to TextBufferListener.attributeUpdate. */
  int ATTR_READ_ONLY = 2;
  int ATTR_RELOAD_START = 3;
  int ATTR_RELOAD_END = 4;
  int ATTR_MODIFIED = 5;

  /** Lock states given by getLockStatus (for the calling thread). */
  int LOCK_NONE = 0;
  int LOCK_READ = 1;
  int LOCK_WRITE = 2;

  void readLock();

  void readUnlock();

  void writeLock();

  void writeUnlock();

  int getLength();

  char getChar(int offset);

  char[] getChars(int offset, int length);

  String getString(int offset, int length);

  void insert(int offset, char[] chars);

  void insert(int offset, String text);

  void append(char[] chars);

  void append(String text);

  void remove(int offset, int length);

  LineMap getLineMap();

  /** Adds a mark that moves forward when text is inserted at its offset. */
  OffsetMark addOffsetMark(int offset);

  /** Adds a mark; with forwardBias false it stays put when text is inserted at its offset. */
  OffsetMark addOffsetMark(int offset, boolean forwardBias);

  void removeOffsetMark(OffsetMark mark);

  /** Starts grouping changes into one undoable edit. */
  void beginEdit();

  /** Ends the group and returns its undoable edit (nested calls return null until the outer end). */
  UndoableEdit endEdit();

  boolean isReadOnly();

  void setReadOnly(boolean readOnly);

  /** A number identifying the content: equal contents give equal numbers. */
  int getChangeId();

  /** True once the text was changed after loading (or after setModified(false)). */
  boolean isModified();

  void setModified(boolean modified);

  /** LOCK_WRITE, LOCK_READ or LOCK_NONE, as held by the calling thread. */
  int getLockStatus();

  /**
   * Replaces the whole text with text read again (from its file): listeners are told
   * ATTR_RELOAD_START, the removal and the insertion, then ATTR_RELOAD_END; the buffer is then
   * unmodified. The caller holds the write lock.
   */
  void reload(String text);

  void addTextBufferListener(TextBufferListener listener);

  void removeTextBufferListener(TextBufferListener listener);
}
