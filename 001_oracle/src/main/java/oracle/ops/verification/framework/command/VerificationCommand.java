/*
 * VerificationCommand of package oracle.ops.verification.framework.command: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.command;

/** VerificationCommand. */
public class VerificationCommand
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public VerificationCommand()
    {
    }

    public VerificationCommand(String a0, String[] a1, String[] a2)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
    }

    public VerificationCommand(String a0, Object a1, Object a2)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
    }

    // generated-member
    public <T> T getResult()
    {
        return (T) m_values.get("Result");
    }

    // generated-member
    public boolean getVfyCode()
    {
        Object v = m_values.get("VfyCode");
        return v == null ? false : (Boolean) v;
    }
}
