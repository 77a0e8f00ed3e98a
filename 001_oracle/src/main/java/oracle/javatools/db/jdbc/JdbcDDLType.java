/*
 * The kinds of statements of generic JDBC DDL, in the order a script runs them: drops first,
 * then renames, tables, columns, constraints and indexes.
 */
package oracle.javatools.db.jdbc;

import oracle.javatools.db.ddl.DDLType;

/**
 * Statement kind of generic DDL.
 */
final class JdbcDDLType extends DDLType<JdbcDDLType> {
  private enum StatementType {
    DROP_INDEX, DROP_CON, DROP_COL, DROP, RENAME, TABLE, ADD_COL, MODIFY_COL, ADD_CON, INDEX
  }

  private final StatementType m_type;

  private JdbcDDLType(StatementType type) {
    m_type = type;
  }

  public int compareTo(JdbcDDLType o) {
    return m_type.compareTo(o.m_type);
  }

  static JdbcDDLType getDDLType(String type) {
    return new JdbcDDLType(StatementType.valueOf(type));
  }
}
