/*
 * Base type for script-runner command listeners. Subclasses must react to a command and to the
 * moments just before and after it runs, while the script start and end hooks default to doing
 * nothing, so overriding them is optional.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.sql.Connection;

public abstract class CommandListener {
	/**
	 * Handle the event.
	 * @return true if no further listeners should be called
	 */
	public abstract boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);
	/**
	 * Called just before the command is executed.
	 */
	public abstract void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);	
	/**
	 * Called just after the command is executed.
	 */

	public abstract void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);	
	/**
	 * Called just at the beginning of the file.
	 */
	public void beginScript(Connection conn, ScriptRunnerContext ctx) {	}
	/**
	 * Called just at the end of the file.
	 */
	public void endScript(Connection conn, ScriptRunnerContext ctx) { 	}

}
