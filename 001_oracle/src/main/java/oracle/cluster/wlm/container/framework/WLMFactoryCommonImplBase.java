/*
 * Base of the factory implementations: keeps the started instances by system ID, gates every
 * operation through the controller, records the managed system in the persistence manager when
 * an instance starts and drops it when the instance is destroyed. Subclasses build the instance
 * (createWLMInstance) and decide which system IDs are valid (validateSystemID).
 */
package oracle.cluster.wlm.container.framework;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.util.MBeanHelper;

/** Shared instance bookkeeping of the WLM factories. */
public abstract class WLMFactoryCommonImplBase implements WLMFactoryCommon
{
    /** The factory context (loggers, version, configuration, persistence). */
    protected WLMFactoryContext m_WLMFactoryContext;

    /** The MBean server the factory and its instances are registered in. */
    protected MBeanServer m_MBeanServer;

    /** The controller that gates operations and handles their exceptions. */
    protected WLMController m_WLMController;

    /** The WLM version of this factory. */
    protected Version m_Version;

    /** The instances by system ID. */
    protected Map<String, WLMCommonInstance> m_WLMInstances =
        new LinkedHashMap<String, WLMCommonInstance>();

    /**
     * Constructor.
     */
    public WLMFactoryCommonImplBase(WLMFactoryContext factoryCtx, MBeanServer mbeanServer,
        WLMController controller)
    {
        m_WLMFactoryContext = factoryCtx;
        m_MBeanServer = mbeanServer;
        m_WLMController = controller;
        m_Version = factoryCtx.getVersion();
    }

    /**
     * Throws a client error when a string parameter is null or empty.
     */
    protected void validateStringParam(String value, String name) throws WLMClientErrorException
    {
        if (value == null || value.trim().length() == 0)
        {
            throw new WLMClientErrorException("Wlmf-3008", new Object[]{name, value});
        }
    }

    public synchronized ObjectName startWLMInstance(String systemID) throws WLMException
    {
        ObjectName on = null;
        try
        {
            m_WLMController.gateOperation();
            validateStringParam(systemID, "systemID");
            validateSystemID(systemID);
            WLMLogger logger = m_WLMFactoryContext.getLogger();

            WLMCommonInstance inst = m_WLMInstances.get(systemID);
            if (inst == null)
            {
                logger.log(WLMLogger.WLMLogLevel.FINEST, "Creating a new WLM instance for system <"
                    + systemID + ">");
                inst = createWLMInstance(systemID, m_Version,
                    m_WLMFactoryContext.getPersistenceMgr());
            }
            // Only what is not yet running starts: a running instance (a second start, or one the
            // mediator's init started from the stored enabled flag) is not started again
            WLMMediator mediator = inst.getWLMMediator();
            if (!mediator.isRunning())
            {
                inst.start();
            }
            if (!mediator.isRunning())
            {
                mediator.start(WLMServiceCommon.WLMDeployment.LOCAL);
            }
            m_WLMInstances.put(systemID, inst);

            WLMPersistenceMgr pMgr = m_WLMFactoryContext.getPersistenceMgr();
            if (pMgr != null)
            {
                oracle.cluster.wlm.container.persistence.WLMInstanceStatusInfo info =
                    new oracle.cluster.wlm.container.persistence.WLMInstanceStatusInfo();
                info.setSystemID(systemID);
                info.setEnabled(true);
                info.setWLMDeployment(WLMServiceCommon.WLMDeployment.LOCAL);
                pMgr.storeManagedSystemInfo(info);
            }
            on = MBeanHelper.createWLMInstanceMBeanName(systemID, m_Version.toString(),
                m_MBeanServer.getDefaultDomain());
        }
        catch (Exception e)
        {
            m_WLMController.handleException(e);
        }
        return on;
    }

    public synchronized void stopWLMInstance(String systemID) throws WLMException
    {
        try
        {
            m_WLMController.gateOperation();
            validateStringParam(systemID, "systemID");
            WLMCommonInstance inst = m_WLMInstances.get(systemID);
            if (inst == null)
            {
                throw new WLMClientErrorException("Wlmf-3008", new Object[]{"systemID", systemID});
            }
            inst.stop();
        }
        catch (Exception e)
        {
            m_WLMController.handleException(e);
        }
    }

    public synchronized void destroyWLMInstance(String systemID) throws WLMException
    {
        try
        {
            m_WLMController.gateOperation();
            validateStringParam(systemID, "systemID");
            WLMCommonInstance inst = m_WLMInstances.remove(systemID);
            if (inst == null)
            {
                throw new WLMClientErrorException("Wlmf-3008", new Object[]{"systemID", systemID});
            }
            inst.destroy();
            WLMPersistenceMgr pMgr = m_WLMFactoryContext.getPersistenceMgr();
            if (pMgr != null)
            {
                pMgr.destroyAllManagedSystemInfo(systemID);
            }
        }
        catch (Exception e)
        {
            m_WLMController.handleException(e);
        }
    }

    public synchronized void stopAllWLMInstances() throws WLMException
    {
        for (WLMCommonInstance inst : m_WLMInstances.values())
        {
            inst.stop();
        }
    }

    public synchronized void wlmInstancesOK() throws WLMException
    {
        for (WLMCommonInstance inst : m_WLMInstances.values())
        {
            inst.wlmInstanceOK();
        }
    }

    public synchronized String[] fetchWLMManagedSystems() throws WLMException
    {
        m_WLMController.gateOperation();
        return m_WLMInstances.keySet().toArray(new String[m_WLMInstances.size()]);
    }

    public String getWLMVersion() throws WLMException
    {
        m_WLMController.gateOperation();
        return m_Version.toString();
    }
}
