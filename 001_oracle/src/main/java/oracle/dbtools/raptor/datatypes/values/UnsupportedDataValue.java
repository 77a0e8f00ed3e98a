/*
 * Wraps an optional value for a DataTypeImpl by handing both straight to DataValueImpl, and its
 * isSupported override always returns false.
 */
package oracle.dbtools.raptor.datatypes.values;

import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl;
import oracle.dbtools.raptor.datatypes.impl.DataValueImpl;

public class UnsupportedDataValue extends DataValueImpl
{
  public UnsupportedDataValue(DataTypeImpl datatype)
  {
    super(datatype);
  }

  public UnsupportedDataValue(DataTypeImpl datatype, Object value)
  {
    super(datatype, value);
  }

  public boolean isSupported()
  {
    return false;
  }
}
