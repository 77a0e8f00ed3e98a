/*
 * Binds a long binary value to a callable statement as an input stream, either by position or by
 * bind-variable name, and reads an output parameter back as a binary stream. Each input bind first
 * stores the value. It then binds SQL NULL using the type's JDBC SQL type, or streams the bytes
 * along with their length. An IOException from opening the stream is rethrown as
 * DataTypeIOException.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataTypeIOException;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.objects.LongBinary;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingLONGBINARY<P extends DataBinding> extends CallableBindingDatumAtName<P>
{
	public CallableBindingLONGBINARY( BindContext context, P param)
	{
		super( context, param);
	}
	
	protected void customBindIN( DataValue value, int pos) throws SQLException
	{
		// Stored before binding, so it is kept even when SQL NULL is bound or the stream call
		// fails.
		inputValue = value;
		LongBinary longBinary = (LongBinary)value.getTypedValue( context.getDataTypeConnectionProvider(), 
		                                                                 ValueType.DEFAULT);
		// A null typed value and a value whose isNull() is true are both bound as SQL NULL, not as
		// an empty stream.
		if (longBinary == null || longBinary.isNull())
		{
			getCallableStatement().setNull( pos, dataType.getSqlDataType( ValueType.JDBC));
		} else
		{
			try
			{
				getCallableStatement().setBinaryStream( pos, longBinary.getInputStream(), (int)longBinary.getLength());
			} catch (IOException e)
			{
				throw new DataTypeIOException( e);
			}
		}
	}
	
	/**
	 * Same steps as the positional overload, but bound through the given bind-variable name.
	 */
	protected void customBindIN( DataValue value, String name) throws SQLException
	{
		inputValue = value;
		LongBinary longBinary = (LongBinary)value.getTypedValue( context.getDataTypeConnectionProvider(), 
                                                                         ValueType.DEFAULT);
		if (longBinary == null || longBinary.isNull())
		{
			getCallableStatement().setNullAtName( name, dataType.getSqlDataType( ValueType.JDBC));
		} else
		{
			try
			{
				getCallableStatement().setBinaryStreamAtName( name, longBinary.getInputStream(), (int)longBinary.getLength());
			} catch (IOException e)
			{
				throw new DataTypeIOException( e);
			}
		}
	}
	
	protected DataValue customOutputByPosition( OracleCallableStatement stmt, int pos) throws SQLException
	{
		InputStream istream = stmt.getBinaryStream( pos);
		// The stream from the statement goes straight to the data type, which builds the returned
		// value from it.
		return dataType.getDataValue( istream);
	}
}
