/*
 * Stand-in for the cluster software's ConfigPolicyFactory (oracle.cluster.policy): generated-type, members from what the callers use; createLocalConfigPolicy
 * answers null.
 */
package oracle.cluster.policy;

/** ConfigPolicyFactory. */
public class ConfigPolicyFactory
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ConfigPolicyFactory s_instance;

    /** The single instance. */
    public static synchronized ConfigPolicyFactory getInstance()
    {
        if (s_instance == null) s_instance = new ConfigPolicyFactory();
        return s_instance;
    }

    // generated-member
    public oracle.cluster.policy.ConfigPolicy createLocalConfigPolicy(String a0)
    {
        return (oracle.cluster.policy.ConfigPolicy) m_values.get("createLocalConfigPolicy");
    }
}
