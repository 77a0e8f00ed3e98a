/*
 * Stand-in for the cluster software's verification outcome kinds (oracle.cluster.verification),
 * for the assistants' shared storage check.
 */
package oracle.cluster.verification;

/** How a verification ended. */
public enum OverallStatus {
    /** Verified on every node. */
    SUCCESS,
    /** Verified and found failing. */
    VERIFICATION_FAILED,
    /** The verification could not run. */
    OPERATION_FAILED
}
