/*
 * Handles SET TIMING {ON | OFF}. While on, it notes the time before each statement and writes
 * the elapsed time (hh:mm:ss.fff) after it; the state is kept under script.runner.context.timing
 * for SHOW.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SET TIMING.
 */
public class SetTiming extends AForAllStmtsCommand {
  private long m_start;

  public SetTiming() {
    super(SQLCommand.StmtSubType.G_S_SET_TIMING);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    ctx.putProperty("script.runner.context.timing", Boolean.valueOf(isCmdOn()));
    return true;
  }

  @Override
  protected void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    m_start = System.currentTimeMillis();
  }

  @Override
  protected void doEndWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    long ms = System.currentTimeMillis() - m_start;
    String elapsed = String.format("%02d:%02d:%02d.%03d", ms / 3600000, (ms / 60000) % 60, (ms / 1000) % 60, ms % 1000);
    ctx.write(MessageFormat.format(Messages.getString("TIMING"), elapsed));
  }
}
