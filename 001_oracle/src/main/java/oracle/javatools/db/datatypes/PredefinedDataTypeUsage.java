/*
 * The use of a built-in (predefined) data type, e.g. VARCHAR2(20): the type's ID and the values of
 * its attributes.
 */
package oracle.javatools.db.datatypes;

/**
 * A usage of a predefined data type.
 */
public class PredefinedDataTypeUsage extends DataTypeUsage {
  public PredefinedDataTypeUsage() {
  }

  /** A usage of the type with no attribute values yet. */
  public PredefinedDataTypeUsage(PredefinedDataType type) {
    super((DataTypeID) type.getID(), null);
  }
}
