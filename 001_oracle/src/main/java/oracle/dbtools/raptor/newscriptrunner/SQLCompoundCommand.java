/*
 * A SET command that carries several options ("set echo on feedback off"). The parser splits it
 * into one sub-command per option and hands them out one at a time.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A command made of sub-commands, in script order.
 */
public class SQLCompoundCommand extends SQLCommand {
  private List<SQLCommand> m_commands = new ArrayList<SQLCommand>();

  public SQLCompoundCommand(StmtType stmtType, StmtSubType stmtSubType, StmtResultType stmtResultType, boolean stmtExecutable) {
    super(stmtType, stmtSubType, stmtResultType, stmtExecutable);
  }

  /** Appends a sub-command. */
  public void addCommand(SQLCommand cmd) {
    m_commands.add(cmd);
  }

  /** The sub-commands in the order they were added. */
  public List<SQLCommand> getCommands() {
    return m_commands;
  }
}
