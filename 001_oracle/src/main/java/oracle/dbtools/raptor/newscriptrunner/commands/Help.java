/*
 * Answers a help command by writing one topic's text, or a sorted index of all topics, to the
 * script context. handleEvent strips the leading command word, HelpOnOrIndex decides between topic
 * and index, and getHelpProperties reads the HelpMessages bundle for either case. An unknown topic
 * falls back to the index, and any failure is written to the context and logged.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class Help extends CommandListener {
	public Help() {
		super();
	}
	
	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
		// The appended space lets a bare "help" work: "help " gives indexOf 4 and an empty topic,
		// where plain "help" would give -1 and the substring would throw. "help set" becomes "help
		// set ", then " set ", then "set".
		String command = (cmd.getSql()+" ").substring((cmd.getSql()+" ").indexOf(" ")).trim();

		try {
			ctx.write(this.HelpOnOrIndex(command));

		} catch (Exception e) {
			ctx.write(e.getLocalizedMessage());
			Logger.getLogger(this.getClass().getName()).log
	        (Level.WARNING, e.getStackTrace()[0].toString(), e);

		}
		// Returns true even after an error, because the error text has already been written.
		return true;
	}

	private String HelpOnOrIndex(String in) throws Exception {
		if (in != null && !in.equals("") && !in.equalsIgnoreCase("help")
				&& !in.equalsIgnoreCase("index") && !in.equalsIgnoreCase("?")) { // if
																					// null
																					// or
																					// help
																					// or
																					// index,
																					// or
																					// ?,
																					// treat
																					// as
																					// empty
			String retVal = this.getHelpProperties(in);
			// A key missing from the bundle yields null or empty here, so the index is shown
			// instead.
			if (retVal != null && !retVal.equals("")) {
				return retVal;
			} else {
				return this.getHelpProperties(""); // return index
			}
		} else {
			return this.getHelpProperties("");
		}

	}

	private String getHelpProperties(String in) throws Exception {
		String retVal = null;
		if (in.equals("")) {
			// return an index
			Enumeration<String> tagsEnumeration = HelpMessages.getKeys();
			if (tagsEnumeration == null) {
				// The caller catches this and writes its message to the context.
				throw new Exception(Messages.getString("NO_HELP_KEYS")); 
			}
			ArrayList<String> tags = Collections.list(tagsEnumeration);
			Collections.sort(tags);
			retVal = Messages.getString("LIST_OF_HELP_TOPICS");  

			StringBuilder returnMeBuff = new StringBuilder();
			for (String mytag : tags) {
				// Reverses the key form used at lookup, so a key such as "SET_X" is listed as "SET
				// X".
				returnMeBuff.append("    ").append(mytag.replace("_", " ")).append("\n"); // indent each topic
			}
			retVal += returnMeBuff.toString();
		} else {
			// Topic text maps to a bundle key by turning spaces into underscores and upper-casing,
			// so "set x" looks up "SET_X".
			retVal = HelpMessages.getString(in.replace(" ", "_").toUpperCase()); 
		}

		return retVal;
	}

	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx,
			ISQLCommand cmd) {
	}
	
}
