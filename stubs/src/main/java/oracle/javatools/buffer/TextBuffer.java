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

  void addTextBufferListener(TextBufferListener listener);

  void removeTextBufferListener(TextBufferListener listener);
}
