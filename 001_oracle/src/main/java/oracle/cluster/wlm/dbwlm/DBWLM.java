/*
 * The workload-management instance of one cluster (system id): it builds the components the
 * mediator drives (metrics collection over the databases, the rules engine), and through the
 * container's life cycle initializes them and exposes the instance's service over JMX (start),
 * stops them (stop, disable) and shuts them down (destroy).
 */
package oracle.cluster.wlm.dbwlm;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.persistence.PasswdFetcher;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.dbruntime.DBConnectionProviderImpl;
import oracle.wlm.dbwlm.dbruntime.DBRuntime;
import oracle.wlm.dbwlm.dbruntime.RawDBInstMetrics;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.rulesengine.DBWLMRulesEngine;
import oracle.wlm.servercommon.util.MBeanHelper;

/** The workload-management instance of a cluster. */
public class DBWLM extends WLMCommonInstance
{
    private final DBWLMMediator m_DBWLMMediator;
    private final MBeanServer m_MBeanServer;
    private final ObjectName m_MBeanName;
    private boolean m_registered = false;

    public DBWLM(DBWLMMediator mediator, WLMInstanceContext ctxt, MBeanServer mbeanServer) throws WLMException
    {
        super(mediator, ctxt);
        m_DBWLMMediator = mediator;
        m_MBeanServer = mbeanServer;
        m_MBeanName = MBeanHelper.createWLMInstanceMBeanName(ctxt.getSystemID(), ctxt.getVersion().toString(),
            mbeanServer.getDefaultDomain());
        // the components register themselves with the mediator
        WLMPersistenceMgr pm = ctxt.getPersistenceMgr();
        PasswdFetcher passwds = pm instanceof PasswdFetcher ? (PasswdFetcher) pm : dbId -> "";
        new DBRuntime(mediator, ctxt, new DBConnectionProviderImpl(passwds, ctxt.getLogger(), ctxt.getInitialConfig(),
            ctxt.getTimeSource(), ctxt.getTestHookDispatcher(), ctxt.getSensorValueWriter(RawDBInstMetrics.class)));
        new DBWLMRulesEngine(mediator, ctxt, new CRSCluster(ctxt.getSystemID(), ""));
    }

    /** Initializes the components and registers the instance's service MBean. */
    @Override
    public void startService() throws WLMException
    {
        m_DBWLMMediator.init();
        if (!m_registered) {
            DBWLMServiceCommonImpl service = new DBWLMServiceCommonImpl(m_DBWLMMediator, this);
            MBeanHelper.createAndRegisterModelMBean(m_MBeanServer,
                MBeanHelper.createModelMBeanInfo("DBWLM instance <" + m_WLMInstanceContext.getSystemID() + ">", service),
                service, m_MBeanName);
            m_registered = true;
        }
        m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE, "Started the DBWLM instance " + m_MBeanName);
    }

    /** Stops the components; a full stop also unregisters the service MBean. */
    @Override
    public void stopService(boolean fullstop) throws WLMException
    {
        m_DBWLMMediator.stop();
        if (fullstop && m_registered) {
            MBeanHelper.unregisterWLMMBean(m_MBeanServer, m_MBeanName);
            m_registered = false;
        }
    }

    @Override
    public void destroyService() throws WLMException
    {
        stopService(true);
        m_DBWLMMediator.shutdown();
    }

    @Override
    public void disableService() throws WLMException
    {
        m_DBWLMMediator.stop();
    }
}
