/*
 * Wraps a service's start, stop and destroy hooks so that every failure is classified as either
 * fatal or disabling and then acted on. Two sticky fields carry that classification:
 * m_fatalException and m_disableException. Each keeps the first exception of its kind until
 * resetDisableException clears the disable one; nothing clears the fatal one. gateOperation and
 * wlmInstanceOK poll peer components through the mediator via collectExceptions, and
 * handleException classifies exceptions thrown by the hooks. Both paths then call
 * stopWLMOnException. On a fatal exception it calls stopService(false). On a disable exception it
 * calls disableService and raises one alert per disable episode.
 */
package oracle.cluster.wlm.container.framework;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.event.EventHelper;
import oracle.wlm.dbwlm.event.WLMEventManager;
import oracle.wlm.servercommon.diagnostics.StackDump;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMRuntimeException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.GOMLoggingHelper;
import oracle.wlm.servercommon.util.ExceptionHelper;

/********************************************************************
 * This class is to hold common portions of instance classes for
 * WLM non-domain services and WLM Domain services.
 *
 * The primary methods which are common to instances are
 * startService
 * stopService
 * destroyService
 * disableService
 ************************************************************************/
public abstract class WLMCommonInstance
{

   //-----------------------------------------------------------
   // Protected Members
   /**
    * Reference to the WLMMediator.
    * <br>
    */
   protected WLMMediator m_WLMMediator = null;

   /**
    * Reference to the WLMInstanceContext.
    * <br>
    */
   protected WLMInstanceContext m_WLMInstanceContext = null;

   /**
    * Reference to the fatal exception.  Once this has been set, any
    * subsequent attempts to call methods on this instance 
    * will cause this exception to be thrown.
    * <br>
    */
   protected WLMException m_fatalException = null;
   
   /**
    * Reference to the disable exception.  Once this has been set, any
    * subsequent attempts to call methods on this instance 
    * will cause this exception to be thrown, unless the operation
    * is allowed when disabled.
    * <br>
    */
   protected WLMException m_disableException = null;
   
   /**
    * Flag showing whether an alert has been generated for the current
    * disable exception.
    * <br>
    */
   private boolean m_disableExceptionAlerted = false;


   //-----------------------------------------------------------
   // Public Methods
   /**
    * Constructor.
    * 
    * This method stores references to the passed-in
    * WLMMediator and WLMInstanceContext objects.
    * <br>
    * 
    * @param mediator reference to the WLMMediator.
    * @param ctxt reference to the WLMInstanceContext.
    *  
    */
   public WLMCommonInstance(WLMMediator mediator, WLMInstanceContext ctxt)
   {
      // Both references must be set before logInitialConfig runs, because it reads the logger and
      // config from the context. A null ctxt therefore fails right here.
      m_WLMMediator = mediator;
      m_WLMInstanceContext = ctxt;
      
      logInitialConfig();
   }
   
   /**
    * Start the service.
    * <br>
    * 
    * @throws WLMException if unable to start the service.
    */
   public void start() throws WLMException
   {
      // Only Exception is caught, so an Error thrown by startService passes straight to the caller
      // without being recorded.
      try
      {
         startService();
      }
      catch (Exception e)
      {
         // handleException always ends by throwing, so start never returns normally after a
         // failure. The exception it throws can be an earlier recorded fatal or disable exception
         // rather than e.
         handleException(e);
      }
   }
   
   public abstract void startService() throws WLMException;

   /**
    * Stop the service.  Once this has been called without any
    * exceptions being thrown, subsequent calls to stop are
    * not necessary.
    * <br>
    * 
    * @throws WLMException if unable to stop the service.
    */
   public void stop() throws WLMException
   {
      try
      {
         // true requests a full stop. The exception path in stopWLMDueToException calls
         // stopService(false) instead.
         stopService(true);
      }
      catch (Exception e)
      {
         handleException(e);
      }
   }

   public abstract void stopService(boolean fullstop) throws WLMException;
   
   /**
    * Free all service resources.
    * <br>
    * 
    * @throws WLMException if unable to free all resources.
    */
   public void destroy() throws WLMException
   {
      try
      {
         destroyService();
      }
      catch (Exception e)
      {
         handleException(e);
      }
   }

   public abstract void destroyService() throws WLMException;

