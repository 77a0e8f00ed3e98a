/*
 * Stand-in for the IDE platform's text buffer factory: makes array-backed text buffers.
 */
package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * Creates TextBuffers.
 */
public final class TextBufferFactory {
  private TextBufferFactory() {
  }

  public static TextBuffer createTextBuffer() {
    return new ArrayTextBuffer();
  }

  public static TextBuffer createTextBuffer(String text) {
    TextBuffer b = new ArrayTextBuffer();
    b.append(text);
    return b;
  }

  /**
   * Text in a StringBuilder; marks are kept in a list and moved on each change.
   */
  private static final class ArrayTextBuffer implements TextBuffer, LineMap {
    private final StringBuilder _text = new StringBuilder();
    private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
    private final List<Mark> _marks = new ArrayList<Mark>();
    private final List<TextBufferListener> _listeners = new ArrayList<TextBufferListener>();
    private boolean _readOnly;
    private boolean _modified;
    private int _editDepth;
    private BufferEdit _edit;
    private boolean _undoing;

    private final class Mark implements OffsetMark {
      int offset;
      final boolean forward;

      Mark(int offset, boolean forward) {
        this.offset = offset;
        this.forward = forward;
      }

      public int getOffset() {
        return offset;
      }

      public void setOffset(int newOffset) {
        offset = newOffset;
      }

      public TextBuffer getTextBuffer() {
        return ArrayTextBuffer.this;
      }
    }

    /**
     * The changes of one beginEdit/endEdit group. Once ended, it still absorbs a later group of
     * the same buffer, so an editor can merge typing into one undo step.
     */
    private final class BufferEdit extends CompoundEdit {
      @Override
      public boolean addEdit(UndoableEdit e) {
        if (isInProgress()) {
          return super.addEdit(e);
        }
        if (e instanceof BufferEdit && ((BufferEdit) e).buffer() == ArrayTextBuffer.this && canUndo()) {
          edits.addAll(((BufferEdit) e).edits);
          return true;
        }
        return false;
      }

      private ArrayTextBuffer buffer() {
        return ArrayTextBuffer.this;
      }
    }

    private final class Change extends AbstractUndoableEdit {
      final boolean insert;
      final int offset;
      final String text;

      Change(boolean insert, int offset, String text) {
        this.insert = insert;
        this.offset = offset;
        this.text = text;
      }

      @Override
      public void undo() throws CannotUndoException {
        super.undo();
        apply(!insert);
      }

      @Override
      public void redo() throws CannotRedoException {
        super.redo();
        apply(insert);
      }

      private void apply(boolean doInsert) {
        _undoing = true;
        try {
          if (doInsert) {
            insert(offset, text);
          } else {
            remove(offset, text.length());
          }
        } finally {
          _undoing = false;
        }
      }
    }

    public void readLock() { _lock.readLock().lock(); }
    public void readUnlock() { _lock.readLock().unlock(); }
    public void writeLock() { _lock.writeLock().lock(); }
    public void writeUnlock() { _lock.writeLock().unlock(); }

    public synchronized int getLength() { return _text.length(); }

    public synchronized char getChar(int offset) { return _text.charAt(offset); }

    public synchronized char[] getChars(int offset, int length) {
      char[] c = new char[length];
      _text.getChars(offset, offset + length, c, 0);
      return c;
    }

    public synchronized String getString(int offset, int length) {
      return _text.substring(offset, offset + length);
    }

    public void insert(int offset, char[] chars) { insert(offset, new String(chars)); }

    public synchronized void insert(int offset, String text) {
      if (text == null || text.isEmpty()) return;
      if (offset < 0 || offset > _text.length()) throw new IndexOutOfBoundsException("offset " + offset);
      _text.insert(offset, text);
      for (Mark m : _marks) {
        if (m.offset > offset || (m.offset == offset && m.forward)) m.offset += text.length();
      }
      record(new Change(true, offset, text));
      setModified(true);
      for (TextBufferListener l : new ArrayList<TextBufferListener>(_listeners)) {
        l.insertUpdate(this, offset, text.length(), text.toCharArray());
      }
    }

