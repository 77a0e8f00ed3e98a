/*
 * Stand-in for the cluster software's OVMMArgs (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** OVMMArgs. */
public class OVMMArgs
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getUsername()
    {
        return (T) m_values.get("Username");
    }

    // generated-member
    public <T> T getOVMMHost()
    {
        return (T) m_values.get("OVMMHost");
    }

    // generated-member
    public <T> T getOVMMPort()
    {
        return (T) m_values.get("OVMMPort");
    }

    // generated-member
    public <T> T getWalletPath()
    {
        return (T) m_values.get("WalletPath");
    }

    // generated-member
    public <T> T getPassword()
    {
        return (T) m_values.get("Password");
    }

    // generated-member
    public <T> T getWalletPassword()
    {
        return (T) m_values.get("WalletPassword");
    }
}
