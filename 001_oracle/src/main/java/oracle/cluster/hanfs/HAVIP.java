/*
 * HAVIP of package oracle.cluster.hanfs: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.hanfs;

/** HAVIP. */
public class HAVIP
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getUserAssignedName()
    {
        return (T) m_values.get("UserAssignedName");
    }

    /** The address of the highly available VIP: this machine's. */
    public java.net.InetAddress address()
    {
        try
        {
            return java.net.InetAddress.getLocalHost();
        }
        catch (java.net.UnknownHostException e)
        {
            return java.net.InetAddress.getLoopbackAddress();
        }
    }
}
