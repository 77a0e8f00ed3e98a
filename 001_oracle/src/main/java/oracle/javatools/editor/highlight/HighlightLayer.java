/*
 * One layer of highlights in an editor: ranges of text, each with a highlight kind whose colour
 * comes from the editor's highlight registry. The ranges sit on document positions, so they move
 * with edits; the editor's UI paints every layer behind the text. Clearing a layer removes only
 * its own highlights.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Position;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A set of highlights owned by one user of an editor.
 */
public class HighlightLayer {
  /**
   * One highlighted range.
   */
  public static final class Highlight implements HighlightedText {
    private final String _kind;
    private final Position _start;
    private final Position _end;

    Highlight(String kind, Position start, Position end) {
      _kind = kind;
      _start = start;
      _end = end;
    }

    public String getKind() {
      return _kind;
    }

    public int getStartOffset() {
      return _start.getOffset();
    }

    public int getEndOffset() {
      return _end.getOffset();
    }
  }

  private final BasicEditorPane _editor;
  private final List<Highlight> _highlights = new ArrayList<Highlight>();

  public HighlightLayer(BasicEditorPane editor) {
    _editor = editor;
  }

  /** Highlights a range with the colour of the kind; returns the highlight, or null for a bad range. */
  public synchronized Object addHighlight(String kind, int start, int end) {
    Document doc = _editor.getDocument();
    try {
      Highlight h = new Highlight(kind, doc.createPosition(start), doc.createPosition(end));
      _highlights.add(h);
      _editor.repaint();
      return h;
    } catch (BadLocationException e) {
      return null;
    }
  }

  /** Highlights a range in the style's kind; returns the highlight, or null for a bad range. */
  public HighlightedText addHighlight(HighlightStyle style, int start, int end) {
    return (HighlightedText) addHighlight(style.getId(), start, end);
  }

  public synchronized void removeHighlight(Object highlight) {
    if (_highlights.remove(highlight)) {
      _editor.repaint();
    }
  }

  public synchronized void removeAllHighlights() {
    if (!_highlights.isEmpty()) {
      _highlights.clear();
      _editor.repaint();
    }
  }

  /** The highlights, in the order they were added. */
  public synchronized List<Highlight> getHighlights() {
    return new ArrayList<Highlight>(_highlights);
  }

  /** The colour a highlight kind paints with. */
  public Color getColor(String kind) {
    HighlightRegistry reg = _editor.getHighlightRegistry();
    return reg != null ? reg.getColor(kind) : Color.YELLOW;
  }
}
