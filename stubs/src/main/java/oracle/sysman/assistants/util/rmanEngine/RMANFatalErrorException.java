/* Stand-in for the assistants' backup tool engine (oracle.sysman.assistants.util.rmanEngine): a backup tool command that failed. */
package oracle.sysman.assistants.util.rmanEngine;

/** A failed backup tool command. */
public class RMANFatalErrorException extends Exception {
    /** The failure. */
    public RMANFatalErrorException(String message) {
        super(message);
    }
}
