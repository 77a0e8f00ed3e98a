/*
 * A database model error caused by an SQL error; it keeps the statement that failed.
 */
package oracle.javatools.db;

import java.sql.SQLException;

/**
 * Wraps an SQLException and its SQL.
 */
public class DBSQLException extends DBException {
  private final String m_sql;

  public DBSQLException(SQLException cause, String sql) {
    super(null, cause.getMessage(), cause);
    m_sql = sql;
  }

  /** The statement that failed. */
  public String getSQL() {
    return m_sql;
  }

  public SQLException getSQLException() {
    return (SQLException) getCause();
  }
}
