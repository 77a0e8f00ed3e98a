/* Stand-in for the configuration framework's failure (oracle.sysman.emCfg.common). */
package oracle.sysman.emCfg.common;

/** A configuration framework call failed. */
public class CfwException extends Exception {
    /** A failure with a message. */
    public CfwException(String message) {
        super(message);
    }

    /** A failure with a message and its cause. */
    public CfwException(String message, Throwable cause) {
        super(message, cause);
    }
}
