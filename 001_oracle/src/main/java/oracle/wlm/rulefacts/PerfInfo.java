/*
 * PerfInfo of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PerfInfo. */
public class PerfInfo
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setPoSMMap(java.util.Map<String,Double> a0)
    {
        m_values.put("PoSMMap", a0);
    }

    // generated-member
    public void setRankMap(Object a0)
    {
        m_values.put("RankMap", a0);
    }
}
