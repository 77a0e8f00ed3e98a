/*
 * Coordinates the components of a workload-management service for one system. Components register
 * here, and the mediator drives them through a shared life cycle and forwards requests from other
 * code to the one component that serves each. The life cycle is init, then start, then stop, then
 * shutdown; init alone also starts the components when the persisted enabled flag is already true.
 * start requires a finished init, and shutdown requires that the service is not running. Running
 * state lives only in m_UpSince, which is cleared when stopped and set to the start instant once
 * every component has activated. Policy, enabled flag and deployment are read from and written to
 * the persistence manager taken from the instance context, keyed by the system ID.
 */
package oracle.cluster.wlm.dbwlm;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMMediatorTest;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.cluster.wlm.container.framework.WLMSingleStep;
import oracle.cluster.wlm.container.persistence.WLMInstanceStatusInfo;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.dbruntime.DBRuntime;
import oracle.wlm.dbwlm.dbruntime.EMAlertEvent;
import oracle.wlm.dbwlm.dbruntime.ResourceSettings;
import oracle.wlm.dbwlm.dbruntime.WLMInternalMetrics;
import oracle.wlm.dbwlm.event.AlertEvent;
import oracle.wlm.dbwlm.event.WLMEventManager;
import oracle.wlm.dbwlm.mpa.MPAModule;
import oracle.wlm.dbwlm.servicemgmt.ServiceManager;
import oracle.wlm.event.WLMEventRegistrator;
import oracle.wlm.rulefacts.Analysis;
import oracle.wlm.rulefacts.DbRuntimeData;
import oracle.wlm.rulefacts.MemoryMetrics;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.ServerPoolStatus;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.rulefacts.WhatIfOutAnalysis;
import oracle.wlm.schemahelpers.PolicySetHelper;
import oracle.wlm.schemas.whatifinput.WhatIfInput;
import oracle.wlm.servercommon.diagnostics.StackDump;
import oracle.wlm.servercommon.exceptions.WLMRuntimeException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.rulesengine.AutoActionEvent;
import oracle.wlm.servercommon.rulesengine.AutoActions;
import oracle.wlm.servercommon.rulesengine.DBWLMRulesEngine;
import oracle.wlm.servercommon.topology.WLMTopoSnapProvider;
import oracle.wlm.util.WLMValidationException;

/**
 * This DBWLMMediator class is the actual mediator for the DBWLM Oracle cloud manageability feature.
 * This mediator has the visibility to all DBWLM internal components that it manages/operates/controls.
 * Each DBWLM internal component that wants to offer its services to other DBWLM components registers
 * itself with the Mediator through the registerWLMComponent(). This mediator is responsible for the
 * over-all DBWLM service for a <SID,PolicySet> object.
 */
public class DBWLMMediator implements WLMMediator, WLMMediatorTest
{
   private static final String CLASS_NAME = DBWLMMediator.class.getName();

   // DBWLM Internal Components.
   private DBWLMRulesEngine m_DBWLMRulesEngine           = null;
   /**
    * Typed handles to registered components. registerWLMComponent sets each one from the
    * component's runtime type, and unregisterWLMComponent or shutdown resets it to null. The
    * delegating methods below dereference these handles directly.
    */
   private DBRuntime        m_DBWLMDBRuntime             = null;
   /**
    * Supplies topology snapshots; the three-argument constructor sets it to the service manager
    * itself.
    */
   private WLMTopoSnapProvider m_TopoSnapProvider        = null;
   private ServiceManager   m_ServiceManager             = null;
   /**
    * m_AutoActionsOper and m_AutoActionsCtrl always hold the same object or are both null. One is
    * typed for runTask, the other as a WLMComponent for getWLMComponent.
    */
   private AutoActions      m_AutoActionsOper            = null;
   private WLMComponent     m_AutoActionsCtrl            = null;
   /** The memory-pressure analysis module, when one has registered. */
   private MPAModule        m_MPAModule                  = null;
   private WLMInstanceContext m_WLMInstanceContext       = null;
   private WLMPersistenceMgr  m_DBWLMPersistenceMgr      = null;

