/*
 * Kinds of tokens the dbtools lexer (LexerToken.parse) produces.
 */
package oracle.dbtools.parser;

/**
 * Token kinds.
 */
public enum Token {
  /** A word: letters, digits, _, $ and # starting with a letter (keywords too). */
  IDENTIFIER,
  /** A "double quoted" name. */
  DQUOTED_STRING,
  /** A 'single quoted' literal. */
  QUOTED_STRING,
  /** A number. */
  DIGITS,
  /** Any other single character (operators and punctuation). */
  OPERATION,
  /** A -- or /* comment. */
  COMMENT,
  /** White space. */
  WS
}
