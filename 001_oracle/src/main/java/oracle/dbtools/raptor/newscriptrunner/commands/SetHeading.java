/*
 * Handles SET HEADING {ON | OFF}: stores ON or OFF under script.runner.setheading, which the result-set writer and
 * SHOW read; any other value is reported and ignored.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET HEADING.
 */
public class SetHeading extends AForAllStmtsCommand {
  public SetHeading() {
    super(SQLCommand.StmtSubType.G_S_SET_HEADING);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String value = cmd.getSql().trim().replaceAll("^(?i:set\\s+hea(?:ding|din|di|d)?)\\s*", "").trim();
    if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("off")) {
      ctx.putProperty("script.runner.setheading", value.toUpperCase());
    } else {
      ctx.write(java.text.MessageFormat.format(Messages.getString("SET_UNKNOWN"), cmd.getSql().trim()));
    }
    return true;
  }
}
