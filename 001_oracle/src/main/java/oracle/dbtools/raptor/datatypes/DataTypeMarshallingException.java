/*
 * Builds localized marshalling-failure messages from DataTypeArb resource strings using
 * MessageFormat. The DataValue constructors pass the value's name and type, and the other
 * constructors take them directly. ILLEGAL_DATA_MARSHALL is used when the name is null, and
 * ILLEGAL_NAMED_DATA_MARSHALL otherwise.
 */
package oracle.dbtools.raptor.datatypes;

import java.text.MessageFormat;

/**
 * DataTypeMarshallingException is thrown from {@link DataType} when a data value
 * cannot be marshalled.
 *
 */
public class DataTypeMarshallingException extends DataTypeException {
	/**
	 * @param dataValue the data value that could not be marshalled.
	 */
	public DataTypeMarshallingException(DataValue dataValue) {
		// dataValue must not be null, because its name and type are read before the superclass
		// constructor runs.
		super(formatMessage(dataValue.getName(), dataValue.getDataType()));
	}
	
	/**
	 * @param dataValue the data value that could not be marshalled.
	 * @param cause Root cause throwable.
	 */
	public DataTypeMarshallingException(DataValue dataValue, Throwable cause) {
		super(formatMessage(dataValue.getName(), dataValue.getDataType()), cause);
	}

	/**
	 * Lets a caller report a failure without a DataValue; a null name selects the unnamed message.
	 */
	public DataTypeMarshallingException(String name, DataType dataType) {
		super(formatMessage(name, dataType));
	}
	
	public DataTypeMarshallingException(String name, DataType dataType, Throwable cause) {
		super(formatMessage(name, dataType), cause);
	}
	private static String formatMessage(String name, DataType dataType) {
		if (name == null) {
			// With no name, only the type string fills {0}.
			return MessageFormat.format(DataTypeArb.getString("ILLEGAL_DATA_MARSHALL"), dataType.getDataTypeString());
		}
		
		// With a name, the type string fills {0} and the name fills {1}.
		return MessageFormat.format(DataTypeArb.getString("ILLEGAL_NAMED_DATA_MARSHALL"), dataType.getDataTypeString(), name);
	}

}
