/*
 * Runs the user's custom SQL scripts as SYSDBA, one at a time, through the host's shared SQL
 * engine and error handler. Each script gets its own ignorable errors, which are registered before
 * the script runs and removed after it. The script text goes through variable replacement first.
 * Afterwards, when host.isOPS() holds, no completion dialog is shown and the current mode is not
 * 2, the database is shut down and started again through HADatabaseUtils.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class CustomScriptStep extends Step
{
  protected static final int PROGRESS_UNIT = 100;

  private static final String LOG_FILE_NAME = "customScripts.log";

  /*
   * Constructor
   */
  public CustomScriptStep()
  {

    super(DBCAStepID.CUSTOM_SCRIPT, DBCAStepID.getString("CUSTOM_SCRIPT_NAME"), PROGRESS_UNIT);

  }

  /**
   * <p>
   * This method checks whether the execution of this step is completed.
   * 
   * @return completed
   */
  public boolean done()
  {
    // Always returns false, whatever the execution state.
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {

    try
    {
      // The context must be a Host, or this cast throws ClassCastException.
      Host host = (Host) context;

      DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

      CommonAttributes comnAttr = host.getCommonAttributes();

      comnAttr.getOracleHome();

      // Should we run Custom Scripts?
      if (!dbOptionAtr.runCustomScripts())
      {
        // Returns before any engine setup, so nothing is spooled to customScripts.log when custom
        // scripts are off.
        return;
      }

      // Scripts run in Vector order; each element must be a String, or the cast below fails.
      Vector cusScripts = dbOptionAtr.getCustomScripts();

      StepSQLInterface engine = host.getStepSQLInterface();

      engine.setSqlStepLogging(this.getStepLogFileName());

      StepErrorHandler errHandler = host.getStepErrorHandler();

      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setEchoOn();
      engine.setSpool(this.getStepLogFile());

      for (int i = 0; i < cusScripts.size(); i++)
      {

        String script = (String) cusScripts.elementAt(i);

        // Set the ignorable errors. Remove them after the step is executed.
        Vector errors = host.getDBOptionAttributes().getIgnorableErrors(script);

        // Errors are registered per script and removed right after it runs, so neither the next
        // script nor later steps sharing this handler inherit them.
        errHandler.setIgnorableErrors(errors);
        try
        {
          // Custom scripts run with SYSDBA privilege.
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                         comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

          // A new SYSDBA connection is opened before every script, and the script has its variables
          // replaced by the common attributes before it runs.
          engine.executeScript(comnAttr.replaceVariables(script));
        }
        finally
        {
          // Clean the ignorable errors once the operation is complete.
          // Otherwise, it affects other steps as they are using the same StepErrorHandler instance.
          errHandler.removeIgnorableErrors(errors);
        }


      }

      // Spooling stops before the restart, so shutdown and startup are not written to the step
      // log.
      engine.spoolOff();
      //After running custom scripts bounce the RAC DB
      //when the completion dialog is not shown and the current mode is not 2.

      if (host.isOPS() && !host.getCommandLineArguments().showCompletionDialog() &&
          (host.getCurrentMode() != 2))
      {
        // The shutdown runs first. Start failures from HADatabaseUtils are only traced, so the
        // step still completes.
        engine.shutdown(0);
        try
        {
          HADatabaseUtils haDBUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
          haDBUtils.start();
        }
        catch (SoftwareModuleException e)
        {
          Trace.out(e.getMessage());
        }
        catch (AlreadyRunningException e)
        {
          Trace.out(e.getMessage());
        }
        catch (NotExistsException e)
        {
          Trace.out(e.getMessage());
        }
      }

    }
    catch (SQLFatalErrorException e)
    {
      // SQL, IO and variable errors all leave as StepExecutionException carrying only the original
      // message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Only prints a line to standard output and returns.
   */
  public void undo() throws StepExecutionException
  {

    System.out.println("DBEntryStrp.undo()...");

    return;
  }

  /*
   * returns the name of the log file for this step.
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
