/*
 * MetricsEventData of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** MetricsEventData. */
public class MetricsEventData
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public MetricsEventData()
    {
    }

    public MetricsEventData(java.util.Date a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void setSvrPoolConn(java.util.Map<String,Integer> a0)
    {
        m_values.put("SvrPoolConn", a0);
    }
}
