/*
 * A numeric data type, with the smallest and largest values it holds and, for types like
 * FLOAT[(<precision>)], a precision attribute. A default value given for a column must be a
 * number inside that range.
 */
package oracle.javatools.db.datatypes;

import java.math.BigDecimal;

import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.ValidationException;

/**
 * A numeric data type.
 */
public class NumericDataType extends PredefinedDataType {
  /**
   * The range of a numeric type and the scale of its values.
   */
  public static class MinMaxValue {
    private final BigDecimal m_min;
    private final BigDecimal m_max;
    private final int m_scale;

    public MinMaxValue(String min, String max, int scale) {
      m_min = new BigDecimal(min);
      m_max = new BigDecimal(max);
      m_scale = scale;
    }

    public BigDecimal getMin() {
      return m_min;
    }

    public BigDecimal getMax() {
      return m_max;
    }

    public int getScale() {
      return m_scale;
    }
  }

  /** The UNSIGNED keyword some databases allow after integer types. */
  public static final DataTypeAttribute UNSIGNED =
    new DataTypeAttribute("unsigned", 0, new String[] { "UNSIGNED" }, null, false, false);

  public static final MinMaxValue MIN_MAX_BIT = new MinMaxValue("0", "1", 0);
  public static final MinMaxValue MIN_MAX_SIGNED_TINYINT = new MinMaxValue("-128", "127", 0);
  public static final MinMaxValue MIN_MAX_UNSIGNED_TINYINT = new MinMaxValue("0", "255", 0);
  public static final MinMaxValue MIN_MAX_SMALLINT = new MinMaxValue("-32768", "32767", 0);
  public static final MinMaxValue MIN_MAX_MEDIUMINT = new MinMaxValue("-8388608", "8388607", 0);
  public static final MinMaxValue MIN_MAX_INT = new MinMaxValue("-2147483648", "2147483647", 0);
  public static final MinMaxValue MIN_MAX_BIGINT =
    new MinMaxValue("-9223372036854775808", "9223372036854775807", 0);
  public static final MinMaxValue MIN_MAX_SMALLMONEY = new MinMaxValue("-214748.3648", "214748.3647", 4);
  public static final MinMaxValue MIN_MAX_MONEY =
    new MinMaxValue("-922337203685477.5808", "922337203685477.5807", 4);

  private final MinMaxValue m_range;

  /** A type without attributes holding values of the range. */
  public NumericDataType(int versions, String name, MinMaxValue range) {
    super(versions, name);
    m_range = range;
  }

  /** A type with a precision attribute. */
  public NumericDataType(int versions, String name, String template, long minPrecision, long maxPrecision,
                         Long defaultPrecision, boolean precisionRequired, String fixedValue, MinMaxValue range) {
    super(versions, name, template, new DataTypeAttribute[] {
      new DataTypeAttribute("precision", 0, minPrecision, maxPrecision, defaultPrecision, precisionRequired) });
    m_range = range;
  }

  /** A type with the given attributes and template, holding values of the range. */
  public NumericDataType(int versions, String name, String template, DataTypeAttribute[] attributes,
                         MinMaxValue range) {
    super(versions, name, template, attributes);
    m_range = range;
  }

  /**
   * A type with a precision and a scale attribute (each with its bounds, default and whether it
   * must be given; a null bound is open) followed by further attributes.
   */
  public NumericDataType(int versions, String name, String template, long minPrecision, long maxPrecision,
                         Long defaultPrecision, boolean precisionRequired, long minScale, Long maxScale,
                         Long defaultScale, boolean scaleRequired, DataTypeAttribute[] extra, MinMaxValue range) {
    super(versions, name, template, join(new DataTypeAttribute[] {
      new DataTypeAttribute("precision", 0, minPrecision, maxPrecision, defaultPrecision, precisionRequired),
      new DataTypeAttribute("scale", 0, minScale, maxScale, defaultScale, scaleRequired) }, extra));
    m_range = range;
  }

  private static DataTypeAttribute[] join(DataTypeAttribute[] a, DataTypeAttribute[] b) {
    if (b == null) {
      return a;
    }
    DataTypeAttribute[] all = java.util.Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }

  /** A plain number default must lie within the range; expressions are not checked. */
  @Override
  public void validateDefaultValue(Object value, DataTypeUsage usage, DBObject owner) throws ValidationException {
    if (value == null || m_range == null) {
      return;
    }
    BigDecimal v;
    try {
      v = new BigDecimal(value.toString().trim());
    } catch (NumberFormatException e) {
      return;
    }
    boolean outside;
    if (m_range.getMin().signum() <= 0) {
      outside = v.compareTo(m_range.getMin()) < 0 || v.compareTo(m_range.getMax()) > 0;
    } else {
      // a floating type: the minimum is the smallest magnitude, either sign is allowed
      outside = v.abs().compareTo(m_range.getMax()) > 0;
    }
    if (outside) {
      throw new ValidationException(owner, DBArb.format(71, value, "outside the range of " + getName()));
    }
  }
}
