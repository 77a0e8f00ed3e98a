/*
 * Gives each adjunct component a fixed lifecycle of UNINITIALIZED, INITIALIZED, CROSSREGISTERED
 * and ACTIVATED, then back down the same steps. Each public wrapper first checks that the status
 * is either its expected source state or its target state. At the target it returns at once.
 * Otherwise it runs the matching protected hook, and only after the hook returns does it set the
 * new status and log it at FINEST. The constructor registers the component with the mediator. A
 * full cycle is initComponent, crossRegisterComponent, activateComponentTasks,
 * deactivateComponentTasks, unRegisterComponent, then destroyComponent, and no step can be
 * skipped.
 */
package oracle.cluster.wlm.container.framework;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

/********************************************************************
 * This abstract class represents an adjunct component to a WLMInstance.  Note
 * that some methods may be void-returning no-ops for components that do
 * not need them.
 ************************************************************************/
public abstract class WLMComponent
{

   //-----------------------------------------------------------
   // Public Static Members

   /**
    * State of a component.
    * <br>
    */
   public static enum ComponentStatus
   {   
      /**
       * Currently uninitialized
       */
      UNINITIALIZED,
      
      /**
       * Just initialized
       */
      INITIALIZED,
      
      /**
       * Cross-registered with mediator
       */
      CROSSREGISTERED,

      /**
       * Active (can do work)
       */
      ACTIVATED
   }

   //-----------------------------------------------------------
   // Protected Members

   /**
    * Reference to the WLMMediator.
    * <br>
    */
   protected WLMMediator m_WLMMediator = null;

   /**
    * Reference to the WLMInstanceContext
    * <br>
    */
   protected WLMInstanceContext m_WLMInstanceContext = null;

   /**
    * Name used for this class.
    * <br>
    */
   protected String m_name = null;

   /**
    * Cross-component status indicator.
    * <br>
    */
   protected volatile ComponentStatus m_Status = ComponentStatus.UNINITIALIZED;
   
   
   //-----------------------------------------------------------
   // Constructor


   /**
    * Constructor.
    *
    * @param mediator reference to the WLMMediator
    * @param ctxt reference to the WLMInstanceContext
    */
   public WLMComponent(WLMMediator mediator, WLMInstanceContext ctxt)
   {
      // The fields are filled before registerWLMComponent because the mediator receives this
      // reference and may read the name or status at once.
      m_WLMMediator = mediator;
      m_WLMInstanceContext = ctxt;
      // getClass returns the runtime class, so m_name is the concrete subclass's fully qualified
      // name, not WLMComponent.
      m_name = this.getClass().getName();
      m_Status = ComponentStatus.UNINITIALIZED;

      // NOTE because the mediator may contain code to do things with
      // reference to this object, we handle all complexities of a bad
      // registration via mediator methods.
      mediator.registerWLMComponent(this);
      
      /* log to FINEST now for debugging */
      ctxt.getLogger().log(WLMLogger.WLMLogLevel.FINEST, 
            "Successfully registered a wlm component", this);
   }

   //-----------------------------------------------------------
   // Public Methods

   /**
    * Initialize the component.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to UNINITIALIZED before this method is called
    *   and will be set to INITIALIZED immediately after this method returns
    *   without error.  This is not overrideable.
    * <br>
    *
    */
   public void initComponent()
   {
      // A call from any other state throws. Example: initComponent while ACTIVATED throws
      // WLMUncheckedInternalErrorException, with the arguments m_name, UNINITIALIZED, INITIALIZED
      // and ACTIVATED.
      assertCurrentState(ComponentStatus.UNINITIALIZED, ComponentStatus.INITIALIZED);

      // A repeated call is harmless: it logs "already" inside assertCurrentState and returns
      // without running init again.
      if (m_Status == ComponentStatus.INITIALIZED)
      {
         return;
      }
      
      init();
      // The status advances only after init returns. If init throws, the status stays
      // UNINITIALIZED, and a retry runs init again from the start.
      m_Status = ComponentStatus.INITIALIZED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }

   /**
    * Cross-register with the mediator.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to INITIALIZED before this method is called
    *   and will be set to CROSSREGISTERED immediately after this method returns
    *   without error.  This is not overrideable.
    * <br>
    *
    */
   public void crossRegisterComponent()
   {
      // cross-registration requires a completed initComponent. Calling it from UNINITIALIZED
      // throws.
      assertCurrentState(ComponentStatus.INITIALIZED, ComponentStatus.CROSSREGISTERED);

      if (m_Status == ComponentStatus.CROSSREGISTERED)
      {
         return;
      }

      crossRegister();
      // The status is set after crossRegister succeeds. A failing crossRegister leaves the
      // component INITIALIZED so the step can be retried.
      m_Status = ComponentStatus.CROSSREGISTERED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }

   /**
    * Activate the component's tasks.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to CROSSREGISTERED before this method is called
    *   and will be set to ACTIVATED immediately after this method returns
    *   without error.  This is not overrideable.
    * <br>
    *
    */
   public void activateComponentTasks()
   {
      // Activation is allowed only after cross-registration, so tasks never start in a component
      // the mediator has not linked.
      assertCurrentState(ComponentStatus.CROSSREGISTERED, ComponentStatus.ACTIVATED);

      if (m_Status == ComponentStatus.ACTIVATED)
      {
         return;
      }

      activateTasks();
      // If activateTasks throws, the status stays CROSSREGISTERED. Deactivation would then be
      // rejected, because its expected source state is ACTIVATED; it would see CROSSREGISTERED as
      // already done.
      m_Status = ComponentStatus.ACTIVATED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }

