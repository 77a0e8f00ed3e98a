/*
 * Binds ref cursors with the Oracle setCursor and setCursorAtName extensions and reads them back
 * with getCursor. The inherited customBindIN(DataValue) picks the positional or named overload
 * based on the binding style.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingCURSOR<P extends DataBinding> extends CallableBindingDatumAtName<P> {
    public CallableBindingCURSOR(BindContext context, P param)
    {
        super(context, param);
    }    
    
    @Override
    protected void customBindIN(DataValue value, int pos) throws SQLException
    {
        inputValue = value;
        // A null value binds a null cursor. Otherwise the DATUM form is cast to ResultSet, so any
        // other object type fails with ClassCastException.
        Object typedValue = ((value != null)
                ? value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DATUM)
                : null);
        getCallableStatement().setCursor(pos, (ResultSet) typedValue);
    }
    
    @Override
    protected void customBindIN(DataValue value, String name) throws SQLException
    {
        inputValue = value;
        Object typedValue = ((value != null)
                ? value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DATUM)
                : null);
        getCallableStatement().setCursorAtName(name, (ResultSet) typedValue);
    }
    
    @Override
    protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
    {
        // The cursor result set is handed to the data type as is. The statement is read only on
        // the first output request, because the parent caches the result.
        ResultSet result = stmt.getCursor(pos);
        return dataType.getDataValue(result);
    }


}
