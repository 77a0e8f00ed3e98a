/*
 * Stand-in for the cluster software's GridHomeFactory (oracle.cluster.gridhome): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.gridhome;

/** GridHomeFactory. */
public class GridHomeFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static GridHomeFactory s_instance;

    /** The single instance. */
    public static synchronized GridHomeFactory getInstance()
    {
        if (s_instance == null) s_instance = new GridHomeFactory();
        return s_instance;
    }

    // generated-member
    public <T> T getGridHomeClusterType()
    {
        return (T) m_values.get("GridHomeClusterType");
    }
}
