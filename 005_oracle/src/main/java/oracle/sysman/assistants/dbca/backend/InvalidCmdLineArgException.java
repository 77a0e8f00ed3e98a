/* A command line the database creation assistant cannot act on (unknown option, missing value). */
package oracle.sysman.assistants.dbca.backend;

/** A bad command line. */
public class InvalidCmdLineArgException extends Exception {
    /** The reason, as shown to the user. */
    public InvalidCmdLineArgException(String message) {
        super(message);
    }
}
