/*
 * Splits PL/SQL source into chained tokens: words (letters, digits, _ $ #), "quoted"
 * identifiers, 'strings' (with '' inside), numbers, -- and slash-star comments, white space and
 * single-character symbols, ending with an end marker.
 */
package oracle.javatools.db.plsql;

/**
 * The PL/SQL tokenizer.
 */
public final class PlSqlTokenizer {
  /**
   * Private, so the class is used only through tokenize.
   */
  private PlSqlTokenizer() {
  }

  /** The first token of the source. */
  public static PlSqlToken tokenize(String source) {
    PlSqlToken first = null;
    PlSqlToken last = null;
    int i = 0;
    int n = source.length();
    while (i < n) {
      char c = source.charAt(i);
      // start is the token's first character; each branch moves i past the token, so the token
      // spans start to i - 1.
      int start = i;
      PlSqlToken.Type type;
      if (Character.isWhitespace(c)) {
        while (i < n && Character.isWhitespace(source.charAt(i))) i++;
        type = PlSqlToken.Type.WHITESPACE;
      } else if (c == '-' && i + 1 < n && source.charAt(i + 1) == '-') {
        while (i < n && source.charAt(i) != '\n') i++;
        // A -- comment stops before the newline, which goes into the following white space token;
        // with no newline it runs to the end.
        type = PlSqlToken.Type.COMMENT;
      } else if (c == '/' && i + 1 < n && source.charAt(i + 1) == '*') {
        int end = source.indexOf("*/", i + 2);
        i = end < 0 ? n : end + 2;
        type = PlSqlToken.Type.COMMENT;
      } else if (c == '\'') {
        i++;
        while (i < n) {
          if (source.charAt(i) == '\'') {
            // A doubled quote is part of the string, so 'it''s' stays one token; an unclosed
            // string runs to the end.
            if (i + 1 < n && source.charAt(i + 1) == '\'') {
              i += 2;
              continue;
            }
            i++;
            break;
          }
          i++;
        }
        type = PlSqlToken.Type.SINGLE_QUOTED_STRING;
      } else if (c == '"') {
        int end = source.indexOf('"', i + 1);
        i = end < 0 ? n : end + 1;
        type = PlSqlToken.Type.DOUBLE_QUOTED_STRING;
      } else if (Character.isDigit(c)) {
        while (i < n && (Character.isDigit(source.charAt(i)) || source.charAt(i) == '.')) i++;
        // Digits and dots make one NUMBER, so 1.2.3 is a single token.
        type = PlSqlToken.Type.NUMBER;
      } else if (Character.isLetter(c) || c == '_') {
        while (i < n && (Character.isLetterOrDigit(source.charAt(i)) || "_$#".indexOf(source.charAt(i)) >= 0)) i++;
        type = PlSqlToken.Type.WORD;
      } else {
        // Any other character is a one-character symbol. Every branch advances i, so the loop
        // ends.
        i++;
        type = PlSqlToken.Type.SYMBOL;
      }
      PlSqlToken t = new PlSqlToken(type, source, start, i - 1);
      if (last == null) {
        first = t;
      } else {
        last.setNext(t);
      }
      last = t;
    }
    // The end marker's text is empty because it ends at n - 1; for empty source it is the only
    // token returned.
    PlSqlToken end = new PlSqlToken(PlSqlToken.Type.END_MARKER, source, n, n - 1);
    if (last == null) {
      first = end;
    } else {
      last.setNext(end);
    }
    return first;
  }
}
