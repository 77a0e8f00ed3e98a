/*
 * Handles TTITLE text | OFF | ON: keeps the page title text under script.runner.ttitle (OFF removes it, ON
 * keeps the text stored before). A bare TTITLE shows the current setting.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * TTITLE.
 */
public class TopTitle extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String text = cmd.getSql().trim().replaceAll("^(?i:tti(?:t|tl|tle)?)\\b\\s*", "").trim();
    if (text.isEmpty()) {
      Object t = ctx.getProperty("script.runner.ttitle");
      ctx.write("ttitle " + (t == null ? "OFF" : "ON and is the following " + t.toString().length()
                                                       + " characters:\n" + t) + "\n");
    } else if (text.equalsIgnoreCase("off")) {
      ctx.putProperty("script.runner.ttitle", null);
    } else if (!text.equalsIgnoreCase("on")) {
      if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'")) {
        text = text.substring(1, text.length() - 1);
      }
      ctx.putProperty("script.runner.ttitle", text);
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
