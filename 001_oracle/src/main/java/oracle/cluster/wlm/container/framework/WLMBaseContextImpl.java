/*
 * Stores the version, the two loggers, a test hook dispatcher and a frozen copy of the starting
 * configuration, and returns each of them unchanged from the WLMBaseContext getters. The
 * three-argument constructor supplies a fresh TestHookDispatcherImpl and the map from
 * ConfigHelper.getInitialConfigMap, then delegates to the full constructor. The full constructor
 * also hands both loggers to GOMLoggingHelper.init. All fields are final and set once, so each
 * getter returns the same object for the whole life of the context.
 */
package oracle.cluster.wlm.container.framework;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.wlm.dbwlm.config.ConfigHelper;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.log.GOMLoggingHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookDispatcherImpl;

/***********************************************************************
 * Class WLMBaseContextImpl provides implementation of the common
 * elements for both WLMFactoryContext and WLMInstanceContext
 ***********************************************************************/
public class WLMBaseContextImpl implements WLMBaseContext
{

   //-----------------------------------------------------------
   // Private Members
	
	/**
    * Current Version for this instance of WLM.
    */
   private final Version m_Version;

   /**
    * TestHookDispatcher for registering/handling/dispatching of test hooks.
    */
   private final TestHookDispatcher m_testHookDispatcher;

   /**
    * WLMLogger instance to be used for logging regular diagnostic messages
    */
   private final WLMLogger m_DBWLMLogger;
   
   /**
    * WLMLogger instance to be used for logging GOM messages
    */
   private final WLMLogger m_GOMLogger;
   
   /**
    * starting config map passed in when creating WLMFactory or WLMInstance,
    * used to initialize, and will not change afterwards
    */
   private final Map<String, String> m_initialConfig;
   
   //-----------------------------------------------------------  
   // Constructor

   /**
    * Constructor with version and loggers
    *
    * @param version the initial version
    * @param logger the DBWLM logger
    * @param gomlogger the GOM logger
    */
   public WLMBaseContextImpl(Version version, WLMLogger logger, WLMLogger gomlogger)
   {
      // Every context built this way gets its own new dispatcher instance. The config map is read
      // at this moment, not later.
      this(version, logger, gomlogger,
    		  new TestHookDispatcherImpl(), ConfigHelper.getInitialConfigMap());
   }
   
   /**
    * Constructor with version, loggers, TestHookDispatcher, and initial config
    *
    * @param version the initial version
    * @param logger the DBWLM logger
    * @param gomlogger the GOM logger
    * @param testHookDispatcher the test hook dispatcher
    * @param initialConfig map from config parameter name to its initial
    * 		config value
    */
   public WLMBaseContextImpl(Version version, 
		   					           WLMLogger logger, 
		   					           WLMLogger gomlogger,
		   					           TestHookDispatcher testHookDispatcher,
		   					           Map<String, String> initialConfig)
   {
      m_Version = version;

      m_DBWLMLogger = logger;
      
      m_GOMLogger = gomlogger;
      
      m_testHookDispatcher = testHookDispatcher;
      
      // This runs after the logger fields are assigned and passes the same two loggers that
      // getLogger and getGOMLogger later return.
      GOMLoggingHelper.init(m_DBWLMLogger, m_GOMLogger);
      
      // Copying into a new HashMap before wrapping means later changes to the caller's map are not
      // seen here. The unmodifiable wrapper makes put or remove on the returned map throw
      // UnsupportedOperationException. A null initialConfig makes the HashMap copy throw
      // NullPointerException, and the context is not built.
      m_initialConfig = Collections.unmodifiableMap(
    		  new HashMap<String, String>(initialConfig));
   }

   //-----------------------------------------------------------
   // Public Methods (must override)

   /**
    * {@inheritDoc}
    */
   public WLMLogger getLogger()
   {
      return m_DBWLMLogger;
   }
   
   /**
    * {@inheritDoc}
    */
   public WLMLogger getGOMLogger()
   {
	   return m_GOMLogger;
   }

   /**
    * {@inheritDoc}
    */
   public Version getVersion()
   {
      return m_Version;
   }
   
   /**
    * {@inheritDoc}
    */
   public TestHookDispatcher getTestHookDispatcher()
   {
      return m_testHookDispatcher;
   }
   
   /**
    * {@inheritDoc}
    */
   public Map<String, String> getInitialConfig() {
	// Always returns the same read-only map built in the constructor.
	return m_initialConfig;
}
}
