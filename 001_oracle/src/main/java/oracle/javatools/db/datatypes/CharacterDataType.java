/*
 * A character data type: text, usually with a size (a length limit).
 */
package oracle.javatools.db.datatypes;

/**
 * A character data type.
 */
public class CharacterDataType extends PredefinedDataType {
  private final long m_minSize;
  private final long m_maxSize;

  /**
   * A type with a size attribute and a template such as "VARCHAR2(<size>)". fixedValue (a
   * String or null) is a value the type is always written with; it only describes the type.
   */
  public CharacterDataType(int versions, String name, String template, long minSize, long maxSize,
                      long defaultSize, boolean sizeRequired, Object fixedValue) {
    super(versions, name, template, sized(minSize, maxSize, defaultSize, sizeRequired, null));
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type with a size attribute followed by further attributes (such as a length unit). */
  public CharacterDataType(int versions, String name, String template, long minSize, long maxSize,
                      long defaultSize, boolean sizeRequired, DataTypeAttribute[] extra) {
    super(versions, name, template, sized(minSize, maxSize, defaultSize, sizeRequired, extra));
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type with the given attributes and template. */
  public CharacterDataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(versions, name, template, attributes);
    m_minSize = 0;
    m_maxSize = Long.MAX_VALUE;
  }

  /** A type without size in its SQL form, holding minSize to maxSize characters. */
  public CharacterDataType(int versions, String name, long minSize, long maxSize) {
    super(versions, name);
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type without size, of unbounded length. */
  public CharacterDataType(int versions, String name) {
    this(versions, name, 0, Long.MAX_VALUE);
  }

  /** The smallest length, in characters. */
  public long getMinimumSize() {
    return m_minSize;
  }

  /** The largest length, in characters. */
  public long getMaximumSize() {
    return m_maxSize;
  }
}