   /**
    * Deactivate the component's tasks.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to ACTIVATED before this method is called
    *   and will be set to CROSSREGISTERED immediately after this method returns
    *   without error.  This is not overrideable.
    * <br>
    *
    */
   public void deactivateComponentTasks()
   {
      // The expected and desired states are reversed from activation. From CROSSREGISTERED the
      // call is therefore a no-op; from INITIALIZED or UNINITIALIZED it throws.
      assertCurrentState(ComponentStatus.ACTIVATED, ComponentStatus.CROSSREGISTERED);

      if (m_Status == ComponentStatus.CROSSREGISTERED)
      {
         return;
      }

      deactivateTasks();
      m_Status = ComponentStatus.CROSSREGISTERED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }

   /**
    * Unregister from mediator.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to CROSSREGISTERED before this method is called
    *   and will be set to INITIALIZED immediately after this method returns
    *   without error.  This is not overrideable.
    *   
    * <br>
    * 
    */
   public void unRegisterComponent()
   {
      // Unregistering needs tasks deactivated first. Calling it while ACTIVATED throws, because
      // ACTIVATED is neither CROSSREGISTERED nor INITIALIZED.
      assertCurrentState(ComponentStatus.CROSSREGISTERED, ComponentStatus.INITIALIZED);

      if (m_Status == ComponentStatus.INITIALIZED)
      {
         return;
      }

      unRegister();
      m_Status = ComponentStatus.INITIALIZED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }

   /**
    * Destroy the component.  This method may assume the following invariants:
    * - enclosing thread safety ensures that only one thread is ever calling this
    *   method at one time.
    * - the m_Status will be set to INITIALIZED before this method is called
    *   and will be set to UNINITIALIZED immediately after this method returns
    *   without error.  This is not overrideable.
    * <br>
    *
    */
   public void destroyComponent()
   {
      // Destroying needs the component unregistered first. Calling it from CROSSREGISTERED or
      // ACTIVATED throws.
      assertCurrentState(ComponentStatus.INITIALIZED, ComponentStatus.UNINITIALIZED);

      if (m_Status == ComponentStatus.UNINITIALIZED)
      {
         return;
      }

      destroy();
      m_Status = ComponentStatus.UNINITIALIZED;
      
      // Only log this at FINEST because it does not add much 
      // value to the message stream.
      m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is " + m_Status);
   }


   /**
    * Assert current state.  This method throws an exception
    * if we are in a state other than one of the two states indicated,
    * and logs when the desired state has already been reached.
    * 
    * @param expectedCurrentState the expected current state for the thread.
    * @param desiredState the desired successor state.
    */
   private void assertCurrentState(ComponentStatus expectedCurrentState, ComponentStatus desiredState)
   {
      // Exactly two states are accepted: the source, meaning the step is about to run, and the
      // target, meaning it has already run. Every other state is an internal error.
      if ((m_Status != expectedCurrentState) && (m_Status != desiredState))
      {
         throw new WLMUncheckedInternalErrorException("Wlmf-3012", 
                                         new Object[] { m_name, expectedCurrentState, desiredState, m_Status },
                                         null);
      }
      
      // Reaching this point at the target state only logs. The caller's own check that follows
      // returns without running the hook.
      if (m_Status == desiredState)
      {
         m_WLMInstanceContext.getLogger().log(WLMLogger.WLMLogLevel.FINEST, "Component " + m_name + " state is already " + m_Status);
      }
   }


   //-----------------------------------------------------------
   // Protected Abstract Methods

   /**
    * Initialize.  The m_Status will have been previously set to
    * UNINITIALIZED and will be set to INITIALIZED when this method
    * returns without error.
    * <br>
    */
   protected abstract void init();

   /**
    * Cross-register with the mediator.  The m_Status will have been previously set to
    * INITIALIZED and will be set to CROSSREGISTERED when this method
    * returns without error.
    * <br>
    */
   protected abstract void crossRegister();

   /**
    * Activate tasks.  The m_Status will have been previously set to
    * CROSSREGISTERED and will be set to ACTIVATED when this method
    * returns without error.
    * <br>
    */
   protected abstract void activateTasks();

   /**
    * Deactivate tasks.  The m_Status will have been previously set to
    * ACTIVATED and will be set to CROSSREGISTERED when this method
    * returns without error.
    * <br>
    */
   protected abstract void deactivateTasks();

   /**
    * Unregister from WLMMediator.  The m_Status will have been previously set to
    * CROSSREGISTERED and will be set to INITIALIZED when this method
    * returns without error.
    * <br>
    */
   protected abstract void unRegister();

   /**
    * Destroy the component.  The m_Status will have been previously set to
    * INITIALIZED and will be set to UNINITIALIZED when this method
    * returns without error.
    * <br>
    */
   protected abstract void destroy();

   /**
    * Assert that the component is still in a good state; an unchecked
    * exception signals a problem.
    * <br>
    */
   public abstract void assertStillOK();


   //-----------------------------------------------------------
   // Public Methods

   /**
    * Accessor for the current status of this component.
    * <br>
    * 
    * @return the current ComponentStatus.
    */
   public ComponentStatus getStatus()
   {
      // m_Status is volatile, so a thread other than the one driving the lifecycle sees the most
      // recently written state.
      return m_Status;
   }
   
   /**
    * Method to indicate that the policy or policy set might have been
    * updated.  Does nothing by default.
    * <br>
    */
   public void updatePolicySetOrPolicy()
   {
   }
   
   /**
    * Get name used in msgs.
    * <br>
    * 
    * @return String
    */
   public String getName()
   {
      return m_name;
   }   
}
