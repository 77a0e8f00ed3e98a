/*
 * The persisted state of a managed system (workload-management instance): its system id, whether
 * it is enabled, its deployment and its current policy.
 */
package oracle.cluster.wlm.container.persistence;

import java.io.Serializable;

import oracle.cluster.wlm.container.framework.WLMServiceCommon;

/** Persisted state of a managed system. */
public class WLMInstanceStatusInfo implements Serializable
{
    /**
     * Plain serializable record of one managed system's stored state; startWLMInstance in the
     * factory fills the system ID, enabled true and LOCAL deployment, then passes it to the
     * persistence manager's storeManagedSystemInfo.
     */
    private static final long serialVersionUID = 1L;

    private String m_systemID;
    private boolean m_enabled;
    /**
     * Starts as NONE, so a record built without setWLMDeployment reads as not deployed.
     */
    private WLMServiceCommon.WLMDeployment m_deployment = WLMServiceCommon.WLMDeployment.NONE;
    /**
     * Stays null until setCurrentPolicy; the record startWLMInstance stores never sets it.
     */
    private String m_currentPolicy;

    public String getSystemID()
    {
        return m_systemID;
    }

    public void setSystemID(String systemID)
    {
        m_systemID = systemID;
    }

    public boolean getEnabled()
    {
        return m_enabled;
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
    }

    public WLMServiceCommon.WLMDeployment getWLMDeployment()
    {
        return m_deployment;
    }

    public void setWLMDeployment(WLMServiceCommon.WLMDeployment deployment)
    {
        m_deployment = deployment;
    }

    public String getCurrentPolicy()
    {
        return m_currentPolicy;
    }

    public void setCurrentPolicy(String currentPolicy)
    {
        m_currentPolicy = currentPolicy;
    }

    @Override
    public String toString()
    {
        // The deployment prints by enum name, not its deploy() text, e.g.
        // "WLMInstanceStatusInfo[sys1, enabled=true, LOCAL, policy=null]".
        return "WLMInstanceStatusInfo[" + m_systemID + ", enabled=" + m_enabled + ", " + m_deployment
            + ", policy=" + m_currentPolicy + "]";
    }
}
