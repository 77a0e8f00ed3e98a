/*
 * Copies a file from one node to another, either in one step through execute or through a staged
 * prepare, commit and abort sequence. Prepare moves the existing destination aside to a temp1
 * backup and copies the source to a temp2 file on the destination node. Commit then moves temp2
 * over the destination and deletes the backup, while abort restores the backup and deletes temp2.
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
  private String temp1;
  private String temp2;
  /**
   * Passed unchanged to copyFile in execute and prepare. The four-argument constructor leaves it
   * false.
   */
  private boolean m_noPreserve = false;

  public CopyCommand(String node1, String file1, String node2, String file2) {
    super();
    this.sourceNode = node1;
    this.sourceFile = file1;
    this.destNode = node2;
    this.destFile = file2;
    m_noPreserve = false;
  }

  public CopyCommand(String node1, String file1, String node2, String file2, boolean noPreserve) {
    super();
    this.sourceNode = node1;
    this.sourceFile = file1;
    this.destNode = node2;
    this.destFile = file2;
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
   * original file. The rollback feature uses the temp1 file. The commit phase uses the temp2 file to replace the
   * original file. If any error occurs the abort phase moves the temp1 back to the original file.
   */

  @Override
  protected boolean prepare() {
    Trace.out("In the prepare phase of copy");
    // Both names end with the owner thread's name and no separator, so destFile /u01/a.ora on
    // thread T1 gives /u01/a.ora.tmp1T1. Distinct thread names keep concurrent commands on one
    // path apart.
    this.temp1 = destFile + ".tmp1" + getOwnerThread().getName();
    this.temp2 = destFile + ".tmp2" + getOwnerThread().getName();
    String ret = null;
    // The destination is moved aside before the copy, so the original is kept as temp1.
    ret = nativeSystem.moveFile(destNode, destFile, temp1);
    getStatusLogger().log(this, "Prepare Phase: Copying file " + sourceNode
      + ": " + sourceFile + " " + destNode + ": " + temp2);
    String ret1 = null;
    try {
      // The copy targets temp2 on destNode and leaves destFile alone until commit.
      ret1 = nativeSystem.copyFile(sourceNode, sourceFile, destNode, temp2,m_noPreserve);
    } catch (Exception e) {
      Trace.out("CopyCommand.prepare: Exception while calling copy");
      return false;
    }
    getStatusLogger().log(this, ret1);
    commandResult = new CommandResult(ret);
    if (commandResult.getStatus()) {
      commandResult = new CommandResult(ret1);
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
   * Move the temp2 file to the destfile. This completes the copy command. After that delete the temp1 backup.
   * Returns false if the move fails or the removal of temp1 throws; otherwise returns the status of the removal.
   */

  @Override
  protected boolean commit() {
    String ret = null;
    try {
      Trace.out("CopyCommand.commit:Trying to move file");
      ret = nativeSystem.moveFile(destNode, temp2, destFile);
    } catch (Exception e) {
      Trace.out("CopyCommand.commit:Execption in moving file in Commit Phase");
      return false;
    }
    getStatusLogger().log(this, ret);
    commandResult = new CommandResult(ret);
    // A failed move returns before temp1 is removed, so the backup stays for abort to restore.
    if (!commandResult.getStatus()) {
      //return false if commit fail
      Trace.out("Commit Failed..sending false");
      return false;
    }
    // Now remove the temp1 file.
    String ret1 = null;
    try {
      ret1 = nativeSystem.removeFile(destNode, temp1);
      getStatusLogger().log(this, ret1);
    } catch (Exception e) {
      Trace.out("CopyCommand.commit: Exception in removing file");
      return false;
    }
    Trace.out("Successfully finished commit");
    commandResult = new CommandResult(ret1);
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
   * Move the temp1 file back to the destfile and remove the temp2 file. If either operation throws, returns false.
   */

  @Override
  protected boolean abort() {
    Trace.out("Abort phase of copy");
    try {
      // The restore runs first. If it throws, temp2 is not removed and the method returns false.
      getStatusLogger().log(this, nativeSystem.moveFile(destNode, temp1, destFile));
      getStatusLogger().log(this, nativeSystem.removeFile(destNode, temp2));
    } catch (Exception e) {
      Trace.out("CopyCommand.abort: Exception occurred in abort");
      return false;
    }
    Trace.out("Returning true in Abort");
    return true;
  }

}
