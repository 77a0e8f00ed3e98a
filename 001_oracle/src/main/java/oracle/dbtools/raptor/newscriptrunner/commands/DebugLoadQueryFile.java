/*
 * Handles LOADQUERYFILE file, a debugging aid: reads the named query file and keeps its path
 * under script.runner.queryfile, reporting how many query entries it holds.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * LOADQUERYFILE.
 */
public class DebugLoadQueryFile extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // The keyword is removed ignoring case and every quote character is stripped, so LOADQUERYFILE
    // 'q.xml' reads q.xml, a path relative to the working directory.
    String file = cmd.getSql().trim().replaceAll("^(?i:loadqueryfile)\\s*", "").replaceAll("['\"]", "").trim();
    try {
      // The whole file is read into memory as UTF-8.
      String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
      // Entries are counted as occurrences of "<query" followed by a word boundary, without
      // parsing the XML. "<query>" and "<query id=...>" count, "<queries" does not.
      Matcher m = Pattern.compile("<query\\b").matcher(text);
      int n = 0;
      while (m.find()) {
        n++;
      }
      // The path is stored only after a successful read, so a failed read leaves any earlier path
      // in place.
      ctx.putProperty("script.runner.queryfile", file);
      ctx.write("Loaded " + n + " queries from " + file + "\n");
    } catch (IOException e) {
      // A read failure is written with the exception message, and the statement still counts as
      // handled.
      ctx.write("Cannot read " + file + ": " + e.getMessage() + "\n");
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
