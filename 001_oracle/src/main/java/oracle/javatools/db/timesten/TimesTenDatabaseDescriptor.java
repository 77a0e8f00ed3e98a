/*
 * Describes TimesTen: names are upper case unless quoted with double quotes, and at most 30
 * characters long.
 */
package oracle.javatools.db.timesten;

import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * Common rules of the TimesTen versions.
 */
public class TimesTenDatabaseDescriptor<T extends TimesTenDatabase> extends JdbcDatabaseDescriptor<T> {
  public TimesTenDatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public String getDatabaseType() {
    return "TimesTen";
  }

  @Override
  public int getCasePolicy() {
    return CASE_UPPER;
  }

  @Override
  public String getIdentifierQuoteString() {
    return "\"";
  }

  @Override
  public int getMaxNameLength(String type) {
    return 30;
  }
}
