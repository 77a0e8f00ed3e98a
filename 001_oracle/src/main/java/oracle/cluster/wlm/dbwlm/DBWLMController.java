/*
 * Boots the DBWLM side of the WLM container. It reads the MPA switch from the factory context's
 * initial configuration when constructed. When the base controller asks for the factory, it builds
 * one DBWLMFactoryCommonImpl and drives it through two steps. If MPA is switched on and reports
 * itself loadable, the cluster-level MPA instance is started first. Then the factory MBean is
 * registered and the DBWLM instance held in persistent storage, if any, is restarted. A
 * WLMException from starting either instance is logged as a warning and the boot goes on, while
 * internal errors during registration or loading are rethrown.
 */
package oracle.cluster.wlm.dbwlm;

import javax.management.MBeanServer;
import javax.management.modelmbean.ModelMBeanInfo;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMController;
import oracle.cluster.wlm.container.framework.WLMFactoryCommon;
import oracle.cluster.wlm.container.framework.WLMFactoryContext;
import oracle.cluster.wlm.container.persistence.WLMInstanceStatusInfo;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.cluster.wlm.dbwlm.mbeanimpl.DBWLMFactoryImpl;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMFactoryInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedStableStoreException;
import oracle.wlm.servercommon.log.GOMLoggingHelper;
import oracle.wlm.servercommon.util.MBeanHelper;

/**
 *
 * DBWLM controller. Creates and registers the DBWLM factory.
 *
 */
public class DBWLMController extends WLMController
{
    // DBWLM Multi-DB's Post-Assembly (MPA) Feature is enabled.
    // When set to true MPA will be instantiated as part of the factory start-up.
    // MPA is a wrapper around any of the MultiDB based services that are
    // running. Its purpose is to provide a cluster level view to the GUI.
    protected boolean m_MPAEnabled;

   /**
     * @param mbeanServer Reference to ManagementServer object
     * @param factoryCtx Component Factory Context
     */
    public DBWLMController(WLMFactoryContext factoryCtx, MBeanServer mbeanServer)
    {
        super(factoryCtx, mbeanServer);
        // Runs after the base constructor, so m_WLMFactoryContext is already set. A subclass that
        // overrides initializeProperties has it called before its own field initializers run.
        initializeProperties();
    }

    /**
     * Initialize DBWLM Factory properties
     */
    protected void initializeProperties()
    {
        WLMLogger logger = m_WLMFactoryContext.getLogger();

        // Boolean.valueOf yields true only for the text "true" in any letter case. A missing key
        // gives null and therefore false, so MPA stays off unless the property is set.
        m_MPAEnabled = Boolean.valueOf( m_WLMFactoryContext.getInitialConfig().get(
                                            "oracle.wlm.dbwlm.mpa.enabled"));
        logger.log(WLMLogLevel.FINEST, "Property: oracle.wlm.dbwlm.mpa.enabled = " +
                   m_MPAEnabled);
    }

    /**
     * Create and register a DBWLMFactoryCommon object
     * Also create and register DBWLMFactory object
     * Two immportant steps done in this function
     *     1. Create Factory common object itself
     *     2. Create a default instance with a possible previous persistent restored state if
     *method has been previously called.
     *
     * @param controller reference to the WLMController instance
     * @param version the version of this WLM instance
     * @return the factoryCommon instance
     * @throws WLMFactoryInternalErrorException
     */
    @Override
    protected WLMFactoryCommon createAndRegisterWLMFactoryInstance(WLMController controller, Version version)
        throws WLMException, WLMFactoryInternalErrorException
    {
        // The same common object is handed to both the MPA step and the DBWLM step, so both
        // instances end up tracked by it.
        DBWLMFactoryCommonImpl factoryCommon = new DBWLMFactoryCommonImpl(m_WLMFactoryContext, m_MBeanServer, controller);

        // Both conditions must hold: the property opts in, and isMPALoadable asks MPA whether it
        // can run with the GOM logger. If either is false, the MPA step is skipped and only the
        // DBWLM instance is attempted.
        if (m_MPAEnabled && factoryCommon.isMPALoadable())
        {
            createMPAModuleInst(factoryCommon);
        }

        // Runs after the MPA step, so any MPA instance is already started when the factory MBean
        // is registered and the stored DBWLM instance is restarted.
        createWLMFactoryInst(factoryCommon, version);

        return factoryCommon;
    }
    
