/*
 * Implements the COLUMN command and keeps its settings in the context's map of stored format
 * commands, keyed by the lowercased column name. handleEvent splits the trimmed command on
 * whitespace. A bare COLUMN prints every stored column, COLUMN with one name prints that column,
 * and longer forms go to addOrRemoveColumnCommand. That method parses options into a list of
 * normalized strings such as "format a10" or "noprint". print later rebuilds display text from
 * that list. NEW_VALUE pairs go into the context's separate column map instead of the option list.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

/*
 * Processes COLUMN command
 * 
 * Stores column commands in ScriptRunnerContext.
 */
public class Column extends CommandListener
{
	private static final String m_lineSeparator = System.getProperty("line.separator");
  
  /**
   * Accepts COL, COLU, COLUM or COLUMN in any case; the trailing word boundary rejects longer
   * words.
   */
  private static final String CMD = "\\b(?i:co(?:l\\b|lu\\b|lum\\b|lumn\\b))";
  private static final String CLEAR = "\\b(?i:cl(?:e\\b|ea\\b|ear\\b))";
  private static final String ONOROFF = "\\b(?i:on)|(?i:off)\\b";
  private static final String ON = "\\b(?i:on)\\b";
  private static final String OFF = "\\b(?i:off)\\b";
  
  /**
   * These abbreviation groups have no anchors of their own; they are always used with matches(),
   * which requires the whole token to match.
   */
  private static final String WRAPPED = "(?i:wr(?:a|ap|app|appe|apped))";
  private static final String WORD_WRAPPED = "(?i:wo(?:r|rd|rd_|rd_w|rd_wr|rd_wra|rd_wrap|rd_wrapp|rd_wrappe|rd_wrapped))";
  private static final String TRUNCATED = "(?i:tr(?:u|un|unc|unca|uncat|uncate|uncated))";
  private static final String WRAP = "\\b(?:"+WRAPPED+"|"+WORD_WRAPPED+"|"+TRUNCATED+")\\b";
  
  private static final String PRINT = "(?i:pr(?:i|in|int))";
  private static final String NPRINT = "(?i:nopr(?:i|in|int))";
  private static final String PRNT = "\\b(?:"+PRINT+"|"+NPRINT+")\\b";
  
  private static final String FORMAT = "\\b(?i:fo(?:r|rm|rma|rmat))\\b";
  private static final String HEADING = "\\b(?i:he(?:a|ad|adi|adin|ading))\\b";
  
  /**
   * The empty first alternative lets a single letter such as "l", "c" or "r" count as a
   * justification value.
   */
  private static final String LEFT = "(?i:l(?:|e|ef|eft))";
  private static final String CENTER = "(?i:c(?:|e|en|ent|ente|enter))";
  private static final String RIGHT = "(?i:r(?:|i|ig|igh|ight))";
  
  /**
   * Tested against two tokens joined by one space, e.g. "jus c" matches.
   */
  private static final String JUSTIFY = "\\b(?i:ju(?:s|st|sti|stif|stify))\\s+(?:"+LEFT+"|"+CENTER+"|"+RIGHT+")\\b";
  private static final String NULL = "\\b(?i:nu(?:l|ll))\\b";
  private static final String NEWVAL = "\\b(?i:new_(?:v|va|val|value))\\b";
 
  /**
   * The reluctant .+? runs from the HEADING keyword to the next quote of the same kind as the
   * opening one, so a quoted heading containing blanks is caught whole.
   */
  private static final String HEADVAL_PTRN = HEADING + "\\s+(['\"]).+?\\1";
  
	@Override
	public void beginEvent(Connection connection,
			ScriptRunnerContext context,
			ISQLCommand sqlCommand)
	{
	}

	@Override
	public void endEvent(Connection connection,
			ScriptRunnerContext context,
			ISQLCommand sqlCommand)
	{
	}

