/*
 * Stand-in for the cluster software's Network (oracle.cluster.nodeapps): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.nodeapps;

/** Network. */
public class Network
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T dhcpServerType()
    {
        return (T) m_values.get("dhcpServerType");
    }

    // generated-member
    public <T> T dhcpServerTypeIPv6()
    {
        return (T) m_values.get("dhcpServerTypeIPv6");
    }

    // generated-member
    public oracle.cluster.network.Subnet subnet()
    {
        return (oracle.cluster.network.Subnet) m_values.get("subnet");
    }
}
