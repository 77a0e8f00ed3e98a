/*
 * A date data type.
 */
package oracle.javatools.db.datatypes;

/**
 * A date data type.
 */
public class DateDataType extends PredefinedDataType {
  public DateDataType(int versions, String name) {
    super(versions, name);
  }
}
