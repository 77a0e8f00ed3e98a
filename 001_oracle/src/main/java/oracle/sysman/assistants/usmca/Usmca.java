/*
 * Drives the ASM configuration assistant: it turns on tracing, checks for remote ASM and the
 * node's cluster role, parses the command line, builds a single-instance or cluster model, then
 * either runs the requested operation silently and exits with a status code, or opens the
 * interactive UI after a series of confirmation dialogs. Order matters here:
 * checkIfBigClusterAndHubNode runs before parsing so unsupported nodes exit first, and discoverRAC
 * must set m_bOPS before getModel picks the model class. Many paths end in System.exit, so the
 * closing cleanup runs only when the interactive branch returns normally.
 */
package oracle.sysman.assistants.usmca;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import oracle.cluster.asm.ASMException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;
import oracle.sysman.assistants.usmca.exception.InvalidCmdLineArgException;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaASMModel;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.model.UsmcaModelRac;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.usmca.service.UsmcaService;
import oracle.sysman.assistants.usmca.ui.UsmcaAlert;
import oracle.sysman.assistants.usmca.ui.UsmcaUI;
import oracle.sysman.assistants.usmca.ui.WaitDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * Main Controller
 */
public class Usmca
{
    /**
     * Home directory taken from the ORACLE_HOME system property in main, so it is null when that
     * property is unset; it is passed to HAASMUtils and to the model constructors.
     */
    private String m_home;
    /**
     * Built by getModel after parsing; kept as a field because the anonymous wait-dialog task
     * reads it.
     */
    private UsmcaModel m_model;
    private UsmcaLogger m_logger;
    /**
     * Assigned only in the interactive branch, before the wait-dialog task that calls it can run.
     */
    private UsmcaService m_service;
    private WaitDialog m_waitDialog;
    /**
     * Flag that indicates whether we are in an OPS enviroment or not
     */
    private boolean m_bOPS = false;
    /**
     * Set only by discoverRAC, so it stays null for local operations.
     */
    private ClusterUtils m_clusterUtils;

    /**
     * Constructor.
     * 
     * @param home ORACLE_HOME directory
     */
    public Usmca(String home) {
        // The logger is named after the runtime class of this object.
        m_logger  = new UsmcaLogger(this.getClass().getName());
        m_home = home;
    }

