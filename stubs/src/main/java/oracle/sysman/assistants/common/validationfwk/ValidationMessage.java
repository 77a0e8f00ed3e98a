/* Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk): one message of a check's outcome. */
package oracle.sysman.assistants.common.validationfwk;

/** A message with its severity (Info, Warning, Error). */
public class ValidationMessage {
    private String severity;
    private String message;
    private String actualValue;

    /** An empty message (severity Info). */
    public ValidationMessage() {
        this("Info", null);
    }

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

    /** Sets the text. */
    public void setMessage(String message) {
        this.message = message;
    }

    /** The value found, or null. */
    public String getActualValue() {
        return actualValue;
    }

    /** Sets the value found. */
    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    private String messageID;
    private String detail;
    private String cause;
    private String action;
    private String expectedValue;

    /** The id the message was given by (its bundle key), or null. */
    public String getMessageID() {
        return messageID;
    }

    /** Sets the id. */
    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    /** The longer detail, or null. */
    public String getDetail() {
        return detail;
    }

    /** The cause, or null. */
    public String getCause() {
        return cause;
    }

    /** Sets the cause. */
    public void setCause(String cause) {
        this.cause = cause;
    }

    /** The action to take, or null. */
    public String getAction() {
        return action;
    }

    /** Sets the action. */
    public void setAction(String action) {
        this.action = action;
    }

    /** The value expected, or null. */
    public String getExpectedValue() {
        return expectedValue;
    }

    /** Sets the value expected. */
    public void setExpectedValue(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    @Override
    public String toString() {
        return severity + ": " + message;
    }
}
