/*
 * CRSCTLUtil of package oracle.cluster.cmdtools: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.cmdtools;

/** CRSCTLUtil. */
public class CRSCTLUtil
{
    public static final CRSCTLUtil CRSCTLUTL = new CRSCTLUtil("CRSCTLUTL", true);
    public static final CRSCTLUtil CRSCTLUTL_DEP = new CRSCTLUtil("CRSCTLUTL_DEP", true);

    private String m_name;

    private CRSCTLUtil(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public CRSCTLUtil()
    {
    }

    public CRSCTLUtil(String a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public boolean isSIHA()
    {
        Object v = m_values.get("SIHA");
        return v == null ? false : (Boolean) v;
    }
}
