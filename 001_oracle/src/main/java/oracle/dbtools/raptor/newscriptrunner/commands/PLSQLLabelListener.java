/*
 * Handles a PL/SQL label line (<<name>>) that stands before a block: keeps it under
 * script.runner.plsqllabel so the runner puts it in front of the next PL/SQL block.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * PL/SQL label.
 */
public class PLSQLLabelListener extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    Object before = ctx.getProperty("script.runner.plsqllabel");
    ctx.putProperty("script.runner.plsqllabel", (before == null ? "" : before + "\n") + cmd.getSql().trim());
    return true;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }
}
