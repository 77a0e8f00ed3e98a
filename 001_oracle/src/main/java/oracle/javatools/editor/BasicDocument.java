/*
 * The Swing document of a BasicEditorPane, holding its text in a TextBuffer. Swing's line
 * elements sit on positions that are offset marks of the buffer. Undo steps are not fired per
 * change: the editor pane groups the buffer's edits and fires them through fireUndoableEditEvent.
 * Property changes of the document, and the buffer's read-only changes as "read-only-mode", are
 * sent to property change listeners (the editor panes).
 */
package oracle.javatools.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;

/**
 * Document over a TextBuffer.
 */
public class BasicDocument extends PlainDocument {
  private final TextBuffer _textBuffer;
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private String _languageFile;

  /** A document over a new, empty buffer. */
  public BasicDocument() {
    this(TextBufferFactory.createTextBuffer());
  }

  /** A document over the given buffer and its text. */
  public BasicDocument(TextBuffer textBuffer) {
    super(new BufferContent(textBuffer));
    _textBuffer = textBuffer;
    // Edits written to the buffer itself (not through this document) reach the document's listeners
    // as document events; the buffer's read-only changes reach the editor panes as "read-only-mode".
    textBuffer.addTextBufferListener(new TextBufferListener() {
      public void insertUpdate(TextBuffer buffer, int offset, int count, char[] inserted) {
        if (!((BufferContent) getContent())._editing) {
          bufferEdited(offset, count, null);
        }
      }

      public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removed) {
        if (!((BufferContent) getContent())._editing) {
          bufferEdited(offset, count, removed);
        }
      }

      public void attributeUpdate(TextBuffer buffer, int attribute) {
        if (attribute == TextBuffer.ATTR_READ_ONLY) {
          firePropertyChange("read-only-mode", !buffer.isReadOnly(), buffer.isReadOnly());
        }
      }
    });
    // Properties the document does not hold are the global editor properties.
    Hashtable<Object, Object> props = new Hashtable<Object, Object>() {
      @Override
      public synchronized Object get(Object key) {
        Object value = super.get(key);
        if (value == null && key instanceof String) {
          value = EditorProperties.getProperties().getProperty((String) key);
        }
        return value;
      }
    };
    Dictionary<Object, Object> old = getDocumentProperties();
    for (Enumeration<Object> keys = old.keys(); keys.hasMoreElements(); ) {
      Object key = keys.nextElement();
      props.put(key, old.get(key));
    }
    setDocumentProperties(props);
  }

  /**
   * The line structure of the text the buffer already holds: one element per line, each ending
   * after its line end (the last one after Swing's implied final line end).
   */
  @Override
  protected AbstractElement createDefaultRoot() {
    BranchElement root = (BranchElement) createBranchElement(null, null);
    List<Element> lines = new ArrayList<Element>();
    try {
      String text = getContent().getString(0, getContent().length());
      int start = 0;
      for (int i = 0; i < text.length(); i++) {
        if (text.charAt(i) == '\n') {
          lines.add(createLeafElement(root, null, start, i + 1));
          start = i + 1;
        }
      }
    } catch (BadLocationException e) {
      throw new IllegalStateException(e);
    }
    root.replace(0, 0, lines.toArray(new Element[0]));
    return root;
  }

  /**
   * Fires the document event of an edit the buffer already holds (removed: the removed text, null
   * for an insert). The lines a removal spanned become one line, as the document's own removal does.
   */
  private void bufferEdited(int offset, int count, char[] removed) {
    writeLock();
    try {
      DocumentEvent.EventType type = removed == null ? DocumentEvent.EventType.INSERT : DocumentEvent.EventType.REMOVE;
      DefaultDocumentEvent e = new DefaultDocumentEvent(offset, count, type);
      if (removed == null) {
        insertUpdate(e, null);
      } else {
        int ends = 0;
        for (char c : removed) {
          ends += c == '\n' ? 1 : 0;
        }
        if (ends > 0) {
          BranchElement root = (BranchElement) getDefaultRootElement();
          int line = _textBuffer.getLineMap().getLineFromOffset(offset);
          Element[] gone = new Element[ends + 1];
          for (int i = 0; i < gone.length; i++) {
            gone[i] = root.getElement(line + i);
          }
          Element[] joined = { createLeafElement(root, null, gone[0].getStartOffset(), gone[ends].getEndOffset()) };
          root.replace(line, gone.length, joined);
          e.addEdit(new ElementEdit(root, line, gone, joined));
        }
        postRemoveUpdate(e);
      }
      e.end();
      if (removed == null) {
        fireInsertUpdate(e);
      } else {
        fireRemoveUpdate(e);
      }
    } finally {
      writeUnlock();
    }
  }

  public TextBuffer getTextBuffer() {
    return _textBuffer;
  }

  public LineMap getLineMap() {
    return _textBuffer.getLineMap();
  }

  public int getLineCount() {
    return getLineMap().getLineCount();
  }

  public int getLineFromOffset(int offset) {
    return getLineMap().getLineFromOffset(offset);
  }

  public int getLineStartOffset(int line) {
    return getLineMap().getLineStartOffset(line);
  }

  public int getLineEndOffset(int line) {
    return getLineMap().getLineEndOffset(line);
  }

  /** Picks the language of the text from its file name (kept as the "language-file" property). */
  public void setLanguageSupport(String fileName) {
    String old = _languageFile;
    _languageFile = fileName;
    putProperty("language-file", fileName);
    firePropertyChange("language-support", old, fileName);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    _changes.removePropertyChangeListener(listener);
  }

  public void firePropertyChange(String name, Object oldValue, Object newValue) {
    _changes.firePropertyChange(name, oldValue, newValue);
  }

  /** Sends one undo step, grouped by the editor pane, to the undoable edit listeners. */
  public void fireUndoableEditEvent(UndoableEdit edit) {
    fireUndoableEditUpdate(new UndoableEditEvent(this, edit));
  }

  /**
   * Swing content backed by the text buffer; it gives no undo edit of its own. Swing expects one
   * trailing newline that the buffer does not hold, so the content is one longer than the buffer.
   */
  private static final class BufferContent implements AbstractDocument.Content {
    private final TextBuffer _buffer;
    /** True while the document itself writes to the buffer: it fires its own event. */
    private boolean _editing;

    BufferContent(TextBuffer buffer) {
      _buffer = buffer;
    }

    public Position createPosition(int offset) throws BadLocationException {
      // A mark at 0 stays at 0, as Swing's own content keeps the document start fixed.
      final OffsetMark mark = _buffer.addOffsetMark(offset, offset != 0);
      return new Position() {
        public int getOffset() {
          return mark.getOffset();
        }
      };
    }

    public int length() {
      return _buffer.getLength() + 1;
    }

    public UndoableEdit insertString(int where, String str) throws BadLocationException {
      if (where < 0 || where > _buffer.getLength()) {
        throw new BadLocationException("Invalid insert", where);
      }
      _editing = true;
      try {
        _buffer.insert(where, str);
      } finally {
        _editing = false;
      }
      return null;
    }

    public UndoableEdit remove(int where, int nitems) throws BadLocationException {
      if (where < 0 || where + nitems > _buffer.getLength()) {
        throw new BadLocationException("Invalid remove", where);
      }
      _editing = true;
      try {
        _buffer.remove(where, nitems);
      } finally {
        _editing = false;
      }
      return null;
    }

    public String getString(int where, int len) throws BadLocationException {
      if (where < 0 || len < 0 || where + len > length()) {
        throw new BadLocationException("Invalid range", where);
      }
      return full().substring(where, where + len);
    }

    public void getChars(int where, int len, Segment txt) throws BadLocationException {
      String s = getString(where, len);
      txt.array = s.toCharArray();
      txt.offset = 0;
      txt.count = len;
    }

    private String full() {
      return _buffer.getString(0, _buffer.getLength()) + "\n";
    }
  }
}
