/*
 * Stand-in for the cluster software's ServerPoolArgs (oracle.cluster.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.server;

/** ServerPoolArgs. */
public class ServerPoolArgs
{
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

    /** The minimum size set (workload management reads it). */
    public int getMinSize()
    {
        Object v = m_values.get("MinSize");
        return v == null ? 0 : (Integer) v;
    }

    /** The maximum size set. */
    public int getMaxSize()
    {
        Object v = m_values.get("MaxSize");
        return v == null ? 0 : (Integer) v;
    }

    /** The importance set. */
    public int getImportance()
    {
        Object v = m_values.get("Importance");
        return v == null ? 0 : (Integer) v;
    }
}
