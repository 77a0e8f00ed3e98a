/*
 * A schema of a database: the owner of schema objects, identified by its name.
 */
package oracle.javatools.db;

/**
 * A database schema.
 */
public class Schema extends AbstractBuildableObject {
  public static final String TYPE = "SCHEMA";

  public Schema() {
    this(null);
  }

  public Schema(String name) {
    super(name, null);
  }

  public String getType() {
    return TYPE;
  }

  /** A schema has no owner. */
  public DBObject getParent() {
    return null;
  }
}
