/*
 * Database helper shared by the dbtools code, one instance per connection (getInstance picks the
 * database's kind: OracleUtil or ThirdPartyUtil). It runs statements with positional (List) or
 * named (Map, ":NAME") binds and returns a flag, one column, a list of rows or an open result
 * set, and runs work that needs the connection alone through lockForOperation, which asks the
 * connection resolver the host installs (DefaultConnectionResolver stand-alone). Subclasses
 * supply what differs by database: module/action, server output, error offset, open transaction,
 * liveness and the version banner.
 */
package oracle.dbtools.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.javatools.util.Version;

/**
 * Database helpers for one connection.
 */
public abstract class DBUtil {
  protected static final Logger LOGGER = Logger.getLogger(DBUtil.class.getName());

  /** The resolver all helpers ask about named connections and locks. */
  protected static ConnectionResolver s_conns;

  /** Name the runner reports as its module (setDBModuleAction). */
  protected static String s_prodName = "ScriptRunner";

  private static final Map<Connection, Version> s_versions =
    Collections.synchronizedMap(new WeakHashMap<Connection, Version>());

  /** The connection this helper works on. */
  protected Connection m_conn;

  protected DBUtil(String cname, Connection conn) {
    m_conn = conn;
  }

  public static ConnectionResolver getConnectionResolver() {
    return s_conns;
  }

  public static void setConnectionResolver(ConnectionResolver resolver) {
    s_conns = resolver;
  }

  /** The helper for a connection, by its database's kind. */
  public static DBUtil getInstance(Connection conn) {
    String name = s_conns != null ? s_conns.getConnectionName(conn) : null;
    boolean oracle = s_conns != null ? s_conns.isOracle(conn) : conn instanceof OracleConnection;
    return oracle ? new OracleUtil(name, conn) : new ThirdPartyUtil(name, conn);
  }

