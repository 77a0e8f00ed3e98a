/*
 * MemoryMetrics of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** MemoryMetrics. */
public class MemoryMetrics extends oracle.wlm.rulefacts.JtsImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public MemoryMetrics()
    {
    }

    public MemoryMetrics(oracle.wlm.rulefacts.MemoryMetrics a0, java.util.Set<oracle.wlm.rulefacts.NodeMemoryMetrics> a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    public MemoryMetrics(java.util.Date a0, java.util.Set<oracle.wlm.rulefacts.NodeMemoryMetrics> a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public <T> java.util.List<T> getNodeMetrics()
    {
        Object v = m_values.get("NodeMetrics");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }

    // generated-member
    public int getTime()
    {
        Object v = m_values.get("Time");
        return v == null ? 0 : (Integer) v;
    }

    // generated-member
    public <T> T getTimestamp()
    {
        return (T) m_values.get("Timestamp");
    }

    // generated-member
    public static <T> T getEmptySample()
    {
        return (T) s_values.get("EmptySample");
    }
}
