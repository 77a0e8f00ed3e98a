/*
 * Task of package oracle.ops.verification.framework.engine.task: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.engine.task;

/** Task. */
public class Task
{
    public static final Task m_localNode = new Task("m_localNode", true);
    public static final Task s_gMsgBundle = new Task("s_gMsgBundle", true);

    private String m_name;

    private Task(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public Task()
    {
    }

    public Task(String[] a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public <T> T getMessage(String a0, boolean a1)
    {
        return (T) m_values.get("Message");
    }

    // generated-member
    public <T> T getMessage(String a0, boolean a1, String[] a2)
    {
        return (T) m_values.get("Message");
    }
}
