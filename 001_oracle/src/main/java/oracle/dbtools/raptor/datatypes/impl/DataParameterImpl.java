/*
 * A named, typed parameter of a call with the mode it is bound in.
 */
package oracle.dbtools.raptor.datatypes.impl;

import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataParameter;
import oracle.dbtools.raptor.datatypes.DataType;

public class DataParameterImpl extends DataBindingImpl implements DataParameter {
    public DataParameterImpl(String name, DataType dataType, BindingMode mode) {
        super(name, dataType, mode);
    }
}
