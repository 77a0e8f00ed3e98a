/*
 * Binds a character value as a plain string by position or by name, and reads an output back with
 * getString. The value is converted to its JDBC form first. The statement receives whatever that
 * conversion returns, with no separate SQL NULL branch.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingVARCHAR<P extends DataBinding> extends CallableBindingDatumAtName<P>
{

	public CallableBindingVARCHAR(BindContext context, P param)
	{
		super(context, param);
	}

	protected void customBindIN(DataValue value, int pos) throws SQLException
	{
		inputValue = value;
		String stringValue = (String)value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.JDBC);
		// A null result from getTypedValue is passed to setString as is.
		getCallableStatement().setString(pos, stringValue);
	}

	protected void customBindIN(DataValue value, String name) throws SQLException
	{
		inputValue = value;
		String stringValue = (String)value.getTypedValue(context.getDataTypeConnectionProvider(), ValueType.JDBC);
		// Same conversion as the positional overload, set through the Oracle by-name setter.
		getCallableStatement().setStringAtName(name, stringValue);
	}

	protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
	{
		String result = stmt.getString(pos);
		return dataType.getDataValue(result);
	}
}
