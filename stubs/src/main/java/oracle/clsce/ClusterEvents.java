/*
 * Stand-in for the cluster software's ClusterEvents (oracle.clsce): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.clsce;

/** ClusterEvents. */
public class ClusterEvents
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void publish(oracle.clsce.Event a0, int a1)
    {
        m_values.put("publish", new Object[] {a0, a1});
    }
}
