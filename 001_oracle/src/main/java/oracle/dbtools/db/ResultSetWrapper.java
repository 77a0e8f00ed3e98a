/*
 * A query's open result set together with the statement that made it, so that callers close both
 * with one call.
 */
package oracle.dbtools.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Result set and its statement.
 */
public class ResultSetWrapper {
  private final Statement m_stmt;
  private final ResultSet m_rs;

  public ResultSetWrapper(Statement stmt, ResultSet rs) {
    m_stmt = stmt;
    m_rs = rs;
  }

  public ResultSet getResultSet() {
    return m_rs;
  }

  /** Closes the result set and the statement, ignoring failures. */
  public void close() {
    try {
      if (m_rs != null) {
        m_rs.close();
      }
    } catch (SQLException e) {
      // already closed
    }
    closeQuietly(m_stmt);
  }

  static void closeQuietly(Statement stmt) {
    try {
      if (stmt != null) {
        stmt.close();
      }
    } catch (SQLException e) {
      // already closed
    }
  }
}
