/*
 * Stand-in for the cluster software's ServerFactoryImpl (oracle.cluster.impl.server): nodes and
 * server pools come from the server factory of this one-machine cluster (ServerFactory); a name
 * that is not a node of it gives NodeException. It defines no server categories.
 */
package oracle.cluster.impl.server;

/** ServerFactoryImpl. */
public class ServerFactoryImpl
{
    private static ServerFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized ServerFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new ServerFactoryImpl();
        return s_instance;
    }

    /** A node by name; the flag (whether to verify it) changes nothing. */
    public oracle.cluster.server.Node getNode(String name, boolean verify)
    {
        return getNode(name);
    }

    /** A server pool of the resource registry by name. */
    public oracle.cluster.server.ServerPool getServerPool(String name) throws oracle.cluster.server.ServerGroupException, oracle.cluster.util.NotExistsException
    {
        return oracle.cluster.server.ServerFactory.getInstance().getServerPool(name);
    }

    /** A server category by name: this machine's cluster defines none. */
    public oracle.cluster.server.ServerCategory getServerCategory(String name)
    {
        throw new oracle.cluster.util.NotExistsException("server category " + name + " does not exist");
    }

    /** A node by name: only this machine is a node. */
    public oracle.cluster.server.Node getNode(String name)
    {
        try {
            return oracle.cluster.server.ServerFactory.getInstance().getNode(name);
        } catch (oracle.cluster.server.ServerException e) {
            throw new oracle.ops.mgmt.nodeapps.NodeException(e.getMessage(), e);
        }
    }
}
