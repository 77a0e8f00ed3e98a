/*
 * Stand-in for the cluster software's ConfigPolicySetFactory (oracle.cluster.policy): generated-type, members from what the callers use; createConfigPolicySet
 * answers null and activatePolicy records the name given only.
 */
package oracle.cluster.policy;

/** ConfigPolicySetFactory. */
public class ConfigPolicySetFactory
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ConfigPolicySetFactory s_instance;

    /** The single instance. */
    public static synchronized ConfigPolicySetFactory getInstance()
    {
        if (s_instance == null) s_instance = new ConfigPolicySetFactory();
        return s_instance;
    }

    // generated-member
    public oracle.cluster.policy.ConfigPolicySet createConfigPolicySet()
    {
        return (oracle.cluster.policy.ConfigPolicySet) m_values.get("createConfigPolicySet");
    }

    // generated-member
    public void activatePolicy(String policyName)
    {
        m_values.put("activatePolicy", policyName);
    }
}
