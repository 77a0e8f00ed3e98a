/*
 * DDL of the generic JDBC model in standard SQL, from the templates in JdbcDDL.properties.
 */
package oracle.javatools.db.jdbc;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.BundleDDLGenerator;

/**
 * Generic JDBC DDL generator.
 */
public class JdbcDDLGenerator extends BundleDDLGenerator<JdbcDDLType> {
  public JdbcDDLGenerator(DBObjectProvider pro) {
    super(pro, "/oracle/javatools/db/jdbc/JdbcDDL.properties");
  }

  @Override
  protected JdbcDDLType getDDLType(String type) {
    return JdbcDDLType.getDDLType(type);
  }
}
