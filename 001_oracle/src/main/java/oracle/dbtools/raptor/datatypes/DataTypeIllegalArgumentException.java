/*
 * Builds localized messages from DataTypeArb resource strings using MessageFormat. The (DataType,
 * value) constructors fill ILLEGAL_ARGUMENT_VALUE with the rejected value and the type string. The
 * DataValue constructors take the value's name and type, choosing ILLEGAL_DATA_CONVERSION when the
 * name is null and ILLEGAL_NAMED_DATA_CONVERSION otherwise.
 */
package oracle.dbtools.raptor.datatypes;

import java.text.MessageFormat;

/**
 * DataTypeIllegalArgumentException is thrown from {@link DataType} when an input argument
 * is illegal given the definition of the {@link DataType}.
 *
 */
public class DataTypeIllegalArgumentException extends DataTypeException {
	/**
	 * @param dataType The data type that caused the problem
	 * @param value The value that is illegal for the target data type.
	 */
	public DataTypeIllegalArgumentException(DataType dataType, Object value) {
		// The message is built in a static helper because the super call must be the constructor's
		// first statement; dataType must not be null, since its type string is read.
		super(formatMessage(dataType, value));
	}
	
	/**
	 * @param dataType The data type that caused the problem
	 * @param value The value that is illegal for the target data type.
	 * @param cause Root cause throwable.
	 */
	public DataTypeIllegalArgumentException(DataType dataType, Object value, Throwable cause) {
		super(formatMessage(dataType, value), cause);
	}

	/**
	 * @param dataValue the data value that could not be converted.
	 */
	public DataTypeIllegalArgumentException(DataValue dataValue) {
		// dataValue must not be null, because its name and type are read before the superclass
		// constructor runs.
		super(formatMessage(dataValue.getName(), dataValue.getDataType()));
	}
	
	/**
	 * @param dataValue the data value that could not be converted.
	 * @param cause Root cause throwable.
	 */
	public DataTypeIllegalArgumentException(DataValue dataValue, Throwable cause) {
		super(formatMessage(dataValue.getName(), dataValue.getDataType()), cause);
	}
	
	private static String formatMessage(DataType dataType, Object value) {
		// Argument order matters to the pattern: {0} receives the value and {1} the type string.
		return MessageFormat.format(DataTypeArb.getString("ILLEGAL_ARGUMENT_VALUE"), value, dataType.getDataTypeString());
	}

	private static String formatMessage(String name, DataType dataType) {
		if (name == null) {
			// With no name, the pattern gets only the type string as {0}.
			return MessageFormat.format(DataTypeArb.getString("ILLEGAL_DATA_CONVERSION"), dataType.getDataTypeString());
		}
		
		// With a name, the type string fills {0} and the name fills {1}.
		return MessageFormat.format(DataTypeArb.getString("ILLEGAL_NAMED_DATA_CONVERSION"), dataType.getDataTypeString(), name);
	}
}
