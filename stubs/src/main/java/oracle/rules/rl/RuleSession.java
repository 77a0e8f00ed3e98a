/*
 * Stand-in for the cluster software's RuleSession (oracle.rules.rl): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.rules.rl;

/** RuleSession. */
public class RuleSession
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void callFunction(String a0)
    {
        m_values.put("callFunction", a0);
    }

    // generated-member
    public java.util.Iterator<?> getFactObjects()
    {
        return (java.util.Iterator<?>) m_values.get("FactObjects");
    }

    // generated-member
    public void callFunctionWithArgument(String a0, Object a1)
    {
        m_values.put("callFunctionWithArgument", new Object[] {a0, a1});
    }

    // generated-member
    public void executeRuleset(String a0)
    {
        m_values.put("executeRuleset", a0);
    }
}