    /**
     * Main driver.
     * 
     * @param args command line args
     */
    public void execute(String[] args)
    {
      final String methodName = "execute";
      m_logger.logEntry(methodName);
      boolean isRemoteASM = false;

      String traceFile = UsmcaLogger.LOG_FILE;
      // Trace output goes to the logger's file; traceFile is later embedded in the startup-failure
      // message so the user knows where to look.
      Trace.enableLogging(traceFile);
      Trace.traceEnabled(true);
      Trace.enableDebugTracing();

      HAASMUtils asmUtils   = null;

      try            
      {              
        // If construction fails, asmUtils stays null, the remote-ASM check is skipped and
        // isRemoteASM stays false, which later allows the startup prompt.
        asmUtils   = new HAASMUtils(m_home); 
      }              
      catch(SoftwareModuleException e)
      {              
        m_logger.logException(methodName, e.getMessage(), e);
      }
      
      if(asmUtils != null)
      {
		  try
		  {
  			// A lookup failure is only traced, leaving isRemoteASM false.
  			isRemoteASM  = asmUtils.isRemoteASMEnabled();
		  }
		  catch(NotExistsException ne)
		  {	
			  Trace.out(ne.getMessage());
		  }
		  catch(ASMException ae)
		  {
			  Trace.out(ae.getMessage());
		  }				  
      }
    
      // exit early on client clusters and non-hub nodes of a big cluster
      checkIfBigClusterAndHubNode();

      // create and initialize command line parser
      UsmcaCmdLineParser p = new UsmcaCmdLineParser(args);
      // The initial 0 is never used afterwards, because a parse failure exits below.
      short operation = 0;
      try
      {
        // Returns the operation code used to decide on cluster discovery and, in silent mode,
        // handed to the model.
        operation = p.process();
      }
      catch(InvalidCmdLineArgException e)
      {
        Trace.out(e);
        m_logger.logException(methodName, e.getMessage(), e);
        System.out.println("");
        System.out.println(e.getMessage());
        System.out.println("");
        // An invalid argument prints its message between blank lines and ends the process with
        // status 1.
        System.exit(1);
      }

      // Do not formulate cluster information for local operations.
      if (!isLocalOperation(operation))
      {   
        boolean upgradeLocalASM = false;
        // Code 45 is the only operation that sets the flag passed to discoverRAC.
        if (operation == 45)
        {
          upgradeLocalASM = true;
        }
        // determine whether we are in a cluster environment
        discoverRAC(upgradeLocalASM);
      }      

      //create new model ... pass in command line parser so that we can
      //        get the options from commandline
      m_model = getModel(p);

      //redirect all syserror messages to a log file
      String errorFile = UsmcaLogger.LOG_DIRECTORY + CommonAttributes.FILE_SEPARATOR + "sysError.log";
      PrintStream errorStream = null;
      try
      {
        // FileOutputStream truncates any existing sysError.log on every run; if it cannot be
        // opened, stderr stays on the console and errorStream stays null, so the close at the end
        // is skipped.
        errorStream = new PrintStream(new FileOutputStream(errorFile));
        System.setErr(errorStream);
      }
      catch(FileNotFoundException fnfe)
      {
        m_logger.logException(methodName, fnfe.getMessage(), fnfe);
      }

      // check if operation performed is silently... all output is printed 
      // to the screen via System.out.println statements
      if (p.isSilent())
      {
        // perform the operation requested on the command line
        m_model.setOperationType(operation);
        // Runs the operation set on the line above; the order matters because the model reads the
        // operation type when performing it.
        m_model.performOperation();

        System.out.println("");
        System.out.println(m_model.getStatus());
        System.out.println("");
        
        // exit with status 1 for status type 3, otherwise 0
        if (3 == m_model.getStatusType())
        {
          // Both exits here end the process, so the silent path never reaches the stream close or
          // logExit.
          System.exit(1);
        }
        else
        {
          System.exit(0);
        }
      }
      else
      {
        //usmca is running interactively
        //check if oracleUser and currentUser match. if not throw warning dialog
        if(OsUtilsBase.isUnix())
        {
          // Only Unix compares users; if Util throws, a name stays null and the mismatch warning
          // is skipped.
          Util util = null;
          String homeUser = null;
          String currentUser = null;
          
          try 
          {
            util = new Util();
          
            homeUser=util.getCRSUser();
            currentUser= util.getCurrentUser();
          } catch (UtilException e) {
            Trace.out(e.getMessage());
          }
          
          // The warning needs both names non-empty and different; equal names or any empty name go
          // straight on.
          if(homeUser!=null && homeUser.length()>0 && currentUser!=null && currentUser.length()>0 && !homeUser.equals(currentUser))
          {
            //oracle user and current user don't match. Display mismatch warning dialog

            UsmcaAlert alert = UsmcaAlert.getInstance();
            String title1   = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ORACLEUSER_MISMATCH_WARNING_TITLE");
            String message1 = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ORACLEUSER_MISMATCH_WARNING", new String[] { homeUser, currentUser });
            // A dialog result of 4 ends the process with -1; any other result continues.
            if (alert.showConfirmDialog(null, title1, message1) == 4)
            {
              Trace.out("User clicked No");
              System.exit(-1);
            }
          }
        } 
            
        m_service = UsmcaService.getInstance();       
        try
        {
          //determine status and launch ui accordingly
          m_service.getASMStatus(m_model); 
                  
          UsmcaUI theUI = new UsmcaUI(m_model);
          final UsmcaASMModel statusModel = m_model.getStatusModel();

          //check if oracle home is matching with oracle base
          boolean oracleBaseOK = InstallUtils.checkOracleBase(m_model.getOracleHome());
          // The base warning only appears when the home is outside the base and no ASM is present
          // yet.
          if(!oracleBaseOK && !statusModel.isPresent())
          {
            //oracle base doesn't contain oracle home, display warning dialog

            UsmcaAlert alert = UsmcaAlert.getInstance();
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            String oracleBaseFromOUI = osUtils.getOracleBaseFromInventory(m_model.getOracleHome());
            String title1   = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ORACLEBASE_MISMATCH_WARNING_TITLE");
            String message1 = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ORACLEBASE_MISMATCH_WARNING", new String[] { InstallUtils.getOracleBaseFromEnvironment(), oracleBaseFromOUI });
            if (alert.showConfirmDialog(null, title1, message1) == 4)
            {
              Trace.out("User clicked No");
              System.exit(-1);
            }
          }


          // launch UI appropriately depending on grid status
          if(statusModel.isUnknownState())
          {
            //grid is not running, notify user and quit
            UsmcaAlert alert = UsmcaAlert.getInstance();
            String title   = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "GRID_NOT_RUNNING_TITLE");
            String message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "GRID_NOT_RUNNING");
            // This branch shows the exit message and never displays the main UI.
            alert.showExitMessage(null, title, message);
          }
          else if (statusModel.isPresent() && !statusModel.isRunning() && !isRemoteASM)
          {
            // Reached when ASM is present but stopped and not remote; on a cluster with a status
            // model that is not the latest, the tool reports a missing local instance and exits
            // with -1.
            if (!statusModel.isLatest() && isOPS())
              // make sure the node we're on has ASM instance installed
            {
              UsmcaAlert alert = UsmcaAlert.getInstance();
              String title   = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "NO_LOCAL_INST_TITLE");
              String message = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "NO_LOCAL_INST_MESSAGE");
              alert.showErrorMessage(null, title, message);
              System.exit(-1);
            }
            else
            {
              UsmcaAlert alert = UsmcaAlert.getInstance();
              // Popup dialog asking whether to start the instance
              String title   = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "CONFIRM_STARTUP_TITLE");
              String message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", isOPS() ? "CONFIRM_STARTUP_MESSAGE_RAC" : "CONFIRM_STARTUP_MESSAGE", new String[] { statusModel.getASMSID() });            

