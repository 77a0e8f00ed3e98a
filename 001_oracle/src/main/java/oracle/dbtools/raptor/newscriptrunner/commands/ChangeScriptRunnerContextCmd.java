/*
 * Handles the commands that change the run's substitution state: DEFINE name = value (DEFINE
 * name shows one variable, a bare DEFINE lists all), UNDEFINE name ..., SET DEFINE {ON | OFF |
 * char} and SET SCAN {ON | OFF}.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.util.Map;
import java.util.TreeMap;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/**
 * DEFINE, UNDEFINE, SET DEFINE, SET SCAN.
 */
public class ChangeScriptRunnerContextCmd extends CommandListener {
  @Override
  public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    StmtSubType id = cmd.getStmtId();
    String sql = cmd.getSql().trim();
    // One trailing semicolon is removed first, so it does not end up in a value or in a variable
    // name.
    if (sql.endsWith(";")) {
      sql = sql.substring(0, sql.length() - 1).trim();
    }
    if (id == StmtSubType.G_S_DEFINE) {
      // The keyword is any word starting with def, case ignored, so DEF and DEFINE both work.
      String rest = sql.replaceFirst("^(?i:def\\w*)\\s*", "");
      Map<String, String> map = ctx.getMap();
      int eq = rest.indexOf('=');
      if (rest.isEmpty()) {
        // Listing goes through a TreeMap copy, so variables are written sorted by name without
        // changing the context map.
        for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
          ctx.write("DEFINE " + e.getKey() + " = \"" + e.getValue() + "\" (CHAR)\n");
        }
      } else if (eq < 0) {
        // Names are looked up upper-cased, the way the assignment branch stores them. The message
        // for an unknown symbol keeps the name as typed.
        String name = rest.trim().toUpperCase();
        ctx.write(map.containsKey(name) ? "DEFINE " + name + " = \"" + map.get(name) + "\" (CHAR)\n"
                                        : "SP2-0135: symbol " + rest.trim() + " is UNDEFINED\n");
      } else {
        // Only the first = splits the name from the value, so "DEFINE x = a=b" stores a=b under X.
        String value = rest.substring(eq + 1).trim();
        // One pair of matching single or double quotes around the value is removed: 'abc' gives
        // abc, while 'abc" is kept as it is.
        if (value.length() >= 2 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\""))) {
          value = value.substring(1, value.length() - 1);
        }
        map.put(rest.substring(0, eq).trim().toUpperCase(), value);
      }
      return true;
    }
    if (id == StmtSubType.G_S_UNDEFINE) {
      // Every word after the keyword is upper-cased and removed from the map; names that are not
      // defined are passed over.
      String[] words = sql.split("\\s+");
      for (int i = 1; i < words.length; i++) {
        ctx.getMap().remove(words[i].toUpperCase());
      }
      return true;
    }
    if (id == StmtSubType.G_S_SET_DEFINE) {
      // All quote characters are removed, so SET DEFINE '^' uses ^. A value longer than one
      // character that is neither ON nor OFF changes nothing.
      String value = sql.replaceFirst("^(?i:set\\s+def\\w*)\\s*", "").replaceAll("['\"]", "").trim();
      if (value.equalsIgnoreCase("on")) {
        ctx.setSubstitutionOn(true);
      } else if (value.equalsIgnoreCase("off")) {
        ctx.setSubstitutionOn(false);
      } else if (value.length() == 1) {
        // Giving a substitution character also turns substitution on.
        ctx.setSubstitutionOn(true);
        ctx.setSubstitutionChar(value.charAt(0));
      }
      return true;
    }
    if (id == StmtSubType.G_S_SET_SCAN) {
      // Scan stays on unless the parser recorded FALSE; a missing property counts as ON.
      ctx.setScanOn(!Boolean.FALSE.equals(cmd.getProperty("prop_status_boolean")));
      return true;
    }
    // Statement kinds other than these four are left to other listeners.
    return false;
  }

  @Override
  public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }

  @Override
  public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
  }
}
