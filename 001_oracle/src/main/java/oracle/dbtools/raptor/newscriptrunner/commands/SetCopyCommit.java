/*
 * Handles SET COPYCOMMIT by checking the number the user gave and storing it as a string under
 * "script.runner.copycommit" in the context. This only applies on an Oracle JDBC connection.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.jdbc.OracleConnection;

/**
 * set copycommit n
 */
public class SetCopyCommit extends AForAllStmtsCommand {

    private final static SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_COPYCOMMIT;
    public SetCopyCommit(){
        super(m_cmdStmtSubType);
    }

    @Override
    public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd){
        String input = (String)cmd.getProperty("prop_file_string");
        // Without a value or an Oracle connection it returns false and stores nothing. Otherwise
        // the command counts as handled, even if the value is rejected.
        if (input != null && conn instanceof OracleConnection){
            try{
                Integer valueInt = Integer.parseInt(input);
                // Unlike ARRAYSIZE, zero is accepted, so the range is 0 to 5000 inclusive.
                // Out-of-range values write COPY_ARRAY_RANGE and keep the old setting.
                if (valueInt > -1 && valueInt < 5001) {
                    ctx.putProperty("script.runner.copycommit", valueInt.toString());
                } else {
                    ctx.write(MessageFormat.format(Messages.getString("COPY_ARRAY_RANGE"), valueInt.toString()) + "\n");            }
            } catch (NumberFormatException e){
                ctx.write(Messages.getString("ARRAY_NUMBER_FORMAT_EXCEPTION") + "\n");            }
        return true;
      }
      else
        return false;
    }
}