	@Override
	public boolean handleEvent(Connection connection,
			ScriptRunnerContext context,
			ISQLCommand sqlCommand)
	{
	  	String sqlpcmd = sqlCommand.getSql().trim();
	    String[] cmds = sqlpcmd.split("\\s+");
	    if(cmds[0].matches(CMD))
	    {
	    	HashMap<String, ArrayList<String>> storedColumns = context.getStoredFormatCmds();
	    	// Example: "col" lists all stored columns, and "col ename" shows only ename.
	    	if(cmds.length <= 2)
	    	{
	    		if(cmds.length == 1)
	    			printAllColumns(context, storedColumns);
	    		else
	    			printColumn(context, storedColumns, cmds[1].trim());
	    	}
	    	else
	    	{
		    	addOrRemoveColumnCommand(context, sqlpcmd);
	    	}
	    	return true;
	    }
	    else
	    	return false;
	}

	private void addOrRemoveColumnCommand(ScriptRunnerContext context,
			String sqlpcmd)
	{
		HashMap<String, ArrayList<String>> storedColumns = context.getStoredFormatCmds();
  	// Splits on blanks or on the whole heading clause; where the clause was, empty tokens remain,
  	// e.g. "col ename heading 'Emp Name' format a10" gives col, ename, two empty strings, format,
  	// a10.
  	String[] cmds = sqlpcmd.split("(?i:\\s+|" + HEADVAL_PTRN + ")");
  
  	// a quoted heading may contain blanks, so it is taken out as a whole and put back as two tokens
  	Matcher matcher = Pattern.compile(HEADVAL_PTRN).matcher(sqlpcmd);
  	String mchd_val = "";
  	if(matcher != null && matcher.find())
  	{
			boolean bHdCmdAdded = false;
	  	mchd_val = matcher.group();
	  	// For "heading 'Emp Name'" the split leaves only "heading ", so hdcmds becomes "heading"
	  	// and "'Emp Name'".
	  	String hcmd[] = mchd_val.split("['\"].+['\"]");
	  	String[] hdcmds = null;
  		if(hcmd.length == 1)
  		{
  			hdcmds = new String[hcmd.length + 1];
  			hdcmds[0] = hcmd[0].trim();
  			hdcmds[1] = mchd_val.replaceAll(hcmd[0], "").trim(); 		
  		}
  		
  		// The first empty token and the one after it receive the keyword and the quoted value,
  		// which is why the clause left two empty slots.
  		for(int i=0; i<cmds.length; i++)
  		{
  			if(cmds[i].length() == 0)
  			{
  				cmds[i] = hdcmds[0];
  				i++;
  				cmds[i] = hdcmds[1];
  				bHdCmdAdded = true;
  			}
  		}
  		
  		// When the heading clause ends the command, split drops the trailing empty tokens, so the
  		// pair is appended instead.
  		if(!bHdCmdAdded)
  		{
	  		ArrayList<String> cmdsList = new ArrayList<String>(Arrays.asList(cmds));
	  		cmdsList.addAll(Arrays.asList(hdcmds));
	  		cmds = cmdsList.toArray(new String[cmdsList.size()]);
  		}
  	}
    
  	
    if(cmds.length >= 3)
    {
    	String col = cmds[1].toLowerCase();
    	ArrayList<String> optslist = null;
    	// Options accumulate on the column's existing list, so a later COLUMN command only adds to
    	// or replaces entries.
    	if(storedColumns.get(col) != null)
				optslist = storedColumns.get(col);
			else
				optslist = new ArrayList<String>();
    	for(int i=2; i<cmds.length; i++)
    	{
    		String opts = "";
    		// CLEAR drops the stored entry and nulls the list, so nothing is stored again unless a
    		// later option in the same command creates a new list.
    		if(cmds[i].matches(CLEAR))
    		{
    			if(storedColumns.containsKey(col))
    			{
    				storedColumns.remove(col);
    				optslist = null;
    				continue;
    			}
    		}
    		else if(cmds[i].matches(NEWVAL))
    		{
    			Map<String, String> columnMap = context.getColumnMap();
    			if(i + 1 < cmds.length)
    				columnMap.put(col.toUpperCase(), cmds[i + 1].toUpperCase());
    		}
    		else if(cmds[i].matches(ONOROFF))
    		{
    			// OFF is kept at index 0 because print reads the first entry to decide ON or OFF;
    			// it is not added twice in a row.
    			if(optslist == null)
    				optslist = new ArrayList<String>();
    			if(cmds[i].matches(ON))
    				removeItem(optslist, "off"); 		
    			else if(cmds[i].matches(OFF) && (optslist.isEmpty() || !optslist.get(0).equalsIgnoreCase(cmds[i])))
    				optslist.add(0, cmds[i]);
    		}
    		else if(cmds[i].matches(WRAP))
    		{
    			// Only one wrap mode is kept: the first stored one found is removed before the new
    			// full name is set.
    			if(optslist == null)
    				optslist = new ArrayList<String>();
    			if(optslist.contains("wrapped"))
    				removeItem(optslist, "wrapped");
    			else if(optslist.contains("word_wrapped"))
    				removeItem(optslist, "word_wrapped");
    			else if(optslist.contains("truncated"))
    				removeItem(optslist, "truncated");
    			
    			if(cmds[i].matches(WRAPPED))
    				opts = "wrapped";
    			else if(cmds[i].matches(WORD_WRAPPED))
    				opts = "word_wrapped";
    			else if(cmds[i].matches(TRUNCATED))
    				opts = "truncated";
    		}
    		else if(cmds[i].matches(PRNT))
    		{
    			// Likewise only one of print or noprint remains.
    			if(optslist == null)
    				optslist = new ArrayList<String>();
    			if(optslist.contains("noprint"))
    				removeItem(optslist, "noprint");
    			else
    				removeItem(optslist, "print");
    			
    			if(cmds[i].matches(PRINT))
    				opts = "print";
    			else if(cmds[i].matches(NPRINT))
    				opts = "noprint";    			
    		}
    		else if(cmds[i].matches(FORMAT) || cmds[i].matches(HEADING) || (i+1<cmds.length&&(cmds[i] + " " + cmds[i+1]).matches(JUSTIFY)) || cmds[i].matches(NULL))
    		{
    			removeItem(optslist, cmds[i]);
    			
    			// A keyword with no value after it is stored on its own, as typed.
    			if(i == (cmds.length-1))
    				opts = cmds[i];
    			else
    			{    			
	    			if(cmds[i].matches(FORMAT))
	    				opts = "format ";
	    			else if(cmds[i].matches(HEADING))
	    				opts = "heading ";
	    			else if((cmds[i] + " " + cmds[i+1]).matches(JUSTIFY))
	    				opts = "justify ";
	    			else if(cmds[i].matches(NULL))
	    				opts = "null ";    	
	    			
	    			// Consumes the value token; quotes are stripped, so heading 'Emp Name' is
	    			// stored as "heading Emp Name".
	    			i++;
	    			String str = cmds[i];
	    			if(opts.startsWith("justify"))
	    			{
	    				if(str.matches(LEFT))
	    					str = "left";
	    				else if(str.matches(CENTER))
	    					str = "center";
	    				else if(str.matches(RIGHT))
	    					str = "right";
	    			}
	    			str = str.replaceAll("['\"]", "");
	    			opts = opts + str;
    			}
    		}
    		
    		if(!opts.equals(""))
    		{
    			if(optslist == null)
    				optslist = new ArrayList<String>();
    			
    			optslist.add(opts);
    		}
    	}
    	
    	// Keys stay lowercase, which is why printColumn compares names ignoring case.
    	if(optslist != null)
    		storedColumns.put(col, optslist);
    }
	}

