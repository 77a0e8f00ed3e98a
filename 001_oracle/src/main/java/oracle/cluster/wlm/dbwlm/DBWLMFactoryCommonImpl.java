/*
 * Builds and tracks the DBWLM instances for the factory. createWLMInstance assembles a full DBWLM
 * instance from an instance context with a CSV metrics writer, a service manager, an event manager
 * and a mediator. startMPAInstance assembles, starts and records the cluster-level MPA instance,
 * which has no persistence manager and no sensor writers. Both paths build their service manager
 * through createDBServMgr, which checks the service-manager version first. Only the cluster name,
 * or the cluster name plus "MPA", is accepted as a system ID. MPA IDs are remembered in
 * m_hiddenInstances, so fetchWLMManagedSystems leaves them out of the managed-system list.
 */
package oracle.cluster.wlm.dbwlm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMController;
import oracle.cluster.wlm.container.framework.WLMFactoryCommonImplBase;
import oracle.cluster.wlm.container.framework.WLMFactoryContext;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.dbwlm.dbruntime.RawDBInstMetrics;
import oracle.wlm.dbwlm.event.WLMEventManagerFactory;
import oracle.wlm.dbwlm.event.WLMEventManagerFactoryImpl;
import oracle.wlm.dbwlm.mpa.MPA;
import oracle.wlm.dbwlm.mpa.PartialMPAMediator;
import oracle.wlm.dbwlm.servicemgmt.ServiceManager;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelper;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.util.TestHookDispatcherImpl;
import oracle.wlm.util.CsvWriter;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;

/**
 *
 * This class implements the WLMFactoryCommonImplBase class
 * for the DBWLM.
 *
 */
public class DBWLMFactoryCommonImpl extends WLMFactoryCommonImplBase
{
    /**
     * IDs held in m_WLMInstances that must not be reported as managed systems. Only the
     * synchronized startMPAInstance adds to it, and fetchWLMManagedSystems reads it.
     */
    protected Set<String> m_hiddenInstances = new HashSet<String>();
    
   /**
     *
     * Constructor
     */
    public DBWLMFactoryCommonImpl(WLMFactoryContext factoryCtx,
        MBeanServer mbeanServer, WLMController controller)
    {
        super(factoryCtx, mbeanServer, controller);
    }

    /**
     *  Create a WLMInstance
     * @param systemID The systemID for which this instance is to be created.
     * @return the WLMInstance
     */
    @Override
    public WLMCommonInstance createWLMInstance(String systemID, Version version,
        WLMPersistenceMgr persistenceMgr) throws WLMException
    {
        // Now validate  systemID
        validateSystemID(systemID);
        
        // An anonymous HashSet subclass whose initializer adds a single writer: raw DB instance
        // metrics go to a CSV writer at the relative path dbwlm/logging. The context turns this
        // set into a map keyed by data class.
        Set<SensorValueWriter<?>> sensorValueWriters =
        	new HashSet<SensorValueWriter<?>>()
        {
        	{
        		add(new CsvWriter(RawDBInstMetrics.class,
        				new File("dbwlm", "logging")));

        	}
        };
        // The single-step and test-MBean flags come from DBRuntimeProperties through getProperty,
        // so each falls back to false when missing or unreadable.
        WLMInstanceContext wlmInstanceContext  =
            new DBWLMInstanceContextImpl(systemID, version,
                                         persistenceMgr,
                                         m_WLMFactoryContext.getLogger(),
                                         m_WLMFactoryContext.getGOMLogger(),
                                         getProperty("dbwlm.singlestep.enabled"),
                                         getProperty("dbwlm.testmbean.enabled"),
                                         new TimeSourceImpl(),
                                         sensorValueWriters);
        
        // Checked only when assertions are enabled in the JVM.
        assert(wlmInstanceContext.getTestHookDispatcher() instanceof TestHookDispatcherImpl);
        
        // Built before the mediator because the mediator takes it. The event manager comes from a
        // factory bound to the same context.
        ServiceManager dbServMgr = createDBServMgr(wlmInstanceContext);
        
        WLMEventManagerFactory evtMgrFactory = new WLMEventManagerFactoryImpl(wlmInstanceContext);

        DBWLMMediator dbwlmMediator = new DBWLMMediator(wlmInstanceContext, dbServMgr,
            evtMgrFactory.getEventManager());

        return  new DBWLM(dbwlmMediator, wlmInstanceContext, m_MBeanServer);
    }