   /**
    * Disable all instances of WLM for this service and instance.
    * <br>
    * 
    * @throws WLMException if unable to disable the service.
    */
   public abstract void disableService() throws WLMException;
   

   
   /**
    * Method for stack-based testing of the validity of this instance. 
    * If there is a fatal error in WLM,
    * an unchecked exception will be thrown.
    * <br>
    */
   public void wlmInstanceOK()
   {
      // Peers are polled only while no fatal exception is held. A fatal exception found by this
      // poll is logged with a thread dump once, here; collectExceptions itself does not log it.
      if (m_fatalException == null)
      {
         collectExceptions(true);
         
         if (m_fatalException != null)
            logFatalException(m_fatalException);
      }

      // Stop or disable WLM if a fatal or disable exception
      // has been found.
      
      stopWLMOnException();
      
      // Throw the fatal exception if we have one.
      if (m_fatalException != null)
         throw new WLMUncheckedInternalErrorException(m_fatalException);
   }

   /**
    * Method to get the WLMMediator.
    * <br>
    * 
    * @return WLMMediator
    */
   public WLMMediator getWLMMediator()
   {
      return m_WLMMediator;
   }
   
   //-----------------------------------------------------------
   // Uservice-Side Exception Management Methods
   
   /**
    * Method to be used by sub-classes of WLMCommonInstance to determine whether
    * any further operations on this instance are allowed.
    * <br>
    * 
    * @param allowedWhenDisabled whether this operation is allowed when disabled.
    * 
    * @throws WLMException
    */
   public void gateOperation(boolean allowedWhenDisabled) throws WLMException
   {
      // The poll happens before any throw, so a problem newly found in a peer blocks the very
      // operation that discovered it.
      collectExceptions(allowedWhenDisabled);
      
      stopWLMOnException();
      
      // A fatal exception always wins, even when allowedWhenDisabled is true.
      if (m_fatalException != null)
         throw m_fatalException;
      
      // A disable exception blocks only operations not marked as allowed when disabled. Example:
      // with only a disable exception held, gateOperation(true) returns normally and
      // gateOperation(false) throws it.
      if (!allowedWhenDisabled && (m_disableException != null))
         throw m_disableException;
   }

   
   /**
    * Method used to check via other WLM components to determine whether they are in
    * a good state.  If any exception is encountered in here, it will be stored in a field
    * for subsequent throwing and noted in the log file.
    * <br>
    * 
    * @param logExceptions currently unused.
    */
   private void collectExceptions(boolean logExceptions)
   {
      // If we already have a fatal error, don't bother to get any more
      // exceptions.
      if (m_fatalException != null)
         return;
      
      // Check on our peers to determine whether they are in good-enough shape
      // to continue operating.
      try
      {
         // Any throwable from the peers' checks is classified by the clauses below. They are tried
         // in order, so the three specific unchecked variants, which are WLMRuntimeException
         // subtypes, are handled before the general WLMRuntimeException clause.
         m_WLMMediator.assertComponentsStillOK();
      }
      catch (WLMUncheckedClientErrorException wlmucee)
      {
         // Client and incorrect-state errors that come from a peer rather than a client call are
         // escalated to fatal.
         logUncheckedExceptionVariant(wlmucee);
         
         // These errors should be caught before returning out to the client.
         // If we get one of these, assume something is really wrong.
         m_fatalException = new WLMInternalErrorException("Wlmf-3016", wlmucee);
      }
      catch (WLMUncheckedIncorrectStateException wlmuise)
      {
         logUncheckedExceptionVariant(wlmuise);
         
         // These errors should be caught before returning out to the client.
         // If we get one of these, assume something is really wrong.
         m_fatalException = new WLMInternalErrorException("Wlmf-3016", wlmuise);
      }
      catch (WLMUncheckedInternalErrorException wlmuiee)
      {
         logUncheckedExceptionVariant(wlmuiee);
         // An internal error keeps its identity in checked form and becomes the fatal exception.
         m_fatalException = ExceptionHelper.makeChecked(wlmuiee);
      }
      catch (WLMRuntimeException wlmre)
      {
         // Log disable exceptions only if we don't have one already.
         if (m_disableException == null)
         {
            logUncheckedExceptionVariant(wlmre);
            m_disableException = ExceptionHelper.makeChecked(wlmre);
            logDisableException();
         }
      }
      catch (Exception e)
      {
         // Any other Exception is fatal. It is recorded without logging; wlmInstanceOK logs a
         // newly found fatal exception after this method returns.
         m_fatalException = new WLMInternalErrorException("Wlmf-3016", e);
      }
      catch (VirtualMachineError vme)
      {
         // Treated as unrecoverable.
         m_fatalException = new WLMInternalErrorException("Wlmf-3016", vme);
      }
      catch (AssertionError ae)
      {
         // Treated as a fatal error to be ultra-safe.
         m_fatalException = new WLMInternalErrorException("Wlmf-3016", ae);
      }
      catch (ThreadDeath td)
      {
         // We just log this and re-throw
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, "ThreadDeath exception hit and being rethrown\n", td);
         // ThreadDeath is a subclass of Error, so this clause must precede the Error clause.
         // Rethrowing it lets the thread terminate instead of being turned into a disable
         // exception.
         throw td;
      }
      catch (Error e)
      {
         // Log disable exceptions only if we don't have one already.
         if (m_disableException == null)
         {
            // Errors not matched above, which excludes VirtualMachineError and AssertionError
            // since those are treated as fatal, disable the service instead.
            m_disableException = new WLMInstallProblemException("Wlmf-3019", e);
            logDisableException();
         }
      }
   }
   
   //-----------------------------------------------------------
   // Uservice-Side Exception Management Methods
   
   /**
    * Handle the exception chain if it is recognized as needing to call stopWLMOnException().
    * <br>
    * 
    * @param e the exception to be handled.
    * @throws WLMException if the exception is something that can be thrown.
    */
   public void handleException(Exception e) throws WLMException
   {
      // ex may be replaced step by step below; e stays the original argument.
      Exception ex = e;

      // Convert unchecked WLM exceptions to their checked variants.
      if (e instanceof WLMRuntimeException)
      {
         logUncheckedExceptionVariant((WLMRuntimeException)e);
         // Converting first lets the instanceof checks below treat an unchecked variant the same
         // way as its checked counterpart.
         ex = ExceptionHelper.makeChecked((WLMRuntimeException)e);
      }
      
      // All client errors, regardless of whether they are disable exceptions
      // are passed to the client.  Notice that we don't even go so far as to
      // check to see if we have a fatalException or a disableException
      if (ex instanceof WLMClientErrorException)
      {
         // Client errors are returned to the caller as they are. Nothing is recorded and nothing
         // is stopped, so they never block later operations.
         throw (WLMClientErrorException)ex;
      }
      
      if (ex instanceof WLMIncorrectStateException)
      {
         // Incorrect-state errors likewise pass through without affecting the sticky fields.
         throw (WLMIncorrectStateException)ex;
      }
      
      // If this is not yet a WLMException, assume this is fatal and make
      // it so.
      if (!(ex instanceof WLMException))
      {
         // Anything outside the WLMException hierarchy, for example a NullPointerException from a
         // hook, is assumed fatal.
         ex = new WLMInternalErrorException("Wlmf-3016", ex);
      }
      
      // WLMInternalErrorException is fatal; any other WLMException
      // is treated as a disable exception.
      
      if (ex instanceof WLMInternalErrorException)
      {
         // The fatal exception is logged every time, but only the first one is stored. Example:
         // with a fatal exception already held, a second one is logged and dumped, and then the
         // first is thrown.
         logFatalException(ex);
         
         if (m_fatalException == null)
         {
            m_fatalException = (WLMInternalErrorException)ex;
         }
      }
      else
      {
         // Any other WLMException is logged and treated as a disable exception. The first one is
         // kept until resetDisableException runs.
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE,
         		"Disable exception found during operation\n",
         		ex);
         
         if (m_disableException == null)
         {
            m_disableException = (WLMException)ex;
         }
      }
      
      // This runs even when an earlier fatal exception exists. A later disable-type exception
      // therefore still triggers stopService(false), not disableService.
      stopWLMOnException();
      
      // Throw the fatal exception first if we have one.  Otherwise,
      // if we only have a disable exception, throw that.
      
      if (m_fatalException != null)
         throw m_fatalException;
      
      // This is reached only if no fatal exception exists. Since one of the two fields was set or
      // already held above, the method never falls through without throwing.
      if (m_disableException != null)
         throw m_disableException;
   }
   
   /**
    * Log a fatal exception.
    * <br>
    * 
    * @param e the fatal or critical exception discovered in WLM.
    */
   private void logFatalException(Exception e)
   {
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, "Fatal exception found during operation\n", e);
      // Every thread's stack is written to the same logger to help diagnose the fatal state.
      StackDump.dumpAllThreadStacks(m_WLMInstanceContext.getLogger());
   }
  
   
   /**
    * Method to log the behavior when convert a WLMUncheckedExceptionVariant to its
    * WLMException by calling makeChecked.
    * <br>
    * 
    * @param wlmre the unchecked exception discovered in WLM.
    */
   private void logUncheckedExceptionVariant(WLMRuntimeException wlmre)
   {
      // Client errors are logged as a warning msg indicating that WLM
      // might not need to take any action.
      if (wlmre instanceof WLMUncheckedClientErrorException)
      {
         // Client errors are logged at WARNING and end here. Every other unchecked variant falls
         // through to SEVERE.
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.WARNING,
                                 "WLMRuntimeException before conversion via makeChecked\n",
                                 wlmre);
         return;
      }
      
      // Everything else is either fatal or a disable exception and should be
      // logged as a severe msg.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE,
                              "WLMRuntimeException before conversion via makeChecked\n",
                              wlmre);
   }
   
   /**
    * Method to log the disable exception discovered in the background thread.
    * <br>
    */
   private void logDisableException()
   {
      // The null guard keeps a call made after a reset from logging a null exception.
      if (m_disableException != null)
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, "Disable exception discovered in background task\n", m_disableException);
   }
   
   /**
    * Method to log the initial config used for constructing this WLMCommonInstance,
    * for testing and debugging purpose.
    */
   private void logInitialConfig()
   {
      // The map's toString output is concatenated into the message, so every initial config entry
      // appears in the log at INFO.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.INFO, 
            "WLMCommonInstance created with initial config: " + m_WLMInstanceContext.getInitialConfig());
   }
   
   /**
    * Method to cause the current disable exception to be ignored and
    * its alert to be reset.
    * <br>
    */
   public void resetDisableException()
   {
      // Clearing both fields together starts a new disable episode. The next disable exception is
      // stored, disables again and raises a fresh alert.
      m_disableException = null;
      m_disableExceptionAlerted = false;
   }
   
   /**
    * Method to safely stop or disable wlm if we have a fatal or disable
    * exception.  This can be called from handleException, gateOperation
    * or wlmInstanceOK.
    * <br>
    */
   private void stopWLMOnException()
   {
      // Fatal takes priority: when both exceptions are held, the service is stopped rather than
      // disabled.
      if (m_fatalException != null)
      {
         stopWLMDueToException(false);
      } else if (m_disableException != null)
      {
         stopWLMDueToException(true);
      }
   }
   
   /**
    * Method to stop or disable WLM in the face of an exception.  Any exceptions
    * that are a result of this operation are logged or recorded as the
    * fatal exception, but no further action will be taken.
    * <br>
    *
    * @param disable whether we should disable WLM or stop it.
    */
   private void stopWLMDueToException(boolean disable)
   {
      try
      {
         // The disable path leaves the service in place and only switches it off. The stop path
         // calls stopService(false).
         if (disable)
         {
            try
            {
               /*
                * WLMUncheckedInfrastructureProblemException generated out of  
                * disableService() is ignored.
                */
               disableService();
            }
            catch (WLMUncheckedInfrastructureProblemException e)
            {
               // An infrastructure problem raised while disabling is only logged. Execution
               // continues to the alert as if disabling had succeeded.
               m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.INFO, "Ignored exception while disabling WLM", e);
            }

            // The flag limits the GOM log entry and the state event to one per disable episode,
            // however many times this path runs.
            if (!m_disableExceptionAlerted)
            {
               // Write alert log entry.
               GOMLoggingHelper.log(WLMLogger.WLMLogLevel.INFO, 
                                    "Wlmg-1012", 
                                    new Object[] { m_WLMInstanceContext.getSystemID() });
               
               // The mediator receives an EXCEPTION_DISABLED state event at the same moment as the
               // GOM alert entry.
               m_WLMMediator.postAlertEvent(EventHelper.newStateEvent(WLMEventManager.WLMState.EXCEPTION_DISABLED));
               
               // The flag is set only after both alert steps succeed. If either throws, the next
               // call tries the alert again.
               m_disableExceptionAlerted = true;
            }
         } else
         {
            // false asks for the partial stop used on the exception path, unlike the full stop
            // requested by stop().
            stopService(false);
            m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, "Stopped WLM due to exception\n");
         }
      }
      catch (Exception e)
      {
         // A fatal error has already been recorded, so this one is only logged.
         if (m_fatalException != null)
            logFatalException(e);
         else
         {
            // Record this failure as the fatal exception; we cannot continue.
            m_fatalException = new WLMInternalErrorException("Wlmf-3016", e);
            m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.SEVERE, "Failed to disable after exception. DBWLM has " +
                    "been marked for termination by CRS");
         }
      }
   }
}
