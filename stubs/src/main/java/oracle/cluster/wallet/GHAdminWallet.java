/*
 * Stand-in for the cluster software's GHAdminWallet (oracle.cluster.wallet): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wallet;

/** GHAdminWallet. */
public class GHAdminWallet
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static GHAdminWallet s_instance;

    /** The single instance. */
    public static synchronized GHAdminWallet getInstance()
    {
        if (s_instance == null) s_instance = new GHAdminWallet();
        return s_instance;
    }

    // generated-member
    public void open()
    {
        m_values.put("open", Boolean.TRUE);
    }

    // generated-member
    public <T> T getPassword()
    {
        return (T) m_values.get("Password");
    }

    // generated-member
    public void close()
    {
        m_values.put("close", Boolean.TRUE);
    }
}
