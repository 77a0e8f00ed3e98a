/*
 * A built-in data type of a database, with or without a size attribute.
 */
package oracle.javatools.db.datatypes;

/**
 * A predefined data type.
 */
public class PredefinedDataType extends DataType {
  public PredefinedDataType(int versions, String name) {
    super(versions, name, name, null);
  }

  public PredefinedDataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(versions, name, template, attributes);
  }

  /** A type with one size attribute ranging from minSize to maxSize. */
  public PredefinedDataType(int versions, String name, String template, long minSize, long maxSize,
                            long defaultSize, boolean sizeRequired, String unit) {
    super(versions, name, template,
          new DataTypeAttribute[] { new DataTypeAttribute("size", 0, minSize, maxSize, defaultSize, sizeRequired) });
  }
}
