/*
 * Handles CLEAR option: COL[UMNS] drops every COLUMN setting, SCR[EEN] and the others (BREAKS,
 * COMPUTES, BUFFER, SQL, TIMING) have nothing kept to drop here. Reports what was cleared.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * CLEAR.
 */
public class Clear extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // The keyword is any word starting with cl. The rest is lower-cased for the prefix checks, so
    // CLEAR COL and clear columns both match col.
    String option = cmd.getSql().trim().replaceAll("^(?i:cl\\w*)\\s*", "").trim().toLowerCase();
    if (option.startsWith("col")) {
      // Both the stored format commands and the column map are emptied, so no COLUMN setting
      // remains.
      ctx.getStoredFormatCmds().clear();
      ctx.getColumnMap().clear();
      ctx.write("columns" + Messages.getString("CLEARED"));
    } else if (option.startsWith("scr") || option.isEmpty()) {
      // SCREEN, or a bare CLEAR, writes nothing.
      return true;
    } else if (option.startsWith("bre") || option.startsWith("comp") || option.startsWith("buff")
               || option.startsWith("sql") || option.startsWith("timi")) {
      // The message starts with the option's first word, lower-cased: "CLEAR BREAKS ON" gives
      // breaks followed by the CLEARED text.
      ctx.write(option.split("\\s+")[0] + Messages.getString("CLEARED"));
    } else {
      // An unknown option is reported with the whole statement, and true is still returned.
      ctx.write(MessageFormat.format(Messages.getString("SET_UNKNOWN"), cmd.getSql().trim()));
    }
    return true;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }
}
