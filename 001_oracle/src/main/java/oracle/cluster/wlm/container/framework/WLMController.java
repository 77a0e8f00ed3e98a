/*
 * Drives the factory MBean of one workload-management version through its life and keeps a sticky
 * fatal error for the whole controller. initialize obtains the factory from the abstract
 * createAndRegisterWLMFactoryInstance and stores it. shutdown stops all instances through that
 * factory and unregisters the MBean whose name getFactoryMBeanName derives. isWlmOK and
 * gateOperation consult m_fatalException before allowing work. Every failure inside initialize and
 * shutdown goes through handleException, which rethrows WLMExceptions as they are and turns
 * anything else into the recorded fatal exception.
 */
package oracle.cluster.wlm.container.framework;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.diagnostics.StackDump;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMFactoryInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.GOMLoggingHelper;
import oracle.wlm.servercommon.util.MBeanHelper;

/******************************************************************************
 * This is the parent class for WLM controllers.  It contains the 
 * bulk of the operations that manage access to the WLM MBeans.
 ****************************************************************************/
public abstract class WLMController
{
   //-----------------------------------------------------------   
   // Protected Members

   /**
    * This is a reference to the WLMFactoryContext
    * <br>
    */
   protected WLMFactoryContext m_WLMFactoryContext = null;
      
   /**
    * This is a reference to the MBean Server.
    * <br>
    */
   protected MBeanServer m_MBeanServer = null;
   
   /**
    * This is a reference to the WLMFactoryCommon
    * <br>
    */
   protected WLMFactoryCommon m_WLMFactoryCommon = null;
   
   /**
    * This field will store the first fatal exception encountered.  This
    * will be thrown every time and logged only the first time.
    * <br>
    */
   private WLMException m_fatalException = null;
   
   //-----------------------------------------------------------
   // Constructor

   /**
    * Constructor
    *
    * @param factoryCtx -- Reference to the WLMFactoryContext
    * @param mbeanServer -- Reference to the MBean Server
    */
   public WLMController(WLMFactoryContext factoryCtx, MBeanServer mbeanServer)
   {
      // Both references are used by every operation, so they must be non-null before initialize or
      // shutdown is called.
      m_WLMFactoryContext = factoryCtx;
      m_MBeanServer = mbeanServer;
   }


   //-----------------------------------------------------------
   // Protected Abstract Method(s)
   
   /**
    * Create and Register the Factory Instance 
    * with the MBean Server
    *
    * @param controller
    * @param version
    * @throws WLMException, WLMFactoryInternalErrorException
    */
   protected abstract WLMFactoryCommon createAndRegisterWLMFactoryInstance(WLMController controller, Version version)
      throws WLMException, WLMFactoryInternalErrorException;
   
      
   //-----------------------------------------------------------
   // WLM Service Operations
    
