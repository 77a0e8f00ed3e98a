/*
 * Describes MySQL: identifiers are quoted with back quotes and are at most 64 characters long,
 * the case of names is kept as written, and DDL comes from MySQLDDL.properties.
 */
package oracle.javatools.db.mysql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * The rules of MySQL.
 */
public class MySQLDatabaseDescriptor<T extends MySQLDatabase> extends JdbcDatabaseDescriptor<T> {
  public MySQLDatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public String getDatabaseType() {
    return "MySQL";
  }

  @Override
  public int getDatabaseVersion() {
    return MySQL5.class.isAssignableFrom(getDatabaseClass()) ? 5 : 4;
  }

  @Override
  public int getCasePolicy() {
    return CASE_MIXED;
  }

  @Override
  public String getIdentifierQuoteString() {
    return String.valueOf(MySQLDatabase.QUOTE_IDENTIFIER);
  }

  @Override
  public int getMaxNameLength(String type) {
    return MySQLDatabase.MAX_NAME_LENGTH;
  }

  /** Unquoted names may hold letters, digits, "_" and "$"; quoted ones anything but the back quote. */
  @Override
  public void validateName(String type, String name) throws InvalidNameException {
    validateIdentifier(name, MySQLDatabase.QUOTE_IDENTIFIER, MySQLDatabase.MAX_NAME_LENGTH, "$", true, null,
                       getCasePolicy());
  }

  @Override
  public DDLGenerator getDDLGenerator(DBObjectProvider pro) {
    return new MySQLDDLGenerator(pro);
  }
}
