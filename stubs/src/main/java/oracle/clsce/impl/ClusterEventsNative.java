/*
 * Stand-in for the cluster software's ClusterEventsNative (oracle.clsce.impl): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.clsce.impl;

/** ClusterEventsNative. */
public class ClusterEventsNative
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ClusterEventsNative()
    {
    }

    public ClusterEventsNative(int a0)
    {
        m_values.put("arg0", a0);
    }

}
