/*
 * Stand-in for the cluster software's verification error (oracle.cluster.verification), for the
 * assistants' shared storage check.
 */
package oracle.cluster.verification;

/** One error of a verification. */
public class VerificationError {
    private final String errorMessage;
    private final String cause;

    /** An error with its text and cause. */
    public VerificationError(String errorMessage, String cause) {
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    /** The text. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** The cause. */
    public String getCause() {
        return cause;
    }
}
