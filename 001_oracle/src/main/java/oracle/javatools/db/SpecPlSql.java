/*
 * A PL/SQL unit with a specification and a body (package or type): the body has its own source.
 */
package oracle.javatools.db;

import oracle.javatools.db.plsql.PlSqlInterrogator;

/**
 * A unit with spec and body.
 */
public abstract class SpecPlSql extends PlSql {
  protected SpecPlSql() {
    super();
  }

  protected SpecPlSql(String name, Schema schema) {
    super(name, schema);
  }

  public String getBodySource() {
    return (String) getProperty("bodySource");
  }

  public void setBodySource(String source) {
    setProperty("bodySource", source);
  }

  /** Reads the structure of the body, or null when there is no body. */
  public PlSqlInterrogator getBodySourceInterrogator() {
    return getBodySource() == null ? null : new PlSqlInterrogator(getBodySource());
  }
}
