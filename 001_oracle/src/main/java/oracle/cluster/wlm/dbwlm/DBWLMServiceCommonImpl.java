/*
 * DBWLMServiceCommonImpl of package oracle.cluster.wlm.dbwlm: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.dbwlm;

/** DBWLMServiceCommonImpl. */
public class DBWLMServiceCommonImpl
{
    public static final DBWLMServiceCommonImpl policySetConst = new DBWLMServiceCommonImpl("policySetConst", true);
    public static final DBWLMServiceCommonImpl EPS_DEFAULT_PCNAME = new DBWLMServiceCommonImpl("EPS_DEFAULT_PCNAME", true);

    private String m_name;

    private DBWLMServiceCommonImpl(String name, boolean constant)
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

    // generated-member
    public <T> T value()
    {
        return (T) m_values.get("value");
    }
}
