/*
 * Before a command runs, shows a confirmation dialog that quotes the current command count, and
 * marks the script as exited when the user declines.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.javatools.dialogs.MessageDialog;

public class SetPause extends AForAllStmtsCommand {

	private final static SQLCommand.StmtSubType s_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_PAUSE;

    public SetPause() {
        super(s_cmdStmtSubType);
    }

	@Override
	public void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// The count is read from the current_cmd_count context property and passed to the message
		// as its only argument.
		Integer cnt = (Integer)ctx.getProperty("current_cmd_count");
		boolean ret = MessageDialog.confirm(null,
				MessageFormat.format(Messages.getString("SetPause.3"),cnt),Messages.getString("SetPause.1"), "f1_setpuasenextcommand_html"); //$NON-NLS-1$ //$NON-NLS-2$

			if (!ret) {
				// Declining flags the context as exited; accepting leaves the context unchanged.
				ctx.setExited(true);
			}
	}

}
