/*
 * The generic JDBC database model: schemas, tables and their columns and keys are read through
 * the driver's DatabaseMetaData. Drivers whose catalogs stand for schemas (catalogs supported in
 * table definitions, schemas not) have their catalogs listed as schemas. A driver that lists no
 * schema at all gets one schema, the default one. Data types come from the registry of the model's
 * class; an unknown type name gets a plain type registered for it.
 */
package oracle.javatools.db.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.DBSQLException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.ddl.DDLDatabase;

/**
 * Database model read through JDBC metadata.
 */
public class JdbcDDLDatabase extends DDLDatabase implements JdbcDatabase {
  private Boolean m_catalogIsSchema;

  public JdbcDDLDatabase(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  private DatabaseMetaData dmd() throws SQLException {
    return getConnection().getMetaData();
  }

  public synchronized boolean catalogIsSchema() {
    if (m_catalogIsSchema == null) {
      try {
        DatabaseMetaData dmd = dmd();
        m_catalogIsSchema = !dmd.supportsSchemasInTableDefinitions() && dmd.supportsCatalogsInTableDefinitions();
      } catch (SQLException e) {
        m_catalogIsSchema = Boolean.FALSE;
      }
    }
    return m_catalogIsSchema;
  }

  /** The connection's current catalog (the current schema where catalogs stand for schemas). */
  @Override
  protected String getCatalog() {
    try {
      return getConnection().getCatalog();
    } catch (SQLException e) {
      return null;
    }
  }

  /** The connection's current schema (or catalog, when catalogs are schemas), else the user. */
  @Override
  protected String getDefaultSchemaName() {
    try {
      String s = catalogIsSchema() ? getConnection().getCatalog() : getConnection().getSchema();
      if (s != null) {
        return s;
      }
    } catch (SQLException | AbstractMethodError e) {
      // fall back to the user name
    }
    return super.getDefaultSchemaName();
  }

  @Override
  protected void registerBuilders(Collection<String> types, String catalog) {
    registerBuilder(Table.TYPE, new JdbcTableBuilder<Table>(this, catalog));
  }

  @Override
  protected Map<String, Schema> loadSchemasImpl() throws DBException {
    Map<String, Schema> schemas = new TreeMap<String, Schema>();
    try {
      ResultSet rs = catalogIsSchema() ? dmd().getCatalogs() : dmd().getSchemas();
      try {
        while (rs.next()) {
          String name = rs.getString(1);
          if (name != null) {
            schemas.put(name, createSchema(name));
          }
        }
      } finally {
        rs.close();
      }
    } catch (SQLException e) {
      try {
        checkUnsupportedOperation(e);
      } catch (SQLException notUnsupported) {
        throw new DBSQLException(notUnsupported, "DatabaseMetaData.getSchemas");
      }
    }
    if (schemas.isEmpty()) {
      String name = getDefaultSchemaName();
      if (name != null) {
        schemas.put(name, createSchema(name));
      }
    }
    return schemas;
  }

  /** True when the driver lists real schemas (so schema names go to metadata calls). */
  protected boolean isUseSchema() {
    try {
      return !catalogIsSchema() && dmd().supportsSchemasInTableDefinitions();
    } catch (SQLException e) {
      return false;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  protected <T extends SystemObject> Collection<T> listObjectsImpl(DBObjectCriteria<T> criteria) throws DBException {
    List<T> result = new ArrayList<T>();
    Schema schema = findSchema(criteria.getSchemaName());
    List<String> types = new ArrayList<String>();
    for (String t : criteria.getTypes()) {
      if (supportsObjectType(t)) {
        types.add(t);
      }
    }
    if (types.isEmpty()) {
      return result;
    }
    String schemaName = schema == null ? null : schema.getName();
    String catalog = catalogIsSchema() ? schemaName : getCatalog();
    String schemaPattern = isUseSchema() ? schemaName : null;
    try {
      ResultSet rs = dmd().getTables(catalog, schemaPattern, null, driverTableTypes(types));
      try {
        while (rs.next()) {
          String name = rs.getString(3);
          String type = rs.getString(4);
          type = type == null ? null : type.toUpperCase();
          if ("BASE TABLE".equals(type)) {
            type = Table.TYPE;
          }
          if (type != null && types.contains(type) && tableMatches(criteria.getNameLike(), name)) {
            SystemObject o = findOrCreateObject(type, schema, name, null);
            if (o != null) {
              result.add((T) o);
            }
          }
        }
      } finally {
        rs.close();
      }
    } catch (SQLException e) {
      throw new DBSQLException(e, "DatabaseMetaData.getTables");
    }
    return result;
  }

  /**
   * The table types to ask the driver for: the model's types, plus "BASE TABLE" for tables where
   * the driver reports tables so.
   */
  private String[] driverTableTypes(List<String> types) throws SQLException {
    List<String> driverTypes = new ArrayList<String>(types);
    if (types.contains(Table.TYPE)) {
      ResultSet rs = dmd().getTableTypes();
      try {
        while (rs.next()) {
          if ("BASE TABLE".equalsIgnoreCase(rs.getString(1))) {
            driverTypes.add(rs.getString(1));
          }
        }
      } finally {
        rs.close();
      }
    }
    return driverTypes.toArray(new String[0]);
  }

  /** True when the name matches the SQL pattern (% any run, _ any one character; null for all). */
  protected boolean tableMatches(String ref, String rsName) {
    if (ref == null || ref.isEmpty() || "%".equals(ref)) {
      return true;
    }
    if (rsName == null) {
      return false;
    }
    StringBuilder re = new StringBuilder();
    for (char c : ref.toCharArray()) {
      if (c == '%') {
        re.append(".*");
      } else if (c == '_') {
        re.append('.');
      } else {
        re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
      }
    }
    return rsName.matches(re.toString());
  }

  /** Lets a driver's "not supported" error pass; any other SQL error is thrown on. */
  public static void checkUnsupportedOperation(SQLException ex) throws SQLException {
    String msg = ex.getMessage() == null ? "" : ex.getMessage().toLowerCase();
    if (!(ex instanceof SQLFeatureNotSupportedException) && !msg.contains("not supported") &&
        !msg.contains("not implemented")) {
      throw ex;
    }
  }
}
