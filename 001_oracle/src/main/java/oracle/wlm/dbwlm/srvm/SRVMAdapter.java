/*
 * SRVMAdapter of package oracle.wlm.dbwlm.srvm: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.srvm;

/** SRVMAdapter. */
public class SRVMAdapter
{
    public static final SRVMAdapter ServerPoolAttribute = new SRVMAdapter("ServerPoolAttribute", true);
    public static final SRVMAdapter NAME = new SRVMAdapter("NAME", true);
    public static final SRVMAdapter IMPORTANCE = new SRVMAdapter("IMPORTANCE", true);
    public static final SRVMAdapter MIN_SIZE = new SRVMAdapter("MIN_SIZE", true);
    public static final SRVMAdapter MAX_SIZE = new SRVMAdapter("MAX_SIZE", true);

    private String m_name;

    private SRVMAdapter(String name, boolean constant)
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
    public <T> T getSeqNumber()
    {
        return (T) m_values.get("SeqNumber");
    }

    // generated-member
    public void setServerPoolImportance(String a0, int a1)
    {
        m_values.put("setServerPoolImportance", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getFreeSPName()
    {
        return (T) m_values.get("FreeSPName");
    }

    // generated-member
    public void modifyServerPool(String a0, int a1, int a2, int a3)
    {
        m_values.put("modifyServerPool", new Object[] {a0, a1, a2, a3});
    }

    /** ServerPoolAttribute. */
    public static class ServerPoolAttribute
    {
    }
}
