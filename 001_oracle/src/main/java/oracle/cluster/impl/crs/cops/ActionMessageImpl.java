/*
 * ActionMessageImpl of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs.cops;

/** ActionMessageImpl. */
public class ActionMessageImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ActionMessageImpl()
    {
    }

    public ActionMessageImpl(oracle.cluster.impl.crs.cops.Type a0, String a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

}
