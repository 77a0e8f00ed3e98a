/*
 * Marks a parameter whose data type cannot be bound: isSupported returns false for every binding
 * mode, and all other behaviour is inherited.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataBinding;

public class CallableBindingUnsupported<P extends DataBinding> extends CallableBindingDatum<P>
{
	public CallableBindingUnsupported(BindContext context, P param)
	{
		super( context, param);
	}

	public boolean isSupported(BindingMode mode) {
	    return false;
	}
}
