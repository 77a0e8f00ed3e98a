/*
 * A binary data type: bytes, with or without a size.
 */
package oracle.javatools.db.datatypes;

/**
 * A binary data type.
 */
public class BinaryDataType extends PredefinedDataType {
  public BinaryDataType(int versions, String name, String template, long minSize, long maxSize,
                        long defaultSize, boolean sizeRequired, String unit) {
    super(versions, name, template, minSize, maxSize, defaultSize, sizeRequired, unit);
  }

  /** A type without size in its SQL form, holding minSize to maxSize bytes. */
  public BinaryDataType(int versions, String name, long minSize, long maxSize) {
    super(versions, name);
  }
}
