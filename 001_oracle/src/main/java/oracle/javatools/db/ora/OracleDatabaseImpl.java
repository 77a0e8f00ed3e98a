/*
 * The full-edition database model of this package, the level the version classes (Oracle8 and
 * later) extend: on top of BaseOracleDatabase it reads the session's roles and system privileges
 * (SESSION_ROLES, SESSION_PRIVS), which decide the dictionary views and objects a user may see.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import oracle.javatools.db.DBException;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * A database of the full edition.
 */
public class OracleDatabaseImpl extends BaseOracleDatabase {
  private Set<String> m_roles;
  private Set<String> m_privileges;

  /**
   * @param connStore the connection store
   * @param connName the connection name
   * @param conn the connection
   */
  OracleDatabaseImpl(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  /** True when the session holds the role (read once from SESSION_ROLES). */
  public synchronized boolean hasRole(String role) {
    if (m_roles == null) {
      m_roles = readNames(OracleDictionaryQueries.ROLES_QUERY);
    }
    return m_roles.contains(role);
  }

  /** True when the session holds the system privilege (read once from SESSION_PRIVS). */
  public synchronized boolean hasPrivilege(String privilege) {
    if (m_privileges == null) {
      m_privileges = readNames(OracleDictionaryQueries.PRIVS_QUERY);
    }
    return m_privileges.contains(privilege);
  }

  /** The first column of every row of the query; none when it fails. */
  private Set<String> readNames(String query) {
    final Set<String> names = new HashSet<String>();
    final QueryWrapper wrap = new QueryWrapper(this, query);
    try {
      wrap.executeQuery(new QueryWrapper.QueryRunnable() {
        public void processResultSet(ResultSet rs) throws DBException {
          try {
            while (rs.next()) {
              names.add(rs.getString(1));
            }
          } catch (SQLException ex) {
            wrap.throwDBException(ex);
          }
        }
      });
    } catch (DBException dbe) {
      getLogger().log(java.util.logging.Level.WARNING, dbe.getMessage());
    }
    return names;
  }
}
