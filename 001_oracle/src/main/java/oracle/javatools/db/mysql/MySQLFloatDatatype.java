/*
 * MySQL's FLOAT: written FLOAT, FLOAT(p) or FLOAT(m, d), optionally UNSIGNED. A precision of
 * 0 to 24 keeps a single precision value, 25 to 53 a double one; the (m, d) form gives the
 * display width and the digits after the point.
 */
package oracle.javatools.db.mysql;

import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.NumericDataType;

/**
 * The MySQL FLOAT data type.
 */
public class MySQLFloatDatatype extends NumericDataType {
  public static final MinMaxValue MIN_MAX_FLOAT = new MinMaxValue("1.175494351E-38", "3.402823466E+38", 2);

  public MySQLFloatDatatype(int versions) {
    super(versions, "FLOAT", "FLOAT[(<size>[, <scale>])][ <unsigned>]",
          new DataTypeAttribute[] {
            new DataTypeAttribute("size", 172, 0L, 255L, null, false),
            new DataTypeAttribute("scale", 159, 0L, 30L, null, false),
            NumericDataType.UNSIGNED },
          MIN_MAX_FLOAT);
  }
}
