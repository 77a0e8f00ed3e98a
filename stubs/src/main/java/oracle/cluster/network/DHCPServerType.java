/*
 * Stand-in for the cluster software's DHCPServerType (oracle.cluster.network): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.network;

/** DHCPServerType. */
public class DHCPServerType
{
    public static final DHCPServerType MIXED = new DHCPServerType("MIXED", true);
    public static final DHCPServerType DHCP = new DHCPServerType("DHCP", true);
    public static final DHCPServerType AUTOCONFIG = new DHCPServerType("AUTOCONFIG", true);

    private String m_name;

    private DHCPServerType(String name, boolean constant)
    {
        m_name = name;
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

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
