/*
 * sTaskGroupMembership of package oracle.ops.verification.framework.engine.task: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.verification.framework.engine.task;

/** sTaskGroupMembership. */
public class sTaskGroupMembership
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getLocalCheckCommand(String a0, String a1)
    {
        return (T) m_values.get("LocalCheckCommand");
    }
}
