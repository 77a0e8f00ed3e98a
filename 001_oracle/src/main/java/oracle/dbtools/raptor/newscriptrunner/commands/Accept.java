/*
 * Implements the SQL*Plus ACCEPT command: it reads a value from the user through a Swing dialog
 * and stores it in the script context's substitution-variable map. handleEvent saves the
 * connection and context in fields, then runAccept parses the command text. It takes the variable
 * name first, then strips a trailing HIDE or NOPROMPT, then reads the PROMPT, DEFAULT and FORMAT
 * clauses, and finally a type word. It then loops: prompt, fall back to the default, and check the
 * value with acceptValidate, which may run a TO_<type> conversion query on the current connection.
 * Cancelling the dialog commits and ends the script; a bad format reports an error and stores
 * nothing.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLPLUS;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerDbArb;
import oracle.javatools.util.ClosureException;
import oracle.javatools.util.SwingClosure;

/**
 * The accept command reads a line of input and stores it in a user variable.
 * <p>deals with the accept command in sqlplus
 */
public class Accept extends CommandListener {

    /**
     * Set on every handleEvent call and read by runAccept, acceptValidate and write, so one
     * instance serves one command at a time.
     */
    private ScriptRunnerContext m_ctx = null;
    private Connection m_conn = null;

    /**
     * Always returns true, whether the value was stored, the command was rejected, or the user
     * cancelled.
     */
    @Override
    public boolean handleEvent(Connection conn,
            ScriptRunnerContext ctx,
            ISQLCommand cmd)
    {
        m_ctx = ctx;
        m_conn = conn;
        runAccept(cmd);
        return true;
    }