    public void append(char[] chars) { append(new String(chars)); }

    public synchronized void append(String text) { insert(_text.length(), text); }

    public synchronized void remove(int offset, int length) {
      if (length <= 0) return;
      String removed = _text.substring(offset, offset + length);
      _text.delete(offset, offset + length);
      for (Mark m : _marks) {
        if (m.offset >= offset + length) m.offset -= length;
        else if (m.offset > offset) m.offset = offset;
      }
      record(new Change(false, offset, removed));
      setModified(true);
      for (TextBufferListener l : new ArrayList<TextBufferListener>(_listeners)) {
        l.removeUpdate(this, offset, length, removed.toCharArray());
      }
    }

    private void record(Change c) {
      if (_edit != null && !_undoing) _edit.addEdit(c);
    }

    public LineMap getLineMap() { return this; }

    public synchronized OffsetMark addOffsetMark(int offset) { return addOffsetMark(offset, true); }

    public synchronized OffsetMark addOffsetMark(int offset, boolean forwardBias) {
      Mark m = new Mark(offset, forwardBias);
      _marks.add(m);
      return m;
    }

    public synchronized void removeOffsetMark(OffsetMark mark) { _marks.remove(mark); }

    public synchronized void beginEdit() {
      if (_editDepth++ == 0) _edit = new BufferEdit();
    }

    public synchronized UndoableEdit endEdit() {
      if (_editDepth == 0) throw new IllegalStateException("endEdit without beginEdit");
      if (--_editDepth > 0) return null;
      BufferEdit e = _edit;
      _edit = null;
      e.end();
      return e;
    }

    public boolean isReadOnly() { return _readOnly; }

    public void setReadOnly(boolean readOnly) {
      if (_readOnly != readOnly) {
        _readOnly = readOnly;
        fireAttribute(ATTR_READ_ONLY);
      }
    }

    public synchronized int getChangeId() { return _text.toString().hashCode(); }

    public boolean isModified() { return _modified; }

    public void setModified(boolean modified) {
      if (_modified != modified) {
        _modified = modified;
        fireAttribute(ATTR_MODIFIED);
      }
    }

    public int getLockStatus() {
      return _lock.isWriteLockedByCurrentThread() ? LOCK_WRITE : _lock.getReadHoldCount() > 0 ? LOCK_READ : LOCK_NONE;
    }

    public synchronized void reload(String text) {
      fireAttribute(ATTR_RELOAD_START);
      remove(0, _text.length());
      insert(0, text);
      fireAttribute(ATTR_RELOAD_END);
      setModified(false);
    }

    private void fireAttribute(int attribute) {
      for (TextBufferListener l : new ArrayList<TextBufferListener>(_listeners)) {
        l.attributeUpdate(this, attribute);
      }
    }

    public synchronized void addTextBufferListener(TextBufferListener l) { _listeners.add(l); }

    public synchronized void removeTextBufferListener(TextBufferListener l) { _listeners.remove(l); }

    // LineMap

    public synchronized int getLineCount() {
      int n = 1;
      for (int i = 0; i < _text.length(); i++) if (_text.charAt(i) == '\n') n++;
      return n;
    }

    public synchronized int getLineFromOffset(int offset) {
      int line = 0;
      int end = Math.min(offset, _text.length());
      for (int i = 0; i < end; i++) if (_text.charAt(i) == '\n') line++;
      return line;
    }

    public synchronized int getLineStartOffset(int line) {
      if (line <= 0) return 0;
      int n = 0;
      for (int i = 0; i < _text.length(); i++) {
        if (_text.charAt(i) == '\n' && ++n == line) return i + 1;
      }
      return _text.length();
    }

    public synchronized int getLineEndOffset(int line) {
      int start = getLineStartOffset(line);
      int nl = _text.indexOf("\n", start);
      return nl < 0 ? _text.length() : nl + 1;
    }

    @Override
    public synchronized String toString() { return _text.toString(); }
  }
}
