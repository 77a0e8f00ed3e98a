/*
 * Stand-in for the cluster software's Server (oracle.cluster.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.server;

/** Server. */
public class Server
{
    public static final Server ServerState = new Server("ServerState", true);
    public static final Server ONLINE = new Server("ONLINE", true);

    private String m_name;

    private Server(String name, boolean constant)
    {
        m_name = name;
    }

    /** A server (node) of the cluster by name. */
    public Server(String userAssignedName)
    {
        m_name = userAssignedName;
        m_values.put("UserAssignedName", userAssignedName);
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getUserAssignedName()
    {
        return (T) m_values.get("UserAssignedName");
    }
}
