/* Stand-in for the assistants' network configuration helpers (oracle.sysman.assistants.util): a failure configuring a home's network files. */
package oracle.sysman.assistants.util;

/** A network configuration failure. */
public class NetAPIException extends Exception {
    /** A failure with its message and cause. */
    public NetAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
