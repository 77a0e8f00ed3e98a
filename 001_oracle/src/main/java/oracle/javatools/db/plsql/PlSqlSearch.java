/*
 * Finds a token pattern in SQL or PL/SQL text, ignoring case, white space and comments. The
 * pattern is a list of words and symbols; "<name ?>" matches any one token and keeps it under
 * that name (e.g. "constraint <pkName ?> primary key").
 */
package oracle.javatools.db.plsql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A token pattern search.
 */
public class PlSqlSearch {
  private final List<String> m_parts = new ArrayList<String>();
  private final Map<String, String> m_matches = new HashMap<String, String>();

  public PlSqlSearch(String pattern) throws PlSqlSearchException {
    int i = 0;
    while (i < pattern.length()) {
      char c = pattern.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '<') {
        int end = pattern.indexOf('>', i);
        if (end < 0) {
          throw new PlSqlSearchException("Unclosed < in " + pattern);
        }
        String[] bits = pattern.substring(i + 1, end).trim().split("\\s+");
        if (bits.length != 2 || !"?".equals(bits[1])) {
          throw new PlSqlSearchException("Bad capture in " + pattern);
        }
        m_parts.add("<" + bits[0]);
        i = end + 1;
      } else {
        int end = i;
        while (end < pattern.length() && !Character.isWhitespace(pattern.charAt(end)) && pattern.charAt(end) != '<') {
          end++;
        }
        for (PlSqlToken t = PlSqlTokenizer.tokenize(pattern.substring(i, end)); t.getType() != PlSqlToken.Type.END_MARKER;
             t = t.getNextToken()) {
          if (t.isCode()) {
            m_parts.add(t.getText());
          }
        }
        i = end;
      }
    }
    if (m_parts.isEmpty()) {
      throw new PlSqlSearchException("Empty pattern");
    }
  }

  /** True when the pattern occurs in the text; its captures are kept for getNamedMatch. */
  public boolean isWithin(String text) {
    m_matches.clear();
    if (text == null) {
      return false;
    }
    List<PlSqlToken> code = new ArrayList<PlSqlToken>();
    for (PlSqlToken t = PlSqlTokenizer.tokenize(text); t.getType() != PlSqlToken.Type.END_MARKER; t = t.getNextToken()) {
      if (t.isCode()) {
        code.add(t);
      }
    }
    for (int s = 0; s + m_parts.size() <= code.size(); s++) {
      Map<String, String> caps = new HashMap<String, String>();
      boolean ok = true;
      for (int p = 0; p < m_parts.size() && ok; p++) {
        String part = m_parts.get(p);
        PlSqlToken t = code.get(s + p);
        if (part.startsWith("<")) {
          caps.put(part.substring(1), t.getText());
        } else {
          ok = t.matches(part);
        }
      }
      if (ok) {
        m_matches.putAll(caps);
        return true;
      }
    }
    return false;
  }

  /** The token captured under the name by the last isWithin, or null. */
  public String getNamedMatch(String name) {
    return m_matches.get(name);
  }
}
