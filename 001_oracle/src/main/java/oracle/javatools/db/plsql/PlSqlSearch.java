/*
 * Finds a token pattern in SQL or PL/SQL text, ignoring case, white space and comments. The
 * pattern is a list of words and symbols with these forms:
 *   ?            any one token            ?.   a dotted name (a, a.b, "A".b)
 *   ?%           a data type (words such as DOUBLE PRECISION, a (...) size, %TYPE, REF x)
 *   ^x           any one token but x      *    any tokens (as few as the rest allows)
 *   [ ... ]      optional                 { a | b }  one of the choices, tried in order
 *   item...      the item one or more times
 *   <name ...>   the tokens matched inside are kept under name (e.g. "constraint <pkName ?>
 *                primary key"); a group that matched no token keeps nothing.
 * matches anchors the pattern at a token (or the start of a text); isWithin looks for it
 * anywhere. The last match's named groups, first and last token are kept.
 */
package oracle.javatools.db.plsql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A token pattern search.
 */
public class PlSqlSearch {
  /** Words that continue a data type name after its first word. */
  private static final Set<String> TYPE_WORDS = new HashSet<String>(Arrays.asList(
    "PRECISION", "VARYING", "RAW", "WITH", "LOCAL", "TIME", "ZONE", "TO", "DAY", "MONTH", "YEAR", "SECOND",
    "CHARACTER", "CHAR", "VARCHAR", "VARCHAR2", "INTEGER", "INT", "NUMBER", "LARGE", "OBJECT"));

  private abstract static class Node {
    /** Matches at code token index i; calls k for each way to go on, true when k succeeded. */
    abstract boolean match(Matcher m, int i, Caps caps, Cont k);
  }

  private interface Cont {
    boolean go(int i, Caps caps);
  }

  /** Captured groups, as an immutable list sharing tails. */
  private static final class Caps {
    final String name;
    final int from;
    final int to;
    final Caps next;

    Caps(String name, int from, int to, Caps next) {
      this.name = name;
      this.from = from;
      this.to = to;
      this.next = next;
    }
  }

  private static final class Matcher {
    final List<PlSqlToken> tokens;

    Matcher(List<PlSqlToken> tokens) {
      this.tokens = tokens;
    }

    PlSqlToken at(int i) {
      return i < tokens.size() ? tokens.get(i) : null;
    }
  }

  private static final class Word extends Node {
    final String text;

    Word(String text) {
      this.text = text;
    }

    boolean match(Matcher m, int i, Caps caps, Cont k) {
      PlSqlToken t = m.at(i);
      return t != null && t.matches(text) && k.go(i + 1, caps);
    }
  }

  private static final class Any extends Node {
    boolean match(Matcher m, int i, Caps caps, Cont k) {
      return m.at(i) != null && k.go(i + 1, caps);
    }
  }

  private static final class Not extends Node {
    final String text;

    Not(String text) {
      this.text = text;
    }

    boolean match(Matcher m, int i, Caps caps, Cont k) {
      PlSqlToken t = m.at(i);
      return t != null && !t.matches(text) && k.go(i + 1, caps);
    }
  }

  private static final class Star extends Node {
    boolean match(Matcher m, int i, Caps caps, Cont k) {
      for (int j = i; j <= m.tokens.size(); j++) {
        if (k.go(j, caps)) {
          return true;
        }
      }
      return false;
    }
  }

  private static final class DottedName extends Node {
    boolean match(Matcher m, int i, Caps caps, Cont k) {
      if (!isName(m.at(i))) {
        return false;
      }
      int j = i + 1;
      while (m.at(j) != null && m.at(j).matches(".") && isName(m.at(j + 1))) {
        j += 2;
      }
      return k.go(j, caps);
    }
  }

  private static final class TypeExpr extends Node {
    boolean match(Matcher m, int i, Caps caps, Cont k) {
      int j = i;
      if (m.at(j) != null && m.at(j).matches("REF")) {
        j++;
      }
      if (!isName(m.at(j))) {
        return false;
      }
      j++;
      while (m.at(j) != null) {
        PlSqlToken t = m.at(j);
        if (t.matches("(")) {
          j = closing(m, j) + 1;
        } else if ((t.matches("%") || t.matches(".")) && isName(m.at(j + 1))) {
          j += 2;
        } else if (t.getType() == PlSqlToken.Type.WORD && TYPE_WORDS.contains(t.getText().toUpperCase())) {
          j++;
        } else {
          break;
        }
      }
      return k.go(Math.min(j, m.tokens.size()), caps);
    }

    private static int closing(Matcher m, int open) {
      int depth = 0;
      for (int j = open; j < m.tokens.size(); j++) {
        if (m.at(j).matches("(")) depth++;
        if (m.at(j).matches(")") && --depth == 0) return j;
      }
      return m.tokens.size() - 1;
    }
  }

