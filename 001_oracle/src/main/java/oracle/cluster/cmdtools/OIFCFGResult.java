/*
 * One network of the interface configuration tool's listing: the subnet and its mask.
 */
package oracle.cluster.cmdtools;

import java.net.InetAddress;

/** A subnet and its mask. */
public class OIFCFGResult
{
    private final InetAddress m_subnet;
    private final int m_prefix;

    /** The network of an address with a prefix length. */
    public OIFCFGResult(InetAddress addr, int prefix)
    {
        byte[] b = addr.getAddress();
        for (int i = 0; i < b.length; i++)
        {
            int keep = Math.max(0, Math.min(8, prefix - 8 * i));
            b[i] &= (byte) (0xff << (8 - keep));
        }
        InetAddress net;
        try { net = InetAddress.getByAddress(b); } catch (java.net.UnknownHostException e) { net = addr; }
        m_subnet = net;
        m_prefix = prefix;
    }

    /** The mask in dotted form. */
    public String getSubnetMaskAsString()
    {
        long m = m_prefix == 0 ? 0 : (0xffffffffL << (32 - Math.min(32, m_prefix))) & 0xffffffffL;
        return ((m >> 24) & 255) + "." + ((m >> 16) & 255) + "." + ((m >> 8) & 255) + "." + (m & 255);
    }

    public InetAddress getSubnet()
    {
        return m_subnet;
    }
}
