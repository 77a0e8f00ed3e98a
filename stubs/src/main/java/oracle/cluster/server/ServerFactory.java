/*
 * Stand-in for the cluster software's server factory (oracle.cluster.server): hands out the nodes
 * of this one-machine cluster (the local node only) and its server pools from the resource registry.
 */
package oracle.cluster.server;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.ops.util.Utils;

/** Nodes and server pools. */
public class ServerFactory
{
    private static final ServerFactory s_instance = new ServerFactory();

    /** The factory. */
    public static ServerFactory getInstance() throws ServerException
    {
        return s_instance;
    }

    /** A node by name; the flag (whether to verify the node) changes nothing, as only this machine is a node. */
    public Node getNode(String name, boolean verify) throws ServerException
    {
        return getNode(name);
    }

    /** A server pool of the resource registry (oracle.cluster.impl.server.RegistryServerPool) by name. */
    public ServerPool getServerPool(String name) throws ServerGroupException, oracle.cluster.util.NotExistsException
    {
        if (!oracle.cluster.impl.server.RegistryServerPool.TYPE.equals(ResourceRegistry.get(name, "TYPE"))) {
            throw new oracle.cluster.util.NotExistsException("server pool " + name + " does not exist");
        }
        return new oracle.cluster.impl.server.RegistryServerPool(name);
    }

    /** A server pool made here only (not registered), to be handed to a configuration policy. */
    public ServerPool createLocalServerPool(String name) throws ServerGroupException
    {
        ServerPool sp = new ServerPool();
        sp.setName(name);
        return sp;
    }

    /** A node by name: only this machine is a node. */
    public Node getNode(String name) throws ServerException
    {
        String local = new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
        if (name == null || !(name.equalsIgnoreCase(local) || name.equalsIgnoreCase("localhost"))) {
            throw new ServerException("node " + name + " is not a member of this cluster");
        }
        if (!ResourceRegistry.exists(local)) {
            ResourceRegistry.add(local, "node");
            ResourceRegistry.set(local, "STATE", "ONLINE");
        }
        return ResourceRegistry.proxy(Node.class, local);
    }
}
