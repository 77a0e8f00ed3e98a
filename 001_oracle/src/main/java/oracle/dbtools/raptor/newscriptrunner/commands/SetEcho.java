/*
 * Handles SET ECHO. doHandleCmd stores the parsed on/off state in the context. doBeginWatcher
 * writes each statement's original text, prefixed with "> ", to the output stream before the
 * statement runs.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.IOException;
import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetEcho extends AForAllStmtsCommand{

    private final static SQLCommand.StmtSubType s_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_ECHO;

    public SetEcho() {
      super(s_cmdStmtSubType);
    }

    public void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
        try {
            // Uses getSQLOrig so the echoed text is what the user typed rather than a processed
            // form. A failed write is logged and does not stop the statement.
            ctx.getOutputStream().write(ScriptRunnerContext.stringToByteArrayForScriptRunner("> "+cmd.getSQLOrig()));
            ctx.getOutputStream().write(ScriptRunnerContext.stringToByteArrayForScriptRunner("\n"));
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
        }
    }
    @Override
    public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
        // The Boolean is passed through as it is. The parser must supply prop_status_boolean for
        // SET ECHO.
        ctx.setEcho((Boolean) cmd.getProperty("prop_status_boolean"));
        return true;
    }

}
