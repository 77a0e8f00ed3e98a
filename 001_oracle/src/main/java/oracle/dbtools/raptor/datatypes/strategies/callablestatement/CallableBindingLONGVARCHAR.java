/*
 * Binds a long character value to a callable statement by position as a character stream, and
 * reads an output parameter back through a Reader. Unlike the binary variant, it has only the
 * positional input form.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataTypeIOException;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.objects.LongVarchar;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingLONGVARCHAR<P extends DataBinding> extends CallableBindingDatum<P>
{

	public CallableBindingLONGVARCHAR(BindContext context, P param)
	{
		super(context, param);
	}

	protected void customBindIN(DataValue value, int pos) throws SQLException
	{
		inputValue = value;
		LongVarchar longVarchar = (LongVarchar) value.getTypedValue(context.getDataTypeConnectionProvider(),
				ValueType.DEFAULT);
		// A null typed value or an isNull() value binds SQL NULL with the type's JDBC SQL type.
		// Otherwise the reader is bound with its length, and an IOException from getting it
		// becomes DataTypeIOException.
		if (longVarchar == null || longVarchar.isNull())
		{
			getCallableStatement().setNull(pos, dataType.getSqlDataType(ValueType.JDBC));
		} else
		{
			try
			{
				getCallableStatement().setCharacterStream(pos, longVarchar.getReader(), (int)longVarchar.getLength());
			} catch (IOException e)
			{
				throw new DataTypeIOException(e);
			}
		}
	}

	protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
	{
		Reader reader = stmt.getCharacterStream(pos);
		return dataType.getDataValue(reader);
	}
}
