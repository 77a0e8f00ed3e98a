/*
 * The name, type and binding mode shared by a call's parameters and its block variables.
 */
package oracle.dbtools.raptor.datatypes.impl;

import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;

/** A named, typed value bound in a call block with its mode. */
public abstract class DataBindingImpl implements DataBinding {
    private final String name;
    private final DataType dataType;
    private final BindingMode mode;

    protected DataBindingImpl(String name, DataType dataType, BindingMode mode) {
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
