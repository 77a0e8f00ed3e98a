/*
 * Handles SET XQUERY options by copying the option value into a script-context property, readable
 * through the public XQUERY_* keys. The begin and end events do nothing. All the work happens in
 * handleEvent, which always reports the command as handled.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetXQuery extends CommandListener {

	/**
	 * Each CMD_*_OPTION name is compared case-insensitively with the third word of the command.
	 * The paired XQUERY_* constant is the context key that receives the value.
	 */
	private static final String CMD_BASEURI_OPTION = "BASEURI"; //$NON-NLS-1$
	public static final String XQUERY_BASEURI = "xquery.baseuri"; //$NON-NLS-1$
	private static final String CMD_ORDERING_OPTION = "ORDERING"; //$NON-NLS-1$
	public static final String XQUERY_ORDERING = "xquery.ordering"; //$NON-NLS-1$
	private static final String CMD_NODE_OPTION = "NODE"; //$NON-NLS-1$
	public static final String XQUERY_NODE = "xquery.node"; //$NON-NLS-1$
	private static final String CMD_CONTEXT_OPTION = "CONTEXT"; //$NON-NLS-1$
	public static final String XQUERY_CONTEXT = "xquery.context"; //$NON-NLS-1$

	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		// NOP
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		// NOP
	}

	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {

		// Splitting on single spaces with a limit of four keeps everything after the option word,
		// including further spaces, in the fourth element. An option word matching none of the
		// four names is ignored.
		String[] cmdSplit = cmd.getSql().trim().split(" ", 4); //$NON-NLS-1$
		if (cmdSplit[2].toLowerCase().equals(CMD_BASEURI_OPTION.toLowerCase())) {
			// "SET XQUERY BASEURI myUrl"
			ctx.putProperty(XQUERY_BASEURI, cmdSplit[3]);
		} else if (cmdSplit[2].toLowerCase().equals(
				CMD_ORDERING_OPTION.toLowerCase())) {
			// "SET XQUERY ORDERING unordered"
			ctx.putProperty(XQUERY_ORDERING, cmdSplit[3]);
		} else if (cmdSplit[2].toLowerCase().equals(
				CMD_NODE_OPTION.toLowerCase())) {
			// "SET XQUERY NODE preserve"
			ctx.putProperty(XQUERY_NODE, cmdSplit[3]);
		} else if (cmdSplit[2].toLowerCase().equals(
				CMD_CONTEXT_OPTION.toLowerCase())) {
			// "SET XQUERY CONTEXT DOC"
			ctx.putProperty(XQUERY_CONTEXT, cmdSplit[3]);
		}

		return true;
	}
}
