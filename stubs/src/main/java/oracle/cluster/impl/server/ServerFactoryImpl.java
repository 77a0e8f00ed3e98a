/*
 * Stand-in for the cluster software's ServerFactoryImpl (oracle.cluster.impl.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.server;

/** ServerFactoryImpl. */
public class ServerFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ServerFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized ServerFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new ServerFactoryImpl();
        return s_instance;
    }

    // generated-member
    public <T> T getNode(String a0, boolean a1)
    {
        return (T) m_values.get("Node");
    }

    // generated-member
    public <T> T getServerPool(String a0)
    {
        return (T) m_values.get("ServerPool");
    }

    // generated-member
    public <T> T getServerCategory(String a0)
    {
        return (T) m_values.get("ServerCategory");
    }

    // generated-member
    public void getNode(String a0)
    {
        m_values.put("getNode", a0);
    }
}
