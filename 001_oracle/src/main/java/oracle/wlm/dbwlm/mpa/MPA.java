/*
 * MPA of package oracle.wlm.dbwlm.mpa: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.mpa;

/** MPA. */
public class MPA
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public MPA()
    {
    }

    public MPA(oracle.cluster.wlm.container.framework.WLMMediator a0, oracle.cluster.wlm.container.framework.WLMInstanceContext a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

}
