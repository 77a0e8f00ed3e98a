/* Stand-in for the installer host's illegal-state failure (oracle.sysman.oii.oiic). */
package oracle.sysman.oii.oiic;

/** An installer call came in the wrong state. */
public class OiicIllegalStateException extends Exception {
    /** A failure with a message. */
    public OiicIllegalStateException(String message) {
        super(message);
    }
}
