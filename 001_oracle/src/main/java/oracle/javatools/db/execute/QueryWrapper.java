/*
 * Runs one query of a database model's connection with bound parameters and hands the result set
 * to a QueryRunnable. SQL errors become DBSQLExceptions carrying the query. Several wrappers can be
 * joined into one UNION ALL query. An identifier (such as the object type a list query is for)
 * can travel with the wrapper.
 */
package oracle.javatools.db.execute;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.Database;

/**
 * A query with parameters, run against a database model's connection.
 */
public class QueryWrapper {
  /**
   * Reads the rows of a query.
   */
  public interface QueryRunnable {
    void processResultSet(ResultSet rs) throws DBException;
  }

  private final Database m_db;
  private final String m_query;
  private final List<Object> m_params;
  private String m_identifier;

  public QueryWrapper(Database db, String query, Object... params) {
    this(db, query, Arrays.asList(params));
  }

  public QueryWrapper(Database db, String query, List params) {
    m_db = db;
    m_query = query;
    m_params = params == null ? new ArrayList<Object>() : new ArrayList<Object>(params);
  }

  public String getQuery() {
    return m_query;
  }

  public List<Object> getParameters() {
    return new ArrayList<Object>(m_params);
  }

  public String getIdentifier() {
    return m_identifier;
  }

  public void setIdentifier(String identifier) {
    m_identifier = identifier;
  }

  /** Runs the query and passes its rows to the runnable. */
  public void executeQuery(QueryRunnable runnable) throws DBException {
    executeQuery(0, runnable);
  }

  /** Runs the query fetching rows in batches of fetchSize (0 for the driver's default). */
  public void executeQuery(int fetchSize, QueryRunnable runnable) throws DBException {
    Connection conn = m_db.getConnection();
    if (conn == null) {
      throw new DBException(null, "No connection for " + m_db.getConnectionName());
    }
    try (PreparedStatement ps = conn.prepareStatement(m_query)) {
      if (fetchSize > 0) {
        ps.setFetchSize(fetchSize);
      }
      for (int i = 0; i < m_params.size(); i++) {
        // a database object (a schema, a table...) binds its name
        Object p = m_params.get(i);
        ps.setObject(i + 1, p instanceof oracle.javatools.db.DBObject ? ((oracle.javatools.db.DBObject) p).getName() : p);
      }
      try (ResultSet rs = ps.executeQuery()) {
        runnable.processResultSet(rs);
      }
    } catch (SQLException e) {
      throwDBException(e);
    }
  }

  /** Throws the SQL error as a DBSQLException naming this query. */
  public void throwDBException(SQLException e) throws DBException {
    throw new DBSQLException(e, m_query);
  }

  /** Throws the SQL error for the object being read. */
  public void throwDBException(DBObject object, SQLException e) throws DBException {
    throwDBException(e);
  }

  /** One wrapper running all the queries as a UNION ALL, parameters in order. */
  public static QueryWrapper union(QueryWrapper[] wrappers) {
    StringBuilder sb = new StringBuilder();
    List<Object> params = new ArrayList<Object>();
    for (QueryWrapper w : wrappers) {
      if (sb.length() > 0) {
        sb.append("\nUNION ALL\n");
      }
      sb.append(w.m_query);
      params.addAll(w.m_params);
    }
    return new QueryWrapper(wrappers[0].m_db, sb.toString(), params);
  }

  @Override
  public String toString() {
    return m_query + " " + m_params;
  }
}
