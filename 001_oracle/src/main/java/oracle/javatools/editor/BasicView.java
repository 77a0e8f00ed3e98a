/*
 * The view of a BasicDocument's text: plain lines, one row per line, so rows and lines map one to
 * one.
 */
package oracle.javatools.editor;

import javax.swing.text.Element;
import javax.swing.text.PlainView;

/**
 * Line view of an editor.
 */
public class BasicView extends PlainView {
  public BasicView(Element elem) {
    super(elem);
  }

  /** The line shown on a display row. */
  public int getLineForRow(int row) {
    return row;
  }

  /** The display row of a line. */
  public int getRowForLine(int line) {
    return line;
  }
}
