/*
 * Thrown by Oerr when a message holds no error code it can explain.
 */
package oracle.dbtools.raptor.utils.oerr;

/**
 * No explanation found for an error message.
 */
public class OerrException extends Exception {
    public OerrException(String message) {
        super(message);
    }
}
