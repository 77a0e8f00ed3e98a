/*
 * PcToCgMapping of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PcToCgMapping. */
public class PcToCgMapping extends oracle.wlm.rulefacts.JtsImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public PcToCgMapping()
    {
    }

    public PcToCgMapping(String a0, int a1, int a2)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
    }

}
