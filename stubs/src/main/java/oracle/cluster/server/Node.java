/*
 * Stand-in for the cluster software's node (oracle.cluster.server): a cluster member by name; on
 * this one-machine cluster, a view of the node entry of the resource registry.
 */
package oracle.cluster.server;

/** A cluster node. */
public interface Node
{
    /** The node's name. */
    String getName();

    /** The node as a server of the cluster's pools. */
    default Server server()
    {
        return new Server(getName());
    }
}
