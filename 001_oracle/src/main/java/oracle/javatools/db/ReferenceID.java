/*
 * A reference by name to a database object that may live elsewhere (another schema, or not
 * loaded yet). Any ID naming the same type, schema and object counts as equal to it.
 */
package oracle.javatools.db;

/**
 * An ID referring to an object by its names.
 */
public class ReferenceID extends NameBasedID {
  public ReferenceID() {
    super();
  }

  public ReferenceID(SchemaObject object) {
    super(object.getType(), object.getSchema() == null ? null : object.getSchema().getName(),
          object.getName());
  }

  public ReferenceID(String type, String schemaName, String name) {
    super(type, schemaName, name);
  }

  @Override
  protected boolean equalsImpl(DBObjectID target, boolean strict) {
    return target instanceof BaseObjectID && equalsImpl((BaseObjectID) target);
  }

  @Override
  protected NameBasedID newInstance() {
    return new ReferenceID();
  }
}
