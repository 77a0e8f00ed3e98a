/*
 * Handles SET NULL text: stores the text shown in place of null values (quotes removed) under
 * script.runner.setnull; the result-set writer reads it.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET NULL.
 */
public class SetNull extends AForAllStmtsCommand {
  public SetNull() {
    super(SQLCommand.StmtSubType.G_S_SET_NULL);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String text = cmd.getSql().trim().replaceAll("^(?i:set\\s+null)\\s*", "").trim();
    if (text.length() >= 2 && (text.startsWith("'") && text.endsWith("'") || text.startsWith("\"") && text.endsWith("\""))) {
      text = text.substring(1, text.length() - 1);
    }
    ctx.putProperty("script.runner.setnull", text);
    return true;
  }
}
