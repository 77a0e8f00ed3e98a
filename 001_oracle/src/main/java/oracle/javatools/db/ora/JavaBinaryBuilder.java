/*
 * Builds the Java classes and resources loaded into a schema. The dictionary lists them by name;
 * their bytes are not read, so the object holds the name, owner and kind.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;

/**
 * The builder of loaded Java classes or resources.
 */
class JavaBinaryBuilder extends OracleDBObjectBuilder<JavaBinary> {
  /**
   * @param db the database read
   * @param type JAVA CLASS or JAVA RESOURCE
   */
  JavaBinaryBuilder(BaseOracleDatabase db, String type) {
    super(db, type);
  }

  @Override
  public JavaBinary createObject(String name, Schema owningSchema, DBObjectID id) {
    JavaBinary bin = new JavaBinary(getObjectType(), name, owningSchema);
    bin.setID(id);
    return bin;
  }
}
