/*
 * Copies a file from one node to another, either in one step through execute or through a staged
 * prepare, commit and abort sequence. Prepare moves the existing destination aside to a backup
 * file and copies the source to a staged file on the destination node. Commit then moves the staged
 * file over the destination and deletes the backup, while abort restores the backup and deletes the
 * staged file.
 * Every file operation goes through nativeSystem, and each returned string is logged and wrapped
 * in a CommandResult whose status sets the boolean result.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

public class CopyCommand extends FileCommand {

  /**
   * Backup and staging paths, set only by prepare and null until it runs. Commit and abort read
   * them, so on the same object they must follow prepare.
   */
  private String backupFile;
  private String stagedFile;
  /**
   * Passed unchanged to copyFile in execute and prepare. The four-argument constructor leaves it
   * false.
   */
  private boolean m_noPreserve = false;

  public CopyCommand(String sourceNode, String sourceFile, String destNode, String destFile) {
    super();
    this.sourceNode = sourceNode;
    this.sourceFile = sourceFile;
    this.destNode = destNode;
    this.destFile = destFile;
    m_noPreserve = false;
  }

  public CopyCommand(String sourceNode, String sourceFile, String destNode, String destFile, boolean noPreserve) {
    super();
    this.sourceNode = sourceNode;
    this.sourceFile = sourceFile;
    this.destNode = destNode;
    this.destFile = destFile;
    m_noPreserve = noPreserve;
  }

  /**
   * One-shot copy straight onto destFile with no backup. Returns false if the native call throws
   * or the result's status is false.
   */
  @Override
  public boolean execute() {
    String ret = null;
    try {
      ret = this.nativeSystem.copyFile(this.sourceNode,
        this.sourceFile,
        this.destNode,
        this.destFile,
        m_noPreserve);
      getStatusLogger().log(this, ret);
    } catch (Exception e) {
      Trace.out("CopyCommand.execute:Exception occured while calling native system");
      return false;

    }
    Trace.out("CopyCommand.execute: native copyFile returns `" + ret + "'");
    // The returned string is wrapped in a CommandResult, and its status alone decides the result.
    this.commandResult = new CommandResult(ret);
    if (this.commandResult == null) {
      //error
      return false;

    }
    if (commandResult.getStatus()) {
      return true;
    } else {
      return false;
    }

  }
  /**
   * Prepare Phase moves the destination to destination.tmp1 to be used for rollback. In the Prepare phase, the copy
   * command sends the file to be copied to a temp file .tmp2 on the destination node. This file does not replace the
   * original file. The rollback feature uses the backupFile. The commit phase uses the stagedFile to replace the
   * original file. If any error occurs the abort phase moves the backupFile back to the original file.
   */

  @Override
  protected boolean prepare() {
    Trace.out("In the prepare phase of copy");
    // Both names end with the owner thread's name and no separator, so destFile /u01/a.ora on
    // thread T1 gives /u01/a.ora.tmp1T1. Distinct thread names keep concurrent commands on one
    // path apart.
    this.backupFile = destFile + ".tmp1" + getOwnerThread().getName();
    this.stagedFile = destFile + ".tmp2" + getOwnerThread().getName();
    String ret = null;
    // The destination is moved aside before the copy, so the original is kept as backupFile.
    ret = nativeSystem.moveFile(destNode, destFile, backupFile);
    getStatusLogger().log(this, "Prepare Phase: Copying file " + sourceNode
      + ": " + sourceFile + " " + destNode + ": " + stagedFile);
    String copyRet = null;
    try {
      // The copy targets stagedFile on destNode and leaves destFile alone until commit.
      copyRet = nativeSystem.copyFile(sourceNode, sourceFile, destNode, stagedFile,m_noPreserve);
    } catch (Exception e) {
      Trace.out("CopyCommand.prepare: Exception while calling copy");
      return false;
    }
    getStatusLogger().log(this, copyRet);
    commandResult = new CommandResult(ret);
    if (commandResult.getStatus()) {
      commandResult = new CommandResult(copyRet);
    }
    if (commandResult == null) {
      return false;
    } else {
      if (commandResult.getStatus()) {
        return true;
      } else {
        return false;
      }

    }
  }

  /**
   * Move the stagedFile to the destfile. This completes the copy command. After that delete the backupFile.
   * Returns false if the move fails or the removal of backupFile throws; otherwise returns the status of the removal.
   */

  @Override
  protected boolean commit() {
    String ret = null;
    try {
      Trace.out("CopyCommand.commit:Trying to move file");
      ret = nativeSystem.moveFile(destNode, stagedFile, destFile);
    } catch (Exception e) {
      Trace.out("CopyCommand.commit:Execption in moving file in Commit Phase");
      return false;
    }
    getStatusLogger().log(this, ret);
    commandResult = new CommandResult(ret);
    // A failed move returns before backupFile is removed, so the backup stays for abort to restore.
    if (!commandResult.getStatus()) {
      //return false if commit fail
      Trace.out("Commit Failed..sending false");
      return false;
    }
    // Now remove the backupFile.
    String removeRet = null;
    try {
      removeRet = nativeSystem.removeFile(destNode, backupFile);
      getStatusLogger().log(this, removeRet);
    } catch (Exception e) {
      Trace.out("CopyCommand.commit: Exception in removing file");
      return false;
    }
    Trace.out("Successfully finished commit");
    commandResult = new CommandResult(removeRet);
    if (commandResult == null) {
      return false;
    } else {
      if (commandResult.getStatus()) {
        return true;
      } else {
        return false;
      }

    }
  }

  /**
   * Move the backupFile back to the destfile and remove the stagedFile. If either operation throws, returns false.
   */

  @Override
  protected boolean abort() {
    Trace.out("Abort phase of copy");
    try {
      // The restore runs first. If it throws, stagedFile is not removed and the method returns false.
      getStatusLogger().log(this, nativeSystem.moveFile(destNode, backupFile, destFile));
      getStatusLogger().log(this, nativeSystem.removeFile(destNode, stagedFile));
    } catch (Exception e) {
      Trace.out("CopyCommand.abort: Exception occurred in abort");
      return false;
    }
    Trace.out("Returning true in Abort");
    return true;
  }

}
