/*
 * Handles SET COLSEP by storing the column separator text under "script.runner.setcolsep" in the
 * context for output formatting to use.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetColsep extends AForAllStmtsCommand {
  @SuppressWarnings("unused")
  private final static String COLSEP_PTRN =
    "";

  private final static SQLCommand.StmtSubType m_cmdStmtSubType =
    SQLCommand.StmtSubType.G_S_SET_COLSEP;

  public SetColsep() {
    super(m_cmdStmtSubType);
  }

  @Override
  protected boolean doHandleCmd(Connection conn,
                                ScriptRunnerContext ctx, ISQLCommand cmd) {
    // The separator is taken from the raw SQL, not the parsed property, so internal spaces are
    // kept. The property only tells whether a value was given.
    if (cmd.getProperty("prop_file_string") != null) {
      String str = cmd.getSql();
      str = str.trim().replaceAll("^(?i:set\\s+colsep)\\s+", "").trim();
      // Removes every quote character anywhere in the text, not just the outer ones. For example,
      // "set colsep ' | '" stores " | ".
      str = str.replaceAll("['\"]","");
      ctx.putProperty("script.runner.setcolsep", new String(str));
    }
    return true;
  }


}
