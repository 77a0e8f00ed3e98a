/*
 * An attribute a data type takes (such as size, precision, scale or a keyword like UNSIGNED):
 * its name, and either a numeric range (minimum, maximum, default) or a list of allowed words
 * (with a default word), or free text; and whether it must be given. The label text number it is
 * made with is not kept: nothing reads it.
 */
package oracle.javatools.db.datatypes;

/**
 * An attribute of a data type.
 */
public class DataTypeAttribute {
  private final String m_name;
  private final Long m_min;
  private final Long m_max;
  private final Object m_default;
  private final String[] m_values;
  private final boolean m_required;
  private final boolean m_freeValue;

  /** A numeric attribute ranging from min to max (a null bound is open). */
  public DataTypeAttribute(String name, int labelKey, Long min, Long max, Long defaultValue, boolean required) {
    this(name, labelKey, min, max, defaultValue, null, required, false);
  }

  /**
   * An attribute taking one of the given words. With freeValue true other words are accepted
   * as well.
   */
  public DataTypeAttribute(String name, int labelKey, String[] values, String defaultValue, boolean required,
                           boolean freeValue) {
    this(name, labelKey, null, null, defaultValue, values == null ? null : values.clone(), required, freeValue);
  }

  /** A free-text attribute, such as the value list of an ENUM type. */
  public DataTypeAttribute(String name, int labelKey, String defaultValue, boolean required) {
    this(name, labelKey, null, null, defaultValue, null, required, true);
  }

  private DataTypeAttribute(String name, int labelKey, Long min, Long max, Object defaultValue, String[] values,
                            boolean required, boolean freeValue) {
    m_name = name;
    m_min = min;
    m_max = max;
    m_default = defaultValue;
    m_values = values;
    m_required = required;
    m_freeValue = freeValue;
  }

  public String getName() {
    return m_name;
  }

  public Long getMinimum() {
    return m_min;
  }

  public Long getMaximum() {
    return m_max;
  }

  /** The numeric default, or null when the default is not a number (or there is none). */
  public Long getDefault() {
    return m_default instanceof Long ? (Long) m_default : null;
  }

  /** The default value: a Long, a String or null. */
  public Object getDefaultValue() {
    return m_default;
  }

  /** The allowed words, or null for a numeric or free-text attribute. */
  public String[] getValues() {
    return m_values == null ? null : m_values.clone();
  }

  public boolean isRequired() {
    return m_required;
  }

  /** True when the value lies in the allowed range. */
  public boolean isInRange(long value) {
    return (m_min == null || value >= m_min) && (m_max == null || value <= m_max);
  }

  /** True when the value is allowed: in range for a number, one of the words for a word list. */
  public boolean isValid(Object value) {
    if (value == null) {
      return !m_required;
    }
    if (m_values != null) {
      for (String v : m_values) {
        if (v.equalsIgnoreCase(value.toString().trim())) {
          return true;
        }
      }
      return m_freeValue;
    }
    if (value instanceof Number) {
      return isInRange(((Number) value).longValue());
    }
    if (m_min != null || m_max != null) {
      try {
        return isInRange(Long.parseLong(value.toString().trim()));
      } catch (NumberFormatException e) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    return m_name;
  }
}
