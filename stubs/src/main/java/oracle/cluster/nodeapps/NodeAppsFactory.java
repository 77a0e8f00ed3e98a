/*
 * Stand-in for the cluster software's node-applications factory (oracle.cluster.nodeapps): the
 * networks of the cluster (the default, number 1, is this machine's).
 */
package oracle.cluster.nodeapps;

/** NodeAppsFactory. */
public class NodeAppsFactory
{

    // generated-member
    private static NodeAppsFactory s_instance;

    /** The single instance. */
    public static synchronized NodeAppsFactory getInstance()
    {
        if (s_instance == null) s_instance = new NodeAppsFactory();
        return s_instance;
    }

    // generated-member
    /** The number of the default network: 1, the network of this machine's address. */
    public int getDefaultNetworkNumber()
    {
        return 1;
    }

    // generated-member
    /** A network of the cluster by number. */
    public Network getNetwork(int number)
    {
        return new Network();
    }
}
