/*
 * A named, typed variable of a call with the mode it is bound in.
 */
package oracle.dbtools.raptor.datatypes.impl;

import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataVariable;
import oracle.dbtools.raptor.datatypes.DataType;

public class DataVariableImpl extends DataBindingImpl implements DataVariable {
    public DataVariableImpl(String name, DataType dataType, BindingMode mode) {
        super(name, dataType, mode);
    }
}
