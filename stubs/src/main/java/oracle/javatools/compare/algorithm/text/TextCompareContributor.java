/*
 * Stand-in for the IDE platform's text contributor: a compare side over a text buffer whose
 * elements are its lines (without their line ends). It is editable unless the buffer is
 * read-only, becomes modified on the first change, and tells change listeners of each change.
 */
package oracle.javatools.compare.algorithm.text;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.compare.algorithm.EditableContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;

/**
 * The lines of a text buffer, to compare.
 */
public class TextCompareContributor implements SequenceCompareContributor, EditableContributor {
  private final TextBuffer _buffer;
  private final String _shortLabel;
  private final String _longLabel;
  private final PropertyChangeSupport _props = new PropertyChangeSupport(this);
  private final List<ChangeListener> _listeners = new ArrayList<ChangeListener>();
  private boolean _modified;

  /** For subclasses that give their own buffer. */
  protected TextCompareContributor() {
    this(null, "", "");
  }

  public TextCompareContributor(TextBuffer buffer, String shortLabel, String longLabel) {
    _buffer = buffer;
    _shortLabel = shortLabel;
    _longLabel = longLabel;
    if (buffer != null) {
      buffer.addTextBufferListener(new TextBufferListener() {
        public void insertUpdate(TextBuffer b, int offset, int count, char[] inserted) {
          changed();
        }

        public void removeUpdate(TextBuffer b, int offset, int count, char[] removed) {
          changed();
        }

        public void attributeUpdate(TextBuffer b, int attribute) {
        }
      });
    }
  }

  public TextBuffer getTextBuffer() {
    return _buffer;
  }

  private void changed() {
    if (!_modified) {
      _modified = true;
      _props.firePropertyChange("modified", false, true);
    }
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : new ArrayList<ChangeListener>(_listeners)) {
      l.stateChanged(e);
    }
  }

  /** The number of lines; a final line end does not start another line. */
  public int getLength() {
    TextBuffer b = getTextBuffer();
    int len = b.getLength();
    if (len == 0) {
      return 0;
    }
    int lines = b.getLineMap().getLineCount();
    return b.getChar(len - 1) == '\n' ? lines - 1 : lines;
  }

  /** The text of a line without its line end. */
  public String getLine(int line) {
    TextBuffer b = getTextBuffer();
    LineMap map = b.getLineMap();
    int start = map.getLineStartOffset(line);
    int end = map.getLineEndOffset(line);
    if (end > start && b.getChar(end - 1) == '\n') {
      end--;
    }
    return b.getString(start, end - start);
  }

  public boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex) {
    return getLine(thisIndex).equals(((TextCompareContributor) other).getLine(otherIndex));
  }

  public String getShortLabel() {
    return _shortLabel;
  }

  public String getLongLabel() {
    return _longLabel;
  }

  public boolean isEditable() {
    return getTextBuffer() != null && !getTextBuffer().isReadOnly();
  }

  public boolean isModified() {
    return _modified;
  }

  public void addChangeListener(ChangeListener l) {
    _listeners.add(l);
  }

  public void removeChangeListener(ChangeListener l) {
    _listeners.remove(l);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _props.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _props.removePropertyChangeListener(l);
  }
}
