/*
 * Base of the builders reading objects through a JDBC model's DatabaseMetaData: the model and
 * its connection, the catalog read, and the catalog and schema arguments the metadata calls take
 * for a schema.
 */
package oracle.javatools.db.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.javatools.db.AbstractBuildableObject;
import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;

/**
 * Builder reading DatabaseMetaData.
 */
public abstract class DMDBuilder<T extends AbstractBuildableObject> extends AbstractDBObjectBuilder<T> {
  private final String m_catalog;

  protected DMDBuilder(JdbcDatabase db, String catalog, String type) {
    super((AbstractDBObjectProvider) db, type);
    m_catalog = catalog;
  }

  protected JdbcDatabase getDatabase() {
    return (JdbcDatabase) getProvider();
  }

  protected Connection getConnection() {
    return getDatabase().getConnection();
  }

  protected String getCatalog() {
    return m_catalog;
  }

  /** True when schema names are passed to the metadata calls. */
  protected boolean isUseSchema() {
    JdbcDatabase db = getDatabase();
    if (db instanceof JdbcDDLDatabase) {
      return ((JdbcDDLDatabase) db).isUseSchema();
    }
    return !db.catalogIsSchema();
  }

  /** The catalog and schema pattern arguments for objects of the schema. */
  protected String[] getCatalogAndSchema(Schema schema) {
    String schemaName = schema == null ? null : schema.getName();
    if (getDatabase().catalogIsSchema()) {
      return new String[] { schemaName, null };
    }
    return new String[] { getCatalog(), isUseSchema() ? schemaName : null };
  }

  /**
   * The name as a metadata search pattern: "_" and "%" are escaped with the driver's escape so
   * they match themselves.
   */
  protected String getNameForDriver(String name) {
    if (name == null) {
      return null;
    }
    try {
      String esc = getConnection().getMetaData().getSearchStringEscape();
      if (esc == null || esc.isEmpty()) {
        return name;
      }
      return name.replace(esc, esc + esc).replace("_", esc + "_").replace("%", esc + "%");
    } catch (SQLException e) {
      return name;
    }
  }
}
