/*
 * Handles SET OWA {ON | OFF}: whether web-toolkit page output is shown after statements, stored
 * under script.runner.owa.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET OWA.
 */
public class SetOwa extends AForAllStmtsCommand {
  public SetOwa() {
    super(SQLCommand.StmtSubType.G_S_SET_OWA);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    ctx.putProperty("script.runner.owa", Boolean.valueOf(isCmdOn()));
    return true;
  }
}
