/* Stand-in for the installer flow framework's validation message (oracle.install.commons.flow.validation). */
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.ResourceKey;
import oracle.install.commons.util.exception.Severity;

/** One finding of a validation, with its severity. */
public class ValidationStatusMessage {
    private final String message;
    private final Severity severity;
    private final Throwable cause;

    /** An error with the given text. */
    public ValidationStatusMessage(String message) {
        this(message, Severity.ERROR);
    }

    /** A finding with the given text and severity. */
    public ValidationStatusMessage(String message, Severity severity) {
        this.message = message;
        this.severity = severity;
        this.cause = null;
    }

    /** An error named by an error code whose text takes the given arguments. */
    public ValidationStatusMessage(Enum<?> errorCode, Object[] args) {
        this(ResourceKey.format(errorCode, args), Severity.ERROR);
    }

    /** A finding taken from a failure; a ValidationException keeps its severity. */
    public ValidationStatusMessage(Throwable cause) {
        this.message = cause.getMessage();
        this.severity = cause instanceof ValidationException
                ? ((ValidationException) cause).getSeverity() : Severity.ERROR;
        this.cause = cause;
    }

    /** The text. */
    public String getMessage() {
        return message;
    }

    /** The severity. */
    public Severity getSeverity() {
        return severity;
    }

    /** The failure it was made from, or null. */
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return severity + ": " + message;
    }
}
