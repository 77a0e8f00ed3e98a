/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.exception): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.exception;

/** An unchecked host failure, made with its builder. */
public class AbException extends RuntimeException {
    AbException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Builds an AbException. */
    public static final class Builder {
        private String message;
        private Throwable cause;

        /** A new builder. */
        public static Builder newBuilder() {
            return new Builder();
        }

        /** Sets the message. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Sets the cause. */
        public Builder setCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        /** The exception. */
        public AbException build() {
            return new AbException(message, cause);
        }
    }
}