    /**
     * Creates DBWLM with a potential restored state from a previos instance
     * @param factoryCommon
     * @param version
     * @throws WLMFactoryInternalErrorException
     */
    private void createWLMFactoryInst(DBWLMFactoryCommonImpl factoryCommon, Version version)
        throws WLMFactoryInternalErrorException
    {
        WLMLogger logger = m_WLMFactoryContext.getLogger();

        // Variable for later scope use.
        String systemID = null;
        
        // Everything up to reading the stored system ID sits in one try. A missing stored instance
        // ends the method quietly, while internal errors are wrapped into the exception type this
        // method declares.
        try
        {
            // Instantiate the Factory Business object
            DBWLMFactoryImpl factory = new DBWLMFactoryImpl(factoryCommon, logger);

            // Get the mbean info for the factory bus object and register
            // the factory MBean
            StringBuilder buffer = new StringBuilder();
            buffer.append("DBWLM Factory MBean for version <").append(version.toString()).append(">");

            // The description embeds version.toString(), giving text of the form "DBWLM Factory
            // MBean for version <...>".
            ModelMBeanInfo mbeanInfo = MBeanHelper.createModelMBeanInfo(buffer.toString(), factory);
            logger.log(WLMLogLevel.FINEST, "Successfully created the ModelMBeanInfo for the WLM factory object.");

            // Registered under the base controller's factory MBean name before persistent storage
            // is read, so the MBean stays registered even when no stored instance exists.
            MBeanHelper.createAndRegisterModelMBean(m_MBeanServer, mbeanInfo, factory, getFactoryMBeanName());
            logger.log(WLMLogLevel.FINEST, "Successfully registered the DBWLM factory MBean.");

            // GOM Logging helper has its own logger so just logs and in this case
            // DBWLM's logger is done with initialization
            GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1000", new Object[0]);

            logger.log(WLMLogLevel.FINEST, "Trying to start the DBWLM instance if there was one before.");

            // Create the DBWLM instance with what is in persistent storage.
            // If there is no instance to be found, don't raise an error. This
            // is considered an UncheckedStableStorageException thrown by the
            // persistence manager.
            WLMPersistenceMgr pMgr = m_WLMFactoryContext.getPersistenceMgr();
            WLMInstanceStatusInfo instInfo = pMgr.loadManagedSystemInfo("");
            // Declared outside the try so the second block can read it; the stored info may still
            // carry a null or empty ID, which the check below treats as no instance.
            systemID = instInfo.getSystemID();
        }
        catch (WLMUncheckedStableStoreException wusse)
        {
            logger.log(WLMLogLevel.FINEST, "There is no DBWLM instance in persistent storage (OCR).", wusse);
            // Nothing to do, do not continue
            return;
        }
        catch (WLMInternalErrorException wlmiee)
        {
            // Callers see only WLMFactoryInternalErrorException for internal errors; unchecked
            // exceptions other than WLMUncheckedStableStoreException are not caught here and
            // propagate unchanged.
            throw new WLMFactoryInternalErrorException(wlmiee);
        }
        
        try
        {
            // Null and empty IDs both fall to the else branch and only log; any other ID is passed
            // to startWLMInstance.
            if (systemID != null && !systemID.equals(""))
            {
                logger.log(WLMLogLevel.FINEST, "Found that there was a dbwlm instance with system ID <" + systemID + ">. Start it now");
                factoryCommon.startWLMInstance(systemID);
                
                logger.log(WLMLogLevel.FINEST, "The DBWLM Factory has restored the previous " +
                        "DBWLM instance <" + systemID + "> to its previous state.");
            }
            else
            {
                logger.log(WLMLogLevel.FINEST, "There is no DBWLM instance in persistent storage (OCR).");
            }
        }
        catch (WLMException wlme)
        {
            // A failure to restore the previous instance is logged and
            // the factory boot continues.
            logger.log(WLMLogLevel.WARNING, "There was a failure in startWLMInstance() during factory boot.", wlme);
        }
    }

    /**
     * Create DBWLM Post-Assembly Instance. This instance is a
     * a wrapper around the MultiDB DBWLM enhancement. Its main
     * purpose is to support a cluster level view to manage the
     * MultiDB service instances together.
     * @param factoryCommon From which the MPA instance is created.
     */
    private void createMPAModuleInst(DBWLMFactoryCommonImpl factoryCommon)
    {
        WLMLogger logger = m_WLMFactoryContext.getLogger();
        try
        {
            // Create the MPA instance, named after the cluster.
            ServiceMgrAssemblyHelperImpl helper = new ServiceMgrAssemblyHelperImpl();
            // The MPA instance's system ID is the cluster name; startMPAInstance validates it
            // against that same name and stores the instance under the name with "MPA" appended.
            String clusterName = helper.getClusterName();
            factoryCommon.startMPAInstance(clusterName);
        }
        catch (WLMException wlme)
        {
            // This exception is not as fatal as the main factory instance
            // We'll log it and continue
            logger.log(WLMLogLevel.WARNING,
                    "There was a failure in startMPAInstance() during factory boot.",
                    wlme);
        }
    }
}
