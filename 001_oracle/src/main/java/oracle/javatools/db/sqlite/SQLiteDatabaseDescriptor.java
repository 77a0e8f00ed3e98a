/*
 * Describes SQLite: identifiers are kept in the case they are written, and quoted with double
 * quotes; its DDL comes from SQLiteDDL.properties.
 */
package oracle.javatools.db.sqlite;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * The rules of SQLite.
 */
public class SQLiteDatabaseDescriptor<T extends SQLiteDatabase> extends JdbcDatabaseDescriptor<T> {
  public SQLiteDatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public String getDatabaseType() {
    return "SQLite";
  }

  @Override
  public int getDatabaseVersion() {
    return 3;
  }

  @Override
  public int getCasePolicy() {
    return CASE_MIXED;
  }

  @Override
  public DDLGenerator getDDLGenerator(DBObjectProvider pro) {
    return new SQLiteDDLGenerator(pro);
  }
}
