/*
 * Copies the template's jar file to the clone database's jar path, both after variable
 * substitution. Any failure is printed and rethrown as a StepExecutionException with the same
 * message. cancel deletes the destination jar and ignores every error.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CopyJarStep extends Step
{
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "CopyJar.log";

  //////////////////
  // CONSTRUCTOR  //
  //////////////////

  public CopyJarStep()
  {
    super(DBCAStepID.COPY_JAR,
        DBCAStepID.getString("COPY_JAR"),
        PROGRESS_UNIT);
  }

  //////////////
  //  METHOD  //
  //////////////

  public boolean done()
  {
    return false;
  }

  /**
   * Copies the template jar file to the clone database jar location.
   */

  protected void executeImpl(StepContext context)
      throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host) context;
      CommonAttributes comnAttr = host.getCommonAttributes();
      // The destination is the bean's jar location joined directly to its jar name, with no
      // separator added, and then substituted.
      String newJar = comnAttr.replaceVariables( host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileLocation() + host.getDBStorageAtributes().getCloneDatabaseBean().getJarFileName());
      String oldJar = comnAttr.replaceVariables(host.getTemplateManager().getJarFileName());
      // Twenty percent is reported before the copy, and no progress is reported after it.
      progressByPercentage(20);
      FileCopy.copy(oldJar, newJar);
    }
    catch (Exception e)
    {
      System.out.println(e);
      e.printStackTrace();
      throw new StepExecutionException(e.getMessage());

    }
  }

  public void undo()
      throws StepExecutionException
  {
    System.out.println("CloneDataJarringStep.undo()...");
  }

  /**
   * Cancels the step and deletes the copied jar file.
   *
   * @param context the step context
   * @throws StepExecutionException never thrown here
   */

  @Override
  public void cancel(StepContext context)
      throws StepExecutionException
  {
    try
    {
          Host host = (Host) context;
          CommonAttributes comnAttr = host.getCommonAttributes();
          // The path here comes from the clone attributes' fields, not from the clone database
          // bean used in executeImpl.
          String newJar = comnAttr.replaceVariables( host.getCloneAttributes().m_jarFileLocation + host.getCloneAttributes().m_jarFileName);
          File newFile = new File(newJar);
          // The result of delete is not checked, and exceptions are caught and ignored, so cancel
          // always returns normally.
          newFile.delete();
    }
    catch (Exception e)
    {
    }
  }


  /**
   * Gets the name of the step log file name
   *
   * @return The Step log file name
   */
  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
