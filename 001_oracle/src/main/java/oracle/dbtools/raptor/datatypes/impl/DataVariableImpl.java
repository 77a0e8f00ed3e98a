/*
 * A named, typed variable of a call with the mode it is bound in.
 */
package oracle.dbtools.raptor.datatypes.impl;

import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataVariable;
import oracle.dbtools.raptor.datatypes.DataType;

public class DataVariableImpl implements DataVariable {
    private final String name;
    private final DataType dataType;
    private final BindingMode mode;

    public DataVariableImpl(String name, DataType dataType, BindingMode mode) {
        this.name = name;
        this.dataType = dataType;
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public BindingMode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return name + " " + (dataType != null ? dataType.getDataTypeString() : "?") + " " + mode;
    }
}
