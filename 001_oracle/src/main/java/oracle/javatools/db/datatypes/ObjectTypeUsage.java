/*
 * The use of a user-defined (object) type, for example as a collection's element type or an
 * attribute's type: its type ID is the ID of the object type (or a REF reference to it).
 */
package oracle.javatools.db.datatypes;

/**
 * A usage of an object type.
 */
public class ObjectTypeUsage extends DataTypeUsage {
  public ObjectTypeUsage() {
  }

  /** A usage of the object type (its ID). */
  public ObjectTypeUsage(ComplexType type) {
    setDataTypeID(type.getID());
  }

  @Override
  public String getTypeString() {
    return getTypeID() == null ? null : getTypeID().toString();
  }
}
