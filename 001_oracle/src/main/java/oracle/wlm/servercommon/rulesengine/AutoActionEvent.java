/*
 * AutoActionEvent of package oracle.wlm.servercommon.rulesengine: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.rulesengine;

/** AutoActionEvent. */
public class AutoActionEvent
{
    public static final AutoActionEvent EventType = new AutoActionEvent("EventType", true);
    public static final AutoActionEvent ACTION = new AutoActionEvent("ACTION", true);

    private String m_name;

    private AutoActionEvent(String name, boolean constant)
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

    public AutoActionEvent()
    {
    }

    public AutoActionEvent(oracle.wlm.servercommon.rulesengine.AutoActionEvent a0)
    {
        m_values.put("arg0", a0);
    }

}
