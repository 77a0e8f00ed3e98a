/*
 * Handles SET VERIFY {ON | OFF}: whether a command's text is shown before and after its
 * substitution variables are replaced.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET VERIFY.
 */
public class SetVerify extends AForAllStmtsCommand {
  public SetVerify() {
    super(SQLCommand.StmtSubType.G_S_SET_VERIFY);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    Object on = cmd.getProperty("prop_status_boolean");
    ctx.setVerify(!Boolean.FALSE.equals(on));
    return true;
  }
}
