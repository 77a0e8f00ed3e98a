/*
 * Moves a PL/SQL BOOLEAN across JDBC as a number, because the generated PL/SQL block converts it
 * with bool2int and int2bool helper functions that it declares itself. The constructor builds a
 * CallableBindingSplit over the mapped type. Token handling, binding, reporting and output reading
 * are all handed to that split binding. This object keeps the statement and passes it to the split
 * binding at bind time, so setCallableStatement must run before either customBind overload. The
 * output is read once, converted back to this binding's own data type and cached.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.BindingStyle;
import oracle.dbtools.raptor.datatypes.CallableBindingSplitMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataParameter;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.PLSQLBlockComponent;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.impl.CallableBindingImpl;
import oracle.dbtools.raptor.datatypes.values.DataValueMapped;

/**
 * BOOLEAN is bound as an int ONLY
 *
 * @param <P> Type of the parameter binding
 */
public class CallableBindingBOOLEAN<P extends DataBinding> extends CallableBindingImpl<P> implements CallableBindingSplitMode<P> {
    protected final BindContext context;
    private final CallableBindingSplit<P> splitBinding;
    private CallableStatement stmt = null;
    private static final String BOOL2INT = "FUNCTION bool2int(b BOOLEAN)RETURN NUMBER AS BEGIN IF (b IS NULL)THEN RETURN NULL;ELSE CASE b WHEN true THEN RETURN 1;ELSE RETURN 0;END CASE;END IF;END bool2int;";
    private static final String INT2BOOL = "FUNCTION int2bool(i NUMBER)RETURN BOOLEAN AS BEGIN IF (i IS NULL)THEN RETURN NULL;ELSE RETURN (i <> 0);END IF;END int2bool;";
    
