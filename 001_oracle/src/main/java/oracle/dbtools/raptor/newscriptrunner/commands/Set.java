/*
 * Handles a SET whose option no other command took: reports the option as unknown (or the usage
 * error the parser recorded).
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET with an unknown option.
 */
public class Set extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    Object err = cmd.getProperty("prop_error_string");
    ctx.write(err != null ? err + "\n" : MessageFormat.format(Messages.getString("SET_UNKNOWN"), cmd.getSql().trim()));
    return true;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }
}
