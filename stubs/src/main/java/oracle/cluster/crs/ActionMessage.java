/*
 * Stand-in for the cluster software's ActionMessage (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** ActionMessage. */
public class ActionMessage
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getType()
    {
        return (T) m_values.get("Type");
    }

    /** Type. */
    public static class Type
    {
    }
}
