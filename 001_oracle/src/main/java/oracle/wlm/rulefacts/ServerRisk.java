/*
 * ServerRisk of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** ServerRisk. */
public class ServerRisk
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ServerRisk()
    {
    }

    public ServerRisk(int a0, String a1, String a2, oracle.wlm.rulefacts.Risk a3, oracle.wlm.rulefacts.MsgPart a4, oracle.wlm.rulefacts.MsgPart a5, double a6)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
        m_values.put("arg4", a4);
        m_values.put("arg5", a5);
        m_values.put("arg6", a6);
    }

    // generated-member
    public <T> T getCause()
    {
        return (T) m_values.get("Cause");
    }

    // generated-member
    public <T> T getAction()
    {
        return (T) m_values.get("Action");
    }

    // generated-member
    public <T> T getTime()
    {
        return (T) m_values.get("Time");
    }

    // generated-member
    public <T> T getSpId()
    {
        return (T) m_values.get("SpId");
    }

    // generated-member
    public <T> T getRisk()
    {
        return (T) m_values.get("Risk");
    }

    // generated-member
    public <T> T getServerName()
    {
        return (T) m_values.get("ServerName");
    }
}
