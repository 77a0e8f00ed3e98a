/*
 * Describes Sybase Adaptive Server Enterprise (before version 15): names up to 30 characters,
 * quoted with double quotes, kept in the case written; DDL from AdaptiveServerDDL.properties.
 */
package oracle.javatools.db.sybase;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * The rules of Adaptive Server Enterprise.
 */
public class AdaptiveServerEnterpriseDescriptor<T extends AdaptiveServerDatabase> extends JdbcDatabaseDescriptor<T> {
  public AdaptiveServerEnterpriseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public String getDatabaseType() {
    return "Sybase";
  }

  @Override
  public int getDatabaseVersion() {
    return 12;
  }

  @Override
  public int getCasePolicy() {
    return CASE_MIXED;
  }

  @Override
  public String getIdentifierQuoteString() {
    return "\"";
  }

  @Override
  public int getMaxNameLength(String type) {
    return 30;
  }

  /** Unquoted names may also hold "_", "$", "#" and "@". */
  @Override
  public void validateName(String type, String name) throws InvalidNameException {
    validateIdentifier(name, '"', getMaxNameLength(type), "_$#@", true, null, getCasePolicy());
  }

  @Override
  public DDLGenerator getDDLGenerator(DBObjectProvider pro) {
    return new AdaptiveServerDDLGenerator(pro);
  }
}
