/*
 * NodeMemoryMetrics of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** NodeMemoryMetrics. */
public class NodeMemoryMetrics
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public NodeMemoryMetrics()
    {
    }

    public NodeMemoryMetrics(int a0, oracle.wlm.rulefacts.NodeMemoryMetrics a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    public NodeMemoryMetrics(String a0, double a1, double a2, double a3, double a4, int a5, double a6, double a7, double a8, String a9)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
        m_values.put("arg4", a4);
        m_values.put("arg5", a5);
        m_values.put("arg6", a6);
        m_values.put("arg7", a7);
        m_values.put("arg8", a8);
        m_values.put("arg9", a9);
    }

    public NodeMemoryMetrics(String a0, double a1, double a2, double a3, double a4, int a5, String a6)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
        m_values.put("arg4", a4);
        m_values.put("arg5", a5);
        m_values.put("arg6", a6);
    }

    // generated-member
    public String getServerName()
    {
        Object v = m_values.get("ServerName");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T getNumberOfSmoothableValues()
    {
        return (T) m_values.get("NumberOfSmoothableValues");
    }

    // generated-member
    public <T> T getTime()
    {
        return (T) m_values.get("Time");
    }

    // generated-member
    public boolean getHasDetailedMemory()
    {
        Object v = m_values.get("HasDetailedMemory");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getOsFreeMemory()
    {
        return (T) m_values.get("OsFreeMemory");
    }

    // generated-member
    public <T> T getFreeMemory()
    {
        return (T) m_values.get("FreeMemory");
    }
}
