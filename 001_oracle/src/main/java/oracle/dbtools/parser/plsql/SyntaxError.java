/*
 * Where a parse stopped: the first token no rule could go on with, its line (1-based) and text,
 * a marker line pointing at it, and the terminals the grammar expected there.
 */
package oracle.dbtools.parser.plsql;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.dbtools.parser.Cell;
import oracle.dbtools.parser.Earley;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.util.Service;

/**
 * A syntax error found in a filled Earley matrix.
 */
public class SyntaxError {
  public int line;
  public String code;
  public String marker;
  public String[] suggestions;

  /**
   * @return null when a finished rule of one of the start symbols spans all tokens, else the
   *         error at the first token that no item scanned
   */
  public static SyntaxError checkSyntax(String input, String[] startSymbols, List<LexerToken> src, Earley earley,
                                        Matrix matrix) {
    int n = src.size();
    Cell top = matrix.get(Service.lPair(0, n));
    if (top != null) {
      for (int j = 0; j < top.size(); j++) {
        Earley.Tuple t = earley.rules[top.getRule(j)];
        if (top.getPosition(j) == t.size()) {
          for (String s : startSymbols) {
            if (earley.getSymbol(s) == t.head) {
              return null;
            }
          }
        }
      }
    }
    // the furthest column any item reached over actual tokens
    int reached = 0;
    for (long key : matrix.keySet()) {
      Cell c = matrix.get(key);
      if (c.size() > 0 && Service.lX(key) < Service.lY(key)) {
        reached = Math.max(reached, Service.lY(key));
      }
    }
    Set<String> expected = new TreeSet<String>();
    for (long key : matrix.keySet()) {
      if (Service.lY(key) != reached) {
        continue;
      }
      Cell c = matrix.get(key);
      for (int j = 0; j < c.size(); j++) {
        Earley.Tuple t = earley.rules[c.getRule(j)];
        int pos = c.getPosition(j);
        if (pos < t.size() && (earley.isTerminal(t.content(pos)) || earley.allSymbols[t.content(pos)].equals("identifier"))) {
          expected.add(earley.allSymbols[t.content(pos)]);
        }
      }
    }
    SyntaxError e = new SyntaxError();
    int offset = reached < n ? src.get(reached).begin : input.length();
    int lineStart = input.lastIndexOf('\n', Math.max(0, offset - 1)) + 1;
    if (offset == 0) {
      lineStart = 0;
    }
    int lineEnd = input.indexOf('\n', offset);
    e.line = 1;
    for (int i = 0; i < lineStart; i++) {
      if (input.charAt(i) == '\n') {
        e.line++;
      }
    }
    e.code = input.substring(lineStart, lineEnd < 0 ? input.length() : lineEnd);
    e.marker = " ".repeat(Math.max(0, offset - lineStart)) + "^";
    e.suggestions = expected.toArray(new String[0]);
    return e;
  }
}
