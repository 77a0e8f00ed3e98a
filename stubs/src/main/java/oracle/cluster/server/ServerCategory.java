/*
 * Stand-in for the cluster software's ServerCategory (oracle.cluster.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.server;

/** ServerCategory. */
public class ServerCategory
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    // generated-member
    public oracle.cluster.common.NodeRole activeCSSRole()
    {
        return (oracle.cluster.common.NodeRole) m_values.get("activeCSSRole");
    }
}
