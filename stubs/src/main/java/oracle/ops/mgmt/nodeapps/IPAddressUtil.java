/*
 * Stand-in for the cluster software's IPAddressUtil (oracle.ops.mgmt.nodeapps): the network address
 * of an IP address under a netmask or prefix length.
 */
package oracle.ops.mgmt.nodeapps;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** IPAddressUtil. */
public class IPAddressUtil
{
    /**
     * The network address of the address under the mask, given as a netmask ("255.255.255.0") or
     * a prefix length ("24"): 10.1.2.3 and 24 give 10.1.2.0. A bad address or mask gives
     * IPAddressException.
     */
    public static String applyNetmaskOrPrefixLength(String address, String maskOrPrefix)
    {
        try
        {
            byte[] addr = InetAddress.getByName(address).getAddress();
            byte[] mask = new byte[addr.length];
            if (maskOrPrefix.matches("\\d+"))
            {
                int prefix = Integer.parseInt(maskOrPrefix);
                for (int i = 0; i < mask.length; i++)
                {
                    mask[i] = (byte) (0xFF << (8 - Math.max(0, Math.min(8, prefix - 8 * i))));
                }
            }
            else
            {
                mask = InetAddress.getByName(maskOrPrefix).getAddress();
            }
            if (mask.length != addr.length)
            {
                throw new IPAddressException("mask " + maskOrPrefix + " does not fit address " + address);
            }
            for (int i = 0; i < addr.length; i++)
            {
                addr[i] &= mask[i];
            }
            return InetAddress.getByAddress(addr).getHostAddress();
        }
        catch (UnknownHostException e)
        {
            throw new IPAddressException(e.getMessage(), e);
        }
    }
}
