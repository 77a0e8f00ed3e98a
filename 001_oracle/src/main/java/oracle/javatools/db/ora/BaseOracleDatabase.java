/*
 * The common base of this package's database models (the full editions and the lightweight one):
 * a DictionaryDatabase that reads the ALL_ dictionary views through OracleDictionaryQueries, knows
 * the current user's and the PUBLIC schema, and describes table columns through the driver's
 * metadata (JdbcDatabase) while the package's own table builder is not in the build.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import oracle.javatools.db.DBException;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.Index;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.dictionary.DictionaryDatabase;
import oracle.javatools.db.dictionary.DictionaryQueries;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * A database of this package's family, read through its dictionary views.
 */
public abstract class BaseOracleDatabase extends DictionaryDatabase implements OracleDatabase, JdbcDatabase {
  /** Attribute bounds and defaults the version levels' types share. */
  protected static final Long LONG_2 = Long.valueOf(2);
  protected static final Long LONG_6 = Long.valueOf(6);
  protected static final Long LONG_9 = Long.valueOf(9);

  private OracleDictionaryQueries m_queries;

  /**
   * @param connStore the connection store
   * @param connName the connection name
   * @param conn the connection
   */
  protected BaseOracleDatabase(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  /** The dictionary queries of this database's version, made on first use. */
  synchronized OracleDictionaryQueries getOracleQueries() {
    if (m_queries == null) {
      m_queries = new OracleDictionaryQueries(this);
    }
    return m_queries;
  }

  @Override
  protected DictionaryQueries getDictionaryQueries() {
    return getOracleQueries();
  }

  @Override
  protected QueryWrapper newQueryWrapper(String query, java.util.List params) {
    return new OracleQueryWrapper(this, query, params);
  }

  /** The schema query takes a name pattern: every schema is read. */
  @Override
  protected synchronized Map<String, Schema> loadSchemasImpl() throws DBException {
    final Map<String, Schema> schemas = new TreeMap<String, Schema>();
    final QueryWrapper wrap = newQueryWrapper(getDictionaryQueries().getSchemasQuery(), "%");
    wrap.executeQuery(500, new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          while (rs.next()) {
            String username = rs.getString(1);
            schemas.put(username, createSchema(username));
          }
        } catch (SQLException ex) {
          wrap.throwDBException(ex);
        }
      }
    });
    return schemas;
  }

  /** The builders are those registerBuilders() registers. */
  @Override
  protected final void registerBuilders(Collection<String> types, String catalog) {
    registerBuilders();
  }

  /** Registers the builder of each object type this level reads; subclasses call super first. */
  protected void registerBuilders() {
    registerBuilder(Table.TYPE, new OracleTableBuilder<Table>(this));
    registerBuilder(Index.TYPE, new OracleIndexBuilder(this));
  }

  /** False: Java stored in the database comes with the Oracle8i level. */
  public boolean supportsJava() {
    return false;
  }

  /** False: debugging comes with the Oracle9i Release 2 level. */
  public boolean supportsDebugging() {
    return false;
  }

  /**
   * Whether the session may act on objects of the type in the schema (CREATE, MODIFY, DELETE); the
   * version levels decide from the session's privileges, this level restricts nothing.
   */
  public boolean hasPriviledge(String type, Schema schema, String priv) {
    return true;
  }

  /** The manager of the actions on object properties: the database's DDL generator, or null. */
  public DDLGenerator getPropertyManager() {
    return getDescriptor().getDDLGenerator(this);
  }

  /** True when the schema is the connected user's. */
  public boolean isCurrentUser(Schema schema) {
    return schema != null && schema.getName() != null && schema.getName().equals(getUserName());
  }

  /** True when the schema is PUBLIC, the owner of public synonyms. */
  public boolean isPublicSchema(Schema schema) {
    return schema != null && "PUBLIC".equals(schema.getName());
  }

  /** Schemas are schemas here, not catalogs. */
  public boolean catalogIsSchema() {
    return false;
  }
}
