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

  private final MinMaxValue m_range;

  /** A type without attributes holding values of the range. */
  public NumericDataType(int versions, String name, MinMaxValue range) {
    super(versions, name);
    m_range = range;
  }

  /** A type with a precision attribute. */
  public NumericDataType(int versions, String name, String template, long minPrecision, long maxPrecision,
                         Long defaultPrecision, boolean precisionRequired, String unit, MinMaxValue range) {
    super(versions, name, template, new DataTypeAttribute[] {
      new DataTypeAttribute("precision", 0, minPrecision, maxPrecision, defaultPrecision, precisionRequired) });
    m_range = range;
  }

  public MinMaxValue getRange() {
    return m_range;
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
    if (v.abs().compareTo(m_range.getMax().abs()) > 0) {
      throw new ValidationException(owner, DBArb.format(71, value, "outside the range of " + getName()));
    }
  }
}
