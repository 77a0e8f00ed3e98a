/*
 * Thrown when SQL text cannot be read (unbalanced parentheses, an unterminated string, ...).
 */
package oracle.javatools.db.sql;

/**
 * Unreadable SQL.
 */
public class SQLQueryException extends Exception {
  public SQLQueryException(String message) {
    super(message);
  }
}
