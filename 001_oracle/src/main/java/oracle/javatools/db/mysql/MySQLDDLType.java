/*
 * Wraps one MySQL statement kind so that DDL statements can be compared by kind and ended with a
 * semicolon and newline.
 */
package oracle.javatools.db.mysql;

import oracle.javatools.db.ddl.DDLType;

final class MySQLDDLType extends DDLType<MySQLDDLType> {

   private static enum StatementType {
      /**
       * compareTo follows this declaration order, with RENAME lowest and INDEX highest.
       */
      RENAME, DROP_INDEX, DROP_CON, DROP, TABLE, DROP_COL, ADD_COL, ADD_CON, INDEX;
   }

   private StatementType m_type;

   private MySQLDDLType(StatementType type) {
      m_type = type;
   }

   public int compareTo(MySQLDDLType other) {
      return m_type.compareTo(other.m_type);
   }

   @Override
   public String getTerminator() {
      return ";\n";
   }

   static MySQLDDLType getDDLType(String type) {
      return new MySQLDDLType(StatementType.valueOf(type));
   }
}
