/*
 * Handles ARCHIVE LOG LIST: reads the database's log mode from v$database and writes it; a
 * failure (no privilege, no such view) is written instead.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * ARCHIVE LOG LIST.
 */
public class ArchiveLogList extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // The match is made on the trimmed, lower-cased text, so "Archive  Log List;" is taken too.
    // Any other text returns false and leaves the statement to other listeners.
    if (!cmd.getSql().trim().toLowerCase().matches("archive\\s+log\\s+list.*")) {
      return false;
    }
    // The query runs on ctx.getCurrentConnection(), not on the conn passed in. Try-with-resources
    // closes the result set and statement even when the query fails.
    try (Statement st = ctx.getCurrentConnection().createStatement();
         ResultSet rs = st.executeQuery("select log_mode from v$database")) {
      // When the query returns no row, nothing is written.
      if (rs.next()) {
        String mode = rs.getString(1);
        // Only a mode equal to ARCHIVELOG, ignoring case, reads as Archive Mode. Any other value,
        // null included, gives No Archive Mode.
        ctx.write(MessageFormat.format(Messages.getString("ARCHIVE_LOG_MODE"),
                                       "ARCHIVELOG".equalsIgnoreCase(mode) ? "Archive Mode" : "No Archive Mode"));
      }
    } catch (SQLException e) {
      // The error text is stored in the context before it is written out.
      ctx.putProperty("sqldev.last.err.message.forsqlcode", e.getMessage());
      ctx.write(e.getMessage() + "\n");
    }
    // True is returned even after a failure, so the statement still counts as handled.
    return true;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }
}
