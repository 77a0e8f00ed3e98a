/*
 * The VIP of the grid naming server on this cluster.
 */
package oracle.cluster.gns;

/** The naming server's VIP. */
public interface GNSVIP
{
    /** The VIP's IP address. */
    String getIPAddress() throws GNSVIPException;
}
