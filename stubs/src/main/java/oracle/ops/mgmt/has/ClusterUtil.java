/*
 * Stand-in for the cluster software's node utilities (oracle.ops.mgmt.has): the local node's name.
 */
package oracle.ops.mgmt.has;

/** Node facts of this machine. */
public class ClusterUtil
{
    /** The local node's short name. */
    public String getLocalNodeName() throws ClusterUtilException
    {
        try {
            return oracle.ops.util.Utils.getLocalNodeName();
        } catch (java.net.UnknownHostException e) {
            throw new ClusterUtilException(e.getMessage());
        }
    }
}
