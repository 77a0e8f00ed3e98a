/* A failure while reading install information (sizes, inventory, platform, accounts). */
package oracle.install.library.util;

/** A failure of an install-library look-up. */
public class InstallException extends Exception {
    /** A failure with a message. */
    public InstallException(String message) {
        super(message);
    }

    /** A failure with a message and cause. */
    public InstallException(String message, Throwable cause) {
        super(message, cause);
    }
}
