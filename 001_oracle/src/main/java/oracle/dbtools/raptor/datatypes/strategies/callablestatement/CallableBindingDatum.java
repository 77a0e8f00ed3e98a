/*
 * A DATUM binding that always binds by position. getBindingStyle always answers POSITION, so the
 * inherited getBindToken and customBindIN always use the positional token, even when a by-name
 * token has been set. The constructors all chain to the four-argument form, filling in the
 * parameter's own data type and mode.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.BindingStyle;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;

/**
 * Bind a value using the DATUM type, always by position.
 */
public class CallableBindingDatum<P extends DataBinding> extends CallableBindingDatumAtName<P>
{
    public CallableBindingDatum(BindContext context, P param)
    {
        this(context, param, param.getDataType());
    }
    
    public CallableBindingDatum(BindContext context, P param, DataType dataType)
    {
        this(context, param, dataType, param.getMode());
    }
    
    public CallableBindingDatum(BindContext context, P param, BindingMode modeOverride)
    {
        this(context, param, param.getDataType(), modeOverride);
    }
    
    protected CallableBindingDatum(BindContext context, P param, DataType dataType, BindingMode modeOverride)
    {
        super(context, param, dataType, modeOverride);
    }
    
    /**
     * Returning POSITION for every mode turns off the by-name choice that the parent makes for IN
     * bindings.
     */
    @Override
    public BindingStyle getBindingStyle(BindingMode mode) {
        return BindingStyle.POSITION;
    }

}
