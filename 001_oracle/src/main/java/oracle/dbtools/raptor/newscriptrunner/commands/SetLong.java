/*
 * Handles SET LONG n: stores the number of characters of long values shown under
 * script.runner.setlong; a value that is not a whole number is reported.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET LONG.
 */
public class SetLong extends AForAllStmtsCommand {
  public SetLong() {
    super(SQLCommand.StmtSubType.G_S_SET_LONG);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String value = cmd.getSql().trim().replaceAll("^(?i:set\\s+long)\\s*", "").replaceAll("['\"]", "").trim();
    try {
      ctx.putProperty("script.runner.setlong", Integer.valueOf(value));
    } catch (NumberFormatException e) {
      ctx.write(Messages.getString("ARRAY_NUMBER_FORMAT_EXCEPTION") + "\n");
    }
    return true;
  }
}