              // Only a result of 3 starts the instance; any other answer leaves the UI hidden and
              // execute falls through to the cleanup.
              int startup = alert.showConfirmDialog(null, title, message);

              if(startup == 3)
              {
                title   = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ASM_STARTING_UP_TITLE");
                message = UsmcaResourceBundle.getString("UI_RESOURCE_BUNDLE", "ASM_STARTING_UP_MESSAGE", new String[] { statusModel.getASMSID() });

                //launch wait dialog
                m_waitDialog = new WaitDialog(theUI, title, message,
                                              new WaitDialogProcess()
                {
                   // Exceptions from startup are logged here; success is judged afterwards by
                   // rediscovering the instance.
                   public void doProcessing()
                   {
                      try
                      {
                        m_service.startupASMInstance(m_model);
                      }
                      catch (Exception ex)
                      {
                        Trace.out(ex);
                        m_logger.logException(methodName, ex.getMessage(), ex);
                        // failure is detected by the status check below
                      }
                   }
                });
                // Blocks until doProcessing returns, so the rediscovery below sees the final
                // state.
                m_waitDialog.waitForProcessing();

                //again, check status of asm instance
                m_service.discoverASMInstance(m_model);
                // statusModel was fetched before startup, so this check reflects the new state
                // only if discovery updates that same object.
                if(statusModel.isPresent() && !statusModel.isRunning())
                {
                  //startup failed, popup error dialog
                  alert = UsmcaAlert.getInstance();
                  String status = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ASM_STARTED_FAILURE", new String[] { traceFile });
                  // The error reuses the starting-up title set above, with a message that points
                  // to the trace file.
                  alert.showErrorMessage(null, title, status);
                  System.exit(-1);
                }
                else
                {
                  //asm instance started up successfully, launch main usmca ui
                  theUI.initMainDisplay();
                  theUI.setVisible(true);            
                }
              }
            }
          }
          else
          {
            //launch the main ui
            theUI.initMainDisplay();
            theUI.setVisible(true);
          }
        }
        catch (Exception e)
        {
          // Any exception in the interactive branch is printed to stderr, which is the
          // sysError.log stream when it opened, and execution continues to the cleanup.
          e.printStackTrace();
        }
      }
      
      //close syserror log stream if opened!
      if (errorStream != null)
      {
        // Restores nothing; System.err still refers to the closed stream after this.
        errorStream.close();
      }
      
      m_logger.logExit(methodName);
    }

    /**
     * Returns true if the operation is a local operation.
     *
     * @return boolean True if local operation
     */
    private boolean isLocalOperation(short operation)
    {
      // Local operations do not need cluster information.
      if (operation == 24 ||
          operation == 41 ||
          operation == 44 ||
          operation == 46 ||
          operation == 25 ||
          operation == 53 ||
          operation == 57)
      {
        // Returns true only for the seven listed codes; every other code, including 0, counts as
        // non-local.
        return true;
      }
      return false;
    }

    /**
     * The model which is to be used for usmca.
     *
     * @return UsmcaModel
     */
    private UsmcaModel getModel(UsmcaCmdLineParser p)
    {
      // Depends on discoverRAC having run first; for local operations m_bOPS is still false and
      // the single-instance model is chosen.
      if(m_bOPS)
      {
        return new UsmcaModelRac(m_home, p, m_bOPS);
      }
      else
      {
        return new UsmcaModel(m_home, p, m_bOPS);
      }
    }

    /** 
     * Returns true if the current environment is OPS.
     *
     * @return boolean True if the enviroment is OPS
     */
    public boolean isOPS()
    {
      return m_bOPS;
    }

    /**
     * Uses ClusterUtils to determine if we are in a RAC enviroment or just an RDBMS one.
     */
    private void discoverRAC(boolean upgradeLocalASM)
    {
      Trace.out("Trying to check cluster existence");
      m_clusterUtils = ClusterUtils.getInstance();
      // The cluster flag read here is the only place m_bOPS is set, and it decides both the model
      // class and the cluster-specific messages.
      m_bOPS = m_clusterUtils.isCluster();
      Trace.out("cluster existence:" + m_bOPS);
      Trace.out("Cluster flag " + m_bOPS);
    }

    /**
     * Exits when running on a client cluster or on a non-hub node of a big cluster.
     */
   private void checkIfBigClusterAndHubNode()
   {
     // Each check fetches its own ClusterUtils instance, independent of m_clusterUtils.
     ClusterUtils clutils = ClusterUtils.getInstance();
     //check if we in cluster
     if(!clutils.isCluster())
     {
        Trace.out("Not a cluster environment: Exiting BigCluster/ClientCluster Check");
        // Outside a cluster there is nothing to check and execution continues.
        return;
     }

      boolean isBC = false;
      boolean isHubNode = false;
      boolean isClientCluster = false;

      try
      {
        // If a call throws, later flags keep false; for example, isBigCluster returning true and
        // isHubNode then throwing leaves isBC true and isHubNode false, so the node exits as a
        // non-hub node.
        HAUtils haUtils = HAUtils.getInstance();
          isBC = haUtils.isBigCluster();
          isHubNode = haUtils.isHubNode();
          isClientCluster = haUtils.isClientCluster();
      }
      catch (ASMException e)
      {
         Trace.out("Exception checking big cluster / client cluster" + e.getMessage());
      }
      catch(SoftwareModuleException e)
      {
         Trace.out("Exception checking big cluster / client cluster" + e.getMessage());
      }
      catch (ClusterUtilException e)
      {
          Trace.out("Exception checking big cluster / client cluster" + e.getMessage());
      }

      Trace.out("isBigCluster " + isBC);
      Trace.out("isHubNode " + isHubNode);
      Trace.out("isClientcluster " + isClientCluster);

      // The client-cluster check comes first and exits with -1 whatever the big-cluster flags say.
      if(isClientCluster == true)
      {
         String status = null;
         status = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CANNOT_RUN_ASMCA_CLIENT_CLUSTER");
         System.out.println(status);
         System.exit(-1);
      }

      // Exits only when both conditions hold; a hub node of a big cluster, or any node of an
      // ordinary cluster, continues.
      if((isBC == true) && (isHubNode == false))
      {
         String status = null;
         status = UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "CANNOT_RUN_ASMCA_RIM_NODE");
         System.out.println(status);
         System.exit(-1);
      }
   }


    /**
     * Main.
     *
     * @param args command line args
     */
    public static void main(String[] args)
    {
      // Create a Usmca object and call its execute
      Usmca usmca = new Usmca(System.getProperty("ORACLE_HOME"));
      // execute ends the process itself on most paths, so main rarely returns on its own.
      usmca.execute(args);
    }

}
