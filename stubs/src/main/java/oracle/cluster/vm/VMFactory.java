/*
 * Stand-in for the cluster software's VMFactory (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** VMFactory. */
public class VMFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static VMFactory s_instance;

    /** The single instance. */
    public static synchronized VMFactory getInstance()
    {
        if (s_instance == null) s_instance = new VMFactory();
        return s_instance;
    }

    // generated-member
    public static void getResourceType()
    {
        s_values.put("getResourceType", Boolean.TRUE);
    }

    // generated-member
    public static java.util.Map<String, java.util.List<String>> validateVMs(String[] a0)
    {
        Object v = s_values.get("validateVMs");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, java.util.List<String>>) v;
    }
}
