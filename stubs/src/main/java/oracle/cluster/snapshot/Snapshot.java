/*
 * Stand-in for the cluster software's Snapshot (oracle.cluster.snapshot): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.snapshot;

/** Snapshot. */
public class Snapshot
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> java.util.List<T> serverPools()
    {
        Object v = m_values.get("serverPools");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }

    // generated-member
    public <T> T database(String a0)
    {
        return (T) m_values.get("database");
    }

    // generated-member
    public <T> T databases()
    {
        return (T) m_values.get("databases");
    }
}
