/*
 * A data type error raised when the driver object handed in is not of the kind a binding needs
 * (e.g. a plain CallableStatement where the database's own statement is required).
 */
package oracle.dbtools.raptor.datatypes;

import java.text.MessageFormat;

/**
 * The driver does not provide what a binding needs.
 */
public class DataTypePlatformException extends DataTypeException {
    public DataTypePlatformException(Class<?> required) {
        super(MessageFormat.format(DataTypeArb.getString("PLATFORM_REQUIRED"), required.getName()));
    }
}
