/*
 * Stand-in for the cluster software's verification result (oracle.cluster.verification), for the
 * assistants' shared storage check: the overall status, the nodes that passed and the errors.
 */
package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

/** The outcome of a verification on nodes. */
public class VerificationResultSet {
    private final OverallStatus overallStatus;
    private final List<String> successfulNodes;
    private final List<VerificationError> errors;

    /** An outcome. */
    public VerificationResultSet(OverallStatus overallStatus, List<String> successfulNodes, List<VerificationError> errors) {
        this.overallStatus = overallStatus;
        this.successfulNodes = successfulNodes;
        this.errors = errors;
    }

    /** The overall status. */
    public OverallStatus getOverallStatus() {
        return overallStatus;
    }

    /** The nodes the check passed on. */
    public List<String> getSuccessfulNodes() {
        return new ArrayList<>(successfulNodes);
    }

    /** The errors. */
    public List<VerificationError> getErrors() {
        return errors;
    }
}
