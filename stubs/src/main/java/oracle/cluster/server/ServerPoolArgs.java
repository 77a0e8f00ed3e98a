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
    public void setMinSize(int minSize)
    {
        m_values.put("MinSize", minSize);
    }

    // generated-member
    public void setMaxSize(int maxSize)
    {
        m_values.put("MaxSize", maxSize);
    }

    // generated-member
    public void setImportance(int importance)
    {
        m_values.put("Importance", importance);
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
