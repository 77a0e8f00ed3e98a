/*
 * Builds MySQL tables from JDBC metadata. MySQL reports an unsigned column with a type name
 * such as "INT UNSIGNED"; the UNSIGNED word becomes the unsigned attribute of the usage.
 */
package oracle.javatools.db.mysql;

import java.sql.Connection;
import java.util.Map;

import oracle.javatools.db.Column;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.jdbc.JdbcTableBuilder;

/**
 * The MySQL table builder.
 */
public class MySQLTableBuilder<T extends Table> extends JdbcTableBuilder<T> {
  private String m_jdbcTypeName;

  public MySQLTableBuilder(JdbcDatabase db, String catalog) {
    super(db, catalog);
  }

  @Override
  protected synchronized DataTypeUsage getDataTypeUsage(Connection conn, Relation rel, Column column,
                                                        DataType dataType, Long size, Long scale,
                                                        String jdbcTypeName) {
    m_jdbcTypeName = jdbcTypeName;
    try {
      return super.getDataTypeUsage(conn, rel, column, dataType, size, scale, jdbcTypeName);
    } finally {
      m_jdbcTypeName = null;
    }
  }

  @Override
  protected void addExtraAttributeValues(Map attrs, Connection conn, String colName, String tabName) {
    String t = m_jdbcTypeName;
    if (t != null && t.toUpperCase().matches(".*\\bUNSIGNED\\b.*")) {
      attrs.put("unsigned", "UNSIGNED");
    }
  }
}
