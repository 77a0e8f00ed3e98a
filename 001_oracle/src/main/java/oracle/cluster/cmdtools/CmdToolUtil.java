/*
 * CmdToolUtil of package oracle.cluster.cmdtools: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.cmdtools;

/** CmdToolUtil. */
public class CmdToolUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public CmdToolUtil()
    {
    }

    public CmdToolUtil(String a0, String a1, String[] a2)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
    }

    // generated-member
    public static void assertDir(String a0, boolean a1)
    {
        s_values.put("assertDir", new Object[] {a0, a1});
    }

    // generated-member
    public oracle.ops.mgmt.command.CommandResult execute(String[] a0, Object a1)
    {
        return (oracle.ops.mgmt.command.CommandResult) m_values.get("execute");
    }

    // generated-member
    public oracle.ops.mgmt.command.CommandResult execute(String[] a0, String[] a1, boolean a2)
    {
        return (oracle.ops.mgmt.command.CommandResult) m_values.get("execute");
    }

    // generated-member
    public <T> T getSourceLocation()
    {
        return (T) m_values.get("SourceLocation");
    }

    // generated-member
    public oracle.ops.mgmt.command.CommandResult execute(String[] a0, String[] a1, String a2, boolean a3, boolean a4)
    {
        return (oracle.ops.mgmt.command.CommandResult) m_values.get("execute");
    }

    // generated-member
    public oracle.ops.mgmt.command.CommandResult execute(String[] a0, String[] a1, boolean a2, boolean a3)
    {
        return (oracle.ops.mgmt.command.CommandResult) m_values.get("execute");
    }
}
