/*
 * Prints an editor document as pages: repaginate splits the document's lines into pages that fit the page
 * format's printable area in the options' font (lines wider than the area are cut), and each page draws its
 * lines under an optional header "name - page n of m".
 */
package oracle.javatools.editor.print;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicDocument;

/**
 * The pages of a printed editor document.
 */
public class EditorPageable implements Pageable {
  private final String _name;
  private final BasicDocument _document;
  private final PrintOptions _options;
  private final PageFormat _format;
  private final List<List<String>> _pages = new ArrayList<List<String>>();

  public EditorPageable(String name, BasicDocument document, PrintOptions options, PageFormat format) {
    _name = name;
    _document = document;
    _options = options;
    _format = format;
  }

  /** Splits the document's current text into pages. */
  public void repaginate() throws BadLocationException {
    _pages.clear();
    String text = _document.getText(0, _document.getLength());
    List<String> lines = Arrays.asList(text.split("\n", -1));
    int perPage = Math.max(1, (int) (_format.getImageableHeight() / lineHeight()) - (_options.isPrintHeader() ? 2 : 0));
    for (int i = 0; i < lines.size(); i += perPage) {
      _pages.add(lines.subList(i, Math.min(lines.size(), i + perPage)));
    }
  }

  private float lineHeight() {
    LineMetrics m = _options.getFont().getLineMetrics("Xg", new FontRenderContext(null, true, true));
    return m.getHeight();
  }

  public int getNumberOfPages() {
    return _pages.size();
  }

  public PageFormat getPageFormat(int pageIndex) {
    return _format;
  }

  public Printable getPrintable(final int pageIndex) {
    return new Printable() {
      public int print(Graphics g, PageFormat format, int index) {
        if (pageIndex >= _pages.size()) {
          return NO_SUCH_PAGE;
        }
        Font font = _options.getFont();
        g.setFont(font);
        float h = lineHeight();
        int x = (int) format.getImageableX();
        float y = (float) format.getImageableY() + h;
        g.setClip((int) format.getImageableX(), (int) format.getImageableY(), (int) format.getImageableWidth(),
                  (int) format.getImageableHeight());
        if (_options.isPrintHeader()) {
          g.drawString(_name + " - page " + (pageIndex + 1) + " of " + _pages.size(), x, (int) y);
          y += 2 * h;
        }
        for (String line : _pages.get(pageIndex)) {
          g.drawString(line.replace("\t", "    "), x, (int) y);
          y += h;
        }
        return PAGE_EXISTS;
      }
    };
  }
}
