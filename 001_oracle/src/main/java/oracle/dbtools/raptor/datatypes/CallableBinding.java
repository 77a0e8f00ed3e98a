/*
 * The strategy that passes one parameter or variable of a given type through a PL/SQL call: the
 * block text it adds, binding its input value and registering its output, and reading the output
 * back.
 */
package oracle.dbtools.raptor.datatypes;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Binding of a value in a call block.
 */
public interface CallableBinding<P extends DataBinding> {
    P getParameter();

    DataType getDataType();

    BindingMode getMode();

    /** @return true when the type can be bound in mode */
    boolean isSupported(BindingMode mode);

    /** @return the block parts this binding adds, made once */
    PLSQLBoundBlockBuilder getBuilder();

    /** Binds value (for an input) and registers the output of the statement. */
    void bind(CallableStatement stmt, DataValue value) throws SQLException;

    /** Registers the output only (no input value). */
    void bind(CallableStatement stmt) throws SQLException;

    /** @return the output value after the statement ran */
    DataValue getOutput() throws SQLException;

    /** Appends a line describing the binding of value. */
    void reportBinding(StringBuilder buffer, String nullToken, DataValue value);

    /** @return the binding that binds the input and the output separately */
    CallableBindingSplitMode<P> getSplitModeBinding();
}
