/*
 * Handles SET PAGESIZE when the command carries a prop_file_string property. It strips the command
 * word in any accepted abbreviation, removes quotes, and stores the remaining number under
 * script.runner.setpagesize.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetPagesize extends AForAllStmtsCommand {

	private static final SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_PAGESIZE;
    public SetPagesize() {
        super(m_cmdStmtSubType);
    }


	@Override
	protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		
    	if(cmd.getProperty("prop_file_string")!=null){
	        String str = cmd.getSql();
        	str = str.trim().replaceAll("^(?i:set\\s+page)(?i:s|si|siz|size)\\s+", "").trim();
        	str = str.replaceAll("['\"]", "");
			// For set pages '24' the quotes are removed and 24 is stored. A non-numeric remainder
			// throws NumberFormatException from the Integer constructor.
			ctx.putProperty("script.runner.setpagesize", new Integer(str));
    	}
        return true;
	}

}
