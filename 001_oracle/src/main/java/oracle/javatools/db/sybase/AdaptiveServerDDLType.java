/*
 * Orders generated DDL statements by kind. Each instance wraps one StatementType, and compareTo
 * follows the enum's declaration order: constraint drops, then drops, table statements, column
 * drops, column adds, and constraint adds last. Every statement ends with a semicolon and a
 * newline.
 */
package oracle.javatools.db.sybase;

import oracle.javatools.db.ddl.DDLType;

/** A type for use in DDL Generation.  Comparison is by the order of the
 * statement type. */
final class AdaptiveServerDDLType extends DDLType<AdaptiveServerDDLType> {
        
  private static enum StatementType {
    DROP_CON, DROP, TABLE, DROP_COL, ADD_COL, ADD_CON }
    
    private StatementType m_type;

    private AdaptiveServerDDLType( StatementType type ) {
        m_type = type;
    }
    
    public int compareTo( AdaptiveServerDDLType o ) {
        return m_type.compareTo( o.m_type );
    }

    @Override
    public String getTerminator() {
        return ";\n"; 
    }
   
    static AdaptiveServerDDLType getDDLType( String type ) {
        // Enum.valueOf throws IllegalArgumentException for any name that is not one of the six
        // constants, so type names must match exactly, e.g. ADD_COL.
        return new AdaptiveServerDDLType( StatementType.valueOf( type ) );
    }
}
