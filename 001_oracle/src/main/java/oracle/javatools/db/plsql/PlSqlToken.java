/*
 * One token of PL/SQL source: a word, a quoted identifier, a string, a number, a symbol, white
 * space or a comment, with its place in the source. Tokens are chained; the last one is an end
 * marker at the end of the source.
 */
package oracle.javatools.db.plsql;

/**
 * A PL/SQL token.
 */
public final class PlSqlToken {
  /**
   * Kinds of tokens.
   */
  public enum Type {
    WORD, DOUBLE_QUOTED_STRING, SINGLE_QUOTED_STRING, NUMBER, SYMBOL, WHITESPACE, COMMENT, END_MARKER
  }

  private final Type m_type;
  private final String m_source;
  private final int m_start;
  private final int m_end;
  private PlSqlToken m_next;
  private PlSqlToken m_prev;

  PlSqlToken(Type type, String source, int start, int end) {
    m_type = type;
    m_source = source;
    m_start = start;
    m_end = end;
  }

  void setNext(PlSqlToken next) {
    m_next = next;
    next.m_prev = this;
  }

  public Type getType() {
    return m_type;
  }

  /** Offset of the first character. */
  public int getStart() {
    return m_start;
  }

  /** Offset of the last character (start - 1 for the end marker). */
  public int getEnd() {
    return m_end;
  }

  public String getText() {
    return m_source.substring(m_start, m_end + 1);
  }

  /** The following token (the end marker is its own follower). */
  public PlSqlToken getNextToken() {
    return m_next == null ? this : m_next;
  }

  /** The following token that is code (not white space or comment). */
  public PlSqlToken getNextCodeToken() {
    PlSqlToken t = getNextToken();
    while (!t.isCode() && t.m_type != Type.END_MARKER) {
      t = t.getNextToken();
    }
    return t;
  }

  /** The n-th following code token. */
  public PlSqlToken getNextCodeToken(int n) {
    PlSqlToken t = this;
    for (int i = 0; i < n; i++) {
      t = t.getNextCodeToken();
    }
    return t;
  }

  /** The token's text as written. */
  public String getSource() {
    return getSource(false);
  }

  /** The preceding token that is code; the first token when there is none before. */
  public PlSqlToken getPrevCodeToken() {
    PlSqlToken t = this;
    while (t.m_prev != null) {
      t = t.m_prev;
      if (t.isCode()) {
        return t;
      }
    }
    return t;
  }

  /**
   * The token's text; with internal true, as a name is kept: a quoted identifier without its
   * quotes, any other word in upper case.
   */
  public String getSource(boolean internal) {
    String text = getText();
    if (!internal) {
      return text;
    }
    if (m_type == Type.DOUBLE_QUOTED_STRING && text.length() >= 2) {
      return text.substring(1, text.length() - 1);
    }
    return m_type == Type.WORD ? text.toUpperCase() : text;
  }

  /** True for tokens that are code: not white space, comments or the end marker. */
  public boolean isCode() {
    return m_type != Type.WHITESPACE && m_type != Type.COMMENT && m_type != Type.END_MARKER;
  }

  /** True when the token's text is the word, ignoring case. */
  public boolean matches(String word) {
    return m_type != Type.END_MARKER && getText().equalsIgnoreCase(word);
  }

  @Override
  public String toString() {
    return m_type == Type.END_MARKER ? "<end>" : getText();
  }
}
