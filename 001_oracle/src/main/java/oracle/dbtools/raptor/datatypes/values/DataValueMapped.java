/*
 * A value that is passed to the database as a value of another type, e.g. a PL/SQL BOOLEAN sent
 * as the number 1 or 0.
 */
package oracle.dbtools.raptor.datatypes.values;

import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl;
import oracle.dbtools.raptor.datatypes.impl.DataValueImpl;

public class DataValueMapped extends DataValueImpl {
    private final DataValue bindingValue;

    public DataValueMapped(DataTypeImpl datatype, Object value, DataValue bindingValue) {
        super(datatype, value);
        this.bindingValue = bindingValue;
    }

    @Override
    public DataValue getBindingDataValue() {
        return bindingValue;
    }
}