    /**
     * No work is needed before the command runs.
     */
    @Override
    public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) { }

    /**
     * No cleanup is needed after the command runs.
     */
    @Override
    public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) { }

    /**
     * Clauses are removed from the end and from the middle of rest, with restUpper kept in step,
     * so each later search sees less text. For example, "accept x number default 5 prompt 'Age: '"
     * gives name X, prompt "Age: ", default "5", and type NUMBER.
     */
    private void runAccept(ISQLCommand cmd)
    {
        boolean hide = false;
        // accept  { varName [arguments...] } [char]  
        cmd.setSql(SQLPLUS.removeDashNewline(cmd.getSql()));
        // skip the keyword
        String[] stringArray = nextWordAndRest(cmd.getSql());
        // After the ACCEPT keyword is skipped, an empty remainder means no variable name was
        // given, so an error is reported and nothing is stored.
        if (stringArray[1].trim().equals(""))
        {
            write(ScriptRunnerDbArb.format("LINE_COMMAND_ERR", new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString("ACCEPT_STATEMENT_MUST_SPECIFY")), m_ctx);
            return;
        }
        String localVarName = "";
        String rest = "";
        stringArray = nextWordAndRest(stringArray[1]);
        // The name is upper-cased, so the map key is always upper case whatever the user typed.
        localVarName = stringArray[0].toUpperCase();
        rest = stringArray[1].trim();
        String restUpper = rest.toUpperCase();

        // Move hide value to the end as it always is there if specified. Makes later handling easier
        // accept  { varName [arguments...] } [char]  
        // so if the last word is HIDE it's at the end
        // pull it off and save it for end
        if (restUpper.endsWith("HIDE") && restUpper.length() > 4)
        {
            // The length > 4 test leaves a remainder of exactly "HIDE" untouched. Both strings are
            // cut by the same amount because they have the same length.
            restUpper = restUpper.substring(0, restUpper.length() - 4).trim();
            rest = rest.substring(0, rest.length() - 4).trim();
            hide = true;

        }

        // if ends in noprompt, pull that off ("noprompt" ends in "prompt")
        String checkForNoPrompt[] = { "NOPROMPT", "NOPROMP", "NOPROM", "NOPRO", "NOPR" };
        // NOPROMPT and its abbreviations are removed before the PROMPT search, since "NOPROMPT"
        // contains "PROMPT". Only one ending is stripped, because of the break.
        for (String checkWord : checkForNoPrompt)
        {
            if (restUpper.endsWith(checkWord) && restUpper.length() > checkWord.length())
            {
                restUpper = restUpper.substring(0, restUpper.length() - checkWord.length()).trim();
                rest = rest.substring(0, rest.length() - checkWord.length()).trim();
                break;
            }
        }

        // next bit can be mixed case
        // string we need to use is in mixed case
        // rest and restUpper will move in step
        // restUpper for analysis, rest for use

        int index = restUpper.indexOf("PROMPT");
        // Stays empty when there is no PROMPT clause; the dialog is then shown with empty prompt
        // text.
        String promptText = "";
        boolean errorOut = false;
        // section is [ prompt [text(o "text") or 'text'] ] [ default [text(o " TEXT") or 'text'] ] [ format fmt_string ] [ number_format] [FORMAT]

        // First look for prompt fragment in rest
        if (index != -1)
        {
            // move past the word PROMPT - it should have a following string
            stringArray = nextWordAndRest(rest.substring(index));
            // must have a following string
            if (stringArray[1] == "")
            {
                write(ScriptRunnerDbArb.format("LINE_COMMAND_ERR", new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString("PROMPT_STRING_NOT_FOUND")), m_ctx);
                errorOut = true;
            }
            else
            {
                promptText = stringArray[1].trim();
                int kwidx = -1;
                // The first DEF[AULT] word after a quoted prompt, in any case, marks where a
                // DEFAULT clause begins inside the prompt text, and everything from there on is
                // cut off. For "'Age: ' default 5", the cut is at 8, which leaves "'Age: ' ".
                kwidx = indexOfDefKeyword(promptText.toUpperCase());
                if (kwidx != -1)
                {
                    // Only text before the DEFAULT keyword stays in the prompt. Quote characters
                    // are then removed anywhere in it, not only at the ends.
                    promptText = promptText.substring(0, kwidx);
                }
                // remove quotes
                promptText = promptText.replaceAll("['\"]", "");
            }
            // we have the prompt, so shorten the strings we are working on
            if (index > 0)
            {
                // Later clauses are searched only in the text before PROMPT. In the worked
                // example, rest becomes "number default 5".
                restUpper = restUpper.substring(0, index).trim();
                rest = rest.substring(0, index).trim();
            }
            else
            {

                // When PROMPT is the first word, only the keyword itself is removed,
                // case-insensitively and at every occurrence, in both strings.
                restUpper = restUpper.replaceAll("(?i:prompt)", "").trim();
                rest = rest.replaceAll("(?i:prompt)", "").trim();
            }
        }

        // Look for DEFAULT
        String defaultText = "";
        if (!errorOut)
        {
            // The search runs on what PROMPT parsing left. In the example, index 7 yields default
            // "5", and rest is cut to "number".
            index = indexOfDefKeyword(restUpper);
            if (index != -1)
            {
                // move past the word DEFAULT - it should have string s
                stringArray = nextWordAndRest(rest.substring(index));
                rest = rest.substring(0, index).trim();
                // must have a following string
                if (stringArray[1].equals(""))
                {
                    // A DEFAULT keyword with nothing after it is reported with the same
                    // PROMPT_STRING_NOT_FOUND message.
                    write(ScriptRunnerDbArb.format("LINE_COMMAND_ERR", new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString("PROMPT_STRING_NOT_FOUND")), m_ctx);
                    errorOut = true;
                }
                else
                {
                    defaultText = stringArray[1].trim();
                    // All single and double quotes are removed from the default value.
                    defaultText = defaultText.replaceAll("['\"]", "");
                }
            }
        }

        // Look for FORMAT
        String formatString = null;
        if (!errorOut)
        {
            rest = rest.trim(); // didn't wory if any left at end
            restUpper = rest.toUpperCase();
            // The FORMAT clause is whatever follows the keyword. Text before it stays in rest so
            // the type word can be found next.
            index = restUpper.indexOf("FORMAT");
            if (index != -1)
            {
                stringArray = nextWordAndRest(rest.substring(index));
                // must have a following string
                rest = rest.substring(0, index).trim();
                if (stringArray[1].equals(""))
                {
                    write(ScriptRunnerDbArb.format("LINE_COMMAND_ERR", new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString("PROMPT_STRING_NOT_FOUND")), m_ctx);
                    errorOut = true;
                }
                else
                {
                    // format strings can have brackets []{}() and can start with spaces. 
                    formatString = stringArray[1].trim();
                    // Only one matching pair of enclosing quotes is removed, so "'A10'" becomes
                    // A10. The length > 1 test keeps a lone quote character from being treated as
                    // a pair.
                    if (formatString.startsWith("\"") && formatString.endsWith("\"") && formatString.length() > 1)
                    {
                        formatString = formatString.substring(1, formatString.length() - 1);
                    }
                    else
                    {
                        if (formatString.startsWith("'") && formatString.endsWith("'") && formatString.length() > 1)
                        {
                            formatString = formatString.substring(1, formatString.length() - 1);
                        }
                    }
                }
            }
        }

        // Look for format type
        String requiredType = null;
        if (!errorOut)
        {
            rest = rest.trim(); // didn't wory if any left at end
            restUpper = rest.toUpperCase();
            String possibleType = restUpper;
            // The whole remaining text must be exactly one type word. NUM, NUMB and NUMBE become
            // NUMBER. Any other remainder leaves requiredType null, so no type conversion check is
            // made.
            if (possibleType.equals("NUM") || //
                    possibleType.equals("NUMB") || //
                    possibleType.equals("NUMBE") || //
                    possibleType.equals("NUMBER")) //
            {
                requiredType = "NUMBER";
            }
            else if (possibleType.equals("DATE")||//
                    possibleType.equals("BINARY_FLOAT")||//
                    possibleType.equals("BINARY_DOUBLE")) //
            {
                // Only these fixed words and NUMBER can reach requiredType, and requiredType is
                // pasted into the SQL built in acceptValidate.
                requiredType = possibleType;
            }

        }

        if (!errorOut)
        {
            String retVal = null;
            boolean validated = false;
            String lastError = null;
            // The loop repeats until the input is accepted. The only other exits are a cancelled
            // dialog and a format error.
            while (!validated)
            {
                String errorAndPrompt = null;
                if (lastError != null)
                {
                    // The previous rejection message goes above the prompt, so the dialog shows
                    // why the value was refused.
                    errorAndPrompt = lastError + "\n" + promptText;
                }
                else
                {
                    errorAndPrompt = promptText;
                }
                retVal = getPromptedField(errorAndPrompt, hide);
                // A null result means the dialog was cancelled or closed. The connection is
                // committed and the script runner is told to exit, without storing the variable.
                if (retVal == null)
                {
                    try
                    {
                        m_conn.commit();
                        write("Commit", m_ctx);
                    }
                    catch (SQLException e)
                    {
                        // A failed commit still leads to the exit below; only a message is
                        // written.
                        write(ScriptRunnerDbArb.format("ERROR_ON", "Commit"), m_ctx );
                    }
                    // exit sql plus
                    m_ctx.setExited( true );
                    return;
                }
                if (retVal.equals( "" ))
                {
                    // Empty input takes the DEFAULT text, which is itself empty when no DEFAULT
                    // was given. The default is validated like typed input.
                    retVal = defaultText;
                }
                Boolean[] errorReturn =
                { Boolean.FALSE };
                validated = acceptValidate(retVal, requiredType, formatString, errorReturn);
                lastError = null;
                // errorReturn is set when the format or the type conversion itself is wrong rather
                // than the data. The command then stops with an error and stores nothing.
                if (!errorReturn[0].equals( Boolean.FALSE ))
                {
                    write(ScriptRunnerDbArb.format("LINE_COMMAND_ERR", new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString("ACCEPT_STATEMENT_MUST_SPECIFY")), m_ctx);
                    return;
                }
                if (!validated)
                {
                    String maybeMaskedInput = retVal;
                    if (hide)
                    {
                        // Hidden input is never echoed in the retry message; a fixed mask is shown
                        // instead.
                        maybeMaskedInput = "*********";
                    }
                    lastError = ScriptRunnerDbArb.format( "INVALID_INPUT_FOR_FORMAT_REENTER_OR_CANCEL", maybeMaskedInput, formatString );
                    write(ScriptRunnerDbArb.format( "INVALID_INPUT_FOR_FORMAT_REENTER_OR_CANCEL", maybeMaskedInput, formatString ), m_ctx);
                    try {
                        // write does not flush, so the message is flushed here so the user sees it
                        // before the next dialog opens.
                        m_ctx.getOutputStream().flush();
                    }
                    catch (IOException e)
                    {
                        Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                    }

                }
            }
            // Both a typed value and a default that passed validation are stored under the
            // upper-cased name. An existing value under that name is replaced.
            Map<String, String> m = m_ctx.getMap();
            // Save result
            m.put(localVarName, retVal);

        }

    }

    /**
     * Validate promptResult against requiredType and formatString
     * <p>Uses DB to convert with TO_xxxxxx. Format errors are reported through errorReturn,
     * data that does not fit the type or format returns false so it can be re-entered.
     */
    private boolean acceptValidate(//
            String promptResult, //
            String requiredType, //
            String formatString, //
            Boolean[] errorReturn)//
    {
        // Returned only from the outer catch, so any unexpected exception gives false with
        // errorReturn set.
        boolean retVal = false;

        // Test if SQLPlus type user input or default
        try
        {
            // Without a type word, only A-style formats are checked, and that check is done
            // locally without touching the database.
            if (requiredType == null)
            {
                // A1 etc 
                if (formatString != null && formatString.matches("^[aA][0-9]*$"))
                {
                    // Keeps the digits after A, for example "A5" gives "5".
                    String formatNumber = formatString.replaceAll("^[aA]([0-9]*)$", "$1");
                    Integer formatInt = null;
                    try
                    {
                        // A bare "A" leaves an empty string, so parseInt fails and the format is
                        // reported as not understood.
                        formatInt = Integer.parseInt(formatNumber);
                    }
                    catch (NumberFormatException nfe)
                    {
                        // a style format that isn't understood
                        errorReturn[0] = Boolean.TRUE;
                        return false;

                    }
                    // The value must be at most formatInt characters. With A5, "hello" passes,
                    // while "hello!" fails and the user is asked again.
                    if (promptResult.matches(".{0," + formatInt + "}"))
                    {
                        return true;

                    }
                    return false;
                }
                else if (formatString != null && !formatString.matches("^[aA][0-9]*$"))
                {
                    // a style format that isn't understood
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                else
                {
                    // No format and no requiredType. No interpretation so ok.
                    return true;
                }
            }
            DBUtil dbUtil = DBUtil.getInstance( m_ctx.getCurrentConnection() );
            HashMap<String, Object> bindVars = new HashMap<>();
            ResultSet rs = null;
            PreparedStatement stmt = null;
            boolean amILocked = false;
            String succeeded = null;
            // lock the connection while the statement runs
            try
            {
                // A lock that cannot be taken is treated as a format error rather than bad data,
                // so the command stops instead of prompting again.
                amILocked = DBUtil.getConnectionResolver().lock( m_ctx.getCurrentConnection() );

                if (!amILocked)
                {
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                // handle invalid data - expect an execption
                if (formatString != null && !formatString.equals( "" ))
                {
                    // For example, type NUMBER with format 999 runs "select
                    // TO_CHAR(TO_NUMBER(:v,:f)) from dual" with the input and the format bound as
                    // strings.
                    stmt = m_ctx.getCurrentConnection().prepareStatement(//
                            "select TO_CHAR(TO_" + requiredType + "(:v,:f)) from dual");
                    stmt.setString( 1, promptResult );
                    stmt.setString( 2, formatString );
                }
                else
                {
                    stmt = m_ctx.getCurrentConnection().prepareStatement(//
                            "select TO_CHAR(TO_" + requiredType + "(:v)) from dual");
                    stmt.setString( 1, promptResult );
                }
                rs = stmt.executeQuery();
                if (rs.next())
                {
                    succeeded = rs.getString( 1 );
                    // A null or empty conversion result counts as bad data only when the input was
                    // not empty. Empty input that converts to null is accepted.
                    if (succeeded == null || succeeded.equals( "" ))
                    {
                        if (promptResult != null && !promptResult.equals( "" ))
                        {
                            return false;
                        }
                    }
                }

                return true;
            }
            catch (SQLException e)
            {
                // ORA-01858: a non-numeric character was found where a numeric was expected
                String cause = e.getMessage();
                // Without a message the error cannot be classified, so it is treated as a format
                // error.
                if (cause == null)
                {
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                // discard second line onwards - we don't need a stack trace
                int newlineIndex = cause.indexOf( '\n' );
                if (newlineIndex != -1)
                {
                    cause = cause.substring( 0, newlineIndex );
                }
                // Only messages starting with an ORA- code, in any case, are treated as data or
                // format problems. Anything else is a format error.
                if (!cause.matches( "^[oO][rR][aA]-[0-9]*.*" ))
                {
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                Integer causeNumber = null;
                try
                {
                    // "ORA-01858: ..." gives 1858. That code is neither 1481 nor in the range 1810
                    // to 1829, so it counts as wrong data and the user re-enters the value.
                    causeNumber = Integer.parseInt( cause.replaceAll( "^[oO][rR][aA]-([0-9]*).*", "$1" ) );
                }
                catch (NumberFormatException nfe)
                {
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                // Codes 1481 and 1810 through 1829 mark the format string as bad, which stops the
                // command instead of prompting again.
                if (causeNumber == 1481 || //
                        causeNumber > 1809 && causeNumber < 1830) // 1810 format error
                {
                    // the format itself is in error
                    errorReturn[0] = Boolean.TRUE;
                    return false;
                }
                // ok- this was the wrong data for this format. Needs reentry
                return false;
            }
            finally
            {
                // The result set and statement are closed, and the lock is released only if it was
                // taken. Close failures are ignored so that the unlock still runs.
                if (rs != null)
                {
                    try
                    {
                        rs.close();
                    }
                    catch (Exception ex)
                    {
                    } // $codepro.audit.disable emptyCatchClause
                }
                if (stmt != null)
                {
                    try
                    {
                        stmt.close();
                    }
                    catch (Exception e)
                    {
                    } // $codepro.audit.disable emptyCatchClause
                }
                if (amILocked)
                {
                    try
                    {
                        DBUtil.getConnectionResolver().unlock( m_ctx.getCurrentConnection() );
                    }
                    catch (Exception ee)
                    {
                    }//$codepro.audit.disable emptyCatchClause
                }
            }
        }
        catch (Exception e)
        {
            // formatting error on user input/default
            errorReturn[0] = Boolean.TRUE;
            // Any other exception, including one from the locking or unlocking calls, is reported
            // as a format error.
            return retVal;
        }
    }

    /**
     * Finds DEF, DEFA, DEFAU, DEFAUL or DEFAULT as a whole word in upper, after the quoted text
     * that upper may start with, so a word in a quoted prompt is never taken for the keyword.
     */
    private static int indexOfDefKeyword(String upper)
    {
        int from = 0;
        if (upper.startsWith("'") || upper.startsWith("\""))
        {
            int close = upper.indexOf(upper.charAt(0), 1);
            from = (close == -1) ? upper.length() : close + 1;
        }
        Matcher m = Pattern.compile("(?<![^\\s])DEF(AULT|AUL|AU|A)?(?![^\\s])").matcher(upper);
        m.region(from, upper.length());
        return m.find() ? m.start() : -1;
    }

    /**
     * Splits at the first whitespace outside double quotes. The quotes stay in the word, and
     * single quotes do not group. For example, "\"my var\" rest" gives ["\"my var\"", "rest"].
     */
    private String[] nextWordAndRest(String in)
    {
        in = in.trim();
        if (in.length() == 0)
        {
            // Blank input gives null rather than an array.
            return null;
        }
        int i = 0;
        boolean inQuote = false;
        boolean found = false;
        String rest = "";
        String firstWord = "";
        for (i = 0; i < in.length(); i++)
        {
            // Each double quote toggles the quoted state, so whitespace between a pair does not
            // end the word.
            if (in.charAt( i ) == '"')
            {
                if (inQuote)
                {
                    inQuote = false;
                }
                else
                {
                    inQuote = true;
                }
            }

            if (Character.isWhitespace( in.charAt( i ) ) && !inQuote)
            {
                found = true;
                break;
            }
        }
        if (found)
        {
            // When no unquoted whitespace is found, the whole input becomes the word and the rest
            // stays empty.
            rest = in.substring( i ).trim();
            firstWord = in.substring( 0, i );
        }
        else
        {
            firstWord = in;
        }
        String[] stringArray =
        {//
        firstWord, //
                rest//
        };
        return stringArray;
    }

    /**
     * Holds the dialog's outcome in m_result; getPromptedField reads it after run returns.
     */
    private static class PromptClosure extends SwingClosure
    {
        /**
         * Left null when the dialog is cancelled or never shown, which runAccept treats as a
         * request to exit.
         */
        private String m_result = null;

        private String m_promptName;
        private boolean m_hide;

        PromptClosure(String promptName, boolean hide)
        {
            m_promptName = promptName;
            m_hide = hide;
        }

        @Override
        protected void runImpl() throws Exception
        {
            // Hidden input uses a password field inside an option dialog, so the characters are
            // masked as '*'.
            if (m_hide)
            {
                // JOptionPane.YES_OPTION == 0 !!
                javax.swing.JPasswordField passwordField = new JPasswordField();
                passwordField.setEchoChar( '*' );
                Object[] obj =
                { ScriptRunnerDbArb.getString( "ENTER_VALUE" ), passwordField };
                int joptReturn = JOptionPane.showOptionDialog(null, //
                        obj, //
                        m_promptName, //
                        JOptionPane.OK_CANCEL_OPTION, //
                        JOptionPane.QUESTION_MESSAGE, //
                        null, //
                        null, //
                        obj );
                if (joptReturn == JOptionPane.YES_OPTION)
                {
                    // The password characters become a String only when OK was pressed.
                    m_result = new String( passwordField.getPassword() );
                }
                else
                {
                    m_result = null;
                }
            }
            else
            {
                // Here the prompt is the message and ENTER_VALUE is the title; in the hidden
                // branch these roles are swapped. showInputDialog returns null on cancel.
                m_result = (String) JOptionPane.showInputDialog(null, m_promptName, ScriptRunnerDbArb.getString( "ENTER_VALUE" ), JOptionPane.PLAIN_MESSAGE, null, null, "");

            }
        }
    }

    /**
     * A new closure is made for every call, so no earlier result carries over into a retry.
     */
    private String getPromptedField(String prompt, boolean hide)
    {
        PromptClosure closure = new PromptClosure(prompt, hide);

        try
        {
            // A ClosureException is swallowed, and whatever m_result holds is returned. If the
            // result was never set, that is null, which is treated as cancel.
            closure.run();
        }
        catch (ClosureException x)
        {
        }

        return closure.m_result;
    }

    /**
     * Encodes the text for the script runner and writes it to the context's buffered stream
     * without flushing. Write failures are only logged.
     */
    public void write(String text, ScriptRunnerContext ctx)
    {
        BufferedOutputStream out = ctx.getOutputStream();
        try
        {
            out.write( ScriptRunnerContext.stringToByteArrayForScriptRunner( text ) );
        }
        catch (IOException e)
        {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
        }

    }

}