  private static final class Seq extends Node {
    final List<Node> items;

    Seq(List<Node> items) {
      this.items = items;
    }

    boolean match(Matcher m, int i, Caps caps, Cont k) {
      return from(0, m, i, caps, k);
    }

    private boolean from(final int n, final Matcher m, int i, Caps caps, final Cont k) {
      if (n == items.size()) {
        return k.go(i, caps);
      }
      return items.get(n).match(m, i, caps, new Cont() {
        public boolean go(int j, Caps c) {
          return from(n + 1, m, j, c, k);
        }
      });
    }
  }

  private static final class Optional extends Node {
    final Node body;

    Optional(Node body) {
      this.body = body;
    }

    boolean match(Matcher m, int i, Caps caps, Cont k) {
      return body.match(m, i, caps, k) || k.go(i, caps);
    }
  }

  private static final class Choice extends Node {
    final List<Node> alternatives;

    Choice(List<Node> alternatives) {
      this.alternatives = alternatives;
    }

    boolean match(Matcher m, int i, Caps caps, Cont k) {
      for (Node a : alternatives) {
        if (a.match(m, i, caps, k)) {
          return true;
        }
      }
      return false;
    }
  }

  private static final class Repeat extends Node {
    final Node body;

    Repeat(Node body) {
      this.body = body;
    }

    boolean match(final Matcher m, final int i, Caps caps, final Cont k) {
      return body.match(m, i, caps, new Cont() {
        public boolean go(int j, Caps c) {
          // once more (only when it moved on), else go on
          return (j > i && match(m, j, c, k)) || k.go(j, c);
        }
      });
    }
  }

  private static final class Group extends Node {
    final String name;
    final Node body;

    Group(String name, Node body) {
      this.name = name;
      this.body = body;
    }

    boolean match(Matcher m, final int i, Caps caps, final Cont k) {
      return body.match(m, i, caps, new Cont() {
        public boolean go(int j, Caps c) {
          return k.go(j, j > i ? new Caps(name, i, j - 1, c) : c);
        }
      });
    }
  }

  private static boolean isName(PlSqlToken t) {
    return t != null && (t.getType() == PlSqlToken.Type.WORD || t.getType() == PlSqlToken.Type.DOUBLE_QUOTED_STRING);
  }

  private final Node m_pattern;
  private final Map<String, String> m_matches = new HashMap<String, String>();
  private PlSqlToken m_startToken;
  private PlSqlToken m_endToken;

  public PlSqlSearch(String pattern) throws PlSqlSearchException {
    Parser p = new Parser(pattern);
    Seq seq = p.sequence();
    if (p.pos < pattern.length()) {
      throw new PlSqlSearchException("Unexpected '" + pattern.charAt(p.pos) + "' in " + pattern);
    }
    if (seq.items.isEmpty()) {
      throw new PlSqlSearchException("Empty pattern");
    }
    m_pattern = seq;
  }

  /** Reads the pattern text into nodes. */
  private static final class Parser {
    final String text;
    int pos;

    Parser(String text) {
      this.text = text;
    }

    private void skip() {
      while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean at(String s) {
      skip();
      return text.startsWith(s, pos);
    }

    /** Items up to a closing "]", "}", ">" or "|" (not consumed) or the end. */
    Seq sequence() throws PlSqlSearchException {
      List<Node> items = new ArrayList<Node>();
      while (true) {
        skip();
        if (pos >= text.length() || "]}>|".indexOf(text.charAt(pos)) >= 0) {
          return new Seq(items);
        }
        Node n = item();
        if (at("...")) {
          pos += 3;
          n = new Repeat(n);
        }
        items.add(n);
      }
    }

    private Node item() throws PlSqlSearchException {
      char c = text.charAt(pos);
      if (c == '[') {
        pos++;
        Seq body = sequence();
        expect(']');
        return new Optional(body);
      }
      if (c == '{') {
        pos++;
        List<Node> alternatives = new ArrayList<Node>();
        alternatives.add(sequence());
        while (at("|")) {
          pos++;
          alternatives.add(sequence());
        }
        expect('}');
        return new Choice(alternatives);
      }
      if (c == '<') {
        int start = ++pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) pos++;
        String name = text.substring(start, pos);
        if (name.isEmpty()) {
          throw new PlSqlSearchException("Group without a name in " + text);
        }
        Seq body = sequence();
        expect('>');
        return new Group(name, body);
      }
      if (c == '?') {
        pos++;
        if (pos < text.length() && text.charAt(pos) == '.' && !text.startsWith("...", pos)) {
          pos++;
          return new DottedName();
        }
        if (pos < text.length() && text.charAt(pos) == '%') {
          pos++;
          return new TypeExpr();
        }
        return new Any();
      }
      if (c == '*') {
        pos++;
        return new Star();
      }
      if (c == '^') {
        pos++;
        return new Not(literal());
      }
      String lit = literal();
      List<Node> words = new ArrayList<Node>();
      for (PlSqlToken t = PlSqlTokenizer.tokenize(lit); t.getType() != PlSqlToken.Type.END_MARKER; t = t.getNextToken()) {
        if (t.isCode()) {
          words.add(new Word(t.getText()));
        }
      }
      return words.size() == 1 ? words.get(0) : new Seq(words);
    }

