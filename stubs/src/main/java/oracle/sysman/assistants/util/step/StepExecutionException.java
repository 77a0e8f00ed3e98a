/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): a step failure. */
package oracle.sysman.assistants.util.step;

/** A step failed. */
public class StepExecutionException extends Exception {
    /** A failure with a message. */
    public StepExecutionException(String message) {
        super(message);
    }
}
