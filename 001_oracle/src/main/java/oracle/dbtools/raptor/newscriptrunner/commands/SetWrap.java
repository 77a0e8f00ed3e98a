/*
 * Handles SET WRAP {ON | OFF}: stores ON or OFF under script.runner.setwrap, which the result-set writer and
 * SHOW read; any other value is reported and ignored.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET WRAP.
 */
public class SetWrap extends AForAllStmtsCommand {
  public SetWrap() {
    super(SQLCommand.StmtSubType.G_S_SET_WRAP);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String value = cmd.getSql().trim().replaceAll("^(?i:set\\s+wra(?:p)?)\\s*", "").trim();
    if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("off")) {
      ctx.putProperty("script.runner.setwrap", value.toUpperCase());
    } else {
      ctx.write(java.text.MessageFormat.format(Messages.getString("SET_UNKNOWN"), cmd.getSql().trim()));
    }
    return true;
  }
}
