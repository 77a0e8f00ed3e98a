/*
 * Stand-in for the cluster software's Cluster (oracle.cluster.common): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.common;

/** Cluster. */
public class Cluster
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    // generated-member
    public java.util.List<oracle.cluster.server.ServerPool> fetchServerPools()
    {
        Object v = m_values.get("fetchServerPools");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.cluster.server.ServerPool>) v;
    }
}
