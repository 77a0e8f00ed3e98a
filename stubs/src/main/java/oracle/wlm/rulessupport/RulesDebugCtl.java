/*
 * Stand-in for the cluster software's RulesDebugCtl (oracle.wlm.rulessupport): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulessupport;

/** RulesDebugCtl. */
public class RulesDebugCtl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public RulesDebugCtl()
    {
    }

    public RulesDebugCtl(Object a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public <T> T getRulesFileName()
    {
        return (T) m_values.get("RulesFileName");
    }
}
