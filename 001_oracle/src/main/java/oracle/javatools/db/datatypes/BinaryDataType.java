/*
 * A binary data type: bytes, usually with a size (a length limit).
 */
package oracle.javatools.db.datatypes;

/**
 * A binary data type.
 */
public class BinaryDataType extends PredefinedDataType {
  private final long m_minSize;
  private final long m_maxSize;

  /**
   * A type with a size attribute and a template such as "VARCHAR2(<size>)". fixedValue (a
   * String or null) is a value the type is always written with; it only describes the type.
   */
  public BinaryDataType(int versions, String name, String template, long minSize, long maxSize,
                      long defaultSize, boolean sizeRequired, Object fixedValue) {
    super(versions, name, template, sized(minSize, maxSize, defaultSize, sizeRequired, null));
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type with a size attribute followed by further attributes (such as a length unit). */
  public BinaryDataType(int versions, String name, String template, long minSize, long maxSize,
                      long defaultSize, boolean sizeRequired, DataTypeAttribute[] extra) {
    super(versions, name, template, sized(minSize, maxSize, defaultSize, sizeRequired, extra));
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type with the given attributes and template. */
  public BinaryDataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(versions, name, template, attributes);
    m_minSize = 0;
    m_maxSize = Long.MAX_VALUE;
  }

  /** A type without size in its SQL form, holding minSize to maxSize bytes. */
  public BinaryDataType(int versions, String name, long minSize, long maxSize) {
    super(versions, name);
    m_minSize = minSize;
    m_maxSize = maxSize;
  }

  /** A type without size, of unbounded length. */
  public BinaryDataType(int versions, String name) {
    this(versions, name, 0, Long.MAX_VALUE);
  }

  /** The smallest length, in bytes. */
  public long getMinimumSize() {
    return m_minSize;
  }

  /** The largest length, in bytes. */
  public long getMaximumSize() {
    return m_maxSize;
  }
}
