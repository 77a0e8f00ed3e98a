/*
 * A timestamp data type, whose attribute is the precision of fractional seconds.
 */
package oracle.javatools.db.datatypes;

/**
 * A timestamp data type.
 */
public class TimeStampTZDataType extends PredefinedDataType {
  public TimeStampTZDataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(versions, name, template, attributes);
  }
}
