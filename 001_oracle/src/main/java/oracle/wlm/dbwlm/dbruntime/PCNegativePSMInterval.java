/*
 * PCNegativePSMInterval of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** PCNegativePSMInterval. */
public class PCNegativePSMInterval
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public PCNegativePSMInterval()
    {
    }

    public PCNegativePSMInterval(oracle.wlm.dbwlm.dbruntime.PCNegativePSMTimestamp a0, oracle.wlm.dbwlm.dbruntime.TimeSource a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public java.util.Map<String, Long> getNegativePSMs()
    {
        Object v = m_values.get("NegativePSMs");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, Long>) v;
    }

    // generated-member
    public <T> T getTimestamp()
    {
        return (T) m_values.get("Timestamp");
    }
}
