/*
 * Base of the objects that live in a schema (tables, views, indexes, ...): a buildable object
 * whose "schema" property holds its schema.
 */
package oracle.javatools.db;

/**
 * A buildable object in a schema.
 */
public abstract class AbstractSchemaObject extends AbstractBuildableObject implements SchemaObject {
  protected AbstractSchemaObject() {
    this(null, null);
  }

  protected AbstractSchemaObject(String name, Schema schema) {
    super(name, null);
    setSchema(schema);
  }

  public Schema getSchema() {
    return (Schema) getProperty("schema");
  }

  public void setSchema(Schema schema) {
    setProperty("schema", schema);
  }

  /** A schema object has no owning object; its schema is not its parent. */
  public DBObject getParent() {
    return null;
  }
}
