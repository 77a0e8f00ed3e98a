/*
 * Stand-in for the cluster software's SubnetImpl (oracle.cluster.impl.network): a subnet made from
 * an address and a mask.
 */
package oracle.cluster.impl.network;

/** A subnet. */
public class SubnetImpl extends oracle.cluster.network.Subnet
{
    public SubnetImpl(String address, String mask)
    {
        super(address, mask);
    }
}
