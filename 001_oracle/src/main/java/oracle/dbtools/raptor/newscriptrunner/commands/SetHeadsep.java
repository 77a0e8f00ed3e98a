/*
 * Handles SET HEADSEP by storing the heading-separator state in the script context. ON also resets
 * the separator to a pipe, OFF records only the flag, and a single punctuation character replaces
 * the separator. Nothing happens unless the command carries a prop_file_string property and its
 * whole text matches HEADSEP_PTRN.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetHeadsep extends AForAllStmtsCommand {

	private static final SQLCommand.StmtSubType m_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_HEADINGSEP;
	/**
	 * Accepts heads, headse or headsep followed by ON, OFF, one punctuation character, or one
	 * quoted punctuation character.
	 */
	private static final String HEADSEP_PTRN = "^(?i:set\\s+head)(?i:s|se|sep)\\s+(?i:\\bon\\b|\\boff\\b|\\p{Punct}|['\"]\\p{Punct}['\"])$";

	
    public SetHeadsep() {
        super(m_cmdStmtSubType);
    }

    @Override
    protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    	
    	if(cmd.getProperty("prop_file_string")!=null){
	    	String str = cmd.getSql();
	    	
	    	if(str.matches(HEADSEP_PTRN)) { 
		    		// The prefix and quotes are stripped, so set heads '!' leaves just !.
		    		str = str.trim().replaceAll("^(?i:set\\s+head)(?i:s|se|sep)\\s+", "").trim();
		    		str = str.replaceAll("['\"]", "");
		    		if(str.equalsIgnoreCase("on")) {
		    			ctx.putProperty("script.runner.setheadsepchar", "|");
		    			ctx.putProperty("script.runner.setheadsep", str);		    			
		    		}else if( str.equalsIgnoreCase("off")) {
		    			ctx.putProperty("script.runner.setheadsep", str);
		    		} else {
		    			// A new separator character is kept only while the stored flag is already
		    			// on.
		    			if(((String)ctx.getProperty("script.runner.setheadsep")).equalsIgnoreCase("on")) {
		    				ctx.putProperty("script.runner.setheadsepchar", str);
		    			}
		    		}
	    	}
    	}    	
        return true;
    }


}
