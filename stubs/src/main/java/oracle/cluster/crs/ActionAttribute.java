/*
 * Stand-in for the cluster software's ActionAttribute (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** ActionAttribute. */
public class ActionAttribute
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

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
}
