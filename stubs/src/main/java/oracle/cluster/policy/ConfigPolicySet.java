/*
 * Stand-in for the cluster software's ConfigPolicySet (oracle.cluster.policy): generated-type, members from what the callers use; the setters and
 * register record the values given only.
 */
package oracle.cluster.policy;

/** ConfigPolicySet. */
public class ConfigPolicySet
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setServerPoolNames(java.util.Set<String> serverPoolNames)
    {
        m_values.put("ServerPoolNames", serverPoolNames);
    }

    // generated-member
    public void setPolicyList(java.util.List<oracle.cluster.policy.ConfigPolicy> policyList)
    {
        m_values.put("PolicyList", policyList);
    }

    // generated-member
    public void setPolicyToActivate(String policyToActivate)
    {
        m_values.put("PolicyToActivate", policyToActivate);
    }

    // generated-member
    public void register(boolean a0)
    {
        m_values.put("register", a0);
    }
}
