/*
 * WLMInstanceStatusInfo of package oracle.cluster.wlm.container.persistence: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.persistence;

/** WLMInstanceStatusInfo. */
public class WLMInstanceStatusInfo
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setCurrentPolicy(String a0)
    {
        m_values.put("CurrentPolicy", a0);
    }

    // generated-member
    public void setEnabled(boolean a0)
    {
        m_values.put("Enabled", a0);
    }

    /** Sets the system ID read back by getSystemID. */
    public void setSystemID(String a0)
    {
        m_values.put("SystemID", a0);
    }

    // generated-member
    public <T> T getSystemID()
    {
        return (T) m_values.get("SystemID");
    }

    // generated-member
    public void setWLMDeployment(oracle.cluster.wlm.container.framework.WLMServiceCommon.WLMDeployment a0)
    {
        m_values.put("WLMDeployment", a0);
    }
}
