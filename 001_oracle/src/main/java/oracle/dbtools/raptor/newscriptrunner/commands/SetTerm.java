/*
 * Handles SET TERM by setting output suppression to the inverse of the command's
 * prop_status_boolean property.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetTerm extends AForAllStmtsCommand {

	private static final SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_TERM;
    public SetTerm() {
        super(m_cmdStmtSubType);
    }


	@Override
	public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		// A status of true clears suppression and false sets it. The command is always reported as
		// handled.
		ctx.setSupressOutput(!(Boolean)(cmd.getProperty("prop_status_boolean")));
        return true;
	}

}
