/*
 * ClusterInfoException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.cluster;

/** ClusterInfoException. */
public class ClusterInfoException extends RuntimeException
{
    public ClusterInfoException(Throwable cause)
    {
        super(cause);
    }
}
