/*
 * WhatIfOutAnalysis of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** WhatIfOutAnalysis. */
public class WhatIfOutAnalysis
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public WhatIfOutAnalysis()
    {
    }

    public WhatIfOutAnalysis(int a0)
    {
        m_values.put("arg0", a0);
    }

    public WhatIfOutAnalysis(int a0, oracle.wlm.common.log.WLMLogger a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public boolean getComplete()
    {
        Object v = m_values.get("Complete");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getWhatIfID()
    {
        return (T) m_values.get("WhatIfID");
    }

    // generated-member
    public boolean getSendException()
    {
        Object v = m_values.get("SendException");
        return v == null ? false : (Boolean) v;
    }
}
