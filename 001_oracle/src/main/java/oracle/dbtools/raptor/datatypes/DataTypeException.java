/*
 * Base of the data type errors: a value that cannot be converted, bound or read.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * A data type error.
 */
public class DataTypeException extends RuntimeException {
    public DataTypeException(String message) {
        super(message);
    }

    public DataTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
