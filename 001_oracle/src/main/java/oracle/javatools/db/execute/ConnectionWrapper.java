/*
 * Runs a piece of JDBC work against a database model's connection, turning its SQL errors into
 * DBSQLExceptions described by the wrapper's task name.
 */
package oracle.javatools.db.execute;

import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.Database;

/**
 * Runs JDBC calls for a database model.
 */
public class ConnectionWrapper {
  /**
   * A JDBC call giving a result.
   */
  public abstract class SQLCallable<T> {
    public abstract T call() throws SQLException;
  }

  private final Database m_db;
  private final String m_task;

  public ConnectionWrapper(Database db, String task) {
    m_db = db;
    m_task = task;
  }

  public Database getDatabase() {
    return m_db;
  }

  /** Runs the call; an SQL error is rethrown as a DBSQLException. */
  public <T> T call(SQLCallable<T> callable) throws DBException {
    try {
      return callable.call();
    } catch (SQLException e) {
      throw new DBSQLException(e, m_task);
    }
  }
}
