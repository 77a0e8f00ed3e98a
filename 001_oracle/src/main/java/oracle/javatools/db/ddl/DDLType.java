/*
 * The kind of a DDL statement of a database type (drop, create table, add column, ...). Kinds are
 * ordered, so a script runs, say, drops before creates; each kind ends its statements with a
 * terminator.
 */
package oracle.javatools.db.ddl;

/**
 * Kind of DDL statement.
 */
public abstract class DDLType<T extends DDLType<T>> implements Comparable<T> {
  /** What ends a statement of this kind in a script. */
  public String getTerminator() {
    return ";\n";
  }
}
