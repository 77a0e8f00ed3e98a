/* Stand-in for the installer framework's setup-driver failure (oracle.install.commons.base.driver.common). */
package oracle.install.commons.base.driver.common;

import oracle.install.commons.util.ResourceKey;

/** A setup driver step failed; its message is the text of an error code (an enum constant) with its arguments. */
public class SetupDriverException extends Exception {

    /** A failure caused by another exception. */
    public SetupDriverException(Throwable cause) {
        super(cause);
    }

    /** A failure with an error code. */
    public SetupDriverException(Enum<?> errorCode) {
        this(errorCode, null);
    }

    /** A failure with an error code and the arguments of its message. */
    public SetupDriverException(Enum<?> errorCode, Object[] args) {
        super(ResourceKey.format(errorCode, args));
    }

    /** A failure with an error code caused by another exception. */
    public SetupDriverException(Throwable cause, Enum<?> errorCode) {
        super(ResourceKey.format(errorCode, null), cause);
    }

}
