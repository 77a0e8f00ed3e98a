/*
 * Stand-in for the cluster software's WLMSystemStatus (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** WLMSystemStatus. */
public class WLMSystemStatus
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setEnabled(boolean a0)
    {
        m_values.put("Enabled", a0);
    }

    // generated-member
    public void setDeployType(String a0)
    {
        m_values.put("DeployType", a0);
    }

    // generated-member
    public void setSupported(oracle.wlm.schemas.status.SupportedType a0)
    {
        m_values.put("Supported", a0);
    }

    // generated-member
    public void setCurPolicy(String a0)
    {
        m_values.put("CurPolicy", a0);
    }

    // generated-member
    public void setWRCEnabled(oracle.wlm.schemas.status.WRCEnabledType a0)
    {
        m_values.put("WRCEnabled", a0);
    }

    // generated-member
    public void setUpSince(java.util.Calendar a0)
    {
        m_values.put("UpSince", a0);
    }

    // generated-member
    public void setCurSysStructure(oracle.wlm.schemas.status.CurSysStructureType a0)
    {
        m_values.put("CurSysStructure", a0);
    }
}
