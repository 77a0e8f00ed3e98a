/*
 * PCNegativePSMTimestamp of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** PCNegativePSMTimestamp. */
public class PCNegativePSMTimestamp
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public PCNegativePSMTimestamp()
    {
    }

    public PCNegativePSMTimestamp(java.util.Date a0, java.util.Map<String,java.util.Date> a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public <T> T getNegativePSMs()
    {
        return (T) m_values.get("NegativePSMs");
    }
}
