/*
 * Thrown when getting or using a connection is cancelled by the user; error handling treats it
 * as a cancel, not as an error.
 */
package oracle.dbtools.raptor.utils;

import java.sql.SQLException;

/**
 * A connection request was cancelled.
 */
public class ConnectionCanceledException extends SQLException {
    public ConnectionCanceledException(String message) {
        super(message);
    }
}
