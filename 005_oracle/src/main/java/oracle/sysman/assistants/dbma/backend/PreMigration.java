/*
 * Prepares a database for upgrade and returns early in the dummy mode (mode 4). The steps are:
 * optionally gather dictionary statistics; run the automatic pre-upgrade fixups and purge the
 * recycle bin; stop DBControl; deregister the database from HA/CRS; and for OPS, shut it down with
 * a retry dialog. It then writes init.ora and bounces the database, runs the optional migration
 * settings, and alters redo logs. Last, it unlocks users and copies context files. The SQL engine
 * is shared with the StepContext, and most side failures are only traced or shown. SQL, IO and
 * configuration failures become a StepExecutionException.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeCheckDO;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeLoader;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This step prepares the database for the upgrade: runs the automatic
 * pre-upgrade fixups and bounces the database for the migration.
 *
 */

public class PreMigration extends SummarizableStep
{

    /**
     * Passed to the superclass constructor as this step's progress unit.
     */
    public static final int PROGRESS_UNIT = 100;

    /**
     * Returned by getStepLogFileName, which executeStepImpl hands to the SQL engine for step
     * logging.
     */
    public static final String LOG_FILENAME = "PreUpgrade.log";

    public PreMigration()
    {
        super(DBMAStepID.PRE_MIG, DBMAStepID.getString("PRE_MIG_NAME"),
              DBMAStepID.getString("PRE_MIG_OP_NAME"), PROGRESS_UNIT);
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
     * Executes this step.
     * @param   stepContext       an instance of  StepContext
     * that this step / operation is a part of.
     * @throws  StepExecutionException
     * @throws  InterruptedException
     *
     */
    protected void executeStepImpl(StepContext stepContext)
                            throws StepExecutionException, InterruptedException
    {
        try
        {
            /**
             * clear all errors
             */
            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            // Errors already held by the shared handler are dropped before this step registers
            // itself as the listener, so later errors are reported to this step.
            Trace.out("PreMigration:: clear all errors");
            errHandler.clearErrors();
            errHandler.setErrorListener(this);

            // This engine comes from the context and is reused by the fixups and by runFixup,
            // which spool into the same step log file.
            StepSQLInterface engine = stepContext.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());

            // The context must be a CompManager; any other StepContext makes this cast throw
            // ClassCastException.
            CompManager compManager = (CompManager)stepContext;
            Database database = compManager.getDatabase();
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

            Trace.out("isWindows " + OsUtilsBase.isWindows() +
                      " isInplaceUpgrade " + compManager.isInplaceUpgrade());

            // dummy upgrade mode
            if (compManager.isModeSet(4))
            {
                Trace.out("Pre UPGRADE :: Dummy Upgrade .....................");
                return;
            }

            // A statistics failure is only shown as a message; the step goes on to the fixups.
            if (compManager.getGatheringStatistics())
            {
                Trace.out("Gethering statistics before upgrade");
                CommonAttributes commAttr = stepContext.getCommonAttributes();
                StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
                sqlEngine.setSqlStepLogging(this.getStepLogFileName());
                sqlEngine.setSpool(getStepLogFile());
                try
                {
                   engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                   commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                   Trace.out("connected.");

                   // The trailing "/" line ends the anonymous PL/SQL block so the script-style
                   // engine runs it.
                   sqlEngine.executeQuery("begin DBMS_STATS.GATHER_DICTIONARY_STATS; end;\r\n/\r\n");
                }
                catch(SQLFatalErrorException e)
                {
                   Trace.out("Exception while gathering statistics " + e.getMessage());
                   Trace.out(e);
                   compManager.getMessageHandler().showMessage(e.getMessage (), 1);
                }
            }

            PreUpgradeLoader preUpgradeLoader = compManager.getPreUpgradeLoader();
            // Fixups run only when a loader exists and mode 1 is set. A failed connect is only
            // traced, so the fixups are still attempted and each failure is absorbed inside
            // runFixup.
            if ((preUpgradeLoader != null) && compManager.isModeSet(1)) {
                PreUpgradeCheckDO[] preUpgradeCheckDos = preUpgradeLoader.getPreUpgradeCheckDOs();
                try {
                // connect to database using sys as sysdba user
                    CommonAttributes commAttr = compManager.getCommonAttributes();
                    Trace.out ("Connecting to database ");
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                   commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                    Trace.out ("Connected to database ");
                } catch (SQLFatalErrorException sfee) {
                    Trace.out ("Failed to connect to database " + sfee.getMessage ());
                }
                for (int p = 0; p < preUpgradeCheckDos.length; p++) {
                    // Every check returned by the loader is visited, but only those passing the
                    // filter below are fixed.
                    PreUpgradeCheckDO preUpgradeCheckDO = preUpgradeCheckDos[p];
                    /*
                     * Skip the time zone checks
                     */
                    if ( preUpgradeCheckDO.getId().equalsIgnoreCase("OLD_TIME_ZONES_EXIST") 
                     || preUpgradeCheckDO.getId().equalsIgnoreCase("NEW_TIME_ZONES_EXIST"))
                        continue;
                    // Status must be exactly WARNING or ERROR, while type and stage are compared
                    // as shown. For example, a WARNING check with type "auto" and stage
                    // POST_UPGRADE is skipped because its stage differs.
                    if ((preUpgradeCheckDO.getStatus().equals("WARNING")
                        ||  preUpgradeCheckDO.getStatus().equals("ERROR")) &&
                        preUpgradeCheckDO.getFixupType().equalsIgnoreCase("AUTO") &&
                        preUpgradeCheckDO.getFixupStage().equals("PRE_UPGRADE")) {
                        String msgID = preUpgradeCheckDO.getId ();
                        // runFixup catches its own SQL and interrupt failures, so one failed fixup
                        // never stops the loop.
                        runFixup (msgID,engine);
                    }
                }
                //run this fixup to remove table from recyclebin
                runFixup ("PURGE_RECYCLEBIN",engine);
            }

            //Stop DBControl
            if(database.getBackupLocation () == null)
            {
                // DBControl is stopped only when the database has no backup location. Both a false
                // result and any exception just show EM_STOP_FAILED, and the upgrade continues.
                try {
                if ( ! compManager.stopDBControl() )
                {
                    getMessageHandler().showMessage( msgBundle.getString("EM_STOP_FAILED"));
                    Trace.out("DBControl stop failed");
                }
                }catch (Exception e) {
                    Trace.out(e);
                    getMessageHandler().showMessage( msgBundle.getString("EM_STOP_FAILED"));
                }
                }

            // Deregister HA Service
            if(!database.isOPS() && !compManager.getCmdLineArgs().skipHARegistration())
            {
                // Deregistration happens only for non-OPS databases when it is not skipped on the
                // command line, registration is required, and the database is not SIHA. The server
                // pool is removed only if CRS is configured and running.
                HAUtils haUtils = HAUtils.getInstance();
                HADatabaseUtils haDBUtils = null;
                try
                {
                    if ( compManager.isHARegistrationRequired() && !database.isSIHADB())
                    {
                        String sourceDbName =  database.getDBUniqueName();

                        haDBUtils = new HADatabaseUtils( sourceDbName);
                        Trace.out("Deleting database registry with HA/CRS Service,");
                        if(haDBUtils.isDataBaseExist())
                        {
                            Trace.out("Before deregistering with HA/CRS service");
                            haDBUtils.delete( true );
                            Trace.out("Database successfully deregistered with HA/CRS service");

                            if (haUtils.isCRSConfigured() && haUtils.isCRSRunning())
                            {
                                //Delete the server pool named after the database
                               haUtils.deleteServerGroup(sourceDbName);
                            }
                        }
                    }
                }
                catch (SoftwareModuleException e)
                {
                    // Each HA failure below is traced and shown, and the step continues without
                    // deregistration.
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
                catch (AlreadyRunningException e)
                {
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
                catch (InstallException e)
                {
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
                catch (NotExistsException e)
                {
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
                catch (ServerException e)
                {
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
                catch (CompositeOperationException e)
                {
                    Trace.out("Exception while deregistering with HAS "+e);
                    compManager.getMessageHandler().showMessage(e.getMessage(), 1);
                }
            }
            //In OPS database, shut down the database before the upgrade
            if ( database.isOPS())
            {
               // Each failed shutdown asks for the active instances. The loop ends on success,
               // when none are reported, or when that query fails.
               boolean bLoop = true;
               short nTries = 0;

               while (bLoop)
               {
                  try
                  {
                     // Shut down the OPS database, retrying while instances stay active
                     Trace.out("Bounce the database in pre Upgrade");
                     database.shutdownOPSDuringMigration();
                     bLoop = false;
                  }
                  catch (ConfigurationException ce)
                  {
                     Trace.out("Shutdown of OPS database has failed");
                     String[] activeInsts = null;
                     try
                     {
                        // If this OCR query fails, bLoop becomes false and the original shutdown
                        // exception is rethrown just below.
                        activeInsts = database.getActiveInstances( compManager.getCommonAttributes().getGDBName() );
                     }
                     catch ( ConfigurationException cce)
                     {
                         Trace.out("Error accessing OCR");
                         bLoop = false;
                     }

                     Object[] args = new String[1];
                     String msgString = null;

                     if ( !bLoop)
                     {
                        throw ce;
                     }

                     // Instance names are joined into args[0] for the message's {0}; for example,
                     // inst1 and inst2 become "inst1, inst2".
                     if ( activeInsts != null && activeInsts.length != 0)
                     {
                        args[0] = activeInsts[0];
                        for (int i = 1; i < activeInsts.length; i++)
                        {
                           args[0] = args[0] + ", " + activeInsts[i];
                        }

                        if ( nTries > 0)
                        {
                           msgString = MessageFormat.format(msgBundle.getString("RAC_INSTANCES_ACTIVE"), args);
                        }
                        else
                        {
                           msgString = MessageFormat.format(msgBundle.getString("RAC_SHUTDOWN_FAILED"), args);
                        }
                        msgString += "\n" + ce.getMessage();

                        // Built with the shutdown error text appended to the message.
                        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                              msgString,
                              1,
                              4,
                              3);

                        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
                        nTries++;

                        // A result of 3 aborts by rethrowing the shutdown exception. Any other
                        // result loops back and retries the shutdown.
                        if ( waitDlg.getResultValue() == 3)
                        {
                           Trace.out("Abortiung upgrade");
                           throw ce;
                        }
                     }
                     else
                     {
                        // No active instances are left, so the loop ends and the upgrade continues
                        // even though the shutdown call threw.
                        bLoop = false;
                        break;
                     }
                  } // catch (ConfigurationException ce)
               }  // while bLoop
            } // bOPS
            // Manage pfile
            Trace.out("Create init.ora in pre Upgrade");

            // Runs after any OPS shutdown and before the bounce below.
            database.createInitOra();

            if ( database.isOPS())
            {
                // Reset SQL is on only for OPS, only around this bounce, and is switched off again
                // after it.
                database.setResetSQL(true);
            }
            progressByPercentage(20);
            // An out-of-place upgrade bounces with an empty option, while an in-place upgrade
            // passes "UPGRADE".
            if( !compManager.isInplaceUpgrade())
               database.bounceDBDuringMigration(stepContext, "");
            else
               database.bounceDBDuringMigration(stepContext, "UPGRADE");

            if( database.isOPS())
            {
               database.setResetSQL(false);
            }
            // The optional migration settings run their execute after this bounce. Their
            // postExecute runs in RDBMSUpgradeStep after its own bounce.
            if (compManager.getMigSettings() != null)
            {
              compManager.getMigSettings().execute(stepContext);
            }

            try
            {
               // A redo log failure does not stop the step at once. The user's answer decides:
               // result 3 turns it into a StepExecutionException, and anything else continues.
               database.alterRedologs();
            }
            catch (SQLFatalErrorException e)
            {
               //Dont stop the upgrade, let the user decide whether to go on
               String msgString = msgBundle.getString ("COULD_NOT_DROP_REDOLOG");

               Trace.out (e);

               WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler (), msgString,
                      1, 8,
                      3);

               WaitDialogAlertHelper.displayMessage(waitDlg, 1);

               if(waitDlg.getResultValue() == 3)
               {
                  throw new StepExecutionException(e.getMessage());
               }
            }
            // Users are unlocked and context files copied only once every earlier step has passed.
            database.unlockUsers();

            //copy context-files to appropriate location
            compManager.copyContextFiles();
        }
        // while executing a .sql
        catch (SQLFatalErrorException e)
        {
            // These three checked exceptions keep only their message in the
            // StepExecutionException. InterruptedException propagates as declared.
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (ConfigurationException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

    }//end of executeStepImpl

    /**
     * Builds a script that calls dbms_preup.run_fixup for msgID and prints "TRUE|FALSE text"
     * through dbms_output, then reads that line back. It never throws: every outcome is only
     * traced, so callers cannot tell success from failure; an interrupt also sets the thread's
     * interrupt flag again, so the step's next engine call stops it.
     */
    public void runFixup (String msgID, StepSQLInterface engine) {
        Trace.out ("Fixing PreUpgradeWarning = " + msgID);
        try {
        //run the fixups getting the status for each fixup
            StringBuilder buffer = new StringBuilder();
            buffer.append("set serveroutput on \r\n");
            buffer.append("declare \r\n");
            // Five characters hold both values, since 'FALSE' is exactly 5 long.
            buffer.append("status varchar2(5); \r\n");
            buffer.append("fixupoutput varchar2(1000); \r\n");
            buffer.append("check_rec dbms_preup.check_record_t; \r\n");
            buffer.append("begin \r\n");
            buffer.append("status := 'TRUE'; \r\n");
            buffer.append("check_rec := dbms_preup.run_fixup ('").append(msgID).append("'); \r\n");
            buffer.append("if (check_rec.fixup_failed = TRUE) \r\n");
            buffer.append("then \r\n");
            buffer.append("status := 'FALSE'; \r\n");
            buffer.append("else \r\n");
            buffer.append("status := 'TRUE'; \r\n");
            buffer.append("end if; \r\n");
            buffer.append("fixupoutput := check_rec.result_text; \r\n");
            buffer.append("dbms_output.put_line(status||' '||fixupoutput); \r\n");
            buffer.append("end; \r\n");
            // The blank line and "/" run the block. serveroutput was switched on first so the
            // put_line text comes back as a result line.
            buffer.append("\r\n/\r\n");
            buffer.append("set serveroutput off \r\n");

            String[] result = engine.executeQuery(buffer.toString());

            if (result.length > 0) {
                // The last result line is taken as the fixup's status line.
                String status = result[result.length - 1];
                status = status.trim();
                Trace.out ("fixup output: " + status);
                StringTokenizer st = new StringTokenizer(status);
                String stat = st.nextToken();
                // countTokens counts only the tokens left after the status, so output is kept
                // when at least one remains. For example, "FALSE ORA-1 failed" gives "ORA-1
                // failed", and "TRUE ok" gives "ok".
                String output = "";
                //check if we have any output
                if (st.countTokens() > 0) {
                // we need the rest of the string after the status
                    output = status.substring(stat.length() + 1);
                }
                // Only an exact "TRUE" is traced as success; any other token is traced as failure.
                if ("TRUE".equals(stat.toString())) {
                    //success
                    Trace.out("Fixup execution = SUCCESS");
                } else {
                    //failure
                    Trace.out("Fixup execution = FAILED_ERROR");
                }
                Trace.out ("Fixup output " + output);
            } else {
                Trace.out ("fixup error for " + msgID);
            }
        } catch (SQLFatalErrorException sqlfee) {
            Trace.out ("Failed to fixup " + sqlfee);
        } catch (InterruptedException ie) {
            Trace.out ("Interrupted fixup " + ie);
            Thread.currentThread().interrupt();
        }
    }
}
