/*
 * Stand-in for the cluster software's ResourceAttribute (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** ResourceAttribute. */
public class ResourceAttribute
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ResourceAttribute()
    {
    }

    public ResourceAttribute(String a0, String a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    // generated-member
    public <T> T getValue()
    {
        return (T) m_values.get("Value");
    }

    // generated-member
    public void setValue(String a0)
    {
        m_values.put("Value", a0);
    }
}
