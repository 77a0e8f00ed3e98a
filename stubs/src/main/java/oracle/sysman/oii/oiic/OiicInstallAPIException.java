/* Stand-in for the installer host's API failure (oracle.sysman.oii.oiic). */
package oracle.sysman.oii.oiic;

/** An installer API call failed. */
public class OiicInstallAPIException extends Exception {
    /** A failure with a message and its cause. */
    public OiicInstallAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
