/*
 * NewConnectionsProposal of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** NewConnectionsProposal. */
public class NewConnectionsProposal
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public NewConnectionsProposal()
    {
    }

    public NewConnectionsProposal(oracle.wlm.rulefacts.NewConnectionsKnobImpl a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public String getServer()
    {
        Object v = m_values.get("Server");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public boolean isAllowed()
    {
        Object v = m_values.get("Allowed");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean makeItSo(oracle.cluster.wlm.container.framework.WLMMediator a0)
    {
        Object v = m_values.get("makeItSo");
        return v == null ? false : (Boolean) v;
    }
}
