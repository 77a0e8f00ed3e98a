/*
 * After a command finishes, reloads NLS settings from the connection when the stripped command
 * text matches either constant. beginEvent does nothing, and handleEvent declines the command, so
 * endEvent is the only step with an effect.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptParser;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.utils.NLSUtils;

public class RePopulateNLSMap extends CommandListener {

	/**
	 * Both constants are compared against the text returned by ScriptParser.stripLine, not against
	 * the raw command.
	 */
	private static final String SET_NLS_CMD = "setnls";
	private static final String SET_TIMEZONE_CMD = "altersessionsettime_zone";
	public RePopulateNLSMap(){
		super();
	}
	
	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	    ScriptParser parser = new ScriptParser(cmd.getSql());
        String sql = parser.stripLine(cmd.getSql());		
		// "setnls" must occur after the first character, since the check is > 0 and not >= 0,
		// while the time zone text must start at position 0.
		if (sql.indexOf(SET_NLS_CMD) > 0
				|| sql.startsWith(SET_TIMEZONE_CMD)) {
			NLSUtils.populateNLS(conn);
		}
	}

	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		return false;
	}

}
