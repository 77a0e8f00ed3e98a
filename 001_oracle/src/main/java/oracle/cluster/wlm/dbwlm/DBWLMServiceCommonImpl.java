/*
 * The service of a workload-management instance as its JMX MBean offers it: whether it runs and
 * since when, its policy, the metrics, the recommendation, the server-pool status and what-if
 * answers, and enabling or disabling it. policySetConst names the constants of the policy set.
 */
package oracle.cluster.wlm.dbwlm;

import java.util.Calendar;

import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.wlm.servercommon.exceptions.WLMException;

/** The JMX service of a workload-management instance. */
public class DBWLMServiceCommonImpl implements WLMServiceCommon
{
    /** Constants of the policy set. */
    public enum policySetConst
    {
        /** The performance class of the work no other class takes (it has no services). */
        EPS_DEFAULT_PCNAME("Default_pc");

        private final String m_value;

        policySetConst(String value)
        {
            m_value = value;
        }

        public String value()
        {
            return m_value;
        }
    }

    private final DBWLMMediator m_mediator;
    private final WLMCommonInstance m_instance;

    public DBWLMServiceCommonImpl(DBWLMMediator mediator, WLMCommonInstance instance)
    {
        m_mediator = mediator;
        m_instance = instance;
    }

    public boolean isRunning()
    {
        return m_mediator.isRunning();
    }

    /** @return when the instance was started (null while it does not run) */
    public Calendar getUpSince()
    {
        return m_mediator.isRunning() ? m_mediator.getUpSince() : null;
    }

    public String getCurrentPolicy()
    {
        return m_mediator.getCurrentPolicy();
    }

    public String[] getEnabledPCNames()
    {
        return m_mediator.getEnabledPCNames();
    }

    /** Starts the instance's components. */
    public void enable() throws WLMException
    {
        m_instance.gateOperation(false);
        m_mediator.start(WLMServiceCommon.WLMDeployment.LOCAL);
    }

    /** Stops the instance's components. */
    public void disable() throws WLMException
    {
        m_instance.gateOperation(true);
        m_mediator.stop();
    }
}