   /**
    * Perform Initialization of all WLM Services
    * 
    * @throws WLMException 
    * <BR><BR> 
    */
   public void initialize() throws WLMException 
   {
      try
      {
         // Reading the context inside the try means that even a failure here, such as a null
         // context, is routed through handleException and recorded as fatal.
         WLMLogger logger = m_WLMFactoryContext.getLogger();
         Version version = m_WLMFactoryContext.getVersion();
   
         logger.log(WLMLogger.WLMLogLevel.FINE, 
                           "Initializing all WLM Services for version <" + version.toString() + ">");
   
         // Create and Register the WLM Factory MBean
         m_WLMFactoryCommon = createAndRegisterWLMFactoryInstance(this, version);
        
         logger.log(WLMLogger.WLMLogLevel.FINE, 
                           "Initialized WLM Factory MBean for version <" + version.toString() + ">");
      }
      catch (Exception e)
      {
         handleException(e);
      }
   }
   
   
   /**
    * Shutdown all WLM Services
    *
    * @throws WLMException
    */
   public void shutdown() throws WLMException
   {
      try
      {
         WLMLogger logger = m_WLMFactoryContext.getLogger();
         Version version = m_WLMFactoryContext.getVersion();
   
         logger.log(WLMLogger.WLMLogLevel.FINEST, 
                           "Shutting down all WLM Services for version <" + version.toString() + ">");
   
         // This guards shutdown when no factory was ever created, for example before initialize or
         // after it failed.
         if (m_WLMFactoryCommon == null)
         {
            throw new WLMFactoryInternalErrorException("Wlmf-3016");
         }
     
         // The finally block makes sure unregistration is attempted even when stopping the
         // instances throws. By Java finally rules, an exception thrown during unregistration
         // replaces the one from stopAllWLMInstances.
         try
         {
            // Stop All WLM Instances
            m_WLMFactoryCommon.stopAllWLMInstances();
            logger.log(WLMLogger.WLMLogLevel.FINEST, 
                              "Shut down all WLM Services. Now unregister the WLM Factory MBean");  
         }
         finally
         {
            // Unregister the WLM Factory MBean
            ObjectName on = getFactoryMBeanName();
            // Querying first makes a repeated shutdown harmless: a missing MBean is logged at
            // FINER instead of failing the unregister call.
            if ( !m_MBeanServer.queryMBeans(on, null).isEmpty() )
            {
               MBeanHelper.unregisterWLMMBean(m_MBeanServer, on);
               logger.log(WLMLogger.WLMLogLevel.FINEST, "WLMFactoryMBean has been unregistered");
            }
            else
            {
               logger.log(WLMLogger.WLMLogLevel.FINER, "Factory MBean " + 
                                                on.toString() + " has already been unregistered. Ignoring.");
            }
         }      
         //-----------------------------------
         // Log GOM info msg Wlmg-1002 
         GOMLoggingHelper.log(WLMLogger.WLMLogLevel.INFO, "Wlmg-1002", new Object[0]);
      }
      catch (Exception e)
      {
         handleException(e);
      }
   }
   
   
   /**
    * Tests whether all WLM instances are OK; throws an unchecked
    * exception otherwise.
    * <br>
    */
   public void isWlmOK()
   {
      try
      {
         // A recorded fatal exception is rethrown here, wrapped in an unchecked exception, before
         // the factory is consulted. This check requires a completed initialize; otherwise the
         // null factory reference throws NullPointerException, which is not wrapped.
         if (m_fatalException != null)
            throw m_fatalException;
         
         m_WLMFactoryCommon.wlmInstancesOK();
      }
      catch(WLMException wlme)
      {
         // Exceptions common code already logged them.
         throw new WLMUncheckedInternalErrorException("Wlmf-3016", wlme);
      }
   }
    

   //-----------------------------------------------------------
   // Protected Methods
    
   /**
    * Get the MBean Name for the Factory Instance.
    *
    * @return ObjectName the MBean Name of the WLM Factory for the current version
    */
   protected ObjectName getFactoryMBeanName() throws WLMInternalErrorException
   {
      // The name is built from the version string and the server's default domain. Because
      // initialize and shutdown read the same context and server, they derive the same name.
      return MBeanHelper.createWLMFactoryMBeanName(
                  m_WLMFactoryContext.getVersion().toString(), 
                  m_MBeanServer.getDefaultDomain());
   }
   
   /**
    * Gating for each mbean operation.
    * <br>
    * 
    * @throws WLMException
    */
   public void gateOperation() throws WLMException
   {
      // Only a fatal exception recorded by handleException blocks operations. WLMExceptions that
      // were rethrown do not.
      if (m_fatalException != null)
         throw m_fatalException;
   }
   
   /**
    * Handle any exception.  WLMExceptions are rethrown as they are;
    * any other exception is wrapped in a WLMInternalErrorException,
    * recorded as the fatal exception, logged and thrown.
    * <br>
    * 
    * @param e the exception discovered during processing of a WLMMBean method call.
    */
   public void handleException(Exception e) throws WLMException
   {      
      // WLMExceptions are passed through without being recorded, so they never block later
      // operations. Of these, only client errors are logged, at WARNING.
      if (e instanceof WLMException)
      {
         if (e instanceof WLMClientErrorException)
         {
            m_WLMFactoryContext.getLogger().log(WLMLogger.WLMLogLevel.WARNING, 
                    "Client error found during operation\n", 
                    e);
         }
         
         throw (WLMException)e;
      }
      
      // Any other exception becomes the stored fatal exception. From then on gateOperation and
      // isWlmOK throw it.
      m_fatalException = new WLMInternalErrorException(e);
      m_WLMFactoryContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, 
                                          "Exception found during operation\n", 
                                          m_fatalException);
      // All thread stacks go to the factory logger together with the SEVERE entry to help diagnose
      // the failure.
      StackDump.dumpAllThreadStacks(m_WLMFactoryContext.getLogger());
      throw m_fatalException;
   }
}
