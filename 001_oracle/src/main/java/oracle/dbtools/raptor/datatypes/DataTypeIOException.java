/*
 * A data type error caused by reading or writing a stream (LONG and LONG RAW values).
 */
package oracle.dbtools.raptor.datatypes;

import java.io.IOException;

/**
 * A stream failed while a value was bound or read.
 */
public class DataTypeIOException extends DataTypeException {
    public DataTypeIOException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
