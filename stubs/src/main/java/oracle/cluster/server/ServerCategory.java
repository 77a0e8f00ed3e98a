/*
 * Stand-in for the cluster software's ServerCategory (oracle.cluster.server): generated-type, members from what the callers use; getName and
 * activeCSSRole answer null.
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
