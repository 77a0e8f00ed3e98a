/*
 * Binds a value in its DATUM form through Oracle's callable statement extensions. IN values go by
 * name when a by-name token is set; otherwise they go by a positional token that is allocated
 * lazily from the shared BindContext. customBuilder writes the PL/SQL block text that places the
 * token as an argument, as a return target or as an assignment. Outputs are registered and read
 * only by position, and context.remapPosition turns the token into the JDBC index. The statement
 * must be set before binding, and it must be an OracleCallableStatement.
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
import oracle.dbtools.raptor.datatypes.DataTypePlatformException;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.PLSQLBlockComponent;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.impl.CallableBindingImpl;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingDatumAtName<P extends DataBinding> extends CallableBindingImpl<P>
{
    protected final BindContext context;
    /**
     * This token is null until it is first requested. The first request takes the next token from
     * the context, so the order in which bindings ask for tokens decides their numbering.
     */
    private String byPositionBindToken;
    private String byNameBindToken;
    /**
     * Set through setCallableStatement, and used by every bind and output call.
     */
    private OracleCallableStatement stmt;
    
    public CallableBindingDatumAtName(BindContext context, P param)
    {
        this(context, param, param.getDataType());
    }
    
    public CallableBindingDatumAtName(BindContext context, P param, DataType dataType)
    {
        this(context, param, dataType, param.getMode());
    }
    
    public CallableBindingDatumAtName(BindContext context, P param, BindingMode modeOverride)
    {
        this(context, param, param.getDataType(), modeOverride);
    }
    
    protected CallableBindingDatumAtName(BindContext context, P param, DataType dataType, BindingMode modeOverride)
    {
        super (param, dataType, modeOverride);
        this.context = context;
        this.stmt = null;
        this.byPositionBindToken = null;
        this.byNameBindToken = null;
    }
    

    @Override
    public void setByNameBindToken(String bindToken) {
        byNameBindToken = bindToken;
    }

    @Override
    public String getByNameBindToken() {
        return byNameBindToken;
    }

    @Override
    public void setByPositionBindToken(String bindToken) {
        byPositionBindToken = bindToken;
    }


    @Override
    public String getByPositionBindToken() {
        if (byPositionBindToken==null)
        {
            // The token is allocated once and then reused, so the same token appears in the block
            // text, the bind, the OUT registration and the output read.
            byPositionBindToken = context.nextBindToken();
        }
        return byPositionBindToken;
    }

    @Override
    public BindingStyle getBindingStyle(BindingMode mode) {
        // Named binding is only used for an effective mode of IN with a name token. OUT, IN_OUT
        // and RETURN always stay positional, because registration and output reading use the
        // positional token.
        if ((mode.getEffectiveMode()==BindingMode.IN) && (getByNameBindToken()!=null))
        {
            return BindingStyle.NAME;
        }
        return BindingStyle.POSITION;
    }
    
    @Override
    public String getBindToken(BindingMode mode) {
        if (getBindingStyle(mode)==BindingStyle.NAME) 
        {
            return getByNameBindToken();
        }
        else
        {
            return getByPositionBindToken();
        }
    }

    @Override
    public OracleCallableStatement getCallableStatement() {
        return stmt;
    }

    @Override
    protected void setCallableStatement(CallableStatement stmt) {
        try
        {
            this.stmt = (OracleCallableStatement)stmt;
        }
        catch (ClassCastException e)
        {
            // Any statement that is not Oracle's type is rejected at this point rather than at the
            // first Oracle-specific call.
            throw new DataTypePlatformException(OracleCallableStatement.class);
        }
    }

    @Override
    protected DataValue customOutput() throws SQLException {
        if (outputValue==null)
        {
            // The positional token is remapped to a JDBC index, and the result is cached, so
            // repeated calls do not read the statement again.
            outputValue = customOutputByPosition(getCallableStatement(), context.remapPosition(getByPositionBindToken()));
        }
        return outputValue;
    }

    @Override
    protected PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder) {
        String name = param.getName();

        // A routine parameter is bound inline: RETURN puts "%s := " before the call, and every
        // other mode is passed as "name=>%s". For a block variable, IN assigns from the bind
        // before the call and OUT copies to it after. IN_OUT and RETURN add nothing here.
        if (param instanceof DataParameter) {
            switch (mode) {
            case RETURN:
                builder.addComponent(PLSQLBlockComponent.PreCallWrapper, "%s := ", this.getBindToken(mode));
                break;
            default:
                builder.addComponent(PLSQLBlockComponent.ParamBinding, name + "=>%s", this.getBindToken(mode));
            }
        } else {            
            switch (mode) {
            case IN:
                builder.addComponent(PLSQLBlockComponent.PreCallBlocks, name + " := %s;", this.getBindToken(mode));
                break;
            case OUT:
                builder.addComponent(PLSQLBlockComponent.PostCallBlocks, "%s := " + name + ";", this.getBindToken(mode));
                break;
            }
        }        
        return builder;
    }


    @Override
    protected void customBindIN(DataValue value) throws SQLException
    {
        
        // The style decides between the named overload and the positional overload, for example a
        // by-name token ":p" against positional token :1 remapped to its index.
        if (getBindingStyle(mode) == BindingStyle.NAME) 
        {
            customBindIN(value, getByNameBindToken());
        }
        else
        {
            customBindIN(value, context.remapPosition(getByPositionBindToken()));
        }
    }
        
    protected void customBindIN(DataValue value, int pos) throws SQLException
    {
        inputValue = value;
        // A null value binds null with the SQL type of the DATUM form, so the driver still knows
        // the type.
        Object typedValue = ((value != null)
                ? value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DATUM)
                : null);
        stmt.setObject(pos, typedValue, dataType.getSqlDataType(ValueType.DATUM));
    }
    
    protected void customBindIN(DataValue value, String name) throws SQLException
    {
        inputValue = value;

        Object typedValue = ((value != null)
                ? value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DATUM)
                : null);
        stmt.setObjectAtName(name, typedValue, dataType.getSqlDataType(ValueType.DATUM));
    }

    @Override
    protected void customBindOUT() throws SQLException {
        customBindOUT(getByPositionBindToken());
    }

    protected void customBindOUT(String bindToken) throws SQLException {
        // A user-defined type name, for example an object or collection type, must be given to
        // registerOutParameter. Built-in types are registered by SQL type alone.
        String userTypeName = dataType.getUserDataTypeString();
        if (userTypeName!=null)
        {
            stmt.registerOutParameter(context.remapPosition(bindToken), dataType.getSqlDataType(ValueType.DATUM), userTypeName);
        }
        else
        {
            stmt.registerOutParameter(context.remapPosition(bindToken), dataType.getSqlDataType(ValueType.DATUM));
        }
    }

    @Override
    protected void customReportBinding(StringBuilder buffer, String nullToken, DataValue value) 
    {
        // The report line uses the same token and effective mode as the bind, with the value's
        // string form.
        reportBinding(buffer, nullToken, getBindToken(mode), value.getDataType(), mode.getEffectiveMode(), value.getStringValue().toString());
    }

    @Override
    protected CallableBindingSplitMode<P> customSplitModeBinding() {
        // The split binding copies both tokens, so it refers to the same placeholders. Calling
        // getByPositionBindToken here allocates the positional token if it has not been allocated
        // yet.
        CallableBindingSplit<P> binding = new CallableBindingSplit<P>(context, param, dataType, mode);
        binding.setByNameBindToken(getByNameBindToken());
        binding.setByPositionBindToken(getByPositionBindToken());
        return binding;
    }

    protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
    {
        // The value is read as an Oracle object and converted by the data type. Subclasses
        // override this for cursors, CHAR and index tables.
        Object result = stmt.getOracleObject(pos);
        return dataType.getDataValue(result);
    }

}
