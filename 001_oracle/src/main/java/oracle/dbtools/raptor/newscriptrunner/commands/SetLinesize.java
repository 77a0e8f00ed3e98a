/*
 * Handles SET LINESIZE when the command carries a prop_file_string property. It strips the command
 * word in any accepted abbreviation, removes quotes, and stores the remaining number under
 * script.runner.setlinesize.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetLinesize extends AForAllStmtsCommand {

	private static final SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_LINESIZE;
    public SetLinesize() {
        super(m_cmdStmtSubType);
    }


	@Override
	protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		
    	if(cmd.getProperty("prop_file_string")!=null){
			String str = cmd.getSql();
        	str = str.trim().replaceAll("^(?i:set\\s+li)(?i:n|ne|nes|nesi|nesiz|nesize)\\s+", "").trim();
            str = str.replaceAll("['\"]", "");
			// For set lin 120 the stored value is 120. A non-numeric remainder makes the Integer
			// constructor throw NumberFormatException, which this method does not catch.
			ctx.putProperty("script.runner.setlinesize", new Integer(str));
    	}
        return true;
	}
}
