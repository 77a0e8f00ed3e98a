/*
 * Analysis of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** Analysis. */
public class Analysis
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public Analysis()
    {
    }

    public Analysis(int a0, java.util.Calendar a1, oracle.wlm.common.log.WLMLogger a2, oracle.wlm.rulefacts.PolicyInfo a3, oracle.wlm.servercommon.topology.PhysDomain a4)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
        m_values.put("arg4", a4);
    }

    public Analysis(int a0, oracle.wlm.servercommon.topology.PhysDomain a1)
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
    public <T> T getTimeStamp()
    {
        return (T) m_values.get("TimeStamp");
    }

    // generated-member
    public Integer getTime()
    {
        return (Integer) m_values.get("Time");
    }

    // generated-member
    public void setPi(oracle.wlm.rulefacts.PerfInfo a0)
    {
        m_values.put("Pi", a0);
    }

    // generated-member
    public void setTgt(oracle.wlm.rulefacts.Targets a0)
    {
        m_values.put("Tgt", a0);
    }

    // generated-member
    public void setSystemMsg(oracle.wlm.rulefacts.Msg a0)
    {
        m_values.put("SystemMsg", a0);
    }

    // generated-member
    public void setSysMsgDone(boolean a0)
    {
        m_values.put("SysMsgDone", a0);
    }

    // generated-member
    public void setComplete(boolean a0)
    {
        m_values.put("Complete", a0);
    }
}
