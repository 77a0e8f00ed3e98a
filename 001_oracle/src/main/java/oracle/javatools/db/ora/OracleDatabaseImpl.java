/*
 * The full-edition database model of this package, the level the version classes (Oracle8 and
 * later) extend: on top of BaseOracleDatabase it reads the session's roles and system privileges
 * (SESSION_ROLES, SESSION_PRIVS), which decide the dictionary views and objects a user may see.
 * Its Registerer holds the built-in types every level shares (CHAR, VARCHAR2, NUMBER, FLOAT, DATE,
 * RAW, LONG, LONG RAW, ROWID); the version classes add theirs under their own class.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.javatools.db.DBException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.PredefinedDataType;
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

  /**
   * The built-in types of the base level, recorded under OracleDatabaseImpl.class.
   */
  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      DataType CHAR = new CharacterDataType(1, "CHAR", "CHAR[(<size>)]", 1L, 2000L, 1L, false, null);
      DataType VARCHAR2 = new CharacterDataType(1, "VARCHAR2", "VARCHAR2(<size>)", 1L, 4000L, 20L, true, null);
      DataType NUMBER = new OracleNumberDataType(1);
      DataType FLOAT = new PredefinedDataType(1, "FLOAT", "FLOAT[(<precision>)]", new DataTypeAttribute[] {
        new DataTypeAttribute("precision", 0, 1L, 126L, null, false) });
      DataType DATE = new PredefinedDataType(1, "DATE");
      DataType RAW = new BinaryDataType(1, "RAW", "RAW(<size>)", 1L, 2000L, 1L, true, null);
      DataType LONG = new CharacterDataType(1, "LONG");
      DataType LONG_RAW = new BinaryDataType(1, "LONG RAW");
      DataType ROWID = new PredefinedDataType(1, "ROWID");
      dtr.registerDataType(CHAR, OracleDatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER);
      dtr.registerDataType(VARCHAR2, OracleDatabaseImpl.class, JdbcDatabase.ANSI_CHARACTER_VARYING);
      dtr.registerDataType(NUMBER, OracleDatabaseImpl.class, JdbcDatabase.ANSI_NUMERIC, JdbcDatabase.ANSI_DECIMAL,
                           JdbcDatabase.ANSI_INTEGER, JdbcDatabase.ANSI_SMALLINT);
      dtr.registerDataType(FLOAT, OracleDatabaseImpl.class, JdbcDatabase.ANSI_FLOAT, JdbcDatabase.ANSI_REAL);
      dtr.registerDataType(DATE, OracleDatabaseImpl.class);
      dtr.registerDataType(RAW, OracleDatabaseImpl.class);
      dtr.registerDataType(LONG, OracleDatabaseImpl.class);
      dtr.registerDataType(LONG_RAW, OracleDatabaseImpl.class);
      dtr.registerDataType(ROWID, OracleDatabaseImpl.class);
    }
  }

  /** Provider class name to owner to the built-in index types of that level. */
  private static final Map<String, Map<String, Set<String>>> s_indextypes = new HashMap<String, Map<String, Set<String>>>();

  /** Records the index types an owner's built-in options provide at a version level. */
  static synchronized void registerBuiltInIndextypes(Class providerClass, String owner, String[] names) {
    Map<String, Set<String>> byOwner = s_indextypes.get(providerClass.getName());
    if (byOwner == null) {
      byOwner = new HashMap<String, Set<String>>();
      s_indextypes.put(providerClass.getName(), byOwner);
    }
    Set<String> set = byOwner.get(owner);
    if (set == null) {
      set = new HashSet<String>();
      byOwner.put(owner, set);
    }
    set.addAll(Arrays.asList(names));
  }

  /** True when the owner's index type is built into this database's level or one below it. */
  public boolean isBuiltInIndextype(String owner, String name) {
    synchronized (OracleDatabaseImpl.class) {
      for (Class c = getClass(); c != null; c = c.getSuperclass()) {
        Map<String, Set<String>> byOwner = s_indextypes.get(c.getName());
        if (byOwner != null && byOwner.get(owner) != null && byOwner.get(owner).contains(name)) {
          return true;
        }
      }
    }
    return false;
  }

  /** The tablespaces are read at this level too. */
  @Override
  protected void registerBuilders() {
    super.registerBuilders();
    registerBuilder(Tablespace.TYPE, new OracleTablespaceBuilder(this));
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
