/* Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk): one message of a check's outcome. */
package oracle.sysman.assistants.common.validationfwk;

/** A message with its severity (Info, Warning, Error). */
public class ValidationMessage {
    private final String severity;
    private final String message;

    /** A message. */
    public ValidationMessage(String severity, String message) {
        this.severity = severity;
        this.message = message;
    }

    /** The severity. */
    public String getSeverity() {
        return severity;
    }

    /** The severity (as the type of the message). */
    public String getType() {
        return severity;
    }

    /** The text. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return severity + ": " + message;
    }
}
