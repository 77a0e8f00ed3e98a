/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): a step cannot be made. */
package oracle.sysman.assistants.util.step;

/** A step cannot be made. */
public class StepCreationException extends Exception {
    /** A failure with a message. */
    public StepCreationException(String message) {
        super(message);
    }
}
