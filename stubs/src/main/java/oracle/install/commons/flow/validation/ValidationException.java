/* Stand-in for the installer flow framework's validation failure (oracle.install.commons.flow.validation). */
package oracle.install.commons.flow.validation;

import oracle.install.commons.util.ResourceKey;
import oracle.install.commons.util.exception.Severity;

/** Input a page or validator refuses. */
public class ValidationException extends Exception {
    private final Severity severity;

    /** A refusal with a message. */
    public ValidationException(String message) {
        this(message, Severity.ERROR);
    }

    /** A refusal with a message and severity. */
    public ValidationException(String message, Severity severity) {
        super(message);
        this.severity = severity;
    }

    /** A refusal named by an error code whose text takes the given arguments. */
    public ValidationException(Enum<?> errorCode, Object[] args) {
        this(ResourceKey.format(errorCode, args), Severity.ERROR);
    }

    /** How grave the refusal is. */
    public Severity getSeverity() {
        return severity;
    }
}
