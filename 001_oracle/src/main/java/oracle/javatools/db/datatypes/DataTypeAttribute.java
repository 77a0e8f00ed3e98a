/*
 * An attribute a data type takes (such as size, precision or scale): its name, a label text
 * number, the allowed range, the default value and whether it must be given.
 */
package oracle.javatools.db.datatypes;

/**
 * An attribute of a data type.
 */
public class DataTypeAttribute {
  private final String m_name;
  private final int m_labelKey;
  private final Long m_min;
  private final Long m_max;
  private final Long m_default;
  private final boolean m_required;

  public DataTypeAttribute(String name, int labelKey, Long min, Long max, Long defaultValue, boolean required) {
    m_name = name;
    m_labelKey = labelKey;
    m_min = min;
    m_max = max;
    m_default = defaultValue;
    m_required = required;
  }

  public String getName() {
    return m_name;
  }

  public int getLabelKey() {
    return m_labelKey;
  }

  public Long getMinimum() {
    return m_min;
  }

  public Long getMaximum() {
    return m_max;
  }

  public Long getDefault() {
    return m_default;
  }

  public boolean isRequired() {
    return m_required;
  }

  /** True when the value lies in the allowed range. */
  public boolean isInRange(long value) {
    return (m_min == null || value >= m_min) && (m_max == null || value <= m_max);
  }

  @Override
  public String toString() {
    return m_name;
  }
}