    public CallableBindingBOOLEAN(BindContext context, P param, DataType mappedType)
    {
        super(param);
        this.context = context;
        
        // The split binding binds the value as mappedType, which is the numeric form. Its
        // customBuilder is overridden so that the block converts between that number and BOOLEAN
        // around the call.
        splitBinding = new CallableBindingSplit<P>(context, param, mappedType)
        {
            @Override
            public PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder) {
                // These flags record which helper functions the chosen mode needs. Each helper
                // declaration is then added at most once per binding, and IN_OUT sets both flags.
                boolean add_bool2int = false;
                boolean add_int2bool = false;
                
                String name = getParameter().getName();
                DataType datatype = this.param.getDataType();
                BindingMode mode = this.param.getMode();
                
                // A DataParameter is an argument or the return value of the called routine, so the
                // conversion wraps the argument or the call itself. Any other binding names a
                // variable of the block, so the conversion is done by assignments before and after
                // the call.
                if (this.param instanceof DataParameter) {
                    switch (mode) {
                    case RETURN:
                        // For RETURN, the pre-call and post-call wrapper pieces surround the call
                        // with "%s := bool2int(" and ")". The function result is therefore stored
                        // as 1, 0 or NULL in the bind token.
                        builder.addComponent(PLSQLBlockComponent.PreCallWrapper, "%s := bool2int(", getBindToken(mode));                        
                        builder.addComponent(PLSQLBlockComponent.PostCallWrapper, ")");
                        add_bool2int = true;
                        break;
                    case IN:
                        // For IN, the numeric bind is converted inline in the named argument, for
                        // example "flag=>int2bool(:1)". No local variable is needed.
                        builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>int2bool(%s)", getBindToken(mode)); 
                        add_int2bool = true;
                        break;
                    case IN_OUT:
                        // For IN_OUT, the input value comes through inDatum's token and is
                        // assigned to a local variable before the call. There is no break, so
                        // control falls through to OUT, which declares that local, passes it and
                        // converts it back.
                        builder.addComponent(PLSQLBlockComponent.PreCallBlocks, name + " := int2bool(%s);", inDatum.getBindToken(inDatum.getMode())); 
                        add_int2bool = true;
                    case OUT:
                        // The local variable takes the parameter's name and constrained type, so
                        // the argument "name=>name" refers to it.
                        builder.addComponent(PLSQLBlockComponent.DataDecls, name + " " + datatype.getConstrainedDataTypeString() + ";");
                        builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>" + name); 
                        // After the call, the local BOOLEAN is converted back to 1, 0 or NULL into
                        // the output bind token.
                        builder.addComponent(PLSQLBlockComponent.PostCallBlocks, "%s := bool2int("+name+");", getBindToken(mode)); 
                        add_bool2int = true;
                    }
                } else {
                    
                    // For a block variable there is no RETURN case, so RETURN adds no components.
                    // IN_OUT falls through to OUT here as well, giving an assignment before the
                    // call and a copy back after it.
                    switch (mode) {
                    case IN:
                        builder.addComponent(PLSQLBlockComponent.PreCallBlocks, name + " := int2bool(%s);", getBindToken(mode));
                        add_int2bool = true;
                        break;
                    case IN_OUT:
                        builder.addComponent(PLSQLBlockComponent.PreCallBlocks, name + " := int2bool(%s);", inDatum.getBindToken(inDatum.getMode())); 
                        add_int2bool = true;
                        
                    case OUT:
                        builder.addComponent(PLSQLBlockComponent.PostCallBlocks, "%s := bool2int("+name+");", getBindToken(mode));
                        add_bool2int = true;
                        break;
                    }
                }
                // Helper functions are declared in StdProcDecls, so they are in scope wherever the
                // wrappers and assignments above call them.
                if (add_bool2int) {
                    builder.addComponent(PLSQLBlockComponent.StdProcDecls, "FUNCTION bool2int(b BOOLEAN)RETURN NUMBER AS BEGIN IF (b IS NULL)THEN RETURN NULL;ELSE CASE b WHEN true THEN RETURN 1;ELSE RETURN 0;END CASE;END IF;END bool2int;");
                }
                if (add_int2bool) {
                    builder.addComponent(PLSQLBlockComponent.StdProcDecls, "FUNCTION int2bool(i NUMBER)RETURN BOOLEAN AS BEGIN IF (i IS NULL)THEN RETURN NULL;ELSE RETURN (i <> 0);END IF;END int2bool;");
                }
                return builder;
            }
        };
    }

    @Override
    public void setByNameBindToken(String bindToken) {
        splitBinding.setByNameBindToken(bindToken);
    }

    @Override
    public String getByNameBindToken() {
        return splitBinding.getByNameBindToken();
    }

    @Override
    public void setByPositionBindToken(String bindToken) {
        splitBinding.setByPositionBindToken(bindToken);
    }

    @Override
    public String getByPositionBindToken() {
        return splitBinding.getByPositionBindToken();
    }

    @Override
    public BindingStyle getBindingStyle(BindingMode mode) {
        return splitBinding.getBindingStyle(mode);
    }

    @Override
    public String getBindToken(BindingMode mode) {
        return splitBinding.getBindToken(mode);
    }

    @Override
    protected void customBind(DataValue value) throws SQLException {
        // The original value is recorded as the input. For a DataValueMapped, its binding
        // representation, the number, is what actually goes to the split binding.
        inputValue = value;
        DataValue bindingValue = ((value instanceof DataValueMapped)) ? ((DataValueMapped)value).getBindingDataValue() : value;
        splitBinding.bind(stmt, bindingValue);
    }

    @Override
    protected void customBindIN(DataValue value) throws SQLException {
        //Not allowed
    }

    @Override
    public CallableStatement getCallableStatement() {
        return stmt;
    }

    @Override
    protected void setCallableStatement(CallableStatement stmt) {
        this.stmt = stmt;
    }

    @Override
    public void customReportBinding(StringBuilder buffer, String nullToken, DataValue value) {
        // The report shows the binding representation, so it lists the number that was actually
        // sent rather than the BOOLEAN.
        DataValue bindingValue = value.getBindingDataValue();
        splitBinding.customReportBinding(buffer, nullToken, bindingValue);
    }

    @Override
    public PLSQLBoundBlockBuilder customBuilder(
            PLSQLBoundBlockBuilder builder) {
        return splitBinding.customBuilder(builder);
    }

    @Override
    protected void customBind() throws SQLException {
        splitBinding.bind(stmt);
    }

    @Override
    protected void customBindOUT() throws SQLException {
        //Not allowed
    }

    @Override
    protected DataValue customOutput() throws SQLException {
        if (outputValue==null)
        {
            // The split binding returns the value in the mapped numeric type.
            DataValue bindingValue = splitBinding.getOutput();
            // Ensure output value has correct datatype
            outputValue = dataType.getDataValue(bindingValue.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DEFAULT));
        }
        // The cached value is returned on later calls, so the statement is read only once per
        // binding.
        return outputValue;
    }

    @Override
    protected CallableBindingSplitMode<P> customSplitModeBinding() {
        // This object already implements CallableBindingSplitMode by delegation, so it returns
        // itself instead of building a new split binding.
        return this;
    }
}
