/*
 * Handles SET GETPAGE n: the number of rows a worksheet fetches per page, stored under
 * script.runner.getpage.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET GETPAGE.
 */
public class SetGetPage extends AForAllStmtsCommand {
  public SetGetPage() {
    super(SQLCommand.StmtSubType.G_S_SET_GETPAGE);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String value = cmd.getSql().trim().replaceAll("^(?i:set\\s+getpage)\\s*", "").trim();
    try {
      ctx.putProperty("script.runner.getpage", Integer.valueOf(value));
    } catch (NumberFormatException e) {
      ctx.write(Messages.getString("ARRAY_NUMBER_FORMAT_EXCEPTION") + "\n");
    }
    return true;
  }
}
