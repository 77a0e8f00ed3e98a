/*
 * Wraps a statement kind so that DDL pieces sort by the enum's declared order. Every statement
 * ends with a semicolon and a newline.
 */
package oracle.javatools.db.timesten;

import oracle.javatools.db.ddl.DDLType;

final class TimesTen7DDLType extends DDLType<TimesTen7DDLType> {
  private StatementType m_type;

  private TimesTen7DDLType(StatementType type) {
    m_type = type;

  }

  public int compareTo(TimesTen7DDLType o) {
    // Compares enum ordinals, so DROP sorts first and CONFK sorts last.
    return m_type.compareTo(o.m_type);
  }

  @Override
  public String getTerminator() {
    return ";\n";
  }

  static TimesTen7DDLType getDDLType(String type) {
    // Creates a new wrapper on every call. An unknown name throws IllegalArgumentException, and
    // null throws NullPointerException.
    return new TimesTen7DDLType(StatementType.valueOf(type));
  }

  private static enum StatementType {
    DROP, TABLE, DROP_COL, ADD_COL, DROPCON, CONPK, CONFK;
  }

}
