/*
 * A folder on a cluster node could not be checked or listed (used by the storage assistant's
 * mount point checks).
 */
package oracle.ops.mgmt.cluster;

/** A remote folder operation failed. */
public class RemoteDirException extends ClusterException
{
    /** A failure with its text. */
    public RemoteDirException(String msg)
    {
        super(msg);
    }
}
