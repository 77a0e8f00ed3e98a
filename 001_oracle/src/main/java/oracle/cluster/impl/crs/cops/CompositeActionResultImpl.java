/*
 * CompositeActionResultImpl of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs.cops;

/** CompositeActionResultImpl. */
public class CompositeActionResultImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public CompositeActionResultImpl()
    {
    }

    public CompositeActionResultImpl(oracle.cluster.server.Node[] a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public boolean isSuccess()
    {
        Object v = m_values.get("Success");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public void createActionResultImpl(oracle.cluster.server.Node a0)
    {
        m_values.put("createActionResultImpl", a0);
    }

    // generated-member
    public void addMessage(oracle.cluster.server.Node a0, oracle.cluster.crs.ActionMessage a1)
    {
        m_values.put("addMessage", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getActionResult(oracle.cluster.server.Node a0)
    {
        return (T) m_values.get("ActionResult");
    }
}
