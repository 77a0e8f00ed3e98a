/*
 * Shows a filled parse matrix for a token list: one row per span start, one column per span end,
 * each cell listing its symbols (CYK) or dotted rules (Earley). With a display it opens a window
 * holding the table; without one it prints the table. The static arrays are where parsers record
 * per-cell time spent (visited) and spans skipped while parsing (skipped, with the symbol that
 * caused the skip in causes); they exist while a Visual does.
 */
package oracle.dbtools.parser;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.dbtools.util.Service;

/**
 * Parse matrix display.
 */
public class Visual {
  /** Time (ns) spent per cell, while a Visual exists. */
  public static int[][] visited;
  /** Per cell, the symbol whose recognised span made the parser skip it. */
  public static int[][] skipped;
  /** Skipped spans (end, start) to the symbol that caused them. */
  public static Map<Long, Integer> causes;

  private final List<LexerToken> m_src;
  private final Parser m_parser;

  public Visual(List<LexerToken> src, Parser parser) {
    m_src = src;
    m_parser = parser;
    int n = src.size() + 2;
    visited = new int[n][n];
    skipped = new int[n][n];
    causes = new HashMap<Long, Integer>();
  }

  /** The text of cell [x,y). */
  private String cellText(Matrix matrix, int x, int y) {
    Cell c = matrix.get(Service.lPair(x, y));
    if (c == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < c.size(); i++) {
      if (i > 0) {
        sb.append(' ');
      }
      if (c instanceof Earley.EarleyCell) {
        sb.append(c.getRule(i)).append('.').append(c.getPosition(i));
      } else {
        int s = c.getSymbol(i);
        sb.append(s >= 0 && s < m_parser.allSymbols.length ? m_parser.allSymbols[s] : String.valueOf(s));
      }
    }
    return sb.toString();
  }

  /** Shows the matrix in a window, or prints it when there is no display. */
  public void draw(Matrix matrix) {
    int n = m_src.size();
    String[][] rows = new String[n + 1][n + 2];
    String[] head = new String[n + 2];
    head[0] = "from\\to";
    for (int y = 0; y <= n; y++) {
      head[y + 1] = y + (y > 0 ? " " + m_src.get(y - 1).content : "");
    }
    for (int x = 0; x <= n; x++) {
      rows[x][0] = x + (x < n ? " " + m_src.get(x).content : "");
      for (int y = 0; y <= n; y++) {
        rows[x][y + 1] = y < x ? "" : cellText(matrix, x, y);
      }
    }
    if (GraphicsEnvironment.isHeadless()) {
      for (int x = 0; x <= n; x++) {
        StringBuilder sb = new StringBuilder();
        for (int y = x; y <= n; y++) {
          String t = rows[x][y + 1];
          if (!t.isEmpty()) {
            sb.append(" [").append(x).append(',').append(y).append(")=").append(t);
          }
        }
        if (sb.length() > 0) {
          System.out.println(sb.toString().trim());
        }
      }
      return;
    }
    SwingUtilities.invokeLater(() -> {
      JFrame f = new JFrame("Parse matrix");
      f.add(new JScrollPane(new JTable(rows, head)));
      f.setSize(900, 600);
      f.setVisible(true);
    });
  }
}
