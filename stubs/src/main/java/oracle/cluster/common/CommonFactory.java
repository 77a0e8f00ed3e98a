/*
 * Stand-in for the cluster software's CommonFactory (oracle.cluster.common): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.common;

/** CommonFactory. */
public class CommonFactory
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CommonFactory s_instance;

    /** The single instance. */
    public static synchronized CommonFactory getInstance()
    {
        if (s_instance == null) s_instance = new CommonFactory();
        return s_instance;
    }

    // generated-member
    public oracle.cluster.common.Cluster getCluster()
    {
        // the one cluster of this machine
        if (m_values.get("Cluster") == null) m_values.put("Cluster", new oracle.cluster.common.Cluster());
        return (oracle.cluster.common.Cluster) m_values.get("Cluster");
    }

    /** A progress listener that writes to the listener at host:port. */
    public ProgressListener getProgressListenerClient(String host, int port) throws ManageableEntityException
    {
        return new ProgressListener(host, port);
    }
}
