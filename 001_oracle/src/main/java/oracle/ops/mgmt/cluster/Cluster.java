/*
 * Facts about the cluster this program runs on: its version, its local node and whether a path is
 * shared by nodes. The cluster is this one machine.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.util.Utils;

/** The cluster of this machine. */
public class Cluster
{
    /** The version of the cluster software (that of this program's stand-in). */
    public static Version getVersion()
    {
        return new Version();
    }

    /** The release of a cluster database's configuration (that of this program's stand-in). */
    public static Version getParallelServerVersion(String dbName)
    {
        return getVersion();
    }

    /** The local node's name. */
    public static String getLocalNode() throws ClusterException
    {
        try
        {
            return Utils.getLocalNodeName();
        }
        catch (java.net.UnknownHostException e)
        {
            throw new ClusterException(e.getMessage());
        }
    }

    /** Whether a path is seen alike by all the nodes given: true when they are this machine alone. */
    public static boolean isSharedPath(String path, String[] nodes) throws ClusterException
    {
        String local = getLocalNode();
        for (String n : nodes)
            if (!n.equalsIgnoreCase(local) && !n.equalsIgnoreCase("localhost"))
                return false;
        return new java.io.File(path).exists();
    }
}
