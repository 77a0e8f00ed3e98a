/*
 * Answers the SQL*Plus-style SHOW command for Oracle connections by printing the current script
 * settings and some server facts. The listener strips the leading "sho"/"show" keyword and then
 * walks the remaining words one at a time, matching each against a lower-case option prefix and
 * calling the matching do* method. Most do* methods only read values from the ScriptRunnerContext
 * property map and write one line. Others query the database (user, application info, SGA,
 * release, parameters, recycle bin). Those that run queries take the connection-resolver lock on
 * the base connection first and release it in a finally block.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.ResultSetFormatter;
import oracle.dbtools.db.ResultSetWrapper;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.WrapListenBufferOutputStream;
import oracle.javatools.util.Version;
import oracle.jdbc.OracleConnection;

/**
 * Command listener for SHOW. All work is done in handleEvent. Each do* method writes its own
 * output through the context and returns true, except doRecycle, which returns the unconsumed rest
 * of the argument text.
 */
public class Show extends CommandListener {
    /**
     * Platform line separator, appended by the Messages-based display methods; the simpler ON/OFF
     * methods append "\n" instead.
     */
    private static final String m_lineSeparator = System.getProperty("line.separator");
    /**
     * Option prefixes are lower case and are tested with startsWith against the lowercased
     * argument text, so any word that begins with one selects it, e.g. "arraysize" and "array"
     * both reach doArray.
     */
    private static final String SHOWARRAYCMD = "array";
    private static final String SHOWUSERCMD = "user";
    private static final String SHOWAPPICMD = "appi";
    private static final String SHOWCOPYC = "copyc";
    private static final String SHOWPARAMETERS= "parameters";
    private static final String SHOWPARAMETER= "parameter";
    private static final String SHOWSPPARAMETERS= "spparameters";
    private static final String SHOWSPPARAMETER= "spparameter";
    private static final String SHOWSGA= "sga";
    private static final String SHOWRELEASE= "rel";
    private static final String SHOWALL = "all";
    private static final String SHOWAUTOCOMMIT = "auto";
    private static final String SHOWAUTOPRINT = "autop";
    private static final String SHOWAUTOTRACE = "autot";
    private static final String SHOWAUTORECOVERY = "autor";
    private static final String SHOWDEFINE = "def";
    private static final String SHOWECHO = "echo";
    private static final String SHOWESCAPE = "esc";
    private static final String SHOWFEEDBACK = "feed";
    private static final String SHOWSERVEROUTPUT = "serverout";
    private static final String SHOWSQLCODE = "sqlcode";
    private static final String SHOWSPOOL = "spoo";
    private static final String SHOWTERMOUT = "term";
    private static final String SHOWTIMINGOUT = "timi";
    private static final String SHOWVERIFY = "ver";
    private static final String SHOWRECYCLE = "recyc";
    private static final String SHOWXQUERY = "xquery";
    private static final String SHOWNULL = "null";
    private static final String SHOWERR = "err";
    private static final String SHOWHEADING = "hea";
    private static final String SHOWWRAP = "wra";
    private static final String SHOWHEADSEP = "heads";
    private static final String SHOWCOLSEP = "colsep";
    private static final String SHOWLINESIZE = "lin";
    private static final String SHOWPAGESIZE = "pages";
    private static final String SHOWLONG = "long";
    
    
    /**
     * Does nothing; output is produced only by handleEvent.
     */
    @Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
    }

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}
    
    /**
     * Drops the first whitespace-delimited word and returns the trimmed remainder. For example
     * "array user" becomes "array user " and then "user"; a lone "a" becomes "a " and then "".
     */
    private String eatOneWord(String in){
		// adding extra space here so regex comes out as expected handles the case where last
		// word being eaten is a single character to prevent reduction of the whole string
		return (in.trim() + " ").replaceAll("^[^\\s]*\\s+", "").trim();
    }

	/**
	 * Returns false for non-Oracle connections and for "err…" so the command is reported as not
	 * handled here; otherwise always returns true after printing, even for unknown options.
	 */
	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	        
	        // are we currently connected as OracleConnection? 
	        if (!(ctx.getCurrentConnection() instanceof OracleConnection))return false;
			try {
				// Lowercases the command and removes a leading "sho" or "show" plus the whitespace
				// after it; "SHOW ECHO USER" becomes "echo user".
				String shoAndShow = cmd.getSql().trim().toLowerCase().replaceAll("^show?\\s+","");
				boolean exit = false;
				boolean handled = false;

				// Error display is left to another handler, so returning false here reports the
				// command as not handled by this listener.
				if (shoAndShow.startsWith(SHOWERR)) return false;
			
				// Each pass handles the first remaining word, shortens the text and loops again.
				// The loop ends only when the text is empty or a branch sets exit and stops
				// consuming.
				while (!exit){
					exit = true;
					// Reached once every word has been consumed, so "show echo user" prints two
					// lines and then returns here.
					if (shoAndShow == null || shoAndShow.trim().equals("")){
						return true;
					}
					// Branch order matters because matching is by prefix. For instance "autot" and
					// "autop" are tested before "auto", which would otherwise swallow them.
					if(shoAndShow.startsWith(SHOWARRAYCMD)){
						if (doArray(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWUSERCMD)){
						if (doUser(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWAPPICMD)){
						if (doAppi(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWCOPYC)){
						if(doCopyCommit(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWPARAMETER)){
						if (doParameters(shoAndShow,conn,ctx,cmd)) handled = true;
						exit = true; // shoAndShow is handled in doParameters
						continue;
					} else if (shoAndShow.startsWith(SHOWSPPARAMETER)){
						if (doSPParameters(shoAndShow,conn,ctx,cmd)) handled = true;
						exit = true; // shoAndShow is handled in doSPParameters
						continue;
					} else if (shoAndShow.startsWith(SHOWRECYCLE)){
						// doRecycle consumes its optional argument and returns the rest
						shoAndShow = doRecycle(shoAndShow, conn,ctx,cmd);
						// doRecycle already removed its own word and argument, so eatOneWord is
						// not applied here.
						handled = true;
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWRELEASE)){
						if (doRelease(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWSGA)){
						if (doSGA(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWAUTOTRACE)){
						if (doAutoTrace(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWAUTOPRINT)){
						if (doAutoPrint(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWAUTOCOMMIT) && !shoAndShow.startsWith(SHOWAUTORECOVERY)){
						if(doAutoCommit(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWDEFINE)){
						if(doDefine(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWECHO)){
						if(doEcho(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWESCAPE)){
						if(doEscape(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWFEEDBACK)){
						if(doFeedback(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWSERVEROUTPUT)){
						if (doServeroutput(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWSQLCODE)){
						if(doSqlcode(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWSPOOL)){
						if(doSpool(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWTERMOUT)){
						if(doTermOut(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWNULL)){
						if(doNull(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWTIMINGOUT)){
						if(doTimingOut(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWVERIFY)){
						if(doVerify(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWXQUERY)){
						if (doXQuery(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWHEADING) && !shoAndShow.startsWith(SHOWHEADSEP)){
						if (doHeading(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWWRAP)){
						if (doWrap(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWHEADSEP)){
						if (doHeadsep(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWCOLSEP)){
						if (doColsep(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWLONG)){
						if (doLong(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWLINESIZE)){
						if (doLinesize(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWPAGESIZE)){
						if (doPagesize(conn,ctx,cmd)) handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else if (shoAndShow.startsWith(SHOWALL)){
						doAppi(conn,ctx,cmd);
						doArray(conn,ctx,cmd);
						doAutoCommit(conn,ctx,cmd);
						doAutoPrint(conn,ctx,cmd);
						doAutoTrace(conn,ctx,cmd);						
						doColsep(conn,ctx,cmd);
						doCopyCommit(conn,ctx,cmd);
						doDefine(conn,ctx,cmd);
						doEcho(conn,ctx,cmd);
						doEscape(conn,ctx,cmd);
						doFeedback(conn,ctx,cmd);
						doHeading(conn,ctx,cmd);
						doHeadsep(conn,ctx,cmd);
						doLinesize(conn,ctx,cmd);
						doLong(conn,ctx,cmd);
						doNull(conn,ctx,cmd);
						doPagesize(conn,ctx,cmd);
						doServeroutput(conn,ctx,cmd);
						doSpool(conn,ctx,cmd);
						doSqlcode(conn,ctx,cmd);
						doTermOut(conn,ctx,cmd);
						doTimingOut(conn,ctx,cmd);
						doUser(conn,ctx,cmd);
						doVerify(conn,ctx,cmd);
						doWrap(conn,ctx,cmd);
						handled = true;
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					} else {

						// Extracts only the first word for the message, e.g. "foo bar" yields
						// "foo", then moves on to the next word.
						ctx.write(MessageFormat.format(Messages.getString("SHOWUNKNOWNOPTION"), (shoAndShow.trim() + " ").replaceAll("^([^\\s]*)\\s+.*","$1").trim()));
						shoAndShow = eatOneWord(shoAndShow);
						exit = false;
						continue;
					}
				}
			} catch (Exception e){
				// Any unchecked failure in a branch, such as a missing property, ends the loop.
				// Only its message is written; words still unprocessed are dropped.
				ctx.write(e.getLocalizedMessage()+"\n");
			}
			// True is returned even after an exception or unknown option, so the command counts as
			// handled by this listener.
			return true;
		}

	public void beginScript(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}

	public void endScript(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}
	
	/**
	 * Shows IMMEDIATE for a value of 1 or the ON constant, OFF for the OFF constant, and otherwise
	 * the stored number as the commit batch size. The property must hold a Long.
	 */
	public boolean doAutoCommit(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		Long autocommit = (Long)ctx.getProperty("script.runner.autocommit.setting");
		// The comparison with 1L unboxes the Long, so it compares numeric values rather than
		// references.
		if(autocommit == 1L || autocommit == ScriptRunnerContext.AUTOCOMMITON)
			ctx.write("autocommit IMMEDIATE\n");
		else if(autocommit == ScriptRunnerContext.AUTOCOMMITOFF)
		{
			ctx.write("autocommit OFF\n");
		}
		else //every N records
			ctx.write(MessageFormat.format(Messages.getString("SHOWAUTOCOMMITEVERYN"),"AUTOCOMMIT ON",autocommit));
		return true;
	}
	
	/**
	 * A missing property counts as OFF.
	 */
	public boolean doAutoPrint(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		Boolean isAutoPrintOn = (Boolean)ctx.getProperty("script.runner.context.autoprint");
		if(isAutoPrintOn!=null && isAutoPrintOn.equals(Boolean.TRUE))
			ctx.write("autoprint ON\n");
		else
			ctx.write("autoprint OFF\n");
		return true;
	}
	
	/**
	 * A missing or false AUTOTRACE_STATE is OFF. When on, the AUTOTRACE_TYPE suffix is added; an
	 * unrecognised type prints plain "autotrace ON".
	 */
	public boolean doAutoTrace(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		Boolean state = (Boolean)ctx.getProperty("AUTOTRACE_STATE");
		if(state!=null && !state.equals(Boolean.FALSE))
		{
		  String writeOut = "autotrace ON";
		  String type = (String)ctx.getProperty("AUTOTRACE_TYPE");
		  if(type!=null)
		  {
			  // The stored type "ALL" is displayed as "EXPLAIN STATISTICS".
			  if(type.equals("EXPLAIN"))
				  writeOut += " EXPLAIN";
			  else if(type.equals("ALL"))
				  writeOut += " EXPLAIN STATISTICS";
			  else if(type.equals("STATISTICS"))
				  writeOut += " STATISTICS";
		  }
		  ctx.write(writeOut+"\n");
		}
		else
		{
			ctx.write("autotrace OFF\n");
		}
		return true;
	}
	
	/**
	 * Shows the current substitution character in double quotes.
	 */
	public boolean doDefine(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		ctx.write("define \""+ctx.getSubstitutionChar()+"\"\n");
		return true;
	}
	
	public boolean doEcho(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		if(ctx.isEchoOn())
			ctx.write("echo ON\n");
		else
			ctx.write("echo OFF\n");
		return true;
	}
	
	/**
	 * Shows the escape character when escaping is enabled, otherwise OFF.
	 */
	public boolean doEscape(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		if(ctx.getEscape())
			ctx.write("escape \""+ctx.getEscapeChar()+"\" \n");
		else
			ctx.write("escape OFF\n");
		return true;
	}
	
	/**
	 * Feedback is encoded as -1 for ON and -2 for OFF; any other value is the row-count threshold
	 * passed to the FEEDBACKONFORN message.
	 */
	public boolean doFeedback(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		int feedback = ctx.getFeedback();
		if(feedback==-1)
			ctx.write("FEEDBACK ON\n");
		else if(feedback==-2)
			ctx.write("FEEDBACK OFF\n");
		else
			ctx.write(MessageFormat.format(Messages.getString("FEEDBACKONFORN"), "FEEDBACK ON", feedback));
		return true;
	}
	
	/**
	 * A missing property counts as OFF.
	 */
	public boolean doServeroutput(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		Boolean isServerOutputOn = (Boolean)ctx.getProperty("script.runner.context.serveroutput");
		if(isServerOutputOn!=null && isServerOutputOn.equals(Boolean.TRUE))
			ctx.write("serveroutput ON\n");
		else
			ctx.write("serveroutput OFF\n");
		return true;
	}
	
	/**
	 * Derives the code from the first line of the last stored error message. With no stored
	 * message it prints 0; with a message it cannot parse it prints -1.
	 */
	public boolean doSqlcode(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		String sqlCodeString = (String)ctx.getProperty("sqldev.last.err.message.forsqlcode");
		int codeNum = 0;
		if(sqlCodeString!=null)
		{
			try{
				// Only the first line is examined, since later lines of an error message may
				// contain other dashes and digits.
				String firstLine = sqlCodeString.split("\n")[0].trim();
				// Takes the digits after the first dash. For "ORA-01234: text", the part "[^-]*"
				// matches "ORA", the captured group is "01234", and parseInt gives 1234.
				if(firstLine.matches("^[^\\-]*\\-[0-9]+.*$"))
					codeNum = Integer.parseInt(firstLine.replaceAll("^[^\\-]*\\-([0-9]+).*$", "$1"));
				else
					codeNum = -1;
			}catch(NumberFormatException e){
				codeNum = -1;
			}
		    catch(PatternSyntaxException e){
		    	codeNum = -1;
			}
		}
		ctx.write("sqlcode "+codeNum+"\n");
		return true;
	}
	
	/**
	 * Spooling is reported ON exactly when the spool buffer property exists; the destination is
	 * not shown.
	 */
	public boolean doSpool(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		WrapListenBufferOutputStream existing = (WrapListenBufferOutputStream) ctx.getProperty("Spool.out.buffer");
		if(existing!=null)
			ctx.write("spool ON\n");
		else
			ctx.write("spool OFF\n");
		return true;
	}
	
	/**
	 * Suppressed output means termout is OFF.
	 */
	public boolean doTermOut(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		boolean ctxSetting = ctx.isOutputSupressed();
		if(ctxSetting) 
		{
			ctx.write("termout OFF\n");
		}
		else
			ctx.write("termout ON\n");
		return true;
	}
	
	/**
	 * A missing property counts as OFF.
	 */
	public boolean doTimingOut(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		Boolean isTimingOn = (Boolean)ctx.getProperty("script.runner.context.timing");
		if(isTimingOn!=null && isTimingOn.equals(Boolean.TRUE))
			ctx.write("timing ON\n");
		else
			ctx.write("timing OFF\n");
		return true;
	}

	/**
	 * Reports the context's verify flag.
	 */
	public boolean doVerify(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd)
	{
		if(ctx.isVerifyOn())
			ctx.write("verify ON\n");
		else
			ctx.write("verify OFF\n");
		return true;
	}
	
	/**
	 * The arraysize property is stored as a String. When it is absent, the message default is
	 * shown.
	 */
	public boolean doArray(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
			try {
				if(ctx.getProperty("script.runner.arraysize")!=null){
					ctx.write("arraysize"+" "+(String)ctx.getProperty("script.runner.arraysize")+"\n");
				} else 
					ctx.write("arraysize"+" "+Messages.getString("DEFAULTARRAYSIZE")+"\n");
			} catch (Exception e) {
				ctx.write(e.getLocalizedMessage());
			}
			return true;
	}
	
	/**
	 * Asks the server for the session user through a one-column query on the passed connection.
	 * The result is written as bytes to the context output stream, followed by a newline.
	 */
	public boolean doUser(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		try {
			ctx.getOutputStream().write(ScriptRunnerContext
					.stringToByteArrayForScriptRunner(MessageFormat.format(Messages.getString("SHOWUSER"),
						"USER",
						DBUtil.getInstance(conn).executeOracleReturnOneCol("select USER from dual",
						new HashMap<String,Object>()))));
			// The newline is written separately because the formatted SHOWUSER text does not end
			// with one.
			ctx.getOutputStream().write(ScriptRunnerContext.stringToByteArrayForScriptRunner("\n"));
		} catch (Exception e) {
			ctx.write(e.getLocalizedMessage());
		}
		return true;
	}
    
	/**
	 * Reads the module name from the session's application info and shows it with whether "set
	 * appinfo" is ON. If the lock cannot be taken, the module shows as an empty string.
	 */
	public boolean doAppi(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		try {
			// get the application info
			String appinfoValue = "";
		        if(ctx.getCurrentConnection() instanceof OracleConnection){
		        	boolean didILock = false;
		        	CallableStatement myCallable = null;
		        	try {
		        		// The lock result is saved so the finally block unlocks only when this
		        		// call actually acquired the lock.
		        		if(didILock = DBUtil.getConnectionResolver().lock(ctx.getCurrentConnection())){
				        	myCallable = ctx.getCurrentConnection().prepareCall("BEGIN DBMS_APPLICATION_INFO.READ_MODULE(:MOD, :ACT); END;");
				        	myCallable.registerOutParameter(1,java.sql.Types.VARCHAR);
				        	myCallable.registerOutParameter(2,java.sql.Types.VARCHAR);
				        	myCallable.execute();
				        	// Both module and action are registered as OUT parameters because the
				        	// procedure returns both, but only the module is displayed.
				        	appinfoValue = myCallable.getString(1);
		        		}
		        	} finally {
		        		if (myCallable != null){
		        			try{ myCallable.close(); myCallable = null; } catch (Exception e) {}
		       			}
		        		if(didILock){
		        			try{ DBUtil.getConnectionResolver().unlock(ctx.getCurrentConnection()); } catch (Exception e) {}
		       			}
		        	}
		        }
		        // is 'set appinfo' on or off?
		        String onOrOff = "OFF";
		        // Only a stored Boolean true counts as ON; any other value or absence leaves OFF.
		        if (((ctx.getProperty("script.runner.appinfo")!=null) && Boolean.valueOf(ctx.getProperty("script.runner.appinfo").equals(new Boolean(true))))){
		        	onOrOff = "ON";
		        }
		        // output the result
		        ctx.write(MessageFormat.format(Messages.getString("APPINFO"),onOrOff, appinfoValue)+"\n");
        } catch (Exception e) {
	        ctx.write(e.getLocalizedMessage());
        }
		return true;
	}
		
	/**
	 * The copycommit property is stored as a String; absence is displayed as 0.
	 */
	public boolean doCopyCommit(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		try {
			if(ctx.getProperty("script.runner.copycommit")!=null){
				ctx.write("copycommit"+" "+(String)ctx.getProperty("script.runner.copycommit")+"\n");
			} else 
				ctx.write("copycommit 0\n");
		} catch (Exception e) {
			ctx.write(e.getLocalizedMessage());
		}
		return true;
	}
		
	/**
	 * Shows the text used for null column values in double quotes, or empty quotes when none is
	 * set.
	 */
	public boolean doNull(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		try {
			if(ctx.getProperty("script.runner.setnull")!=null){
				ctx.write("null"+" \""+(String)ctx.getProperty("script.runner.setnull")+"\"\n");
			} else 
				ctx.write("null \"\" \n");
		} catch (Exception e) {
			ctx.write(e.getLocalizedMessage());
		}
		return true;
	}
	
	/**
	 * Prints the total and per-area SGA sizes from V$SGA as two fixed-width 40-character columns.
	 * If the connection lock is held elsewhere, nothing is printed.
	 */
	public boolean doSGA(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// first see if anyone else has the connection lock
					boolean amILocked = false;
					ResultSet rs  = null;
					Statement s = null;
					try {
						//if I am locked out, ignore the request and just return
						if(amILocked = DBUtil.getConnectionResolver().lock(ctx.getBaseConnection())){
							// Clears the stored last error first, so a successful run makes a
							// later "show sqlcode" report 0; a failure stores the new message
							// below.
							ctx.putProperty("sqldev.last.err.message.forsqlcode",null);
							String querySql  = "SELECT DECODE(null,'',"+"'Total System Global Area',''"+") NAME_COL_PLUS_SHOW_SGA,  to_char(SUM(VALUE)) VALUE, " +
									           "DECODE (null,'',"+" 'bytes',''"+") units_col_plus_show_sga " +
									           "FROM V$SGA  UNION ALL  SELECT NAME NAME_COL_PLUS_SHOW_SGA , to_char(value) VALUE,  " +
									           "DECODE (null,'',"+" 'bytes',''"+") units_col_plus_show_sga FROM V$SGA";
		  					s = ctx.getCurrentConnection().createStatement();
		  					rs = s.executeQuery(querySql);
		  					// Padding source; it must be longer than the widest column size or the
		  					// substring below would throw.
		  					String overSizedSpace = "                                                                                                                                ";
		  					if(rs!=null){
		  						// fixed width for name and value columns
		  						int[] columnSizes = {40, 40};
		  						while(rs.next()){
		  							int i=0;
		  							for(int thisColumn : columnSizes){
		  								String columnString = rs.getString(i+=1);
		  								if(columnString==null){columnString="";}
		  								// Pads and truncates to the column width. For example
		  								// "Fixed Size" gains 30 spaces to reach 40 characters, and
		  								// a value longer than 40 is cut. Only the first two query
		  								// columns are printed, so the units column never appears.
		  								columnString = (columnString + overSizedSpace).substring(0, thisColumn);
		  								ctx.write(columnString);
		  								ctx.write(" ");
		  							}
		  							ctx.write("\n");
		  						}
		  					}
						}
					} catch (SQLException e) {
						// Stores the server message so "show sqlcode" can report this failure.
						ctx.putProperty("sqldev.last.err.message.forsqlcode",e.getMessage());
						ctx.write(e.getLocalizedMessage());
					} finally{
						if (rs != null){
							try{ rs.close(); } catch (Exception e) {}
							rs = null;
						}
						if (s != null){
							try{ s.close(); } catch (Exception e) {}
							s = null;
						}
						// Unlock only when this call took the lock, so a lock owned by another
						// caller is left alone.
						if(amILocked){
							try{ DBUtil.getConnectionResolver().unlock(ctx.getBaseConnection()); } catch (Exception e) {}
						}
					}
					return true;
	}
	
	/**
	 * Finds the banner row of v$version mentioning Oracle and picks the last space-separated token
	 * shaped like five dot-separated numbers. It prints them combined into one integer, two
	 * decimal digits per minor part. If no such token exists, nothing is printed.
	 */
	public boolean doRelease(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// find the a.b.c.d.e version token in the banner and encode it as one number
		String s = DBUtil.getInstance(ctx.getCurrentConnection()).executeOracleReturnOneCol("select * from v$version where banner like '%Oracle%'", (HashMap)null);
		if(s!=null)
		{
			// Splitting on single spaces means a token with trailing punctuation, e.g.
			// "11.2.0.1.0,", no longer matches the full-string pattern below.
			String[] param = s.split(" ");
		
			String result = null;
			String regex = "[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*";
			try {
				for(String str : param) {
					// Pattern.matches needs the whole token to match, and later matches overwrite
					// earlier ones.
					if(Pattern.matches(regex ,str)) {
						result = str;
					}
				}}  catch (PatternSyntaxException e) {
					ctx.write(e.getLocalizedMessage() + "\n");
				}
			if(result!=null)
			{
				String [] many = result.split("\\.");
				try {
					// Worked example: "11.2.0.1.0" gives 11*100000000 + 2*1000000 + 0*10000 +
					// 1*100 + 0 = 1102000100.
					long release = new Integer(many[0]).longValue() * 100000000L;
					release += new Integer(many[1]).intValue() * 1000000;
					release += new Integer(many[2]).intValue() * 10000;
					release += new Integer(many[3]).intValue() * 100;
					release += new Integer(many[4]).intValue();
					ctx.write(Messages.getString("SHOWRELEASE")+" "+release+"\n");
				} catch (NumberFormatException e) {
				ctx.write(e.getLocalizedMessage()+"\n");
				}
			}
		
		}
		return true;
	}
	
	// Show SPParameters - query v$spparameter filtered by the optional name argument in shoAndShow
	public boolean doSPParameters(String shoAndShow, Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// The argument is the first word after the option keyword. For "spparameters sga" the
		// filter becomes "%sga%"; with no word it is "%", which matches every name.
		String toLower = shoAndShow.toLowerCase();
		String userArgument = null;
		// The plural form is tested first; stripping only "spparameter" from "spparameters x"
		// would leave "s x" and use "s" as the filter.
		if (toLower.startsWith(SHOWSPPARAMETERS)){
			userArgument = toLower.replaceAll("^spparameters", "").trim().split("\\s+")[0];
		} else {
			userArgument = toLower.replaceAll("^spparameter", "").trim().split("\\s+")[0];
		}
		String argument = "%";
		if (!userArgument.equals("")){
			argument = "%"+userArgument+"%";
		}
		boolean amILocked = false;
		ResultSetWrapper rwrapper = null;
		try {
			//if I am locked out, ignore the request and just return
			if(amILocked = DBUtil.getConnectionResolver().lock(ctx.getBaseConnection())){
				// Clears the last stored error so a successful query leaves sqlcode at 0.
				ctx.putProperty("sqldev.last.err.message.forsqlcode",null);
				String querySql  =  "SELECT " +
		                				" substr(SID,0,20) SID, " +
		                				" substr(NAME,0,50) NAME, " +
		                				" TYPE, " +
		                				" DISPLAY_VALUE VALUE " +
									"FROM V$SPPARAMETER " + 
									" WHERE UPPER(NAME) LIKE UPPER(:NMBIND_SHOW_OBJ) " +
									" ORDER BY NAME,VALUE";
				ArrayList<String> localBind = new ArrayList<String>();
				localBind.add(argument);
				rwrapper = DBUtil.getInstance(ctx.getCurrentConnection()).executeQuery(querySql, localBind);
				if (rwrapper != null){
					ResultSetFormatter rFormat = new ResultSetFormatter(ctx);
		    	    rFormat.setProgressUpdater(ctx.getTaskProgressUpdater());
		    	    int cnt = 0;
		    	    // fetch size from arraysize, otherwise from the connection's preferred fetch size
		    	    Properties props = DBUtil.getConnectionResolver().getConnectionInfo(DBUtil.getConnectionResolver().getConnectionName(ctx.getBaseConnection()));
		    	    // A null fs leaves the driver's default fetch size. Integer.valueOf throws
		    	    // NumberFormatException for a missing or non-numeric property, and that is
		    	    // caught and ignored.
		    	    Integer fs=null;
		    	    try{
		    	    	if (ctx.getProperty("script.runner.arraysize")!=null){
		    	    		fs = Integer.valueOf((String)ctx.getProperty("script.runner.arraysize"));
		    	    	} else {
		    	    	  fs = Integer.valueOf(props.getProperty("PreferfedFetchSize"));
		    	    	}
		    	    } catch (NumberFormatException e){}
		    	    ResultSet rset = rwrapper.getResultSet();
		    	    if (fs!=null){
		    	    	try{
		    	    		rset.setFetchSize(fs);
		    	    	} catch (SQLException e){}
		    	    }
	  					// Formatting reads and closes nothing itself here; the wrapper is closed
	  					// in the finally block.
	  					cnt = rFormat.rset2sqlplus(rset, ctx.getCurrentConnection(),ctx.getOutputStream());
					} else
					{
						ctx.write(Messages.getString("SHOWSPPARAMETERSNORESULTSET"));
					}
				}
		} catch (IOException e) {
				ctx.write(e.getLocalizedMessage());
		} catch (SQLException e) {
			ctx.putProperty("sqldev.last.err.message.forsqlcode",e.getMessage());
			ctx.write(e.getLocalizedMessage());
		} finally {
			if (rwrapper != null){
				try{ rwrapper.close(); } catch (Exception e) {}
				rwrapper = null;
			}
			if(amILocked){
				try{ DBUtil.getConnectionResolver().unlock(ctx.getBaseConnection()); } catch (Exception e) {}
			}
		}
		return true;
	}
	
	
	// Show parameters - query v$parameter filtered by the optional name argument in shoAndShow
	public boolean doParameters(String shoAndShow, Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// Same argument extraction as doSPParameters. "parameter db" gives "%db%", and the LIKE
		// match is case-insensitive through UPPER on both sides.
		String toLower = shoAndShow.toLowerCase();
		String userArgument = null;
		// The plural is checked first, so "parameters" is removed whole rather than leaving a
		// stray "s" as the filter.
		if (toLower.startsWith(SHOWPARAMETERS)){
			userArgument = toLower.replaceAll("^parameters", "").trim().split("\\s+")[0];
		} else {
			userArgument = toLower.replaceAll("^parameter", "").trim().split("\\s+")[0];
		}
		String argument = "%";
		if (!userArgument.equals("")){
			argument = "%"+userArgument+"%";
		}
		boolean amILocked = false;
		ResultSetWrapper rwrapper = null;
		try {
			//if I am locked out, ignore the request and just return
			if(amILocked = DBUtil.getConnectionResolver().lock(ctx.getBaseConnection())){
		        String querySql  = null;
				ctx.putProperty("sqldev.last.err.message.forsqlcode",null);
				// DISPLAY_VALUE and type 5 are used from 10.0 on
		        if (DBUtil.getDbVersion(ctx.getCurrentConnection()).compareTo(new Version("10.0")) >= 0)		
		        {
					// Servers from 10.0 on read DISPLAY_VALUE and decode type 5 as number. Older
					// servers use VALUE without type 5, which then shows as 'unknown'.
					querySql  =  "SELECT " +
						                "  substr(NAME,0,50) NAME," +
						                " DECODE(TYPE,1,'boolean',2,'string',3,'integer',"+
						                "4,'file',5,'number'," +
						                "  6,'big integer', "+
						                "'unknown') TYPE, "+
					            		"substr(DISPLAY_VALUE,0,100) VALUE " +
									"FROM V$PARAMETER " +
									" WHERE UPPER(NAME) LIKE UPPER(:NMBIND_SHOW_OBJ) " +
									"ORDER BY NAME,ROWNUM";
				} else {
					querySql =   "SELECT " +
					                 "substr(NAME,0,50) NAME, " +
					                 "DECODE(TYPE,1,'boolean',2,'string',3,'integer',"+
					                          "4,'file',6,'big integer', "+
							                 " 'unknown') TYPE, "+
						             "substr(VALUE,0,100) VALUE " +
									"FROM V$PARAMETER" +
									" WHERE UPPER(NAME) LIKE UPPER(:NMBIND_SHOW_OBJ) " +
									" ORDER BY NAME,ROWNUM ";
				}
		        // The single bind fills :NMBIND_SHOW_OBJ, so the user text is never spliced into
		        // the SQL.
		        ArrayList<String> localBind = new ArrayList<String>();
				localBind.add(argument);
				rwrapper = DBUtil.getInstance(ctx.getCurrentConnection()).executeQuery(querySql, localBind);
				if (rwrapper != null){
					ResultSetFormatter rFormat = new ResultSetFormatter(ctx);
		    	    rFormat.setProgressUpdater(ctx.getTaskProgressUpdater());
		    	    int cnt = 0;
		    	    // fetch size from arraysize, otherwise from the connection's preferred fetch size
		    	    Properties props = DBUtil.getConnectionResolver().getConnectionInfo(DBUtil.getConnectionResolver().getConnectionName(ctx.getBaseConnection()));
		    	    // Same fetch-size choice as doSPParameters: the arraysize setting if numeric,
		    	    // else the connection's "PreferfedFetchSize" property, else the driver
		    	    // default.
		    	    Integer fs=null;
		    	    try{
		    	    	if (ctx.getProperty("script.runner.arraysize")!=null){
		    	    		fs = Integer.valueOf((String)ctx.getProperty("script.runner.arraysize"));
		    	    	} else {
		    	    	  fs = Integer.valueOf(props.getProperty("PreferfedFetchSize"));
		    	    	}
		    	    } catch (NumberFormatException e){}
		    	    ResultSet rset = rwrapper.getResultSet();
		    	    if (fs!=null){
		    	    	try{
		    	    		rset.setFetchSize(fs);
		    	    	} catch (SQLException e){}
		    	    }
	  					// Writes the rows in SQL*Plus layout to the context output stream.
	  					cnt = rFormat.rset2sqlplus(rset, ctx.getCurrentConnection(),ctx.getOutputStream());
					} else
					{
						ctx.write(Messages.getString("SHOWPARAMETERSNORESULTSET"));
					}
				}
		} catch (IOException e) {
				ctx.write(e.getLocalizedMessage());
		} catch (SQLException e) {
			ctx.putProperty("sqldev.last.err.message.forsqlcode",e.getMessage());
			ctx.write(e.getLocalizedMessage());
		} finally {
			if (rwrapper != null){
				try{ rwrapper.close(); } catch (Exception e) {}
				rwrapper = null;
			}
			if(amILocked){
				try{ DBUtil.getConnectionResolver().unlock(ctx.getBaseConnection()); } catch (Exception e) {}
			}
		}
		return true;
	}
	
	/**
	 * Lists the current user's recycle bin, optionally filtered by an exact case-insensitive
	 * original name. Returns whatever text follows that argument so handleEvent can keep
	 * dispatching.
	 */
	public String doRecycle(String shoAndShow, Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		// eat first word (rec) and leading/trailing ws
		shoAndShow = eatOneWord(shoAndShow).trim();
		// Scans to the first whitespace outside single or double quotes. Each quote kind toggles
		// only while the other kind is closed, so "it's" inside double quotes stays literal.
		boolean noexit = true;
		int charAt = -1;
		int end = shoAndShow.length();
		boolean indquote = false;
		boolean insquote = false;
		while(noexit){
			// advance char marker and handle overflow
			if (++charAt == end){
				noexit=false ;
				break;
			}
			// charAt is pre-incremented from -1, so an empty remainder stops at once with charAt 0
			// and an empty argument.
			String next = shoAndShow.substring(charAt, charAt+1);
			if (next.equals("\"")){
				// can't be double quoted if in single quote
				if (!insquote) {
					if (!indquote){
						indquote = true;
					} else {
						indquote = false;
					}
				}
			} else if (next.equals("'")) {
				// can't be single quoted if in double quote
				if (!indquote){
					if (!insquote){
						insquote = true;
					} else {
						insquote = false;
					}
				}
			} else if (next.matches("\\s") && !indquote && !insquote) {
				// unquoted whitespace ends the argument
				noexit=false ;
				break;
			}
		}
		// Example: "\"my tab\" user" stops at index 8. The argument is "\"my tab\"", unquoted to
		// "my tab", and the returned rest is "user". The text is already lowercased by
		// handleEvent, but UPPER on both sides keeps the match case-insensitive.
		String arg = shoAndShow.substring(0,charAt).trim();
		// Strips one pair of matching outer quotes; length above 1 keeps a lone quote character
		// from being treated as a pair.
		if (arg.startsWith("\"") && arg.endsWith("\"") && arg.length()>1) arg = arg.substring(1, arg.length()-1);
		else if (arg.startsWith("'") && arg.endsWith("'") && arg.length()>1) arg = arg.substring(1, arg.length()-1);
		// When the scan ran to the end there is nothing left for handleEvent to process.
		if (charAt == end){shoAndShow = "";} else shoAndShow = shoAndShow.substring(charAt).trim();
		// arg and shoAndShow are now correct post var extract
		
		// the recycle bin needs version 10.0 or later
		if(DBUtil.getDbVersion(conn).compareTo(new Version("10.0"))<0){
			// Servers older than 10.0 get only a message, but the rest of the text is still
			// returned so later options run.
			ctx.write(Messages.getString("SERVER_VERSION_TOO_LOW"));
			return shoAndShow;
		}
		
		// grab that lock
		boolean amILocked = false;
		PreparedStatement s = null;
		ResultSet rs = null;
		boolean tryNonDba;
		try {
			//if I am locked out, ignore the request and just return
			if(amILocked = DBUtil.getConnectionResolver().lock(ctx.getBaseConnection())){
				// tryNonDba records whether the dba_recyclebin query failed. On failure, the same
				// filter is rerun against the user-level recyclebin view.
				tryNonDba = false;
				String querySql = null;
				// Appended to the user-level recyclebin query. The dba query already has a WHERE,
				// so the same condition is joined to it with "and" instead.
				String extraWhere = " where UPPER(original_name) = UPPER(:INPUT)";
				String dbaQuery = "select "+
					     "original_name \"ORIGINAL NAME\", "+
					     "object_name \"RECYCLEBIN NAME\", "+
					     "type \"OBJECT TYPE\", "+
					     "droptime  \"DROP TIME\"   "+
					  "from dba_recyclebin r "+
					  "where owner = USER";
				String nonDbaQuery =  "select "+
					      "original_name \"ORIGINAL NAME\", "+
					      "object_name \"RECYCLEBIN NAME\", "+
					      "type \"OBJECT TYPE\", "+
					      "droptime  \"DROP TIME\"  "+
					   "from recyclebin r";
				// try the dba view first, fall back to the user's recyclebin if it fails
				try {
					if (!arg.equals("")){
						querySql = dbaQuery + " and UPPER(original_name) = UPPER(:INPUT)";
					    s = conn.prepareStatement(querySql);
				   	    s.setString(1,arg);
					} else {
						querySql = dbaQuery;
						s = conn.prepareStatement(querySql);
					}
		            rs = s.executeQuery();
				}  catch (SQLException e){
					// Any SQLException from the dba view, including at prepare time, switches to
					// the user view; resources from the failed attempt are closed first.
					tryNonDba = true;
					if(rs!=null){
						try{rs.close();} catch (SQLException s2){}
					}
					if (s!=null){
						try{s.close();} catch (SQLException s2){}
					}
				}
				if (tryNonDba){
					if(!arg.equals("")){
						querySql = nonDbaQuery + extraWhere;
						s = conn.prepareStatement(querySql);
					    s.setString(1,arg);
					} else {
						querySql = nonDbaQuery;
				        s = conn.prepareStatement(querySql);
					}
					rs = s.executeQuery();
				}
				//if there is at least one result then process it.  showrecycle does not return a result set if there are no results
	  			if(rs.next()){
	  				// rs.next() is used only as an emptiness probe and consumes the first row. The
	  				// statement is therefore closed and querySql rerun so the formatter sees every
	  				// row; with no rows nothing is printed.
	  				if(rs!=null){
						try{rs.close();} catch (SQLException s2){}
					}
					if (s!=null){
						try{s.close();} catch (SQLException s2){}
					}
					if (!arg.equals("")){
						s = conn.prepareStatement(querySql);
					    s.setString(1, arg);
					} else {
						s = conn.prepareStatement(querySql);
	  				}
					rs = s.executeQuery();
		  			// querySql still holds whichever query last succeeded, dba or user view, so
		  			// the rerun uses the same source.
		  			ResultSetFormatter rFormat = new ResultSetFormatter();
		    	    rFormat.setProgressUpdater(ctx.getTaskProgressUpdater());
		    	    rFormat.rset2sqlplus(rs, ctx.getCurrentConnection(),ctx.getOutputStream());
	  			}
			}
		} catch (IOException e) {
			ctx.write(e.getLocalizedMessage());
		} catch (SQLException e) {
			ctx.putProperty("sqldev.last.err.message.forsqlcode",e.getMessage());
			ctx.write(e.getLocalizedMessage());
		} finally{
			if(rs!=null){
				try{rs.close();} catch (SQLException e){}
			}
			if (s!=null){
				try{s.close();} catch (SQLException e){}
			}
			if(amILocked){
				// Unlike the other methods, unlock here is not wrapped in a try, so a failure
				// while unlocking propagates out of doRecycle.
				DBUtil.getConnectionResolver().unlock(ctx.getBaseConnection());
			}
		}
		return shoAndShow;
	}
			
	/**
	 * Needs a 10.2 or later server. It shows the xquery settings stored in the context, with empty
	 * quoted strings for an unset base URI or context and DEFAULT for an unset node or ordering.
	 */
	public boolean doXQuery(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		if(DBUtil.getDbVersion(conn).compareTo(new Version("10.2"))<0)
		{
			ctx.write(Messages.getString("SERVER_VERSION_TOO_LOW"));
			return true;
		}
		String baseuri = (String)ctx.getProperty("xquery.baseuri");
		String order = (String)ctx.getProperty("xquery.ordering");
		String node = (String)ctx.getProperty("xquery.node");
		String context = (String)ctx.getProperty("xquery.context");
		if(baseuri==null) baseuri="";
		// Wraps the value in double quotes unless it is already quoted at both ends. An unset base
		// URI becomes "\"\"".
		if(!baseuri.startsWith("\"") || !baseuri.endsWith("\"") )
			baseuri="\""+baseuri+"\"";
		if(context==null) context="";
		if(!context.startsWith("\"") || !context.endsWith("\"") )
			context="\""+context+"\"";
		if(order==null) order = "DEFAULT";
		if(node==null) node = "DEFAULT";
		ctx.write("xquery BASEURI "+baseuri+" CONTEXT "+context+" NODE "+node+" ORDERING "+order+"\n");
		return true;
	}
	
	/**
	 * Prints the HEADING message only when the stored value is ON or OFF in any case; any other
	 * string prints nothing. The property must be set.
	 */
	public boolean doHeading(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		String onoroff = (String)ctx.getProperty("script.runner.setheading");
		String str="";
		if(onoroff.matches("(?i:on|off)")){
			str = MessageFormat.format(Messages.getString("HEADING"), onoroff) + m_lineSeparator;
			ctx.write(str);
		}
		return true;
	}
		
	/**
	 * Selects the WRAP_ON or WRAP_OFF message from a case-insensitive ON/OFF value; other values
	 * print nothing.
	 */
	public boolean doWrap(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		String onoroff = (String)ctx.getProperty("script.runner.setwrap");
		String str="";
		if(onoroff.matches("(?i:on|off)")){
			if(onoroff.equalsIgnoreCase("ON")){
				str = Messages.getString("WRAP_ON")+ m_lineSeparator;
			} else
				str = Messages.getString("WRAP_OFF")+ m_lineSeparator;
			
			ctx.write(str);
		}
		return true;
	}
		
	/**
	 * For ON it shows the heading-separator character and its byte value in hex. OFF shows
	 * HEADSEP_OFF, and other values print nothing.
	 */
	public boolean doHeadsep(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		String onoroff = (String)ctx.getProperty("script.runner.setheadsep");
		String str="";
		if(onoroff.matches("(?i:on|off)")){
			if(onoroff.equalsIgnoreCase("ON")){
				String hschar = (String)ctx.getProperty("script.runner.setheadsepchar");
				// Hex comes from the character's bytes in the platform charset, read as one
				// number. For "|" the single byte 0x7C gives "7c".
				str = MessageFormat.format(Messages.getString("HEADSEP_ON"), hschar, String.format("%x", new java.math.BigInteger(hschar.getBytes())));
				str = str+ m_lineSeparator;
			} else {
				str = Messages.getString("HEADSEP_OFF")+ m_lineSeparator;
			}
			ctx.write(str);
		}
		return true;
	}
		
	/**
	 * Shows the column separator through the COLSEP message; the property is expected to be a
	 * String.
	 */
	public boolean doColsep(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		String colsp = (String)ctx.getProperty("script.runner.setcolsep");
		String str = MessageFormat.format(Messages.getString("COLSEP"), colsp) + m_lineSeparator;
		ctx.write(str);
		return true;
	}
		
	public boolean doLong(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		Integer val = (Integer)ctx.getProperty("script.runner.setlong");
		// toString is passed instead of the Integer so MessageFormat does not apply locale
		// grouping; a value of 80000 prints as "80000", not "80,000".
		String str = MessageFormat.format(Messages.getString("LONG"), val.toString()) + m_lineSeparator;
		ctx.write(str);
		return true;
	}
		
	/**
	 * Integer passed as a string to avoid grouping separators, as in doLong.
	 */
	public boolean doPagesize(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		Integer val = (Integer)ctx.getProperty("script.runner.setpagesize");
		String str = MessageFormat.format(Messages.getString("PAGESIZE"), val.toString()) + m_lineSeparator;
		ctx.write(str);
		return true;
	}
		
	/**
	 * Same formatting as doLong, using the linesize property.
	 */
	public boolean doLinesize(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		Integer val = (Integer)ctx.getProperty("script.runner.setlinesize");
		String str = MessageFormat.format(Messages.getString("LINESIZE"), val.toString()) + m_lineSeparator;
		ctx.write(str);
		return true;
	}
		
	/**
	 * Writes nothing and reports success.
	 */
	public boolean doBTitle(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		return true;
	}
		
	public boolean doTTitle(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		return true;
	}
	
}
