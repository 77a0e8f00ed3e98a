/*
 * Stand-in for the cluster software's Subnet (oracle.cluster.network): a network address and its
 * prefix length.
 */
package oracle.cluster.network;

/** A subnet. */
public class Subnet
{
    private final String m_name;
    private final String m_prefix;

    protected Subnet(String name, String prefix)
    {
        m_name = name;
        m_prefix = prefix;
    }

    /** The network address. */
    public String getName()
    {
        return m_name;
    }

    /** The prefix length (or mask) as given. */
    public String getSubnetPrefix()
    {
        return m_prefix;
    }
}
