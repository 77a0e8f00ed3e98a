/*
 * Handles SET FEEDBACK {ON | OFF | n}: ON reports every statement's row count, OFF none, n only
 * counts of n rows or more (stored in the context as -1, -2 or n).
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET FEEDBACK.
 */
public class SetFeedBack extends AForAllStmtsCommand {
  public SetFeedBack() {
    super(SQLCommand.StmtSubType.G_S_SET_FEEDBACK);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String value = cmd.getSql().trim().replaceAll("^(?i:set\\s+feed\\w*)\\s*", "").trim();
    if (value.equalsIgnoreCase("on")) {
      ctx.setFeedback(-1);
    } else if (value.equalsIgnoreCase("off")) {
      ctx.setFeedback(-2);
    } else {
      try {
        int n = Integer.parseInt(value);
        ctx.setFeedback(n == 0 ? -2 : n);
      } catch (NumberFormatException e) {
        ctx.write(java.text.MessageFormat.format(Messages.getString("SET_UNKNOWN"), cmd.getSql().trim()));
      }
    }
    return true;
  }
}
