/*
 * Common part of every binding strategy: keeps the parameter, its type and the mode it is bound
 * in, the input value given and the output value read, makes the block pieces once, and turns
 * bind(...) into the custom steps of the strategy: the input of IN and IN_OUT, the output
 * registration of OUT, IN_OUT and RETURN.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.dbtools.raptor.datatypes.BindingMode;
import oracle.dbtools.raptor.datatypes.BindingStyle;
import oracle.dbtools.raptor.datatypes.CallableBinding;
import oracle.dbtools.raptor.datatypes.CallableBindingSplitMode;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeArb;
import oracle.dbtools.raptor.datatypes.DataTypeException;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.PLSQLBoundBlockBuilder;

/**
 * Base of the callable statement binding strategies.
 */
public abstract class CallableBindingImpl<P extends DataBinding> implements CallableBinding<P> {
    protected final P param;
    protected final DataType dataType;
    protected final BindingMode mode;
    /** the value last bound as input, or null */
    protected DataValue inputValue;
    /** the output read after the call, cached by customOutput */
    protected DataValue outputValue;
    private PLSQLBoundBlockBuilder builder;

    protected CallableBindingImpl(P param) {
        this(param, param.getDataType(), param.getMode());
    }

    protected CallableBindingImpl(P param, DataType dataType, BindingMode mode) {
        this.param = param;
        this.dataType = dataType;
        this.mode = mode;
    }

    public P getParameter() {
        return param;
    }

    public DataType getDataType() {
        return dataType;
    }

    public BindingMode getMode() {
        return mode;
    }

    public boolean isSupported(BindingMode mode) {
        return true;
    }

    public abstract void setByNameBindToken(String bindToken);

    public abstract String getByNameBindToken();

    public abstract void setByPositionBindToken(String bindToken);

    public abstract String getByPositionBindToken();

    public abstract BindingStyle getBindingStyle(BindingMode mode);

    public abstract String getBindToken(BindingMode mode);

    public abstract CallableStatement getCallableStatement();

    protected abstract void setCallableStatement(CallableStatement stmt);

    public synchronized PLSQLBoundBlockBuilder getBuilder() {
        if (builder == null) {
            builder = customBuilder(new PLSQLBoundBlockBuilder());
        }
        return builder;
    }

    public void bind(CallableStatement stmt, DataValue value) throws SQLException {
        checkSupported();
        setCallableStatement(stmt);
        customBind(value);
    }

    public void bind(CallableStatement stmt) throws SQLException {
        checkSupported();
        setCallableStatement(stmt);
        customBind();
    }

    public DataValue getOutput() throws SQLException {
        if (mode.getEffectiveMode() == BindingMode.IN) {
            return inputValue;
        }
        return customOutput();
    }

    public void reportBinding(StringBuilder buffer, String nullToken, DataValue value) {
        customReportBinding(buffer, nullToken, value);
    }

    public CallableBindingSplitMode<P> getSplitModeBinding() {
        return customSplitModeBinding();
    }

    private void checkSupported() {
        if (!isSupported(mode)) {
            throw new DataTypeException(MessageFormat.format(DataTypeArb.getString("UNSUPPORTED_BINDING"),
                    dataType.getDataTypeString(), mode));
        }
    }

    /** Binds value as input when the mode takes one, then registers the output when it gives one. */
    protected void customBind(DataValue value) throws SQLException {
        BindingMode effective = mode.getEffectiveMode();
        if (effective.isInput()) {
            customBindIN(value);
        }
        if (effective.isOutput()) {
            customBindOUT();
        }
    }

    /** Registers the output only. */
    protected void customBind() throws SQLException {
        if (mode.getEffectiveMode().isOutput()) {
            customBindOUT();
        }
    }

    protected abstract void customBindIN(DataValue value) throws SQLException;

    protected abstract void customBindOUT() throws SQLException;

    protected abstract DataValue customOutput() throws SQLException;

    protected abstract PLSQLBoundBlockBuilder customBuilder(PLSQLBoundBlockBuilder builder);

    protected abstract void customReportBinding(StringBuilder buffer, String nullToken, DataValue value);

    protected abstract CallableBindingSplitMode<P> customSplitModeBinding();

    /**
     * Appends one line such as "Binding :B1 (IN) VARCHAR2 = abc"; a null value is shown as
     * nullToken.
     */
    protected static void reportBinding(StringBuilder buffer, String nullToken, String bindToken, DataType type,
            BindingMode mode, String value) {
        buffer.append("Binding ").append(bindToken).append(" (").append(mode).append(") ")
                .append(type != null ? type.getDataTypeString() : "?").append(" = ")
                .append(value != null ? value : nullToken).append('\n');
    }
}
