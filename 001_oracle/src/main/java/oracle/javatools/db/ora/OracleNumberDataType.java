/*
 * The NUMBER data type: an optional precision (1 to 38) and scale (-84 to 127), written
 * NUMBER, NUMBER(p) or NUMBER(p,s).
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * The NUMBER type.
 */
public class OracleNumberDataType extends PredefinedDataType {
  public OracleNumberDataType(int versions) {
    super(versions, "NUMBER", "NUMBER[(<precision>[,<scale>])]", new DataTypeAttribute[] {
      new DataTypeAttribute("precision", 0, 1L, 38L, null, false),
      new DataTypeAttribute("scale", 0, -84L, 127L, null, false) });
  }
}
