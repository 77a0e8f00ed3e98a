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

    /** The id the message was given by (its bundle key), or null. */
    public String getMessageID() {
        return messageID;
    }

    /** Sets the id. */
    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    /** The longer detail: none here (the checks give a message only). */
    public String getDetail() {
        return null;
    }

    /** The cause: none here. */
    public String getCause() {
        return null;
    }

    /** The action to take: none here. */
    public String getAction() {
        return null;
    }

    /** The value expected: none here. */
    public String getExpectedValue() {
        return null;
    }

    @Override
    public String toString() {
        return severity + ": " + message;
    }
}
