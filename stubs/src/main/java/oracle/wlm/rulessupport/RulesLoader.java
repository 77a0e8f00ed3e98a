/*
 * Stand-in for the cluster software's RulesLoader (oracle.wlm.rulessupport): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulessupport;

/** RulesLoader. */
public class RulesLoader
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public RulesLoader()
    {
    }

    public RulesLoader(oracle.rules.rl.RuleSession a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void load(String a0)
    {
        m_values.put("load", a0);
    }
}
