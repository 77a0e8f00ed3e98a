/*
 * A stored PL/SQL unit of a schema (procedure, function, trigger, package, type): its source,
 * whose structure a PlSqlInterrogator reads.
 */
package oracle.javatools.db;

import oracle.javatools.db.plsql.PlSqlInterrogator;

/**
 * A PL/SQL unit.
 */
public abstract class PlSql extends AbstractSchemaObject implements SourceObject {
  protected PlSql() {
    super();
  }

  protected PlSql(String name, Schema schema) {
    super(name, schema);
  }

  public String getSource() {
    return (String) getProperty("source");
  }

  public void setSource(String source) {
    setProperty("source", source);
  }

  /** Reads the structure of the source. */
  public PlSqlInterrogator getSourceInterrogator() {
    return new PlSqlInterrogator(getSource());
  }
}
