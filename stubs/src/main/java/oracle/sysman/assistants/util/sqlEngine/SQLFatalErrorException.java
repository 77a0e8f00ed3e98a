/* Stand-in for the assistants' SQL engine (oracle.sysman.assistants.util.sqlEngine): an error that stops the work. */
package oracle.sysman.assistants.util.sqlEngine;

/** A SQL error no handler let pass. */
public class SQLFatalErrorException extends Exception {
    /** An error with a message. */
    public SQLFatalErrorException(String message) {
        super(message);
    }

    /** An error with a message and cause. */
    public SQLFatalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