    /** A word, or one symbol character. */
    private String literal() throws PlSqlSearchException {
      if (pos >= text.length()) {
        throw new PlSqlSearchException("Pattern ends early: " + text);
      }
      int start = pos;
      if (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_') {
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_$#".indexOf(text.charAt(pos)) >= 0)) {
          pos++;
        }
      } else {
        pos++;
      }
      return text.substring(start, pos);
    }

    private void expect(char c) throws PlSqlSearchException {
      skip();
      if (pos >= text.length() || text.charAt(pos) != c) {
        throw new PlSqlSearchException("Missing '" + c + "' in " + text);
      }
      pos++;
    }
  }

  /** The code tokens from start to end (inclusive; null for up to the end of the text). */
  private static List<PlSqlToken> codeTokens(PlSqlToken start, PlSqlToken end) {
    List<PlSqlToken> code = new ArrayList<PlSqlToken>();
    for (PlSqlToken t = start; t != null && t.getType() != PlSqlToken.Type.END_MARKER; t = t.getNextToken()) {
      if (t.isCode()) {
        code.add(t);
      }
      if (t == end) {
        break;
      }
    }
    return code;
  }

  private boolean run(List<PlSqlToken> code, boolean anchored) {
    m_matches.clear();
    m_startToken = null;
    m_endToken = null;
    final Matcher m = new Matcher(code);
    for (int s = 0; s < Math.max(1, code.size()); s++) {
      final int from = s;
      final Caps[] found = new Caps[1];
      final int[] end = new int[1];
      boolean ok = m_pattern.match(m, s, null, new Cont() {
        public boolean go(int i, Caps caps) {
          found[0] = caps;
          end[0] = i;
          return true;
        }
      });
      if (ok) {
        for (Caps c = found[0]; c != null; c = c.next) {
          if (!m_matches.containsKey(c.name)) {
            m_matches.put(c.name, text(code.get(c.from), code.get(c.to)));
          }
        }
        m_startToken = from < code.size() ? code.get(from) : null;
        m_endToken = end[0] > from ? code.get(end[0] - 1) : m_startToken;
        return true;
      }
      if (anchored) {
        return false;
      }
    }
    return false;
  }

  /** The source from first to last, with each run of white space and comments one space. */
  private static String text(PlSqlToken first, PlSqlToken last) {
    StringBuilder sb = new StringBuilder();
    for (PlSqlToken t = first; ; t = t.getNextToken()) {
      if (t.isCode()) {
        sb.append(t.getText());
      } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
        sb.append(' ');
      }
      if (t == last || t.getType() == PlSqlToken.Type.END_MARKER) {
        break;
      }
    }
    return sb.toString().trim();
  }

  private static List<PlSqlToken> codeTokens(String text) {
    return codeTokens(PlSqlTokenizer.tokenize(text == null ? "" : text), null);
  }

  /** True when the text starts with the pattern. */
  public boolean matches(String text) {
    return text != null && run(codeTokens(text), true);
  }

  /** True when the tokens from start (to the end of the text) begin with the pattern. */
  public boolean matches(PlSqlToken start) {
    return matches(start, null);
  }

  /** True when the tokens from start to end begin with the pattern (end null: to the end of the text). */
  public boolean matches(PlSqlToken start, PlSqlToken end) {
    return start != null && run(codeTokens(start, end), true);
  }

  /** True when the pattern occurs in the text; its captures are kept for getNamedMatch. */
  public boolean isWithin(String text) {
    return text != null && run(codeTokens(text), false);
  }

  /** True when the pattern occurs among the tokens from start to end. */
  public boolean isWithin(PlSqlToken start, PlSqlToken end) {
    return start != null && run(codeTokens(start, end), false);
  }

  /** The text captured under the name by the last match, or null. */
  public String getNamedMatch(String name) {
    return m_matches.get(name);
  }

  /** The first token of the last match. */
  public PlSqlToken getStartToken() {
    return m_startToken;
  }

  /** The last token of the last match. */
  public PlSqlToken getEndToken() {
    return m_endToken;
  }
}
