/*
 * Failure of a cluster node command (ClusterCmd) or of a cluster utility's arguments.
 */
package oracle.ops.mgmt.cluster;

/** Cluster command failure. */
public class ClusterException extends Exception
{
    /** A failure with its message. */
    public ClusterException(String msg)
    {
        super(msg);
    }

    /** A failure with its message and cause. */
    public ClusterException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
