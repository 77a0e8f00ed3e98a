/*
 * Stand-in for the cluster software's VIPAddress (oracle.ops.mgmt.nodeapps): generated-type, members from what the callers use; the getters answer
 * null.
 */
package oracle.ops.mgmt.nodeapps;

/** VIPAddress. */
public class VIPAddress
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** The network interfaces the address is on. */
    public String[] getInterfaces() { return (String[]) m_values.get("Interfaces"); }

    /** The address's name. */
    public String getVIPName() { return (String) m_values.get("VIPName"); }

    /** The address, written out. */
    public String getAddressAsString() { return (String) m_values.get("AddressAsString"); }

    /** The netmask. */
    public String getNetmask() { return (String) m_values.get("Netmask"); }

}
