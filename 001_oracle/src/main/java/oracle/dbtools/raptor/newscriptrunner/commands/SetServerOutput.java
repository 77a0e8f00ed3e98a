/*
 * Turns DBMS_OUTPUT on or off for a connection and, after each command, copies any buffered
 * DBMS_OUTPUT text to the script output. doHandleCmd parses ON or OFF, runs DBMS_OUTPUT.ENABLE or
 * DISABLE through DBUtil, and records the result per connection in a shared static table.
 * doEndWatcher and beginEvent read that table to decide whether fetched text is printed and what a
 * SHOW reports. isListenerOn reports isDbmsOn, which a handled command or setCmdOn sets.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.jdbc.OracleConnection;

public class SetServerOutput extends AForAllStmtsCommand {

	private static final SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_SERVEROUTPUT;
	/**
	 * Static, so every instance shares one enabled flag per connection. A connection with no entry
	 * counts as disabled.
	 */
	private static Hashtable<Connection, Boolean> m_enableHashFlag = new Hashtable<Connection, Boolean>();
	private boolean isDbmsOn = false;


	public SetServerOutput() {
		super(m_cmdStmtSubType);
	}
	
	// on a show command, record whether server output is enabled for the current connection
	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		super.beginEvent(conn, ctx, cmd);
		if (cmd.getStmtSubType().equals(SQLCommand.StmtSubType.G_S_SHOW)){
			// set enable/disable
			Boolean amIOn = Boolean.FALSE;
			boolean fromCall = isEnabled(ctx.getCurrentConnection());
			if ( fromCall )
				amIOn = Boolean.TRUE;
			ctx.putProperty("script.runner.context.serveroutput", amIOn);
		}
				
	}

	
	@Override
	protected void doEndWatcher(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		  String s = "";
		if ( conn instanceof OracleConnection ){
			// The text is fetched whether or not output is enabled. When output is disabled, the
			// text is still passed to pushDbmsOutput but is not written to the stream.
			s = DBUtil.getInstance(conn).getDBMSOUTPUT();
			// skip output that is only a newline
			if(!s.equals("\n")){
				try {
					if (isEnabled( conn )){ // only write to stream if not disabled
						ctx.getOutputStream().write(ScriptRunnerContext.stringToByteArrayForScriptRunner(s));
					}
					ctx.pushDbmsOutput(s);
				} catch (IOException e) {
					Logger.getLogger(this.getClass().getName())
							.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
				}
			}
		}
	}
	private boolean isEnabled( Connection conn)
	{
		if(m_enableHashFlag.get(conn) == null) return false;
		return m_enableHashFlag.get(conn);
	}
	 
	@Override
	protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) 
	{
		// 1 means ON and 0 means OFF. Any other word writes the SERVEROUTPUT_ERROR message with
		// the command text and returns false.
		int flag = getSetServerOnOrOff(cmd);
		boolean retValue = false;
		switch (flag)
		{
			case 0: 
				retValue = setServerOutputOff(conn, ctx, cmd);
				isDbmsOn = true;
				break;
				
			case 1:
				retValue = setServerOutputOn(conn, ctx, cmd);
				isDbmsOn = true;
				break;
				
			default:
				ctx.write(MessageFormat.format(Messages
						.getString("SERVEROUTPUT_ERROR"), cmd.getSql()) + "\n");
				return false;
   
		}
         
        return retValue;
    }

	private boolean setServerOutputOff( Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd  )
	{
		// Disables the buffer in the database and marks this connection disabled, so doEndWatcher
		// stops writing its output to the stream.
		DBUtil.getInstance(conn).execute("BEGIN DBMS_OUTPUT.DISABLE(); END;", (List < ? > ) null);
		m_enableHashFlag.put(conn, false );
		
		ctx.enableDbmsOutput();
		return true;
	}
	// set serveroutput on [size {number|unlimited}]
	// without a valid size number the default buffer size is used
	private boolean setServerOutputOn( Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd  )
	{
		
		// Lower-cases the text, turns newlines and backslashes into spaces, removes hyphens and
		// collapses whitespace, so a command spread over continued lines becomes one line. For set
		// serveroutput on size 5000, the remainder after removing the prefix is 5000.
		String numberOrUnlimited = cmd.getSql().toLowerCase().replace("\n", " ").replace("-", "").replace("\\", " ").replaceAll("\\s+", " ").trim();
		
		numberOrUnlimited = numberOrUnlimited.replace("set serveroutput on size", "").trim();
		
		if( !numberOrUnlimited.equals("unlimited") )
		{
			try {
				int i = new Integer(numberOrUnlimited).intValue();
				// Only sizes from 2000 to 1000000 inclusive are accepted. Set serveroutput on size
				// 100 writes the error, returns false and leaves the enabled flag unchanged.
				if(i < 2000 || i >= 1000001) {
					ctx.write( MessageFormat.format(Messages.getString("SERVEROUTPUT_ERROR"), numberOrUnlimited) + "\n");
					
					return false;
				}
					
				DBUtil.getInstance(conn).execute("begin dbms_output.enable(" + i + "); end;", (List < ? > ) null);
				m_enableHashFlag.put(conn, true );
				ctx.putProperty("script.runner.lastsetserveroutput", new Integer(i));
				return true;
			} catch( NumberFormatException nfe )
			{
				// Without a size clause the prefix is not removed, so set serveroutput on leaves
				// its whole text, parsing fails, and the default of 1000000 is enabled and
				// recorded as the last size.
				DBUtil.getInstance(conn).execute("begin dbms_output.enable(1000000); end;", (List < ? > ) null);
				ctx.putProperty("script.runner.lastsetserveroutput", new Integer(1000000));
				m_enableHashFlag.put(conn, true );
				return true;
			}
		}
		// Begin the same thing if unlimited is used
		DBUtil.getInstance(conn).execute("begin dbms_output.enable(1000000); end;", (List < ? > ) null);
		ctx.putProperty("script.runner.lastsetserveroutput", new Integer(1000000));
		m_enableHashFlag.put(conn, true );
		return true;
	}

	
	
    
	private int getSetServerOnOrOff(ISQLCommand cmd) 	
	{
		// Blanks out the first set and the first serveroutput, then takes the first remaining
		// word. Set serveroutput on size 5000 gives on, so a size clause never changes the result.
		String[] splitSql = cmd.getSql().toLowerCase().replaceFirst("set", " ").replaceFirst("serveroutput", " ").trim().split(" ");
		if(splitSql[0].equalsIgnoreCase( "on" ) ) {
			return 1;
		} else if(splitSql[0].equalsIgnoreCase( "off" ) ) {
			return 0;
		} else {
			return -1;
		}
	}

	// the listener is on once a set serveroutput command has been handled
	@Override
	protected boolean isListenerOn(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		return isDbmsOn;
	}

	// keep the listener flag in step with the command flag
	@Override
	public void setCmdOn(boolean cmdOn) {
		super.setCmdOn(cmdOn);
		isDbmsOn = cmdOn;
	}
	
}
