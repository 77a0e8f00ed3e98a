/*
 * Thrown for a PL/SQL search pattern that cannot be read.
 */
package oracle.javatools.db.plsql;

/**
 * A bad search pattern.
 */
public class PlSqlSearchException extends Exception {
  public PlSqlSearchException(String message) {
    super(message);
  }
}
