/*
 * Stand-in for the cluster software's NodeAppsFactory (oracle.cluster.nodeapps): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.nodeapps;

/** NodeAppsFactory. */
public class NodeAppsFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static NodeAppsFactory s_instance;

    /** The single instance. */
    public static synchronized NodeAppsFactory getInstance()
    {
        if (s_instance == null) s_instance = new NodeAppsFactory();
        return s_instance;
    }

    // generated-member
    public <T> T getDefaultNetworkNumber()
    {
        return (T) m_values.get("DefaultNetworkNumber");
    }

    // generated-member
    public <T> T getNetwork(Object a0)
    {
        return (T) m_values.get("Network");
    }
}
