/*
 * The kinds of statement in a DDL script of this package's databases, in the order a script runs
 * them: drops first (indexes, constraints, columns, objects), renames, then the objects made
 * (types before the tables using them), columns and constraints added, indexes, and the PL/SQL
 * units (code and triggers) last. PL/SQL units end with a line holding "/", other statements with ";".
 */
package oracle.javatools.db.ora.ddl;

import oracle.javatools.db.ddl.DDLType;

/**
 * A statement kind of this package's DDL.
 */
final class OracleDDLType extends DDLType<OracleDDLType> {
  private enum StatementType {
    DROP_INDEX, DROP_CON, DROP_COL, DROP, RENAME, TYPE, TABLE, ADD_COL, MODIFY_COL, ADD_CON, INDEX, CODE, TRIGGER
  }

  private final StatementType m_type;

  private OracleDDLType(StatementType type) {
    m_type = type;
  }

  public int compareTo(OracleDDLType o) {
    return m_type.compareTo(o.m_type);
  }

  @Override
  public String getTerminator() {
    return m_type == StatementType.CODE || m_type == StatementType.TRIGGER || m_type == StatementType.TYPE ? "\n/\n"
                                                                                                          : super.getTerminator();
  }

  static OracleDDLType getDDLType(String type) {
    return new OracleDDLType(StatementType.valueOf(type));
  }
}
