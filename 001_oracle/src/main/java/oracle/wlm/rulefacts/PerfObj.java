/*
 * PerfObj of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PerfObj. */
public class PerfObj
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getPoType()
    {
        return (T) m_values.get("PoType");
    }

    // generated-member
    public <T> T getValue()
    {
        return (T) m_values.get("Value");
    }

    // generated-member
    public boolean getPoRank()
    {
        Object v = m_values.get("PoRank");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public void setPoRank(oracle.wlm.rulefacts.Rank a0)
    {
        m_values.put("PoRank", a0);
    }
}
