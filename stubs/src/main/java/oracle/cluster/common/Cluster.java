/*
 * Stand-in for the cluster software's Cluster (oracle.cluster.common): generated-type, members from what the callers use.
 */
package oracle.cluster.common;

/** Cluster. */
public class Cluster
{

    /** The cluster's name: the setting "cluster.name", else the local node's name. */
    public String getName()
    {
        String n = System.getProperty("cluster.name");
        return n != null ? n : new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
    }

    /** The server pools of the resource registry (oracle.cluster.impl.server.RegistryServerPool). */
    public java.util.List<oracle.cluster.server.ServerPool> fetchServerPools()
    {
        return oracle.cluster.impl.server.RegistryServerPool.all();
    }

    /** The mode of the cluster synchronisation service: not a big cluster here. */
    public CSSMode getCSSMode() throws ClusterException
    {
        return CSSMode.cssNULL;
    }
}