	/**
	 * Removes only the first entry that starts with the lowercased option or equals it ignoring
	 * case.
	 */
	private void removeItem(ArrayList<String> optslist, String opt) 
	{
		if(optslist != null)
		{
			for(int k=0; k<optslist.size(); k++)
			{
				if(optslist.get(k).startsWith(opt.toLowerCase()) || optslist.get(k).equalsIgnoreCase(opt))
				{
					optslist.remove(k);
					return;
				}
			}
		}
	}

	private void printAllColumns(ScriptRunnerContext context, HashMap<String, ArrayList<String>> storedColumns) 
	{
		if(storedColumns != null)
		{
			for(Map.Entry<String, ArrayList<String>> entry:storedColumns.entrySet())
			{
				print(context, entry);
			}
		}
	}

	private void printColumn(ScriptRunnerContext context, HashMap<String, ArrayList<String>> storedColumns, String column) 
	{
		// An empty name prints nothing; an unknown name falls through to the not-defined message.
		if(column.length() > 0)
		{
			for(Map.Entry<String, ArrayList<String>> entry:storedColumns.entrySet())
			{
				if(entry.getKey().equalsIgnoreCase(column))
				{
					print(context, entry);
					return;
				}
			}
			context.write(MessageFormat.format(Messages.getString("COLUMN_NOTDEFINED"), column) + m_lineSeparator + m_lineSeparator);
		}
	}

