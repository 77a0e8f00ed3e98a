/*
 * Stand-in for the cluster software's DHCPServerType (oracle.cluster.network): generated-type, members from what the callers use.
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

}
