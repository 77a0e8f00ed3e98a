/*
 * Drives the interactive wizard for the database assistant. One shared instance is created on
 * first request; its constructor registers inline help and builds an interactive message handler.
 * getProgressItems builds the progress display as a flat list of ProgressControl entries, where
 * each child points at a parent heading. getSteps returns the executable Step sequence for the
 * same mode. performOperation launches the wizard flow and then blocks on a shared lock until the
 * done flag turns true (setWizardDone, on the summary's Finish); it then runs the steps.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.install.commons.activehelp.DefaultActiveHelpRegistry;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.preupgrade.ComponentDO;
import oracle.sysman.assistants.util.InteractiveMessageHandler;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.ConfigLogHandler;
import oracle.sysman.assistants.util.wizard.ProgressControl;

public class WizardCompManager extends CompManager
{
  /**
   * Shared instance, created by the two-argument getInstance; the no-argument getInstance returns
   * null until that has run.
   */
  private static WizardCompManager m_compManager = null;
  
  /**
   * Completion flag read by the wait loop in performOperation; performOperation clears it before
   * launching the flow and keeps waiting while it is false.
   */
  private boolean m_bWizardDone;
  /**
   * Static monitor that performOperation waits on, so the wake-up must notify this same object.
   */
  private static final Object WIZARD_WAIT_LOCK = new Object();
  
  /**
   * Source of every progress label; each ProgressControl uses the same key for both of its first
   * two arguments.
   */
  private ResourceBundle m_bundle = 
    BackendResource.getBackendResource().getStringResource();
  
  InteractiveMessageHandler m_messageHandler;
  
  private WizardCompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    super(oracleHome, cmdArgs);
    
    // Registers the inline help registry at construction, so it is in place before the wizard flow
    // is launched in performOperation.
    ActiveHelpManager.getInstance().setHelpRegistry(
      new DefaultActiveHelpRegistry(
        "oracle.sysman.assistants.dbma.wizard.resource.InlineHelpResource"));
    
    ResourceBundle rUIBundle = BackendResource.getBackendResource().getStringResource();
    // Built with a null first argument and the DBMA_TITLE title; ResourceBundle.getString throws
    // MissingResourceException if that key is absent.
    m_messageHandler =
      new InteractiveMessageHandler(
        null,
        rUIBundle.getString("DBMA_TITLE"));
  }
  
  public static WizardCompManager getInstance()
  {
    return m_compManager;
  }
  
  /**
   * After the first call, the arguments of later calls are ignored and the existing instance is
   * returned.
   */
  public static WizardCompManager getInstance(String oracleHome, CmdLineArgs cmdArgs)
  {
    if (m_compManager != null) return m_compManager;
    
    m_compManager = new WizardCompManager(oracleHome, cmdArgs);
    return m_compManager;
  }
 
  /**
   * Entries with a null parent are headings, and children reference the heading currently held in
   * pc, so list order defines the tree. Mode 1 builds three heading groups and mode 16 builds one;
   * with neither mode set the list comes back empty.
   */
  public Vector getProgressItems()
  {
    Vector<ProgressControl> progressControlLst = 
      new Vector<ProgressControl>();
    
    // Setting mode 8 here is a side effect that persists, and the isModeSet(8) test further down
    // in this same call depends on it.
    if (getCloneAttributes().getRenameDatabase() ||
        getCloneAttributes().getMoveDatabaseFiles())
    {
      setMode(8, true);
    }
    
    if (isModeSet(1)) { 

    ProgressControl pc = null;
    ProgressControl pc1;
    pc = new ProgressControl(
      m_bundle.getString("STEP_PRE_UPG_STEPS"),
      m_bundle.getString("STEP_PRE_UPG_STEPS"),
      null, null);

    progressControlLst.add(pc);

   
    // The backup entry appears for any one of four cases: a non-empty backup location, an existing
    // backup, GRP creation, or a non-empty existing GRP name.
    if ( (getDatabase().getBackupLocation() != null 
          && !getDatabase().getBackupLocation().equals("")) ||
        isExistingBackup() ||
        getDatabase().isCreateGRP() ||
        (getDatabase().getExistingGRPName() != null
         && !getDatabase().getExistingGRPName().equals("")) )
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_BACKUP_DATABASE"),
        m_bundle.getString("STEP_BACKUP_DATABASE"),

          pc,
          StepFactory.getStep(DBMAStepID.BACKUP));

      progressControlLst.add(pc1);
    }
    
    
    // A non-null parameter set to create is enough on its own, even when the list of listeners to
    // migrate is null or empty.
    if ((getListenersToMigrate() != null &&
         getListenersToMigrate().size() != 0) ||
         getLsnrParamsToCreate() != null)
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_LSNR_CONFIG"),
        m_bundle.getString("STEP_LSNR_CONFIG"),

          pc,
          StepFactory.getStep(StepID.LISTENER_CONFIGURATION));

      progressControlLst.add(pc1);
    }

    String[] preUpgScripts = getPreUpgCustomScripts();
    if (preUpgScripts != null
        && preUpgScripts.length > 0)
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_PRE_UPG_SCRIPT"),
        m_bundle.getString("STEP_PRE_UPG_SCRIPT"),

          pc,
          StepFactory.getStep(DBMAStepID.PRE_UPG_CUSTOM_SCRIPT));

      progressControlLst.add(pc1);
    }

    // The PRE_MIG entry is unconditional, so the first heading always has at least this child.
    pc1 = new ProgressControl(

      m_bundle.getString("STEP_PRE_UPG"),
      m_bundle.getString("STEP_PRE_UPG"),

      pc,
      StepFactory.getStep(DBMAStepID.PRE_MIG));

    progressControlLst.add(pc1);

    pc = new ProgressControl(

      m_bundle.getString("STEP_DB_UPG_STEPS"),
      m_bundle.getString("STEP_DB_UPG_STEPS"),

      null, null);

    progressControlLst.add(pc);

    // This entry has a label only and no Step attached.
    pc1 = new ProgressControl(

      m_bundle.getString("STEP_CFG_DB_IN_NEW_HOME"),
      m_bundle.getString("STEP_CFG_DB_IN_NEW_HOME"),

      pc, null);

    progressControlLst.add(pc1);


    pc1 = new ProgressControl(

      m_bundle.getString("STEP_DB_COMP_UPG"),
      m_bundle.getString("STEP_DB_COMP_UPG"),

      pc,
      StepFactory.getStep(DBMAStepID.RDBMS_UPG));
    progressControlLst.add(pc1);


    // Component entries are parented to pc1, the RDBMS_UPG entry, so they nest one level deeper.
    // Each uses the component ID and name rather than bundle text; for example, three ComponentDOs
    // add three children under that entry.
    ComponentDO[] componentDOs = getPreUpgradeLoader().getComponentDOs();
    for (int i = 0; i < componentDOs.length; i++)
    {
      ProgressControl tmpPC = new ProgressControl(
        componentDOs[i].getComponentID(), componentDOs[i].getName(), pc1, null);
      progressControlLst.add(tmpPC);
    }


    pc1 = new ProgressControl(

      m_bundle.getString("STEP_POST_DB_UPG_SCRIPTS"),
      m_bundle.getString("STEP_POST_DB_UPG_SCRIPTS"),

      pc,
      null);

      progressControlLst.add(pc1);


      // Reassigning pc makes every later entry in this branch a child of the third heading.
      pc = new ProgressControl(

      m_bundle.getString("STEP_POST_UPG_STEPS"),
      m_bundle.getString("STEP_POST_UPG_STEPS"),

      null, null);

    progressControlLst.add(pc);
    

    // The clone entries nest under tmpPC in a fixed order: data gathering, instance, then RMAN
    // copy and switch only when files are moved, then post-cloning only on rename.
    if (isModeSet(8))
    {
      ProgressControl tmpPC = new ProgressControl(

        m_bundle.getString("STEP_MOVE_DATABASE_FILES"),
        m_bundle.getString("STEP_MOVE_DATABASE_FILES"),

        pc,
        null);

      progressControlLst.add(tmpPC);


      pc1 = new ProgressControl(
        m_bundle.getString("CLONE_DATA_GATHERING"),
        m_bundle.getString("CLONE_DATA_GATHERING"),

        tmpPC,
        StepFactory.getStep(DBMAStepID.CLONE_DATA_GATHERING));

      progressControlLst.add(pc1);


      pc1 = new ProgressControl(
        m_bundle.getString("CLONE_INSTANCE"),
        m_bundle.getString("CLONE_INSTANCE"),

        tmpPC,
        StepFactory.getStep(DBMAStepID.CLONE_INSTANCE));

       progressControlLst.add(pc1);

      if (getCloneAttributes().getMoveDatabaseFiles())
      {
        pc1 = new ProgressControl(
          m_bundle.getString("CLONE_RMAN_COPY"),
          m_bundle.getString("CLONE_RMAN_COPY"),

          tmpPC,
          StepFactory.getStep(DBMAStepID.CLONE_RMAN_COPY));

         progressControlLst.add(pc1);

        pc1 = new ProgressControl(
          m_bundle.getString("CLONE_DB_SWITCH"),
          m_bundle.getString("CLONE_DB_SWITCH"),

          tmpPC,
          StepFactory.getStep(DBMAStepID.CLONE_DB_SWITCH));

        progressControlLst.add(pc1);
      }

      if (getCloneAttributes().getRenameDatabase())
      {
        pc1 = new ProgressControl(
          m_bundle.getString("CLONE_POST_CLONING"),
          m_bundle.getString("CLONE_POST_CLONING"),

          tmpPC,
          StepFactory.getStep(DBMAStepID.CLONE_POST_CLONING));

        progressControlLst.add(pc1);
      }
    }



    pc1 = new ProgressControl(

      m_bundle.getString("STEP_POST_UPG"),
      m_bundle.getString("STEP_POST_UPG"),

      pc,
      StepFactory.getStep(DBMAStepID.POST_MIG));

    progressControlLst.add(pc1);


   // Unlike the other entries, this one casts the result of getBasicStep to Step.
   if (getCommonAttributes().isEMCentralMode()
      || getCommonAttributes().isDBExpressConfigSelected())
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_EM_CONFIG"),
        m_bundle.getString("STEP_EM_CONFIG"),

          pc,
          (Step) StepFactory.getBasicStep(DBMAStepID.EM_CONFIGURATION));
      progressControlLst.add(pc1);
    }

    // Post-upgrade scripts come from getCustomScripts, separate from the getPreUpgCustomScripts
    // list used under the first heading.
    String[] postUpgScripts = getCustomScripts();
    if (postUpgScripts != null
        && postUpgScripts.length > 0)
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_POST_UPG_SCRIPT"),
        m_bundle.getString("STEP_POST_UPG_SCRIPT"),

          pc,
          StepFactory.getStep(DBMAStepID.CUSTOM_SCRIPT));

      progressControlLst.add(pc1);
    }

    // Both the time-zone upgrade flag and the user's choice must be true, the same test that
    // getSteps applies.
    if (getTZUpgrade() && getTZUpgrdChoice())
    {
      pc1 = new ProgressControl(

        m_bundle.getString("STEP_TZ_UPG"),
        m_bundle.getString("STEP_TZ_UPG"),

        pc,
        StepFactory.getStep(DBMAStepID.UPGRADE_TZ));

      progressControlLst.add(pc1);
    }

    pc1 = new ProgressControl(

      m_bundle.getString("STEP_GEN_SUMMARY"),
      m_bundle.getString("STEP_GEN_SUMMARY"),

      pc,
      StepFactory.getStep(DBMAStepID.GENERATE_SUMMARY));

    progressControlLst.add(pc1);
    }
    else if (isModeSet(16))
    {
    	 // Reached only when mode 1 is not set, so mode 1 takes precedence if both modes are on.
    	 ProgressControl pc = new ProgressControl(
    		      m_bundle.getString("STEP_DBMOVE_STEPS"),
    		      m_bundle.getString("STEP_DBMOVE_STEPS"),
    		      null, null);

    		    progressControlLst.add(pc);
    		   
    		    ProgressControl pc1 = new ProgressControl(
          m_bundle.getString("STEP_DB_MOVE"),
          m_bundle.getString("STEP_DB_MOVE"),

          pc,
          StepFactory.getStep(DBMAStepID.DB_MOVE_STEP));

        progressControlLst.add(pc1);
        
        pc1 = new ProgressControl(
            m_bundle.getString("STEP_POST_DB_MOVE"),
            m_bundle.getString("STEP_POST_DB_MOVE"),

            pc,
            StepFactory.getStep(DBMAStepID.POST_DB_MOVE_STEP));

          progressControlLst.add(pc1);

          // In this branch a non-empty script list maps to the POST_DB_MOVE_CUSTOM_SCRIPTS_STEP
          // entry.
          String[] customScripts = getCustomScripts();

          if (customScripts != null
              && customScripts.length > 0)
          {
            pc1 = new ProgressControl(

              m_bundle.getString("STEP_CUSTOM_SCRIPTS"),
              m_bundle.getString("STEP_CUSTOM_SCRIPTS"),

                pc,
                StepFactory.getStep(DBMAStepID.POST_DB_MOVE_CUSTOM_SCRIPTS_STEP));
            progressControlLst.add(pc1);
          }


          pc1 = new ProgressControl(

            m_bundle.getString("STEP_GEN_SUMMARY"),
            m_bundle.getString("STEP_GEN_SUMMARY"),

            pc,
            StepFactory.getStep(DBMAStepID.GENERATE_SUMMARY));

          progressControlLst.add(pc1);
    }
    
    return progressControlLst;
  }

  /**
   * Mode 1 yields listener config, PRE_MIG, RDBMS_UPG and POST_MIG, then optional custom scripts
   * and time zone. Mode 16 yields DB_MOVE_STEP and POST_DB_MOVE_STEP, then optional scripts.
   * GENERATE_SUMMARY is always appended, so with neither mode set the result is a one-element
   * array.
   */
  @Override
  public Step[] getSteps() throws StepCreationException
  {
    Vector<Step> stepList = new Vector<Step>();
    if (isModeSet(1)) { 

        stepList.addElement(StepFactory.getStep(StepID.LISTENER_CONFIGURATION));
        stepList.addElement(StepFactory.getStep(DBMAStepID.PRE_MIG));
        stepList.addElement(StepFactory.getStep(DBMAStepID.RDBMS_UPG));
        stepList.addElement(StepFactory.getStep(DBMAStepID.POST_MIG));

      // In mode 1 the custom-script test reads m_cmdArgs.m_scripts directly, while the mode 16
      // branch asks getCustomScripts.
      if (m_cmdArgs.m_scripts != null && m_cmdArgs.m_scripts.length > 0)
        stepList.addElement(StepFactory.getStep(DBMAStepID.CUSTOM_SCRIPT));

      if (getTZUpgrade() && getTZUpgrdChoice())
        stepList.addElement(StepFactory.getStep(DBMAStepID.UPGRADE_TZ));
    }
    else if (isModeSet(16))
    {
      stepList.addElement(StepFactory.getStep(DBMAStepID.DB_MOVE_STEP));
      stepList.addElement(StepFactory.getStep(DBMAStepID.POST_DB_MOVE_STEP));
      
      if (getCustomScripts() != null && getCustomScripts().length > 0)
      {
      	stepList.addElement(StepFactory.getStep(DBMAStepID.POST_DB_MOVE_CUSTOM_SCRIPTS_STEP));
      }
    }
    
    stepList.addElement(StepFactory.getStep(DBMAStepID.GENERATE_SUMMARY));

    // The array is sized exactly to the vector, so copyInto fills it without leaving trailing
    // nulls.
    Step[] steps = new Step[stepList.size()];
    stepList.copyInto(steps);

    return steps;
  }
  
  @Override
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }
  
  /**
   * Runs the wizard synchronously from the caller's view: the method returns only after the wait
   * loop ends and, when the wizard was finished, its steps ran.
   */
  @Override
  protected void performOperation()
  {
    //Set 'cfgtoollogs' directory as the DBUA log file location
    ConfigLogHandler.setLogFileName(
      m_commonAttr.getOracleBase() + "/cfgtoollogs/dbua/logs/dbuaui.log");
    
    String[] args = new String[0];
    m_bWizardDone = false;
    // The flow configuration is loaded as a classpath resource, and an empty argument array is
    // passed.
    DBUAFlow.launch("Upgrade Database", 
      WizardCompManager.class.getResource("/oracle/sysman/assistants/dbma/wizard/resource/flow-config.xml"), 
      args);
    
    synchronized (WIZARD_WAIT_LOCK)
    {
      try
      {
        // The loop re-tests the flag after each wake-up, so a spurious wakeup or a notify that
        // arrives before the flag is true does not end the wait. An interrupt exits the loop and
        // the method returns with the flag still false.
        while (!m_bWizardDone)
          WIZARD_WAIT_LOCK.wait();
      }
      catch (InterruptedException e)
      {
        // Ignore interruption
      }
    }
    if (m_bWizardDone)
      runSteps();
  }

  /**
   * Called when the wizard's last page is finished: ends the wait of performOperation, which then
   * runs the steps.
   */
  public void setWizardDone()
  {
    synchronized (WIZARD_WAIT_LOCK)
    {
      m_bWizardDone = true;
      WIZARD_WAIT_LOCK.notifyAll();
    }
  }

  /**
   * Runs the steps of getSteps in order with this manager as their context, logging into the
   * selected database's logging folder; a step no maker is registered for is traced and skipped;
   * the first failure is shown and ends the run.
   */
  private void runSteps()
  {
    Step.setLogFolder(new File(getLoggingFolder()));
    try
    {
      for (final Step step : getSteps())
      {
        if (!StepFactory.isRegistered(step.getId()))
        {
          Trace.out("No step is registered for " + step.getId() + "; skipped");
          continue;
        }
        step.setProgressListener(p -> m_messageHandler.showProgress(p, step.getName()));
        step.execute(this);
      }
    }
    catch (StepCreationException | StepExecutionException e)
    {
      m_messageHandler.showMessage(e.getMessage());
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }
  
  @Override
  protected String getInitfileName()
  {
    return "";
  }

  public PerlEngine createPerlEngine() throws IOException
  {
    return null;
  }
}
