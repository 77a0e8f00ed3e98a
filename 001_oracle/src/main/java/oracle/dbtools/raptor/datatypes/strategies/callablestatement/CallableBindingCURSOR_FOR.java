/*
 * Binds a query as VARCHAR text and has the generated block open a SYS_REFCURSOR local variable
 * for it. The cursor is then passed to the called routine or assigned to the variable. Only
 * input-style modes are accepted by isSupported.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataParameter;
import oracle.dbtools.raptor.datatypes.PLSQLBlockComponent;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;

public class CallableBindingCURSOR_FOR<P extends DataBinding> extends CallableBindingVARCHAR<P>
{
    public CallableBindingCURSOR_FOR(BindContext context, P param)
    {
        super(context, param);
    }   
    
    @Override
    protected PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder) {
        String name = param.getName();

        // The cursor local takes the parameter's name, so the argument binding "name=>name" below
        // passes the cursor rather than the text.
        builder.addComponent(PLSQLBlockComponent.DataDecls, name + " " + "SYS_REFCURSOR"  + ";");

        if ((mode == BindingMode.IN) || (mode == BindingMode.IN_OUT))
        {
            // The bind token holds the query text. For example, with token :1 the block runs "OPEN
            // c FOR :1;" before the call.
            builder.addComponent(PLSQLBlockComponent.DataInitBlocks, "OPEN " + name + " FOR %s;", this.getBindToken(mode));
            // OthersBlocks gets a close of the cursor that ignores any error, such as closing a
            // cursor that was never opened.
            builder.addComponent(PLSQLBlockComponent.OthersBlocks, "BEGIN CLOSE " + name + "; EXCEPTION WHEN OTHERS THEN NULL; END;", this.getBindToken(mode));
        }
        // For a routine parameter, RETURN assigns the function result to the cursor local, and
        // every other mode passes the local by name.
        if (param instanceof DataParameter) {
            switch (mode) {
            case RETURN:
                builder.addComponent(PLSQLBlockComponent.PreCallWrapper, name + " := ");
                break;
            default:
                builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>" + name);
            }
        } else {            
            // For a block variable, only OUT copies the cursor to the bind token after the call.
            // Other modes get no assignment here.
            switch (mode) {
            case OUT:
                builder.addComponent(PLSQLBlockComponent.PostCallBlocks, "%s := " + name + ";", this.getBindToken(mode));
                break;
            }
        }        
        return builder;
    }

    @Override
    public boolean isSupported(BindingMode mode) {
        // The decision uses the effective mode, so OUT and IN_OUT are refused, and the parent
        // decides every other mode.
        switch (mode.getEffectiveMode()) {
        case OUT:
        case IN_OUT:
            return false;
        default:
            return super.isSupported(mode);
        }
    }
    
    
}