   //state.
   private String                       m_SystemID       = null;
   /**
    * Set by init after every component's initComponent has returned, and cleared by shutdown;
    * start checks it through assertInit.
    */
   private boolean                      m_Initialized    = false;
   /**
    * Doubles as the running flag: cleared means stopped. isRunning tests whether ERA is set, which
    * holds only after setTime has filled in the calendar fields.
    */
   private Calendar                     m_UpSince        = null;

   /**
    * Every registered component, in registration order. CopyOnWriteArraySet rejects duplicates and
    * lets the life-cycle loops iterate over a snapshot, so registering or removing a component
    * during a loop neither throws nor affects that loop.
    */
   private CopyOnWriteArraySet<WLMComponent> m_DBWLMComponents
      = new CopyOnWriteArraySet<WLMComponent>();

   /**
    * The registered components that also implement WLMSingleStep; setFreeRunning walks this set.
    */
   private CopyOnWriteArraySet<WLMSingleStep> m_SingleSteppers
      = new CopyOnWriteArraySet<WLMSingleStep>();

   /**
    * Receives alerts from postAlertEvent and is destroyed by shutdown.
    */
   private WLMEventManager m_eventMgr;

   /**
    * Keys for getWLMComponent, each carrying a readable label returned by componentType().
    */
   public enum DBWLMComponentType 
   {
      RULESENGINE("DBWLM Rulesengine"),
      DBRUNTIME("DBWLM DBRuntime"),
      AUTOACTIONS("DBWLM AutoActions");

      private DBWLMComponentType(String type)
      {
         m_ComponentType = type;
      }

      private final String m_ComponentType;
      public final String componentType() {return m_ComponentType;}
   }

   public DBWLMMediator(WLMInstanceContext ctxt, ServiceManager serviceMgr, WLMEventManager eventMgr)
   {
      // Uses the service manager as its own topology snapshot provider, which compiles only
      // because ServiceManager is a WLMTopoSnapProvider.
      this (ctxt, serviceMgr, serviceMgr, eventMgr);
   }

   public DBWLMMediator(WLMInstanceContext ctxt, 
                        WLMTopoSnapProvider topoSnapProvider, ServiceManager serviceMgr, WLMEventManager eventMgr)
   {
      m_WLMInstanceContext = ctxt;
      // The system ID is captured once here and keys every persistence lookup below.
      m_SystemID = m_WLMInstanceContext.getSystemID();
      m_UpSince = Calendar.getInstance();
      // clear() unsets every calendar field, so isRunning reports false until startComponents sets
      // a time.
      m_UpSince.clear();
      m_DBWLMPersistenceMgr = m_WLMInstanceContext.getPersistenceMgr();
      m_ServiceManager = serviceMgr;
      m_TopoSnapProvider = topoSnapProvider;
      m_eventMgr = eventMgr;
   }

   /****************************************************************************
    * Returns the persisted policy information of this system.                  *
    * @return PolicyInfo pertaining to the current policy                       * 
    ****************************************************************************/
   public PolicyInfo getPolicyInfo()
   {
      return m_DBWLMPersistenceMgr.getPolicyInfo(m_SystemID);
   }

   /****************************************************************************
    * Builds the policy information from the given policy.                      *
    * @param policy String representation of the policy XML                     *
    ****************************************************************************/
   public void buildPolicyInfo(String policy) throws WLMValidationException
   {
      m_DBWLMPersistenceMgr.buildPolicyInfo(policy);
   }

