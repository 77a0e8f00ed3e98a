/*
 * Lazily creates a single DBWLMPersistenceMgr and hands the same object out both as a
 * WLMPersistenceMgr and as a PasswdFetcher. Both methods are synchronized on the class, so
 * concurrent first calls create only one instance. The context of the first call builds it, and
 * later contexts serve only for logging.
 */
package oracle.cluster.wlm.dbwlm;

import oracle.cluster.wlm.container.framework.WLMBaseContext;
import oracle.cluster.wlm.container.persistence.PasswdFetcher;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.persistence.DBWLMPersistenceMgr;

/**
 * This class is a factory for getting instances of persistence manager.
 * We want only one version of this object.
 */
public class DBWLMPersistenceMgrFactory
{  
   /**
    * Shared by both factory methods and never reset here.
    */
   private static DBWLMPersistenceMgr s_DBWLMPersistenceMgr = null;
	  
   // There are no instances of this class.
   private DBWLMPersistenceMgrFactory()
   {
   }

   /**
    *  A synchronized static factory method for retrieving the single instance of WLMPersistenceMgr
    *  @return WLMPersistenceMgr for accessing persistent store
    */
   public static synchronized WLMPersistenceMgr getPersistenceMgr (WLMBaseContext ctxt)
   {  
      WLMLogger logger = ctxt.getLogger();
	
      if( s_DBWLMPersistenceMgr != null)
      {
						
	logger.log(WLMLogger.WLMLogLevel.FINE,
		   "Return the DBWLMPersistenceMgr object as a WLMPersistenceMgr");
	return s_DBWLMPersistenceMgr;
      }
	
      //Create a new DBWLMPersistenceMgr object.
	
      s_DBWLMPersistenceMgr = new DBWLMPersistenceMgr(ctxt);
	
      logger.log(WLMLogger.WLMLogLevel.FINE,
		 "Created a new DBWLMPersistenceMgr object and returned it as a WLMPersistenceMgr");
	
      return s_DBWLMPersistenceMgr;
   }

   /**
      * A synchronized factory for retrieving the single instance of PasswdFetcher
      * @param ctxt WLMBaseContext
      * @return PasswdFetcher
      */
   public static synchronized PasswdFetcher getPasswdFetcher(WLMBaseContext ctxt)
   {
     WLMLogger logger = ctxt.getLogger();

     if( s_DBWLMPersistenceMgr != null)
     {
     	logger.log(WLMLogger.WLMLogLevel.FINE,
     		   "Return the DBWLMPersistenceMgr object as a PasswdFetcher");
        // The cast succeeds only if DBWLMPersistenceMgr implements PasswdFetcher; otherwise it
        // throws ClassCastException at runtime.
        return (PasswdFetcher)s_DBWLMPersistenceMgr;
     }
     s_DBWLMPersistenceMgr = new DBWLMPersistenceMgr(ctxt);

     logger.log(WLMLogger.WLMLogLevel.FINE,
		   "Created a new DBWLMPersistenceMGR object and returned it as a PasswdFetcher");
     return (PasswdFetcher)s_DBWLMPersistenceMgr;
   }
}
