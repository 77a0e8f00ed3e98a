/*
 * A file operation on a cluster node failed (used by the storage assistant's drive letter check).
 */
package oracle.ops.mgmt.cluster;

/** A remote file operation failed. */
public class RemoteFileOperationException extends ClusterOperationException
{
    /** A failure with its text. */
    public RemoteFileOperationException(String msg)
    {
        super(msg);
    }
}
