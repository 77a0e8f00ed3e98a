/*
 * Stand-in for the cluster software's ServerPoolArgs (oracle.cluster.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.server;

/** ServerPoolArgs. */
public class ServerPoolArgs
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setMinSize(int a0)
    {
        m_values.put("MinSize", a0);
    }

    // generated-member
    public void setMaxSize(int a0)
    {
        m_values.put("MaxSize", a0);
    }

    // generated-member
    public void setImportance(int a0)
    {
        m_values.put("Importance", a0);
    }
}