    private ServiceManager createDBServMgr(WLMInstanceContext wlmInstanceContext)
    {
        ServiceMgrAssemblyHelper srvMgrHlp = new ServiceMgrAssemblyHelperImpl();
        // Only support the following srvmversion. Will raise an internal error
        //to caller if another srvm-version is running.
        srvMgrHlp.assertSRVMVersionOK();

        WLMLogger logger = wlmInstanceContext.getLogger();

        logger.log(
            WLMLogLevel.CONFIG,
            "Service mgr version is " +
                srvMgrHlp.getClusterMajorVersionStr()
        );

        // Both createWLMInstance and createMPAInstance come through here, so the version check
        // runs once for every instance created.
        return srvMgrHlp.getServiceMgr(wlmInstanceContext);
    }

 
    /**
     * Start the DBWLM Post-Assembly (MPA) instance. The DBWLM
     * MPA will provide an integration point between DBWLM and
     * the feature DBWLM:Multi-DB enablement.
     */
    public synchronized void startMPAInstance(String systemID) throws WLMException
    {
        try
        {
            // Runs before any validation. Any exception from here down, checked or unchecked, is
            // handed to handleException instead of escaping directly.
            m_WLMController.gateOperation();

            validateStringParam(systemID, "systemID");

            // Now validate  systemID. The above checks for null only
            validateSystemID(systemID);
            
            WLMLogger logger = m_WLMFactoryContext.getLogger();
            logger.log(WLMLogLevel.FINEST, "Creating a new MPA service for system <" +
                systemID + ">");

            WLMCommonInstance mpaInstance = createMPAInstance(systemID, m_Version);

            mpaInstance.start();

            // The instance is started before its mediator, and the mediator runs in local
            // deployment. The instance is recorded only after both calls return, so a failed start
            // adds nothing to either collection.
            mpaInstance.getWLMMediator().start(WLMServiceCommon.WLMDeployment.LOCAL);

            // For cluster "c1" the key is "c1MPA". validateSystemID also accepts that ID, and the
            // hidden set keeps it out of fetchWLMManagedSystems.
            String mpaSysId = systemID + "MPA";
            m_WLMInstances.put(mpaSysId, mpaInstance);
            m_hiddenInstances.add(mpaSysId);
        }
        catch (Exception e)
        {
            m_WLMController.handleException(e);
        }
    }

    /**
     * Checks to see if the needed classes required by
     * DBWLM:MultiDB integration are present
     * @return true if MPA is loadable
     */
    public boolean isMPALoadable()
    {
        return MPA.isMPALoadable(m_WLMFactoryContext.getGOMLogger());
    }

    /**
     * Create the MPA instance
     *     Create the service manager MPA object instance 
     *     Create the hidden instance (similar to DBWLM) enabling
     *  the GUI to communicate with the MPA object (and indirectly
     *  any of the MultiDB DBWLM Single Database service entities).
     *    The dbwlm.singlestep.enabled and dbwlm.testmbean.enabled
     *  runtime properties are passed on to the instance context.
     * @param systemID  Name of the system
     * @param version   The WLM version of this instance
     */
    public WLMCommonInstance createMPAInstance(String systemID, Version version)
        throws WLMException
    {
        // Built with a null persistence manager and an empty writer set, so every
        // getSensorValueWriter call on this context returns a DevNullWriter.
        WLMInstanceContext wlmInstanceContext =
            new DBWLMInstanceContextImpl(systemID, version,
                                         null,
                                         m_WLMFactoryContext.getLogger(),
                                         m_WLMFactoryContext.getGOMLogger(),
                                         getProperty("dbwlm.singlestep.enabled"),
                                         getProperty("dbwlm.testmbean.enabled"),                                         
                                         new TimeSourceImpl(),
                                         Collections.<SensorValueWriter<?>>emptySet());
        
        assert(wlmInstanceContext.getTestHookDispatcher() instanceof TestHookDispatcherImpl);
        
        WLMMediator wlmMediator =
            PartialMPAMediator.createPartialMPAMediator(
                wlmInstanceContext,
                createDBServMgr(wlmInstanceContext),
                new WLMEventManagerFactoryImpl(wlmInstanceContext).getEventManager()
            );

        return new MPA(wlmMediator, wlmInstanceContext);
    }
   
    /**
     * Reads a boolean runtime property. It yields false when the property is absent, is anything
     * other than "true" ignoring case, or when loading the properties throws, because both caught
     * exceptions are swallowed.
     */
    private boolean getProperty(String property)
    {
        boolean propValue = false;
        
        
        try {
			propValue =
				Boolean.valueOf(DBRuntimeProperties.getInstance().getProperty(property, "false"));
		} catch (ConfigFileNotFoundException e) {
			// suppress
		} catch (IOException ioe) {
			// suppress
		}
		
		return propValue;
    }

    @Override
    public void validateSystemID(String systemID) throws WLMClientErrorException
    {
        ServiceMgrAssemblyHelperImpl helper =
            new ServiceMgrAssemblyHelperImpl();

        String clusterName = helper.getClusterName();

        // Only two IDs pass. With cluster name "c1", both "c1" and "c1MPA" are accepted, and
        // anything else, such as "c2", raises the client error. The cluster name is looked up
        // again on every call, and systemID must be non-null because equals is called on it.
        if (!systemID.equals(clusterName) && !systemID.equals(clusterName + "MPA"))
        {
            throw new WLMClientErrorException("Wlmf-3008", new Object[]{"systemID", systemID});
        }
    }

    @Override
    public String[] fetchWLMManagedSystems() throws WLMException
    {
        // Copied into an ArrayList because a list from Arrays.asList is fixed-size and its
        // iterator cannot remove elements.
        List<String> ret = new ArrayList<String>(Arrays.asList(super.fetchWLMManagedSystems()));

        // hide MPA instances
        Iterator<String> it = ret.iterator();
        while (it.hasNext())
        {
            String systemID = it.next();
            // Removal goes through the iterator so the list is not changed underneath it; for
            // example, {"c1","c1MPA"} becomes {"c1"}.
            if (m_hiddenInstances.contains(systemID))
            {
                it.remove();
            }
        }

        return ret.toArray(new String[ret.size()]);
    }
}
