/*
 * Handles SET ESCAPE by parsing the raw command text itself, instead of the shared set-command
 * base class. It turns escape handling on with a backslash or a chosen single character, or turns
 * it off. The begin and end events do nothing, and handleEvent returns false for any other command
 * so other listeners can take it. validString and removeQuotesString check and unquote the chosen
 * character before the context's substitution, escape and scan flags are updated.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetEscape extends CommandListener{

    private static final String ESCAPE = "set esc"; //$NON-NLS-1$
        
    private static final String ESCAPE_ON = "on"; //$NON-NLS-1$
    
    private static final String ESCAPE_OFF = "off"; //$NON-NLS-1$
    
    public SetEscape() {
        super();
    }

    @Override
    public void beginEvent(Connection conn, ScriptRunnerContext ctx,
            ISQLCommand cmd) {
        // Deliberately empty override
    }

    @Override
    public void endEvent(Connection conn, ScriptRunnerContext ctx,
            ISQLCommand cmd) {
        // Deliberately empty override
    }

    @Override
    public boolean handleEvent(Connection conn, ScriptRunnerContext ctx,
            ISQLCommand cmd) {
        // The whole command is lower-cased, so keywords match in any case. The ESCAPE prefix "set
        // esc" also matches "set escape".
        String sql = cmd.getSql().trim().toLowerCase();
        // first remove the terminator
        if (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1);
        }
        // The last token decides the mode. Anything other than "off" is treated as ON or as an
        // escape character.
        if (sql.startsWith(ESCAPE) && !sql.substring(sql.lastIndexOf(" ")).trim().equals("off")){
            // Ensure that the command has either on or a proper char
            // get the value
            String toggle = sql.substring(sql.lastIndexOf(" ")).trim();

            // Removes the keyword, whatever its spelling, to check that some value follows. For
            // example, "set escape ^" leaves "^", and a bare "set escape" writes NO_ESCAPE_VAL.
            String toSeValue = sql.replaceFirst("set esc[^\\s]*", "").trim();
            if (toSeValue.equals("")){
                ctx.write(Messages.getString("NO_ESCAPE_VAL")); //$NON-NLS-1$
                return true;
            }
            char escapeChar = 0;
            // On means any on use the \
            if (!toggle.equals(ESCAPE_ON)){
                // not on, so not off
                String checkValue = validString(toggle, ctx);
                if (checkValue != null){
                    escapeChar = checkValue.charAt(0);
                } else {
                    // validString has already written the message
                    return true;
                }
            } else {
                // it is on
                // escape is \
                escapeChar = '\\';
            }
            // we have set our escapeChar
            ctx.setSubstitutionOn(true);
            // Escape only has an effect with substitution on, which is why substitution is
            // switched on together with the escape character.
            ctx.setEscapeChar(escapeChar);
            ctx.setEscape(true);
            return true;
        } else if (sql.startsWith(ESCAPE)){
            // if we are here the command must be set esc off
            ctx.setSubstitutionOn(true);
            // Turning escape off also puts substitution back to '&' and turns scanning back on.
            ctx.setSubstitutionChar('&');
            ctx.setEscape(false);
            // scan is turned on again as well
            ctx.setScanOn(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the one-character escape value, or null after writing the reason. The special forms
     * '"' or """" give a double quote, and '''' or "'" give a single quote. Otherwise one layer of
     * quotes is stripped, for example "'^'" becomes "^". The result must then be exactly one
     * character that is not a quote, whitespace, letter or digit. Underscore is the one word
     * character allowed.
     */
    public String validString(String toTestIn, ScriptRunnerContext ctx){
        String toTest = toTestIn;
        if ((toTest == null) || (toTest.equals(""))){
            ctx.write(Messages.getString("NO_ESCAPE_VAL")); //$NON-NLS-1$
            return null;
        }
        if (toTest.equals("\"\"\"\"") || toTest.equals("'\"'")){
            return "\""; //$NON-NLS-1$
        }
        if (toTest.equals("''''") || toTest.equals("\"\'\"")){
            return "\'"; //$NON-NLS-1$
        }
        toTest = removeQuotesString(toTest);
        if (toTest.length() > 1){
            ctx.write(MessageFormat.format(Messages.getString("ONE_CHARACTER"), toTest)); //$NON-NLS-1$
            return null;
        }
        if ((toTest.equals("")) || (toTest.equals("\""))|| (toTest.equals("\'"))){
            ctx.write(Messages.getString("INVALID_ESCAPE")); //$NON-NLS-1$
            return null;
        }
        // There are some things that are not allowed
        // if it is whitespace
        // if it is alphanumeric (unless it is a _)
        if ((toTest.matches("^\\s")) || ((toTest.matches("^\\w")) && (!toTest.startsWith("_"))) || (toTest.matches("^\\d"))){
            ctx.write(Messages.getString("NOT_ALHA_OR_WHITE")); //$NON-NLS-1$
            return null;
        }
        return toTest.substring(0,1);
    }

    /**
     * Strips one matching pair of single or double quotes when both ends carry the same kind.
     * Otherwise the input is returned unchanged. For example, "'x" stays "'x".
     */
    public String removeQuotesString(String toBeStripped){
        String stripString = toBeStripped;
        if (toBeStripped.startsWith("\'") && toBeStripped.endsWith("\'") && (toBeStripped.length() >= 2)){
            stripString = toBeStripped.substring(1, toBeStripped.length()-1);
        } else if (toBeStripped.startsWith("\"") && toBeStripped.endsWith("\"") && (toBeStripped.length() >= 2)){
            stripString = toBeStripped.substring(1, toBeStripped.length()-1);
        }
        return stripString;
    }

}