  /** The helper for a named connection; null when the resolver does not know it. */
  public static DBUtil getInstance(String cname) {
    try {
      Connection conn = s_conns == null ? null : s_conns.getConnection(cname);
      return conn == null ? null : getInstance(conn);
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, e.getMessage(), e);
      return null;
    }
  }

  public Connection getConnection() {
    return m_conn;
  }

  /** The database version of a connection, read once and kept; 0.0, not kept, when the read fails. */
  public static Version getDbVersion(Connection conn) {
    Version v = s_versions.get(conn);
    if (v == null) {
      String text;
      try {
        text = getInstance(conn).fetchDbVersionImpl();
      } catch (SQLException e) {
        return new Version("0.0");
      }
      v = new Version(text);
      s_versions.put(conn, v);
    }
    return v;
  }

  /** The version text of this helper's database, by default as its driver reports it. */
  protected String fetchDbVersionImpl() throws SQLException {
    return m_conn.getMetaData().getDatabaseProductVersion();
  }

  public abstract void setDBAction(String action);

  public abstract void setDBModuleAction(String action);

  /** Text the session's server output holds, emptied by the read. */
  public abstract String getDBMSOUTPUT();

  /** Offset of the first error in a statement, 0 when none. */
  public abstract int getErrorOffset(String sql);

  /** Whether the session has an open transaction. */
  protected abstract boolean hasTransaction();

  /** Whether the connection answers a query. */
  protected abstract boolean isOracleConnectionAlive();

  /** Resolves an object name ("[owner.]name[@link]") to OBJECT_TYPE, OWNER and OBJECT_NAME. */
  public Map<String, String> resolveName(String descr) {
    return null;
  }

  /**
   * Upper-cases a plain name and strips the quotes of a quoted one: emp gives EMP, "Emp" gives
   * Emp.
   */
  public static String scrubObjectName(String name) {
    if (name == null) {
      return null;
    }
    String n = name.trim();
    if (n.length() >= 2 && n.startsWith("\"") && n.endsWith("\"")) {
      return n.substring(1, n.length() - 1);
    }
    return n.toUpperCase();
  }

  /**
   * Splits "name@link" into {name, link}; null when the name has no database link.
   */
  public static String[] resolveDBLink(String name) {
    if (name == null) {
      return null;
    }
    int at = name.indexOf('@');
    if (at <= 0 || at == name.length() - 1) {
      return null;
    }
    return new String[] { name.substring(0, at), name.substring(at + 1) };
  }

  /** Work run while the connection is held by this helper alone. */
  public interface LockableOperation<T> {
    T call() throws SQLException;
  }

  /** Base of the operations subclasses pass to lockForOperation. */
  public abstract static class OperImpl<T> implements LockableOperation<T> {
  }

  /**
   * Runs an operation under the connection's lock; the fallback value when the lock is refused or
   * the operation fails.
   */
  protected <T> T lockForOperation(LockableOperation<T> oper, T fallback) {
    boolean locked = s_conns == null || s_conns.lock(m_conn);
    if (!locked) {
      return fallback;
    }
    try {
      return oper.call();
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      return fallback;
    } finally {
      if (s_conns != null) {
        s_conns.unlock(m_conn);
      }
    }
  }

  /** Prepares a query; subclasses may prepare calls. */
  protected PreparedStatement prepareQuery(String query) throws SQLException {
    return m_conn.prepareStatement(query);
  }

  /** Prepares a statement and binds named values. */
  protected PreparedStatement prepareExecuteImpl(String sql, Map<String, ?> binds) throws SQLException {
    PreparedStatement stmt = m_conn.prepareStatement(sql);
    if (binds != null) {
      if (stmt instanceof OraclePreparedStatement) {
        bind(stmt, binds);
      } else {
        int i = 1;
        for (String name : getBinds(sql, false)) {
          stmt.setObject(i++, bindValue(binds, name));
        }
      }
    }
    return stmt;
  }

  /** The value bound to a name, matched as written, then without a leading colon and ignoring case. */
  private static Object bindValue(Map<String, ?> binds, String name) {
    if (binds.containsKey(name)) {
      return binds.get(name);
    }
    for (Map.Entry<String, ?> e : binds.entrySet()) {
      String key = e.getKey();
      if (key != null && (key.startsWith(":") ? key.substring(1) : key).equalsIgnoreCase(name)) {
        return e.getValue();
      }
    }
    return null;
  }

  /** Binds values by the names the statement uses (":NAME"). */
  protected void bind(PreparedStatement stmt, Map<String, ?> binds) throws SQLException {
    if (stmt instanceof OraclePreparedStatement) {
      OraclePreparedStatement ops = (OraclePreparedStatement) stmt;
      for (Map.Entry<String, ?> e : binds.entrySet()) {
        ops.setObjectAtName(e.getKey(), e.getValue());
      }
    } else {
      int i = 1;
      for (Object v : binds.values()) {
        stmt.setObject(i++, v);
      }
    }
  }

  private static void bind(PreparedStatement stmt, List<?> binds) throws SQLException {
    if (binds == null) {
      return;
    }
    for (int i = 0; i < binds.size(); i++) {
      stmt.setObject(i + 1, binds.get(i));
    }
  }

  /** Whether a failing statement is to be reported to the user: here failures always go to the log alone. */
  public void setRaiseError(boolean raise) {
  }

  /** Runs a statement with positional binds; false when it failed. */
  public boolean execute(String sql, List<?> binds) {
    try (PreparedStatement stmt = prepareQuery(sql)) {
      bind(stmt, binds);
      stmt.execute();
      return true;
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      return false;
    }
  }

  /** Runs a statement with named binds; false when it failed. */
  public boolean execute(String sql, Map<String, ?> binds) {
    try (PreparedStatement stmt = prepareExecuteImpl(sql, binds)) {
      stmt.execute();
      return true;
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      return false;
    }
  }

  /** Runs a query with positional binds; null when it failed. */
  public ResultSetWrapper executeQuery(String query, List<?> binds) {
    PreparedStatement stmt = null;
    try {
      stmt = prepareQuery(query);
      bind(stmt, binds);
      return new ResultSetWrapper(stmt, stmt.executeQuery());
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      ResultSetWrapper.closeQuietly(stmt);
      return null;
    }
  }

  /** Runs a query with named binds; null when it failed. */
  public ResultSetWrapper executeQuery(String query, Map<String, ?> binds) {
    return executeOracleQuery(query, binds);
  }

  /** Runs a query through the call-preparing path (named binds). */
  protected ResultSetWrapper executeOracleQuery(String query, Map<String, ?> binds) {
    PreparedStatement stmt = null;
    try {
      stmt = prepareExecuteImpl(query, binds);
      return new ResultSetWrapper(stmt, stmt.executeQuery());
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      ResultSetWrapper.closeQuietly(stmt);
      return null;
    }
  }

  /** First column of the first row, or null. */
  public String executeReturnOneCol(String query, Map<String, ? extends Object> binds) {
    return executeOracleReturnOneCol(query, binds);
  }

  public String executeReturnOneCol(String query) {
    return executeReturnOneCol(query, null);
  }

  /** First column of the first row, or null (named binds). */
  public String executeOracleReturnOneCol(String query, Map<String, ? extends Object> binds) {
    try (PreparedStatement stmt = prepareExecuteImpl(query, binds); ResultSet rs = stmt.executeQuery()) {
      return rs.next() ? rs.getString(1) : null;
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
      return null;
    }
  }

  /** All rows as maps of upper-case column label to value. */
  public List<Map<String, ?>> executeReturnList(String query, Map<String, ?> binds) {
    List<Map<String, ?>> rows = new ArrayList<Map<String, ?>>();
    try (PreparedStatement stmt = prepareExecuteImpl(query, binds); ResultSet rs = stmt.executeQuery()) {
      ResultSetMetaData md = rs.getMetaData();
      while (rs.next()) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
          row.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
        }
        rows.add(row);
      }
    } catch (SQLException e) {
      LOGGER.log(Level.FINE, e.getMessage(), e);
    }
    return rows;
  }

  /**
   * Names of the bind variables (":NAME") a statement uses, outside quotes and comments, in order
   * of use, upper-cased; with distinct, each name once.
   */
  public static List<String> getBinds(String sql, boolean distinct) {
    List<String> names = new ArrayList<String>();
    if (sql == null) {
      return names;
    }
    int n = sql.length();
    for (int i = 0; i < n; i++) {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"') {
        int end = sql.indexOf(c, i + 1);
        i = end < 0 ? n : end;
      } else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
        int end = sql.indexOf('\n', i);
        i = end < 0 ? n : end;
      } else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
        int end = sql.indexOf("*/", i + 2);
        i = end < 0 ? n : end + 1;
      } else if (c == ':' && i + 1 < n && (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '"')) {
        int j = i + 1;
        String name;
        if (sql.charAt(j) == '"') {
          int end = sql.indexOf('"', j + 1);
          end = end < 0 ? n : end;
          name = sql.substring(j + 1, end);
          j = end + 1;
        } else {
          while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$'
                           || sql.charAt(j) == '#')) {
            j++;
          }
          name = sql.substring(i + 1, j).toUpperCase();
        }
        if (!distinct || !names.contains(name)) {
          names.add(name);
        }
        i = j - 1;
      }
    }
    return names;
  }
}
