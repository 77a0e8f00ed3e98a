/*
 * DaemonHelper of package oracle.wlm.helpers: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.helpers;

/** DaemonHelper. */
public class DaemonHelper
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public DaemonHelper()
    {
    }

    public DaemonHelper(java.util.logging.Logger a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void exec(java.util.List<String> a0)
    {
        m_values.put("exec", a0);
    }

    // generated-member
    public void sendStdin(String a0)
    {
        m_values.put("sendStdin", a0);
    }

    // generated-member
    public void destroy()
    {
        m_values.put("destroy", Boolean.TRUE);
    }
}
