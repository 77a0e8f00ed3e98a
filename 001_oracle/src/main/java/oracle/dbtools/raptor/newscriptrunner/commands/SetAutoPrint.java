/*
 * Handles SET AUTOPRINT. After a statement runs, it prints the value of every bind variable the
 * statement refers to that is defined in the context's variable map. beginEvent records the on/off
 * state under "script.runner.context.autoprint" when a SHOW command runs, so SHOW can report it.
 * doEndWatcher finds the bind names with DBUtil.getBinds and prints each value through
 * printBindValue.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.query.Bind;

public class SetAutoPrint extends AForAllStmtsCommand {

    private final static SQLCommand.StmtSubType s_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_AUTOPRINT;

    public SetAutoPrint() {
        super(s_cmdStmtSubType);
    }

    public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
            super.beginEvent(conn, ctx, cmd);
            // The state is only published on SHOW statements, using isCmdOn() from the base class.
            if (cmd.getStmtSubType()!=null && cmd.getStmtSubType().equals(SQLCommand.StmtSubType.G_S_SHOW)){
                Boolean amIOn = Boolean.FALSE;
                if (isCmdOn()){
                    amIOn = Boolean.TRUE;
                }
                ctx.putProperty("script.runner.context.autoprint", amIOn);
            }
    }
    
    public void doEndWatcher(final Connection conn, final ScriptRunnerContext ctx, final ISQLCommand cmd){
      List<String> al =
        DBUtil.getBinds(cmd.getSql(), true);
      if (al != null) {
        if (al.size() > 0) {
          Map<String, Bind> m = ctx.getVarMap(); 
          for (String key: al) {
            // Binds named in the SQL but not defined by the user are skipped. A map entry that is
            // neither a String nor a Bind prints as an empty value.
            if (m.containsKey(key)) {
            Object obj = m.get(key);
            String value = "";
            if (obj instanceof String) {
              value = (String)obj;
            }
            else if (obj instanceof Bind) {
              value = ((Bind)obj).getValue();
            }
            printBindValue(ctx, key, value);
          }
        }
      }
    }
      
    }
    
    /**
     * Prints the name, then a dash rule as long as the value, then the value. For example, key "X"
     * with value "42" gives "X", "--", "42". A null value prints the name and a fixed "------"
     * rule with no value line. Write errors are logged, not thrown.
     */
    private void printBindValue(final ScriptRunnerContext ctx, String key, String value) {
        BufferedOutputStream out = ctx.getOutputStream();
        key = key.concat("\n");
      try {
        if (value == null) {
          out.write(ctx.stringToByteArrayForScriptRunner(key));
          out.write(ctx.stringToByteArrayForScriptRunner("------\n"));
        } else {
          out.write(ctx.stringToByteArrayForScriptRunner(key));
          final StringBuffer limit = new StringBuffer();
          for (int j = 0; j < value.length(); j++) {
            limit.append("-");
          }
          limit.append("\n");
          out.write(ctx.stringToByteArrayForScriptRunner(limit.toString()));
          value = value.concat("\n");
          out.write(ctx.stringToByteArrayForScriptRunner(value));
        }
      } catch (IOException e) {
          Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
      }
    }

}
