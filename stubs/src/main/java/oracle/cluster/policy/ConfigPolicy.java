/*
 * Stand-in for the cluster software's ConfigPolicy (oracle.cluster.policy): generated-type, members from what the callers use; setSPList records
 * the pools given only.
 */
package oracle.cluster.policy;

/** ConfigPolicy. */
public class ConfigPolicy
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setSPList(java.util.List<oracle.cluster.server.ServerPool> spList)
    {
        m_values.put("SPList", spList);
    }
}
