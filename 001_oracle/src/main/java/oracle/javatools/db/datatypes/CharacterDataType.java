/*
 * A character data type: text, usually with a size (a length limit).
 */
package oracle.javatools.db.datatypes;

/**
 * A character data type.
 */
public class CharacterDataType extends PredefinedDataType {
  /** A type with a size attribute and a template such as "VARCHAR2(<size>)". */
  public CharacterDataType(int versions, String name, String template, long minSize, long maxSize,
                           long defaultSize, boolean sizeRequired, String unit) {
    super(versions, name, template, minSize, maxSize, defaultSize, sizeRequired, unit);
  }

  /** A type without size in its SQL form, holding minSize to maxSize characters. */
  public CharacterDataType(int versions, String name, long minSize, long maxSize) {
    super(versions, name);
  }
}
