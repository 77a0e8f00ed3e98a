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

    /** The cluster's name: -Dcluster.name, else the local node's name. */
    public String getClusterName() throws ClusterUtilException
    {
        String n = System.getProperty("cluster.name");
        return n != null ? n : getLocalNodeName();
    }

    /** The nodes that run the cluster stack: this one machine. */
    public String[] getActiveNodes() throws ClusterUtilException
    {
        return new String[] {getLocalNodeName()};
    }

    /** The nodes of the cluster: this one machine. */
    public String[] getNodeNames() throws ClusterUtilException
    {
        return getActiveNodes();
    }

    /** The hub nodes: this one machine. */
    public String[] getHUBNodes() throws ClusterUtilException
    {
        return getActiveNodes();
    }

    /** The leaf (rim) nodes: none. */
    public String[] getRIMNodes() throws ClusterUtilException
    {
        return new String[0];
    }
}
