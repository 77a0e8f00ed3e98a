/*
 * Stand-in for the cluster software's CLSW (oracle.cluster.wallet): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wallet;

/** CLSW. */
public class CLSW
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CLSW s_instance;

    /** The single instance. */
    public static synchronized CLSW getInstance()
    {
        if (s_instance == null) s_instance = new CLSW();
        return s_instance;
    }

    // generated-member
    public void initializeCLSW()
    {
        m_values.put("initializeCLSW", Boolean.TRUE);
    }

    // generated-member
    public <T> T getSecret(String a0, String a1, String a2)
    {
        return (T) m_values.get("Secret");
    }

    // generated-member
    public void terminateCLSW()
    {
        m_values.put("terminateCLSW", Boolean.TRUE);
    }
}
