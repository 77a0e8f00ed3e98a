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
    public void setServerPoolNames(java.util.Set<String> a0)
    {
        m_values.put("ServerPoolNames", a0);
    }

    // generated-member
    public void setPolicyList(java.util.List<oracle.cluster.policy.ConfigPolicy> a0)
    {
        m_values.put("PolicyList", a0);
    }

    // generated-member
    public void setPolicyToActivate(String a0)
    {
        m_values.put("PolicyToActivate", a0);
    }

    // generated-member
    public void register(boolean a0)
    {
        m_values.put("register", a0);
    }
}
