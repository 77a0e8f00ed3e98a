/*
 * A highly available VIP of the cluster: the address through which export file systems are served
 * to NFS clients. The cluster software's highly available NFS factory hands these out.
 */
package oracle.cluster.hanfs;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** A highly available VIP, by the name its user gave it. */
public interface HAVIP
{
    /** The name (id) the VIP was created with. */
    String getUserAssignedName();

    /** The VIP's address as configured (a host name or an IP address). */
    String getAddress();

    /** The VIP's address, resolved. */
    default InetAddress address()
    {
        try
        {
            return InetAddress.getByName(getAddress());
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException("address of HAVIP " + getUserAssignedName() + ": " + e.getMessage(), e);
        }
    }
}
