/*
 * Handles WHENEVER SQLERROR {EXIT [code] | CONTINUE} and acts on it: after a statement that
 * failed while EXIT is set, it reports the stop and ends the run. Also writes the usage error the
 * parser recorded for an incomplete command (prop_error_string) and takes that command.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * WHENEVER SQLERROR and command usage errors.
 */
public class ErrorOut extends CommandListener {
  static final String WHENEVER = "script.runner.whenever.sqlerror";

  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if (cmd.getStmtId() == StmtSubType.G_S_WHENEVER) {
      String[] words = cmd.getSql().trim().replaceAll(";$", "").split("\\s+");
      if (words.length >= 3 && words[1].equalsIgnoreCase("sqlerror")) {
        ctx.putProperty(WHENEVER, words[2].toUpperCase().startsWith("EXIT") ? "EXIT" : null);
        return true;
      }
      return false;
    }
    Object err = cmd.getProperty("prop_error_string");
    if (err != null && cmd.getStmtId() != StmtSubType.G_S_SET) {
      ctx.write(err + "\n");
      return true;
    }
    return false;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if ("EXIT".equals(ctx.getProperty(WHENEVER)) && Boolean.TRUE.equals(ctx.getProperty("sqldev.error"))) {
      ctx.write(Messages.getString("THERE_WAS_ERROROUT") + "\n");
      ctx.setExited(true);
    }
  }
}
