/*
 * Stand-in for the cluster software's node-application network (oracle.cluster.nodeapps): the
 * network of this machine's address; the DHCP members answer null.
 */
package oracle.cluster.nodeapps;

/** Network. */
public class Network
{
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

    /** The subnet of this machine's address (network address and prefix length). */
    public oracle.cluster.network.Subnet subnet()
    {
        try
        {
            java.net.InetAddress a = java.net.InetAddress.getLocalHost();
            java.net.NetworkInterface ni = java.net.NetworkInterface.getByInetAddress(a);
            int prefix = 32;
            if (ni != null)
                for (java.net.InterfaceAddress ia : ni.getInterfaceAddresses())
                    if (ia.getAddress().equals(a))
                        prefix = ia.getNetworkPrefixLength();
            oracle.cluster.cmdtools.OIFCFGResult r = new oracle.cluster.cmdtools.OIFCFGResult(a, prefix);
            return new oracle.cluster.impl.network.SubnetImpl(r.getSubnet().getHostAddress(), Integer.toString(prefix));
        }
        catch (java.io.IOException e)
        {
            return new oracle.cluster.impl.network.SubnetImpl("127.0.0.0", "8");
        }
    }
}
