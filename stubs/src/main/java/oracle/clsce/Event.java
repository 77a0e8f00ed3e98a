/*
 * Stand-in for the cluster software's Event (oracle.clsce): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.clsce;

/** Event. */
public class Event
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public Event()
    {
    }

    public Event(String a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void setProperty(String a0, String a1)
    {
        m_values.put("setProperty", new Object[] {a0, a1});
    }

    // generated-member
    public void setData(String a0, Object a1)
    {
        m_values.put("setData", new Object[] {a0, a1});
    }
}
