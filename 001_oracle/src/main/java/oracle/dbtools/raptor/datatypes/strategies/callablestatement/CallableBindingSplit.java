/*
 * A DATUM binding that passes input and output through separate bind tokens. An IN_OUT value is
 * copied from its input token into the parameter or variable before the call (inDatum binds that
 * token) and copied back to the output token after it, so the value can be a record field or a
 * local variable of the block.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.CallableBindingSplitMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataParameter;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.PLSQLBlockComponent;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;

public class CallableBindingSplit<P extends DataBinding> extends CallableBindingDatumAtName<P> implements CallableBindingSplitMode<P> {
    /** binds the input of an IN_OUT value; null for the other modes */
    protected final CallableBindingDatumAtName<P> inDatum;

    public CallableBindingSplit(BindContext context, P param, DataType dataType) {
        this(context, param, dataType, param.getMode());
    }

    public CallableBindingSplit(BindContext context, P param, DataType dataType, BindingMode mode) {
        super(context, param, dataType, mode);
        inDatum = (mode == BindingMode.IN_OUT)
                ? new CallableBindingDatumAtName<P>(context, param, dataType, BindingMode.IN)
                : null;
    }

    @Override
    public PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder) {
        if (mode != BindingMode.IN_OUT) {
            return super.customBuilder(builder);
        }
        String name = param.getName();
        if (param instanceof DataParameter) {
            builder.addComponent(PLSQLBlockComponent.DataDecls, name + " " + dataType.getConstrainedDataTypeString() + ";");
            builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>" + name);
        }
        builder.addComponent(PLSQLBlockComponent.PreCallBlocks, name + " := %s;", inDatum.getBindToken(BindingMode.IN));
        builder.addComponent(PLSQLBlockComponent.PostCallBlocks, "%s := " + name + ";", getBindToken(BindingMode.OUT));
        return builder;
    }

    @Override
    protected void customBind(DataValue value) throws SQLException {
        if (mode == BindingMode.IN_OUT) {
            inputValue = value;
            inDatum.bind(getCallableStatement(), value);
            customBindOUT();
        } else {
            super.customBind(value);
        }
    }

    @Override
    public String getBindToken(BindingMode mode) {
        // the output of an IN_OUT value always goes through the positional token
        return (this.mode == BindingMode.IN_OUT) ? getByPositionBindToken() : super.getBindToken(mode);
    }

    @Override
    public void customReportBinding(StringBuilder buffer, String nullToken, DataValue value) {
        if (mode == BindingMode.IN_OUT) {
            inDatum.customReportBinding(buffer, nullToken, value);
            reportBinding(buffer, nullToken, getBindToken(BindingMode.OUT), dataType, BindingMode.OUT, "");
        } else {
            super.customReportBinding(buffer, nullToken, value);
        }
    }

    @Override
    protected CallableBindingSplitMode<P> customSplitModeBinding() {
        return this;
    }
}
