/* Stand-in for the installer framework's setup-driver failure (oracle.install.commons.base.driver.common). */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.ResourceKey;

/** A setup driver step failed; carries an error code (an enum constant) and its arguments. */
public class SetupDriverException extends Exception {
    private final Enum<?> errorCode;

    /** A failure caused by another exception. */
    public SetupDriverException(Throwable cause) {
        super(cause);
        this.errorCode = null;
    }

    /** A failure with an error code. */
    public SetupDriverException(Enum<?> errorCode) {
        this(errorCode, null);
    }

    /** A failure with an error code and the arguments of its message. */
    public SetupDriverException(Enum<?> errorCode, Object[] args) {
        super(ResourceKey.format(errorCode, args));
        this.errorCode = errorCode;
    }

    /** A failure with an error code caused by another exception. */
    public SetupDriverException(Throwable cause, Enum<?> errorCode) {
        super(ResourceKey.format(errorCode, null), cause);
        this.errorCode = errorCode;
    }

    /** The error code, or null. */
    public Enum<?> getErrorCode() {
        return errorCode;
    }
}
