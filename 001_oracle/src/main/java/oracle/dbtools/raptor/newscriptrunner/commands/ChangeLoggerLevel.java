/*
 * Handles SETLOGLEVEL [logger] level: sets the java.util.logging level of the named logger (by
 * default the oracle.dbtools logger all runner loggers sit under).
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * SETLOGLEVEL.
 */
public class ChangeLoggerLevel extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // Words come from splitting the trimmed text on whitespace. With three or more words, the
    // second names the logger and the last is the level, so "SETLOGLEVEL oracle.dbtools.db FINE"
    // sets FINE on oracle.dbtools.db. With two words the level applies to oracle.dbtools, and with
    // the keyword alone it is INFO. Any words between the second and the last are ignored.
    String[] words = cmd.getSql().trim().split("\\s+");
    String logger = words.length > 2 ? words[1] : "oracle.dbtools";
    String level = words.length > 1 ? words[words.length - 1] : "INFO";
    try {
      // An unknown level name makes Level.parse throw IllegalArgumentException. That is reported
      // as an unknown setting, and the logger is left unchanged.
      Level l = Level.parse(level.toUpperCase());
      Logger.getLogger(logger).setLevel(l);
      // The level is reported by the name of the parsed Level, not by the text as typed.
      ctx.write(MessageFormat.format(Messages.getString("LOGLEVEL"), l.getName()));
    } catch (IllegalArgumentException e) {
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
