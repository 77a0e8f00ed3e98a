/*
 * Handles SET ARRAYSIZE by checking the number the user gave and storing it as a string under
 * "script.runner.arraysize" for other code in the runner to read. This only applies on an Oracle
 * JDBC connection.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.jdbc.OracleConnection;

public class SetArraysize extends AForAllStmtsCommand {

    private final static SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_ARRAYSIZE;
    public SetArraysize(){
        super(m_cmdStmtSubType);
    }

    @Override
    public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd){
        String input = (String)cmd.getProperty("prop_file_string");
        // Without a value or an Oracle connection it returns false and stores nothing. Every other
        // path reports the command as handled, even when the value is rejected.
        if (input != null && conn instanceof OracleConnection){
            try{
                Integer valueInt = Integer.parseInt(input);
                // The accepted range is 1 to 5000 inclusive. For example, 0 or 5001 writes the
                // ARRAY_RANGE message and keeps the previous setting.
                if (valueInt > 0 && valueInt < 5001) {
                    ctx.putProperty("script.runner.arraysize", valueInt.toString());
                } else {
                    ctx.write(MessageFormat.format(Messages.getString("ARRAY_RANGE"), valueInt.toString()) + "\n");
                }
            } catch (NumberFormatException e){
                ctx.write(Messages.getString("ARRAY_NUMBER_FORMAT_EXCEPTION") + "\n");
            }
        return true;
      }
      else
        return false;

    }
}