	private void print(ScriptRunnerContext context, Map.Entry<String, ArrayList<String>> entry)
	{		
		if(context != null && entry != null)
		{
			String pstr= "";
			String sstr= "";
			
			String col = entry.getKey();
			ArrayList<String> cmdlist = new ArrayList<String>(entry.getValue());
			
			// The first entry decides whether the header line says OFF or ON; an empty list prints
			// no header.
			if(cmdlist.size() > 0)
			{
				String str = cmdlist.get(0);
				if(str.equalsIgnoreCase("off"))
					pstr = "COLUMN  " + "\'" + col + "\'"  + " OFF" + m_lineSeparator;
				else
					pstr = "COLUMN  " + "\'" + col + "\'"  + " ON" + m_lineSeparator;
			}
			
			// Sorts a copy of the stored list, so options print alphabetically rather than in the
			// order they were given.
			Collections.sort(cmdlist);
			
			for(int i=0;i<cmdlist.size();i++)
			{
				String str = cmdlist.get(i);
				if(!str.equalsIgnoreCase("off"))
				{
					String[] cmds = str.split("\\s+");
					// Two-word entries such as "format a10" get their own line, and HEADING also
					// shows the current head separator property. JUSTIFY joins the single-word
					// options on the final line.
					if(cmds.length > 1)
					{
		  			if(cmds[0].equalsIgnoreCase("heading"))
		  			{
		  				pstr += cmds[0].toUpperCase().trim()+"  " + "\'" + cmds[1] + "\'";
		  				pstr += " headsep '"+(String)context.getProperty("script.runner.setheadsepchar")+"'";
		  				pstr += m_lineSeparator;
		  			}
		  			else
		  			{
			  			if(cmds[0].equalsIgnoreCase("justify"))
			  				sstr += cmds[0].toUpperCase().trim() + " " + cmds[1] + " ";
			  			else
			  				pstr += cmds[0].toUpperCase().trim()+"  "+cmds[1] + m_lineSeparator;
		  			}
					}
					else
					{
						// Stored full names are shown as the short keywords wrap, word_wrap and
						// truncate.
						if(cmds[0].equalsIgnoreCase("word_wrapped"))
							sstr += "word_wrap ";
						else if(cmds[0].equalsIgnoreCase("wrapped"))
			  			sstr += "wrap ";
						else if(cmds[0].equalsIgnoreCase("truncated"))
							sstr += "truncate ";	
						else
							sstr += (cmds[0] + " ");
					}			
				}
			}
			// The collected single-word options form the last line, followed by a blank line.
			pstr += (sstr.trim() + m_lineSeparator + m_lineSeparator);
			context.write(pstr);
		}
	}

	public void beginScript(Connection connection,
			ScriptRunnerContext context,
			ISQLCommand sqlCommand)
	{
	}

	public void endScript(Connection connection,
			ScriptRunnerContext context,
			ISQLCommand sqlCommand)
	{
	}

}
