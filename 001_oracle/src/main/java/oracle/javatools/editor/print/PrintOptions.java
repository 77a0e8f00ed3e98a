/*
 * Options of printing an editor document: the font the text is printed in and whether each page carries a header
 * line with the document's name and the page number.
 */
package oracle.javatools.editor.print;

import java.awt.Font;

/**
 * Print options of an editor document.
 */
public class PrintOptions {
  private Font _font = new Font(Font.MONOSPACED, Font.PLAIN, 10);
  private boolean _header = true;

  public Font getFont() {
    return _font;
  }

  public void setFont(Font font) {
    _font = font;
  }

  public boolean isPrintHeader() {
    return _header;
  }
}
