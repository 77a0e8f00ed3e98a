/*
 * A database model over a JDBC connection that also makes DDL: it keeps the connection and its
 * name (the connection store it is given is not kept: nothing reads it), registers builders by
 * object type (registerBuilders, called on first use), takes its descriptor from the factory that
 * knows its class, and reads the user name from the connection's metadata.
 */
package oracle.javatools.db.ddl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectBuilder;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;

/**
 * A connection-based database model.
 */
public abstract class DDLDatabase extends AbstractDBObjectProvider implements Database {
  /** Object types whose builders registerBuilders is asked for. */
  protected static final Collection<String> DEFAULT_TYPES = Arrays.asList("TABLE", "VIEW");

  private final Connection m_conn;
  private DatabaseDescriptor m_descriptor;
  private boolean m_buildersRegistered;

  protected DDLDatabase(String connStore, String connName, Connection conn) {
    super(connName);
    m_conn = conn;
  }

  public Connection getConnection() {
    return m_conn;
  }

  public String getConnectionName() {
    return getName();
  }

  public synchronized DatabaseDescriptor getDescriptor() {
    if (m_descriptor == null) {
      m_descriptor = BaseDatabaseCreator.findDescriptor(this);
      if (m_descriptor == null) {
        throw new IllegalStateException("No database factory knows " + getClass().getName());
      }
    }
    return m_descriptor;
  }

  public String getDatabaseType() {
    return getDescriptor().getDatabaseType();
  }

  public int getDatabaseVersion() {
    return getDescriptor().getDatabaseVersion();
  }

  /** The catalog the model reads, or null. */
  protected String getCatalog() {
    return null;
  }

  /** Registers the builders of the types (by registerBuilder). */
  protected void registerBuilders(Collection<String> types, String catalog) {
  }

  private synchronized void ensureBuilders() {
    if (!m_buildersRegistered) {
      m_buildersRegistered = true;
      registerBuilders(new ArrayList<String>(DEFAULT_TYPES), getCatalog());
    }
  }

  @Override
  public DBObjectBuilder getBuilderForType(String type) {
    ensureBuilders();
    return super.getBuilderForType(type);
  }

  @Override
  public boolean supportsObjectType(String type) {
    ensureBuilders();
    return super.supportsObjectType(type);
  }

  @Override
  public Collection<String> getSupportedObjectTypes() {
    ensureBuilders();
    return super.getSupportedObjectTypes();
  }

  /** The name of the connected user, from the connection's metadata. */
  public String getUserName() throws DBException {
    try {
      return m_conn.getMetaData().getUserName();
    } catch (SQLException e) {
      throw new DBSQLException(e, "getUserName");
    }
  }

  /** Whether user names (and so the default schema name) ignore case; true unless overridden. */
  protected boolean isUsernameCaseInsensitive() {
    return true;
  }

  /**
   * Creates the objects in the database: runs their create DDL, statement by statement, and
   * forgets the cached objects.
   */
  public void createObjects(DBObject... objects) throws DBException {
    DDL ddl = getDescriptor().getDDLGenerator(this).getCreateDDL(new DDLOptions(), objects);
    try {
      execute(ddl);
    } finally {
      clearCache();
    }
  }

  /**
   * Deletes the object from the database by running its drop DDL (with CASCADE when asked). A
   * failure goes through processDeleteException, which lets a database turn its own error codes
   * into a CascadeRequiredException.
   */
  public void deleteObject(SystemObject obj, boolean cascade) throws DBException {
    DDL ddl = getDescriptor().getDDLGenerator(this).getDeleteDDL(new DDLOptions(false, cascade, false), obj);
    try {
      execute(ddl);
    } catch (DBException e) {
      processDeleteException(e, obj);
    } finally {
      clearCache();
    }
  }

  /**
   * Called when deleting obj failed; a database throws a CascadeRequiredException when the
   * failure says dependent objects exist. Rethrows the exception by default.
   */
  protected void processDeleteException(DBException dbe, SystemObject obj) throws DBException {
    throw dbe;
  }

  /** Runs each statement of the DDL on the connection. */
  protected void execute(DDL ddl) throws DBException {
    for (DDL.Statement st : ddl.getStatements()) {
      try (java.sql.Statement s = getConnection().createStatement()) {
        s.execute(st.getText());
      } catch (SQLException e) {
        throw new DBSQLException(e, st.getText());
      }
    }
  }

  /** A statement that shows the connection still works, or null. */
  protected String getAliveTestStatement() {
    return null;
  }

  /** Forgets the cached objects; the connection belongs to its owner and stays open. */
  public void close() {
    clearCache();
  }
}
