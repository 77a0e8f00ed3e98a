/*
 * One layer of highlights in an editor: ranges painted with colours of the editor's highlight
 * registry. Clearing a layer removes only its own highlights.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A set of highlights owned by one user of an editor.
 */
public class HighlightLayer {
  private final BasicEditorPane _editor;
  private final List<Object> _tags = new ArrayList<Object>();

  public HighlightLayer(BasicEditorPane editor) {
    _editor = editor;
  }

  /** Highlights a range with the colour of the kind; returns a tag to remove it. */
  public Object addHighlight(String kind, int start, int end) {
    HighlightRegistry reg = _editor.getHighlightRegistry();
    Color color = reg != null ? reg.getColor(kind) : Color.YELLOW;
    try {
      Object tag = _editor.getHighlighter().addHighlight(start, end,
        new DefaultHighlighter.DefaultHighlightPainter(color));
      _tags.add(tag);
      return tag;
    } catch (BadLocationException e) {
      return null;
    }
  }

  public void removeHighlight(Object tag) {
    if (_tags.remove(tag)) {
      _editor.getHighlighter().removeHighlight(tag);
    }
  }

  public int getHighlightCount() {
    return _tags.size();
  }

  public void removeAllHighlights() {
    Highlighter h = _editor.getHighlighter();
    for (Object tag : _tags) {
      if (h != null) {
        h.removeHighlight(tag);
      }
    }
    _tags.clear();
  }
}
