package oracle.cluster.wlm.container.framework;

import java.util.Map;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.util.TestHookDispatcher;

/***********************************************************************
 * Interface WLMBaseContext defines method signatures for all the core elements
 * common to both Factory and Instance Context
 ***********************************************************************/
public interface WLMBaseContext
{
	 //-----------------------------------------------------------
   // Public Methods
   
   /**
    * Method to obtain access to the WLM Logger API
    * <br>
    * 
    * @return WLMLogger
    */
   public WLMLogger getLogger();
   
   /**
    * Method to obtain access to the WLM GOM Logger API
    * 
    * @return WLMLogger
    */
   public WLMLogger getGOMLogger();
   
   /**
    * Method to obtain version for the WLM component
    * 
    * @return version
    */
   public Version getVersion();  
   
   /**
    * Method to obtain a reference to the TestHookDispatcher 
    * 
    * @return TestHookDispatcher
    */
   public TestHookDispatcher getTestHookDispatcher();
   
   /**
    * get initial config at constructor of WLMFactoryContext or InstanceContext
    * @return map from config parameter name to its initial config value
    */
   public Map<String, String> getInitialConfig();
}