   /*****************************************************************
    * Stores the new policy set and policy of this system and sets  *
    * the given policy as the current policy.                       *
    *****************************************************************/
   public synchronized void storePolicySetAndPolicy(String policySet, String policyName)
   {
      //Store the policy set and policy in the persistent storage manager.
      m_DBWLMPersistenceMgr.storePolicySetAndPolicy(m_SystemID, policySet,policyName); 
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                "Stored the policy set and policy for this system <" + m_SystemID +
                     "> in the persistent storage.");
      //Set the current policy name.
      WLMInstanceStatusInfo statusInfo = m_DBWLMPersistenceMgr.loadManagedSystemInfo(m_SystemID);
      // The status record is reloaded after the store, so the current-policy change is written on
      // top of the latest persisted record. This method is synchronized, as are start and
      // setCurrentPolicy, so these load-modify-store sequences on the same record do not
      // interleave within this mediator.
      statusInfo.setCurrentPolicy(policyName);
      setWLMInstanceStatusInfo(statusInfo);
   }

   /**********************************************************************
    * This returns the Cached Policyset Helper.                          *
    * @return The current Policysethelper cached in the persistent store *
    **********************************************************************/
   public PolicySetHelper getCachedPolicySetHelper()
   {
      return m_DBWLMPersistenceMgr.getCachedPolicySetHelper();
   }
   /*****************************************************************************
    * Tells the persistence manager whether QoS manages the policy.             *
    * @param setQosKey true if QoS manages the policy                            *
    *****************************************************************************/
   public void setQosManagesPolicy(boolean setQosKey)
   {
      m_DBWLMPersistenceMgr.setQosManagesPolicy(setQosKey);
   }
   /*********************************************************************************
    * Removes the unmanaged databases through the service manager.                  *
    *********************************************************************************/
   public void removeUnmanagedDatabases()
   {
      m_ServiceManager.removeUnmanagedDatabases();
   }
   /*****************************************************************************
    * This moves the given servers into the target server pool.                 *
    * @param serverNodeNameList is the list of servers to be moved to the target*
    *                           server pool.                                    *
    * @param targetSP is the Server Pool name.
    *****************************************************************************/
   public void moveServersToSP(List<String> serverNodeNameList, String targetSP)
   {
      m_WLMInstanceContext.getLogger().entering(CLASS_NAME, "moveServersToSP()",
                           "entering moveServersToSP()  for server pool " 
                                    +targetSP + " with server list <" + serverNodeNameList.toString() + ">");
      // A null list fails with NullPointerException while the log message is built, before the
      // service manager is called.
      m_ServiceManager.moveServersToSP(serverNodeNameList,targetSP);
   }

   /****************************************************************************
    * This allows starting the DB services on a given server.                   *
    * @param serverName Server name for which DBWLM services are to be started *
    ****************************************************************************/
   public boolean startDBServicesOnServer(String serverName)
   {
      return m_ServiceManager.startDBServicesOnServer(serverName); 
   }

   /****************************************************************************
    * This allows stopping the DB services on a given server.                   *
    * @param serverName Server name for which DBWLM services are to be stopped *
    ****************************************************************************/
   public boolean stopDBServicesOnServer(String serverName)
   {
      return m_ServiceManager.stopDBServicesOnServer(serverName);
   }
   /*************************************************************************
    * Sets the configured policies of the DB services for the given active  *
    * policy.                                                               *
    * @param activePolicy  the policy to be activated.                      * 
    *************************************************************************/
   public synchronized void setConfigPolicies(String activePolicy)
   {
      m_WLMInstanceContext.getLogger().entering(CLASS_NAME, "setConfigPolicies()",
         "system ID " + m_SystemID + " activatePolicy " + activePolicy);

      // Call the service manager to set policies
      m_ServiceManager.setConfigPolicies(activePolicy);
   }

   /***************************************************************************************
    * The service manager's activateConfigPolicy of a given <SID, PolicyName> is invoked. *
    * @param policyName identifies the Active Policy to be activated in the database.     *
    ***************************************************************************************/
   public void activateConfigPolicy(String policyName)
   {
      m_WLMInstanceContext.getLogger().entering(CLASS_NAME, "activateConfigPolicy()",
               "system ID " + m_SystemID + " activatePolicy " + policyName);

      m_ServiceManager.activateConfigPolicy(policyName);
   }

   /**************************************************************************
    * Gets a topology snapshot.                                              *
    * @return                                                                *
    *         a TopologySnapshot object representing the topology snapshot.  *
    **************************************************************************/
   public TopologySnapshot getTopologySnapshot()
   {
      m_WLMInstanceContext.getLogger().entering(CLASS_NAME, "getTopologySnapshot()",
                           "system ID " + m_SystemID );
      // Goes to the provider given at construction, which under the three-argument constructor is
      // the service manager.
      return m_TopoSnapProvider.getTopologySnapshot();
   }

   /***************************************************************************
    * Get the set of server nodes that are candidates to be moved from the     *
    * donor SP to the target SP.                                               *
    *                                                                          *
    * @param donorSPName is the Donor Server Pool                              * 
    * @param targetSPName is the Receiver Server Pool                          *
    * @return the Set of candidate servers                                     *
    ***************************************************************************/
   public Set<String> getCandidateServersForSP(String donorSPName, String targetSPName)
   {
      m_WLMInstanceContext.getLogger().entering(CLASS_NAME, "getCandidateServerForSP()",
                   "system ID " + m_SystemID + " donorSPName " +  donorSPName 
                               + " targetSPName " + targetSPName );
      return m_ServiceManager.getCandidateServersForSP(donorSPName, targetSPName);
   }

   /**************************************************************************
    * Initializes all the internal components of the DBWLM service associated*
    * with the system <SID> and starts them if the service is enabled.       *
    **************************************************************************/
   public synchronized void init()
   {
      // A second init only logs a warning; components are not initialized twice.
      if(m_Initialized)
      {
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.WARNING,
                "DBWLM service for the system <" + m_SystemID + "> is already initialized.");
         return;
      }

      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                "Initializing DBWLM service for the system <" + m_SystemID +
                                ">.");

      // initialize the components.
      for (WLMComponent component : m_DBWLMComponents)
      {
         // Components are initialized in registration order. If one throws, the rest are skipped
         // and m_Initialized stays false.
         component.initComponent();
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                      "Initialized WLM Component", component);
      }

      // The persisted enabled flag lets a service that was enabled earlier come back running
      // without a start call.
      if(isEnabled())
      {
         startComponents();
      }

      // Set last, so a failure during initialization or starting leaves the mediator uninitialized
      // and start still refuses to run.
      m_Initialized = true;
   }

   /****************************************************************
    * Activates all the components of the DBWLM service associated *
    * with the system <SID> and policy set.                        *
    ****************************************************************/
   public synchronized void start(WLMServiceCommon.WLMDeployment deployment)
   {
      // Throws before any persistence is touched if init has not completed.
      assertInit();

      // NONE is refused. Any other deployment is persisted with enabled set to true before the
      // components start, so a later init will start them again.
      if (deployment.equals(WLMServiceCommon.WLMDeployment.NONE))
      {
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE,
                   "DBWLM service for the system < " + m_SystemID + "> cannot be " +
                   "enabled because of the wrong deployment <" + deployment.deploy() + ">");
         // The same error code is used for the uninitialized and still-running refusals.
         throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }
      else
      {
         // Read-modify-write of the persisted status record, done under this method's lock.
         WLMInstanceStatusInfo statusInfo = m_DBWLMPersistenceMgr.loadManagedSystemInfo(m_SystemID);
         statusInfo.setEnabled(true);
         statusInfo.setWLMDeployment(deployment);
         setWLMInstanceStatusInfo(statusInfo);

         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                    "Stored the enabled flag <" + isEnabled() + "> and deployment <" +
                         getWLMDeployment() + "> for this system <" + m_SystemID + "> in persistent storage.");
      }

      // Components start only after the persisted state is written; if starting throws, the
      // enabled flag and deployment stay stored.
      startComponents();

      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
               "Enabled/started WLM service for the system <" + m_SystemID + ">.");
   }

   // Activate all DBWLM components.
   private void startComponents()
   {
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST,
               "Starting components of the DBWLM service for the system <" + m_SystemID + ">.");

      // crossregister all the components.
      for (WLMComponent component : m_DBWLMComponents)
      {
         // Every component cross-registers before any component activates its tasks, so all
         // cross-registration has finished before the first task activation.
         component.crossRegisterComponent();
      }

      // 'Activate' Tasks in all the components.
      for (WLMComponent component : m_DBWLMComponents)
      {
         component.activateComponentTasks();
      }

      // set upSince to now in UTC
      final TimeZone utc = TimeZone.getTimeZone("UTC");
      // The time is stored in UTC. isRunning becomes true only here, after every component has
      // activated, so an exception above leaves the service reported as stopped.
      m_UpSince.setTimeZone(utc);
      m_UpSince.setTime(new java.util.Date());
   }

   public synchronized void stop()
   {
      // Stopping a service that is not running only logs.
      if (isRunning())
      {
         stopComponents();
         // Reached only if stopComponents returned normally; if it threw, isRunning still reports
         // true.
         m_UpSince.clear();

         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                              "Stopped WLM service for the system <" + m_SystemID + ">.");
      }
      else
      {
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                   "WLM service for the system <" + m_SystemID + "> is already stopped.");
      }
   }

   //Stop all DBWLM components.
   private void stopComponents()
   {
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST,
               "Stopping components of the DBWLM service for the system <" + m_SystemID + ">.");

      // The first fatal exception and the first other exception are kept; later ones are only
      // logged at FINEST.
      WLMRuntimeException disableException = null;
      WLMRuntimeException fatalException = null;

      // Pass 0 deactivates every component's tasks and pass 1 unregisters every component, so all
      // tasks are stopped before any component unregisters.
      for (int i=0; i<2; i++)
      {
         // Terminate and wait for all tasks to finish
         for (WLMComponent component : m_DBWLMComponents)
         {
            try
            {
               if (i == 0)
               {
                  component.deactivateComponentTasks();
               }
               else if (i==1)
               {
                  component.unRegisterComponent();
               }
            }
            catch(WLMRuntimeException wlmre)
            {
               m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST,
                                    "Stopping component " + component.getName() + " got an exception.", wlmre);
               // An internal error also dumps all thread stacks, once per such error.
               if (wlmre instanceof WLMUncheckedInternalErrorException)
               {
                  StackDump.dumpAllThreadStacks(m_WLMInstanceContext.getLogger());
                  // continue stopping threads. Throw exception below
                  if (fatalException == null)
                  {
                     fatalException = wlmre;
                  }
               }
               else
               {
                  // continue stopping threads. Throw exception below
                  if (disableException == null)
                  {
                     disableException = wlmre;
                  }
               }
            }
         }

         // rethrow the first one. 
         if (fatalException != null)
         {
            // Thrown only at the end of a pass, after every component was tried, so an error
            // during deactivation skips the unregister pass entirely. A fatal error wins over a
            // non-fatal one whichever came first. Exceptions that are not WLMRuntimeException
            // escape at once.
            throw fatalException;
         }
         
         if (disableException != null)
         {
            throw disableException;
         }
      }
   }

   public void assertComponentsStillOK()
   {
      // Stops at the first component whose assertStillOK throws and lets that exception reach the
      // caller.
      for (WLMComponent component : m_DBWLMComponents)
      {
         component.assertStillOK();
      }
   }

   /********************************************************
    * Destroys and releases all components. The service    *
    * must not be running.                                 *
    ********************************************************/
   public synchronized void shutdown()
   {
      // Refused while running, so callers must call stop first.
      if (isRunning())
      {
         throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }
     
      for (WLMComponent component : m_DBWLMComponents)
      {
         component.destroyComponent();
      }
      // After clearing, components must register again before another init has anything to
      // initialize.
      m_DBWLMComponents.clear();
      m_SingleSteppers.clear();
      m_eventMgr.destroy();

      m_DBWLMRulesEngine     = null;
      m_DBWLMDBRuntime = null;
      m_ServiceManager       = null;
      m_TopoSnapProvider     = null;
      m_AutoActionsOper      = null;
      m_AutoActionsCtrl      = null;
      m_MPAModule            = null;

      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                              "Shutdown the DBWLM service for the system <" + m_SystemID + ">.");
      // Allows a later init to run again.
      m_Initialized = false;
   }

   private void assertInit()
   {
      if (!m_Initialized)
      {
         throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }
   }

   /****************************************************************************
    * Passes back the object for a given component type (component interface).*
    * @return the object for the given component type, or null if unknown.   *
    ****************************************************************************/
   public WLMComponent getWLMComponent(DBWLMComponentType type)
   {
      // Returns whichever component of that kind registered last, or null when none is registered.
      switch (type)
      {
         case RULESENGINE:
            return m_DBWLMRulesEngine;
         case DBRUNTIME:
            return m_DBWLMDBRuntime;
         case AUTOACTIONS:
            return m_AutoActionsCtrl;
         default:
            return null;
      }
   }

   public CopyOnWriteArraySet<WLMComponent> getWLMComponents()
   {
      // Returns the live set, not a copy. Changes made through it bypass the typed handles and the
      // single-step set that register and unregister keep in step.
      return m_DBWLMComponents;
   }

   /****************************************************************************
    * Registers a component that can offer its services to other components.   *
    * @param component is the component that has to be registered.             *
    * @return true if the component is successfully registered.                *
    ****************************************************************************/
   public boolean registerWLMComponent(WLMComponent component)
   {
      // A duplicate add returns false, but the typed handles below are still reassigned.
      boolean ret = m_DBWLMComponents.add(component);

      // The checks are exclusive: an object implementing more than one of these types binds only
      // to the first match. A later component of the same type replaces the handle, while both
      // stay in the component set.
      if (component instanceof DBRuntime)
      {
         m_DBWLMDBRuntime = (DBRuntime)component;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                      "Mediator registered runtime component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof DBWLMRulesEngine)
      {
         m_DBWLMRulesEngine = (DBWLMRulesEngine)component;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Mediator registered rules engine component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof AutoActions)
      {
         m_AutoActionsOper = (AutoActions)component;
         m_AutoActionsCtrl = component;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Mediator registered AutoActions component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof MPAModule)
      {
         m_MPAModule = (MPAModule)component;
      }

      // Independent of the chain above, so any component can also be a single stepper.
      if (component instanceof WLMSingleStep)
      {
         m_SingleSteppers.add((WLMSingleStep)component);
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Added component " + component.getName() + " to single step list.");
      }
      
      return ret;
   }

   /**************************************************************************
    * Unregisters a component that is no longer capable of offering its      *
    * services to other components.                                          *
    * @param component is the component that has to be unregistered          *
    * @return true if the component is successfully unregistered.            *
    **************************************************************************/
   public boolean unregisterWLMComponent(WLMComponent component)
   {
      boolean ret = m_DBWLMComponents.remove(component);

      // The handle is cleared by the argument's type alone, even when the instance held is a
      // different one of that type.
      if (component instanceof DBRuntime)
      {
         m_DBWLMDBRuntime = null;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Mediator unregistered dbruntime component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof DBWLMRulesEngine)
      {
         m_DBWLMRulesEngine = null;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Mediator unregistered rules engine component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof AutoActions)
      {
         m_AutoActionsCtrl = null;
         m_AutoActionsOper = null;
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                     "Mediator unregistered AutoActions component for system <" + m_SystemID + "> .");
      }
      else if (component instanceof MPAModule)
      {
         m_MPAModule = null;
      }

      if (component instanceof WLMSingleStep)
      {
         m_SingleSteppers.remove(component);
      }
      
      return ret;
   }

   /****************************************************************************
    * Returns the DBWLM specific <SID,PolicySet> information from the          *
    * persistent storage in the form of WLMInstanceStatusInfo.                 *
    ****************************************************************************/
   public WLMInstanceStatusInfo getWLMInstanceStatusInfo()
   {
      WLMInstanceStatusInfo statusInfo = null;
      // Loaded fresh from persistence on every call; nothing is cached here.
      statusInfo = m_DBWLMPersistenceMgr.loadManagedSystemInfo(m_SystemID);

      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                            "Retrieved the WLMInstanceStatusInfo object for this system <" + 
                                m_SystemID + "> from the persistent storage.");

      return statusInfo;
   }

   /**************************************************** 
    * Save the DBWLM specific <SID, PolicySet> info in  *
    * the persistent storage in the form of a WLMInstanceStatusInfo  *
    * object.                                           * 
    ****************************************************/
   public synchronized void setWLMInstanceStatusInfo(WLMInstanceStatusInfo statusInfo)
   {
      // Store the object in the persistent storage if this object is non-null.
      if( statusInfo != null)
      {
         // A null status record is ignored without error.
         m_DBWLMPersistenceMgr.storeManagedSystemInfo(statusInfo);
      }
   }

   /*****************************************************
    * This method gets the deployment mode.              *
    * @return type of deployment                         * 
    *****************************************************/
   public WLMServiceCommon.WLMDeployment getWLMDeployment()
   {
      return m_DBWLMPersistenceMgr.getWLMDeployment();
   }

   /*****************************************************************
    * This method retrieves the system identifier.                  *
    * @return String System Identifier                              *
    *****************************************************************/
   public String getSystemIdentifier()
   {
      // Comes from the persistence manager, not from the m_SystemID captured at construction.
      return m_DBWLMPersistenceMgr.getSystemIdentifier();
   }

   // true if the service is enabled in the persistent storage.
   public boolean isEnabled()
   {
      // The persisted flag, independent of whether components are running; compare isRunning.
      return m_DBWLMPersistenceMgr.getEnabledStatus();
   }

   public String[] getEnabledPCNames()
   {
      return m_DBWLMPersistenceMgr.getEnabledPCNames();
   }

   /**********************************
    * @return the current policy name*
    **********************************/
   @Deprecated
   public String getCurrentPolicy()
   {
      return m_DBWLMPersistenceMgr.getCurrentPolicy();
   }

   /*******************************************
    * Set the current policy name of the      *
    * <SID, PolicySet> associated with WLMService.*
    * @param policyName Name of the policy.   *
    *******************************************/
   @Deprecated
   public synchronized void setCurrentPolicy(String policyName)
   {
      // Performs the same status-record update as storePolicySetAndPolicy, but without storing a
      // policy set.
      WLMInstanceStatusInfo statusInfo = m_DBWLMPersistenceMgr.loadManagedSystemInfo(m_SystemID);
      statusInfo.setCurrentPolicy(policyName);
      setWLMInstanceStatusInfo(statusInfo);

      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINE,
                       "Stored the current policy name for this system <" + 
                           m_SystemID + "> in persistent storage.");
   }

   // true if this WLM service is running.
   public boolean isRunning()
   {
      // ERA is set only while the calendar holds a time; clear() unsets it.
      return m_UpSince.isSet(Calendar.ERA);
   }

   //return the time when this component started
   public Calendar getUpSince()
   {
      if (m_UpSince.isSet(Calendar.ERA))
      {
         // Returns a new calendar with the same instant, so callers cannot change the running
         // state through it. The copy uses the default time zone, not UTC.
         final Calendar upSince = new GregorianCalendar();
         upSince.setTimeInMillis(m_UpSince.getTimeInMillis());
         return (upSince);
      }
      return null;
   }

   /*****************************************************************************
    * Method to get the all the WLMInternalMetrics since startTime till endTime.*
    * @param startTime is the starting timestamp                                *
    * @param endTime is the ending timestamp.                                   *
    * @return List of WLMInternalMetrics since startTime till endTime.          *
    *****************************************************************************/
   public List<WLMInternalMetrics> getMetrics(Date startTime, Date endTime)
   {
      // Requires a registered DBRuntime, since m_DBWLMDBRuntime is null before registration and
      // after shutdown.
      return m_DBWLMDBRuntime.getMetrics(startTime, endTime);
   }

   /****************************************************************************
    * Method to get the latest WLM metrics generated by the DBRuntime.         *
    ****************************************************************************/
   public WLMInternalMetrics getCurrentMetrics()
   {
      return m_DBWLMDBRuntime.getCurrentMetrics();
   }

   /****************************************************************************
    * Method to get the latest DbRuntimeData generated by the DBRuntime.
    ****************************************************************************/
   public DbRuntimeData getDbRuntimeData()
   {
	  return m_DBWLMDBRuntime.getDbRuntimeData();
   }
   /*****************************************************************
    * Method to push the given resource settings into oracle.       *
    * @param diffSettings the target ResourceSettigs to be used.   *
    *****************************************************************/
   public void updateResourcePlan(ResourceSettings diffSettings)
   {
      m_DBWLMDBRuntime.updateResourcePlan(diffSettings);
   }


   /*****************************************************************
    * Method to get the current resource plan from oracle.          *
    * @return  ResourceSettings currently in use in oracle resource *
    *          manager.                                             *
    *****************************************************************/
   public ResourceSettings getCurrentResourcePlan()
   {
      return  m_DBWLMDBRuntime.getCurrentResourcePlan();
   }

   /*****************************************************************
    * Method to get the Max Min CG possible.                        *
    * @return max and min cg.                                       *
    *****************************************************************/
   public int[] getMinMaxCG()
   {
      return m_DBWLMDBRuntime.getMinMaxCG();
   }


   /*****************************************************************
    * Method to get the WLMAnalysis Object together with its cache  *
    * time.                                                         *
    * @return the current analysis with an analysisID               *
    *****************************************************************/
   public synchronized Analysis getAnalysisAndCacheTime()
   {
      // Requires a registered rules engine, since m_DBWLMRulesEngine is null before registration
      // and after shutdown.
      return m_DBWLMRulesEngine.getAnalysisAndCacheTime();
   }

   /************************************************************************
    * Method to get the WLMAnalysis object with out an analysisID.         *
    * @return returns the current analysis without setting an analysisID   *
    ************************************************************************/
   public Analysis getAnalysis()
   {
      return m_DBWLMRulesEngine.getAnalysis();
   }


   /*************************************************************************************
    * Method to get the what-if analysis for the given input from the rules engine.     *
    *************************************************************************************/
   public WhatIfOutAnalysis getWhatIfAnalysis(WhatIfInput whatifObj)
   {
      return m_DBWLMRulesEngine.getWhatIfAnalysis(whatifObj);
   }

   /****************************************************************************
    * Method to get the server pool status generated by the                    *
    * DBWLMRulesEngine                                                         *
    ****************************************************************************/
   public ServerPoolStatus getServerPoolStatus()
   {
      return m_DBWLMRulesEngine.getServerPoolStatus();
   }

   /* ******************************************************************
    * Method used by the DBWLM Service to indicate its internal  *
    * components about the reset of stored policy set or policy.       *
    *******************************************************************/
   public void updatePolicySetOrPolicy()
   {
      // Notify each of the registered components.
      for (WLMComponent component : m_DBWLMComponents)
      {
         // Components are notified in registration order, and an exception stops notification of
         // the rest.
         component.updatePolicySetOrPolicy();      
      }
   }

   /****************************************************************************
    * Adds an observer to the DBRuntime to receive callbacks regarding the new *
    * WLM metrics generated by it.                                             *
    ****************************************************************************/
   public void addMetricsObserver(Observer obj)
   {
      m_DBWLMDBRuntime.addMetricsObserver(obj);
   }

   /****************************************************************************
    * Returns the registrator that allows an <EM,WLMNodeComp> to register       *
    * for all DBWLM AlertEvents.                                               *
    * @return The registrator for AlertEvents. Used by the <EM,WLMNodeComp>    *
    *         that is interested in receiving all the DBWLM AlertEvents.        *
    ****************************************************************************/
   public WLMEventRegistrator<EMAlertEvent> getEMAlertEventRegistrator()
   {
      return m_DBWLMDBRuntime.getEMAlertEventRegistrator();
   }

   /****************************************************************************
    * Returns the registrator that allows registering for AutoActionEvents     *
    * of the rules engine.                                                     *
    * @return The registrator for AutoActionEvents.                            *
    ****************************************************************************/
   public WLMEventRegistrator<AutoActionEvent> getAutoActionEventRegistrator()
   {
      return m_DBWLMRulesEngine.getAutoActionEventRegistrator();
   }

   public WLMInstanceContext getContext()
   {
      return m_WLMInstanceContext;
   }

   //For the Diagnosibility of the DBWLM service.
   public void collectDbMetrics() 
   {
      // Calls the DBRuntime's runTask directly. Together with runRecommend and runAutoActions,
      // this lets the collect, recommend and act steps be triggered one at a time.
      m_DBWLMDBRuntime.runTask();
   }
   
   public void runRecommend()
   {
      m_DBWLMRulesEngine.runTask();
   }
   
   public void runAutoActions()
   {
      m_AutoActionsOper.runTask();
   }
   
   public void setFreeRunning()
   {
      // Only components that registered as WLMSingleStep are switched.
      for (WLMSingleStep wlmss : m_SingleSteppers)
      {
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST,
                      "Setting comp " + wlmss.getClass().getName() + " to free running mode");

         wlmss.setFreeRunning();
      }
   }

   /** @return true when a memory-pressure analysis module has registered and is enabled */
   public boolean isMPAEnabled()
   {
      return m_MPAModule != null && m_MPAModule.isMPAEnabled();
   }

   /** @return true when the registered memory-pressure module has data from the node monitor */
   public boolean isMPADataAvailable()
   {
      return m_MPAModule != null && m_MPAModule.isMPADataAvailable();
   }

   /** @return the registered module's free-memory threshold, or 0 without one */
   public long getMPAFreeMemThreshold()
   {
      return m_MPAModule == null ? 0 : m_MPAModule.getMPAFreeMemThreshold();
   }

   /** @return the registered module's latest memory sample, or the empty sample without one */
   public MemoryMetrics getCurrentMemoryMetrics()
   {
      return m_MPAModule == null ? MemoryMetrics.getEmptySample() : m_MPAModule.getSample();
   }

   public void postAlertEvent(AlertEvent event)
   {
      // Alerts go through the event manager passed at construction, not through a component.
      m_eventMgr.post(event);
   }
}
