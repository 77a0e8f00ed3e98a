/*
 * A cluster operation (a command or file check on a list of nodes) that failed on some of them.
 * Callers ask it per node for a status (1: the check failed on the node, 2: the operation could
 * not be carried out there, as the grid-home validation reads them), an error message and an
 * exception. Nothing in this build records results node by node: every node answers status 2
 * with this exception's own message and its cause (or this exception when it has none).
 */
package oracle.ops.mgmt.cluster;

/** A cluster operation failed on some nodes. */
public class ClusterOperationException extends RuntimeException
{
    /** Status of a node on which the operation could not be carried out. */
    private static final int OPERATION_FAILED = 2;

    /** A failure with its text. */
    public ClusterOperationException(String msg)
    {
        super(msg);
    }

    /** The status of the operation on the node: 2, the operation could not be carried out. */
    public int getStatus(String node)
    {
        return OPERATION_FAILED;
    }

    /** The exception the operation raised on the node: the cause, else this exception. */
    public Exception getException(String node)
    {
        return getCause() instanceof Exception ? (Exception) getCause() : this;
    }

    /** The error message of the operation on the node: this exception's message. */
    public String getErrorMessage(String node)
    {
        return getMessage();
    }
}
