/*
 * Base of the commands that both handle their own statement (SET ECHO, SET TIMING ...) and watch
 * every other statement while they are on. handleEvent takes the statement whose sub-type is this
 * command's, records its ON/OFF value and calls doHandleCmd; beginEvent and endEvent call the
 * watchers for every other statement while isListenerOn says so.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * A command that watches all statements while it is on.
 */
public abstract class AForAllStmtsCommand extends CommandListener {
  private final SQLCommand.StmtSubType m_stmtSubType;
  private boolean m_cmdOn = false;

  protected AForAllStmtsCommand(SQLCommand.StmtSubType stmtSubType) {
    m_stmtSubType = stmtSubType;
  }

  /** The sub-type of the statement this command handles. */
  public SQLCommand.StmtSubType getStmtSubType() {
    return m_stmtSubType;
  }

  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if (cmd.getStmtId() != m_stmtSubType) {
      return false;
    }
    Object on = cmd.getProperty("prop_status_boolean");
    if (on instanceof Boolean) {
      setCmdOn((Boolean) on);
    }
    return doHandleCmd(conn, ctx, cmd);
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if (cmd.getStmtId() != m_stmtSubType && isListenerOn(conn, ctx, cmd)) {
      doBeginWatcher(conn, ctx, cmd);
    }
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if (cmd.getStmtId() != m_stmtSubType && isListenerOn(conn, ctx, cmd)) {
      doEndWatcher(conn, ctx, cmd);
    }
  }

  /**
   * Handles this command's own statement; true when it was handled. By default only its ON/OFF
   * value is kept (handleEvent has recorded it).
   */
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    return true;
  }

  /** Called before every other statement while the listener is on. */
  protected void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  /** Called after every other statement while the listener is on. */
  protected void doEndWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  /** Whether the watchers run; by default while the command is on. */
  protected boolean isListenerOn(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    return isCmdOn();
  }

  public boolean isCmdOn() {
    return m_cmdOn;
  }

  public void setCmdOn(boolean cmdOn) {
    m_cmdOn = cmdOn;
  }
}
