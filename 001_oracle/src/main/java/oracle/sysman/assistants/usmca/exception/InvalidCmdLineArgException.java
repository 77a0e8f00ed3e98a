/* A command line the storage assistant cannot act on: unknown option, missing value or option. */
package oracle.sysman.assistants.usmca.exception;

/** A bad command line. */
public class InvalidCmdLineArgException extends Exception {
    /** The reason, as shown to the user. */
    public InvalidCmdLineArgException(String message) {
        super(message);
    }
}
