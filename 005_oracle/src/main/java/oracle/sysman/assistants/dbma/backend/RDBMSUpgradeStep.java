/*
 * Runs the database upgrade itself, then the post-upgrade scripts, and returns early in the dummy
 * mode (mode 4). It registers ignorable and fatal ORA codes on the shared error handler and
 * configures the database in the new home. It then runs catupgrd.sql serially through the SQL
 * engine or in parallel through catctl.pl on a PerlEngine. Next it bounces the database, runs the
 * migration settings' postExecute, and reconnects as SYSDBA to run catuppst.sql and the help build
 * script. Failures become a StepExecutionException pointing at the log folder.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.BounceDatabaseDirective;
import oracle.sysman.assistants.dbma.backend.component.MigrateSidDirective;
import oracle.sysman.assistants.dbma.backend.component.ScriptDirective;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.PerlEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class RDBMSUpgradeStep extends SummarizableStep
{

    /**
     * Passed to the superclass constructor as this step's progress unit.
     */
    public static final int PROGRESS_UNIT = 100;

    public static final String LOG_FILENAME = "Oracle_Server.log";

    /**
     * File seperator, platform specific
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    /**
     * Supplies the sub-step names reported as STARTED and FINISHED through the error handler.
     */
    private ResourceBundle m_bundle =
                                BackendResource.getBackendResource().getStringResource();

    public RDBMSUpgradeStep()
    {
        super(DBMAStepID.RDBMS_UPG, DBMAStepID.getString("RDBMS_UPG_NAME"),
              DBMAStepID.getString("RDBMS_UPG_OP_NAME"), PROGRESS_UNIT);
    }

    /**
     * Returns the log file name for this step.
     *
     * @return the log file name for this step.
     */
    public String getStepLogFileName()
    {
        return LOG_FILENAME;
    }

    /**
     * Executes this step: runs the database upgrade scripts and the
     * post-upgrade scripts.
     * @param   stepContext       an instance of  StepContext
     * that this step / operation is a part of.
     * @throws  StepExecutionException
     * @throws  InterruptedException
     *
     */
    protected void executeStepImpl(StepContext stepContext)
                            throws StepExecutionException, InterruptedException
    {
        // Assigned only on the serial path.
        String parallelOpt;

        try
        {
            /**
             * clear all errors
             */
            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            Trace.out("RDBMSUpgradeStep:: clear all errors");
            errHandler.clearErrors();
            errHandler.setErrorListener(this);

            StepSQLInterface engine = stepContext.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            // The context must be a CompManager; otherwise this cast throws.
            CompManager compManager = (CompManager)stepContext;
            CommonAttributes cmnAttr = compManager.getCommonAttributes();
            compManager.getDatabase();
            // The alert log set below is <diag dest>/diag/rdbms/<lowercased unique
            // name>/<SID>/trace/alert_<SID>.log. For example, unique name ORCL and SID orcl1 give
            // .../diag/rdbms/orcl/orcl1/trace/alert_orcl1.log.
            BackendResource.getBackendResource().getMessageResource();
           // SetTrace files in details sqlscript mode
           compManager.setDetailedSqlScriptLogging ();
           //set the Alert file to the step
           setAlertLogFile(compManager.getDiagDest()+FILE_SEPARATOR+"diag"+FILE_SEPARATOR+
                      "rdbms"+FILE_SEPARATOR+cmnAttr.getDBUniqueName().toLowerCase()+
                      FILE_SEPARATOR+cmnAttr.getSID()+ FILE_SEPARATOR + "trace" + FILE_SEPARATOR + "alert_"+cmnAttr.getSID()+ ".log");


            Trace.out("isWindows " + OsUtilsBase.isWindows() +
                      " isInplaceUpgrade " + compManager.isInplaceUpgrade());

            // dummy upgrade mode
            if (compManager.isModeSet(4))
            {
                // Returns before any error codes are registered or any directive runs.
                Trace.out("RDBMS UPGRADE :: Dummy Upgrade .....................");
                return;
            }

            //register the ignorable and fatal errors for the upgrade
            errHandler.addIgnorableError("ORA-06512");
            // Registered before any script runs, so they apply to the serial script and, through
            // setSQLErrorHandler below, to the catctl.pl run.
            errHandler.addFatalError("ORA-00600");
            errHandler.addFatalError("ORA-01012");
            errHandler.addFatalError("ORA-01031");
            errHandler.addFatalError("ORA-01034");
            errHandler.addFatalError("ORA-01078");
            errHandler.addFatalError("ORA-01092");
            errHandler.addFatalError("ORA-01109");
            errHandler.addFatalError("ORA-01119");
            errHandler.addFatalError("ORA-01507");
            errHandler.addFatalError("ORA-01722");
            errHandler.addFatalError("ORA-03113");
            errHandler.addFatalError("ORA-03114");
            errHandler.addFatalError("ORA-07445");
            errHandler.addFatalError("ORA-12560");
           /**
            * This step configures the database in the new home
            */
            errHandler.handleSubStep(m_bundle.getString("STEP_CFG_DB_IN_NEW_HOME"),
                         "STARTED");
            // Wrapped between STARTED and FINISHED notices for the new-home configuration
            // sub-step.
            MigrateSidDirective migSid = new MigrateSidDirective();
            migSid.processDirective(stepContext, this);
            errHandler.handleSubStep(m_bundle.getString("STEP_CFG_DB_IN_NEW_HOME"),
                         "FINISHED");

            // Only exactly 1 takes the serial path; every other value, 0 included, goes through
            // catctl.pl.
            int parallelism = new Integer( compManager.getParallelism());
            if (parallelism == 1)
            {
               ScriptDirective script = null;
               // The script takes the option as its argument, for example
               // "rdbms/admin/catupgrd.sql PARALLEL=NO". The copy under work is used if it exists
               // in the new home.
               parallelOpt = "PARALLEL=NO";

               // use work/catupgrd.sql if present in the new home
               if (!(new File(compManager.getNewOracleHome() + FILE_SEPARATOR + "work/catupgrd.sql")).exists())
               {
                   script =
                          new ScriptDirective("rdbms/admin/catupgrd.sql " + parallelOpt);
               }
               else
               {
                   script =
                          new ScriptDirective("work/catupgrd.sql " + parallelOpt);
               }
               script.processDirective(stepContext, this);
            }
            else
            {
            // Parallel mode : run catupgrd.sql through catctl.pl
                String sysdbaUserName = CommonAttributes.SYSDBA_USER_NAME;
                String sysdbaUserPassword =
                                       compManager.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME);

                // With parallelism 4 the arguments are: <home>/rdbms/admin/catctl.pl -u <user> -t
                // registry -n 4 [-e] -x -a -d <home>/rdbms/admin -l <log folder> catupgrd.sql. The
                // -u pair appears only when both name and password are non-empty.
                Vector argsVec = new Vector();
                argsVec.addElement(getUpgradeLoc(compManager.getNewOracleHome())+ FILE_SEPARATOR + "catctl.pl");
                if (!sysdbaUserName.equals("") && !sysdbaUserPassword.equals(""))
                {
                    argsVec.addElement("-u");
                    argsVec.addElement(sysdbaUserName);
                }

                argsVec.addElement("-t");
                argsVec.addElement("registry");
                argsVec.addElement("-n");
                argsVec.addElement(new Integer(parallelism).toString());

                if (!compManager.getCmdLineArgs ().m_detailedSqlScriptLogging)
                {
                  // Added only when detailed SQL script logging is off on the command line.
                  argsVec.addElement("-e");
                }

                argsVec.addElement("-x");
                argsVec.addElement("-a");
                argsVec.addElement("-d");
                argsVec.addElement(getUpgradeLoc(compManager.getNewOracleHome()));
                argsVec.addElement("-l");
                argsVec.addElement(compManager.getLoggingFolder());

                // upgrade script run by catctl.pl, as the last argument
                argsVec.addElement("catupgrd.sql");

                // The password goes only into this array, never into the argument vector, and is
                // used only by the three-argument execute call.
                String[] secreteArgs = new String[1];

                if (!sysdbaUserName.equals("") && !sysdbaUserPassword.equals(""))
                {
                    Trace.out("passing secrete args to catctl ");
                    secreteArgs[0] = sysdbaUserPassword;
                }
                //catctl.pl is executed with neworacle home
                PerlEngine perlEngine =
                                       new PerlEngine(cmnAttr.getSID(), new OracleHome(compManager.getNewOracleHome()));

                perlEngine.setSQLErrorHandler(errHandler);
                perlEngine.setSpool(getStepLogFile());
                //create one log file per parallel process
                String[]  logFiles = new String[parallelism];
                // Creates one log file per process. For example, parallelism 3 gives catupgrd0.log
                // to catupgrd2.log in the logging folder, and createNewFile leaves an existing
                // file as it is.
                for (int i = 0; i < parallelism; i++)
                {
                    logFiles[i] = compManager.getLoggingFolder() +
                                  FILE_SEPARATOR + "catupgrd" + i + ".log";
                     File logFile = new File (logFiles[i]);
                     logFile.createNewFile ();
                }
                String[] args = new String[argsVec.size()];
                argsVec.copyInto(args);

                if (!sysdbaUserName.equals("") && !sysdbaUserPassword.equals(""))
                {
                    perlEngine.execute(args, logFiles, secreteArgs);
                }
                else
                {
                    perlEngine.execute(args, logFiles);
                }
                perlEngine.spoolOff();
            }
            // The SQL spool is turned off before the bounce, whichever path ran.
            engine.spoolOff();
            errHandler.handleSubStep(m_bundle.getString("STEP_POST_DB_UPG_SCRIPTS"),
                                        "STARTED");
            // Reset SQL is on only around this bounce, as in PreMigration.
            compManager.getDatabase().setResetSQL(true);        // turn on reset sql for bounce
            BounceDatabaseDirective bounceDB = new BounceDatabaseDirective("");
            bounceDB.processDirective(stepContext, this);
            compManager.getDatabase().setResetSQL(false);       // turn off reset sql after bounce
            // Pairs with the execute call made in PreMigration after its bounce.
            if (compManager.getMigSettings() != null)
            {
              compManager.getMigSettings().postExecute(stepContext);
            }
            //reconnect- with sys - as sysdba for postupgrade scripts
            engine.done();
            // The old session was ended by done() and the bounce, so the engine is fetched again
            // and reconnected as SYSDBA before the post-upgrade scripts.
            engine = stepContext.getStepSQLInterface();
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                           stepContext.getCommonAttributes().
                           getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            //Run the postupgrade script
            ScriptDirective script = new ScriptDirective("rdbms/admin/catuppst.sql");
            script.processDirective(stepContext, this);

            // hlpbld.sql is given helpus.sql as its argument.
            script = new ScriptDirective("sqlplus/admin/help/hlpbld.sql helpus.sql");
            script.processDirective(stepContext, this);
            errHandler.handleSubStep(m_bundle.getString("STEP_POST_DB_UPG_SCRIPTS"),
                                        "FINISHED");
            //Turn off the spool-file at end
            engine.spoolOff();
        }
        // while executing a .sql
        catch (SQLFatalErrorException e)
        {
            // Only a SQL failure adds its message as a step detail. All three failures throw the
            // same log-location message.
            Trace.out(e);
            CompManager compManager = (CompManager)stepContext;
            addDetail(e.getMessage());
            throw new StepExecutionException(getUpgradeFailureMessage(compManager));
        }
        catch (IOException e)
        {
            Trace.out(e);
            CompManager compManager = (CompManager)stepContext;
            throw new StepExecutionException(getUpgradeFailureMessage(compManager));
        }
        catch (NetAPIException e)
        {
            Trace.out(e);
            CompManager compManager = (CompManager)stepContext;
            throw new StepExecutionException(getUpgradeFailureMessage(compManager));
        }
    }//end of executeStepImpl

     /**
      * Formats CHECK_LOGS_LOCATION with the manager's logging folder as {0}.
      */
     private String getUpgradeFailureMessage(CompManager manager)
     {
        //adds the log folder
        String logFolder = manager.getLoggingFolder();

        ResourceBundle msgBundle =
            BackendResource.getBackendResource().getMessageResource();

        String[] values = new String[1];

        //location of the logs
        values[0] = logFolder;

        return MessageFormat.format(msgBundle.getString("CHECK_LOGS_LOCATION"), values);
    }

    /**
     * For example, home /u01/home gives /u01/home/rdbms/admin, which is used both as catctl.pl's
     * folder and as its -d argument.
     */
    private String getUpgradeLoc(String m_oracleHome)
    {
        String cmd =
            m_oracleHome + FILE_SEPARATOR + "rdbms" +
                FILE_SEPARATOR + "admin";
        return cmd;
    }

    /**
     * Waits a given amount of time
     */
    private void waitT(int time)
    {
        // Waits on a new local monitor that no other thread can notify. It returns after time
        // milliseconds or on a spurious wakeup or interrupt, and exceptions are swallowed. Per
        // Object.wait, a time of 0 waits until interrupted.
        try
        {
            final Object waitMonitor = new Object();
            synchronized (waitMonitor)
            {
                waitMonitor.wait(time);
            }
        }
        catch (Exception e)
        {}
    }
}
