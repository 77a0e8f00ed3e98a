/*
 * Stand-in for the cluster software's SRVMContext (oracle.cluster.util): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.util;

/** SRVMContext. */
public class SRVMContext
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static SRVMContext s_instance;

    /** The single instance. */
    public static synchronized SRVMContext getInstance()
    {
        if (s_instance == null) s_instance = new SRVMContext();
        return s_instance;
    }

    // generated-member
    public void init()
    {
        m_values.put("init", Boolean.TRUE);
    }

    // generated-member
    public void term()
    {
        m_values.put("term", Boolean.TRUE);
    }
}
