/*
 * A token of SQL, PL/SQL or grammar text: its text, its character span [begin,end) in the input
 * and its kind. parse splits a text into tokens, dropping white space and comments.
 */
package oracle.dbtools.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * One token.
 */
public class LexerToken {
  /**
   * The exact input text from begin to end, quotes included for quoted strings.
   */
  public String content;
  public int begin;
  public int end;
  public Token type;

  public LexerToken(String content, int begin, int end, Token type) {
    this.content = content;
    this.begin = begin;
    this.end = end;
    this.type = type;
  }

  /** The tokens of a text, without white space and comments. */
  public static List<LexerToken> parse(String input) {
    // Gives no WS or COMMENT tokens.
    return parse(input, false, false);
  }

  /**
   * The tokens of a text.
   * @param keepWhitespace also return white space runs (WS tokens)
   * @param keepComments   also return comments (COMMENT tokens)
   */
  public static List<LexerToken> parse(String input, boolean keepWhitespace, boolean keepComments) {
    List<LexerToken> ret = new ArrayList<LexerToken>();
    int n = input.length();
    int i = 0;
    while (i < n) {
      char c = input.charAt(i);
      int start = i;
      // A whole run of white space is read as one WS token.
      if (Character.isWhitespace(c)) {
        while (i < n && Character.isWhitespace(input.charAt(i))) {
          i++;
        }
        if (keepWhitespace) {
          ret.add(new LexerToken(input.substring(start, i), start, i, Token.WS));
        }
        continue;
      }
      // A -- comment ends just before the newline, which is then read as white space. With no
      // newline it runs to the end of the input.
      if (c == '-' && i + 1 < n && input.charAt(i + 1) == '-') {
        int e = input.indexOf('\n', i);
        i = e < 0 ? n : e;
        if (keepComments) {
          ret.add(new LexerToken(input.substring(start, i), start, i, Token.COMMENT));
        }
        continue;
      }
      if (c == '/' && i + 1 < n && input.charAt(i + 1) == '*') {
        int e = input.indexOf("*/", i + 2);
        i = e < 0 ? n : e + 2;
        if (keepComments) {
          ret.add(new LexerToken(input.substring(start, i), start, i, Token.COMMENT));
        }
        continue;
      }
      Token type;
      // A doubled quote inside a string is an escape, so 'it''s' is one token. With no closing
      // quote, j reaches n and i becomes n, so the string takes the rest of the input.
      if (c == '\'' || c == '"') {
        int j = i + 1;
        while (j < n) {
          if (input.charAt(j) == c) {
            if (j + 1 < n && input.charAt(j + 1) == c) {
              j += 2;
              continue;
            }
            break;
          }
          j++;
        }
        i = Math.min(j + 1, n);
        type = c == '\'' ? Token.QUOTED_STRING : Token.DQUOTED_STRING;
      } else if (Character.isLetter(c) || c == '_') {
        int j = i + 1;
        // After the first letter or underscore, a name may also hold digits, _, $ and #.
        while (j < n && (Character.isLetterOrDigit(input.charAt(j)) || "_$#".indexOf(input.charAt(j)) >= 0)) {
          j++;
        }
        i = j;
        type = Token.IDENTIFIER;
      } else if (Character.isDigit(c)) {
        int j = i + 1;
        while (j < n && Character.isDigit(input.charAt(j))) {
          j++;
        }
        // A fraction is read only when a digit follows the dot, so "1." gives DIGITS "1" and then
        // OPERATION ".".
        if (j + 1 < n && input.charAt(j) == '.' && Character.isDigit(input.charAt(j + 1))) {
          j++;
          while (j < n && Character.isDigit(input.charAt(j))) {
            j++;
          }
        }
        // exponent (1e10, 2E-3) and float / double suffix (1.5f, 1e1d)
        if (j + 1 < n && (input.charAt(j) == 'e' || input.charAt(j) == 'E')) {
          int k = j + 1;
          if (k < n && (input.charAt(k) == '+' || input.charAt(k) == '-')) {
            k++;
          }
          // The exponent is taken only when a digit follows e or its sign. "1e+x" stays "1", then
          // "e" is read as a name.
          if (k < n && Character.isDigit(input.charAt(k))) {
            j = k;
            while (j < n && Character.isDigit(input.charAt(j))) {
              j++;
            }
          }
        }
        // The suffix counts only when no letter, digit or underscore follows it. So "1d" is one
        // token, but "1day" gives "1" and then the name "day".
        if (j < n && "fFdD".indexOf(input.charAt(j)) >= 0
            && (j + 1 >= n || !Character.isLetterOrDigit(input.charAt(j + 1)) && input.charAt(j + 1) != '_')) {
          j++;
        }
        i = j;
        type = Token.DIGITS;
      } else {
        // Any other character is a one-character OPERATION, so "<=" gives two tokens.
        i++;
        type = Token.OPERATION;
      }
      ret.add(new LexerToken(input.substring(start, i), start, i, type));
    }
    return ret;
  }

  @Override
  public String toString() {
    // For example, "SELECT[0,6)IDENTIFIER".
    return content + "[" + begin + "," + end + ")" + type;
  }
}
