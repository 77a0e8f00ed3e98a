/*
 * Rewrites a command's SQL by replacing substitution-variable references with their values,
 * scanning character by character with a two-state machine. replaceSubstitution copies text while
 * in DEFAULT and gathers a reference in ACCEPTINGSUBSTITUTION, then hands each gathered reference
 * to getSubString. getSubString looks the name up in the context's map and otherwise prompts
 * through getOneField. References that start with the doubled character store the prompted answer
 * back into the map. The subStitutionMade field is shared by the scan and getSubString, and it
 * decides whether before/after text is recorded for verify output.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.util.Map;

import javax.swing.JOptionPane;

import oracle.javatools.util.ClosureException;
import oracle.javatools.util.SwingClosure;

public class Substitution
{
  /**
   * DEFAULT copies characters to the output, while ACCEPTINGSUBSTITUTION collects a reference into
   * the match buffer.
   */
  static final int DEFAULT = 0;
  static final int ACCEPTINGSUBSTITUTION = 1;
  private ScriptRunnerContext scriptRunnerContext = null;
  /**
   * Reset at the start of every scan and set by getSubString only for a real reference, so one
   * instance must not run two scans at the same time.
   */
  boolean subStitutionMade = false;

  public Substitution(ScriptRunnerContext context)
  {
    this.scriptRunnerContext = context;
  }

  public void replaceSubstitution(ISQLCommand cmd)
    throws SubstitutionException
  {
    // Nothing happens unless both substitution and scan are on, and commands whose statement id is
    // G_S_COMMENT_PLUS are skipped entirely.
    if (scriptRunnerContext.getSubstitutionOn() && scriptRunnerContext.getScanOn() && !(cmd.getStmtId() == SQLCommand.StmtSubType.G_S_COMMENT_PLUS ))
    {
      // These characters end a reference name. The substitution character ends one only when the
      // match already holds more than that single character, which is how a doubled character
      // stays together.
      String endCharacters = "@\"\'. =*-;,/~\n\r|%^()\t!<>+:&[]{}\\#$£";
      String newLine = "\n\r";

      String in = cmd.getSql();
      subStitutionMade = false;

      boolean escapeNextChar = false;
      StringBuffer outStringBuffer = new StringBuffer();
      StringBuffer matchStringBuffer = new StringBuffer();
      String substitutionString =
        new Character(scriptRunnerContext.getSubstitutionChar()).toString();
      int state = DEFAULT;
      // Quick exit when the character never occurs: the SQL is left as it is and no verify text is
      // set.
      if (in.indexOf(substitutionString) == -1)
      {
        return;
      }
      boolean eatspaces = false;
      int inLength = in.length();

      boolean inSComment = false;
      // No substitution to be done in a block comment
      if (in.trim().startsWith("/*"))
        if (in.trim().endsWith("*/"))
          return; // comment only
      for (int i = 0; i < inLength; i++)
      {
        char inChar = in.charAt(i);
        // Line-comment tracking runs before the state switch. A newline ends the comment first,
        // then a '--' pair starts one, so in '-- &x' the reference is copied literally.
        if (inSComment && (newLine.indexOf(inChar) != -1))
        {
          inSComment = false;
        }
        if (((i) < (inLength - 1)) && (inChar == '-') &&
            (in.charAt(i + 1) == '-'))
        {
          inSComment = true;
        }
        switch (state)
        {
          case DEFAULT:
            if ((inChar == scriptRunnerContext.getSubstitutionChar()) &&
                (!escapeNextChar) && !inSComment)
            {
              state = ACCEPTINGSUBSTITUTION;
              eatspaces = true;
              matchStringBuffer = new StringBuffer();
              matchStringBuffer.append(inChar);
            }
            else if (scriptRunnerContext.getEscape() &&
                     (inChar == scriptRunnerContext.getEscapeChar()) &&
                     (!escapeNextChar))
            {
              // The escape character itself is dropped. The flag sends the next character, even
              // the substitution character, to the output as plain text.
              escapeNextChar = true;
            }
            else
            {
              if (escapeNextChar)
              {
                escapeNextChar = false;
              }
              outStringBuffer.append(inChar);
            }
            break;
          case ACCEPTINGSUBSTITUTION:
            // Whitespace right after the substitution character is absorbed into the name until
            // the first non-space, so '& x' collects '& x'.
            if (eatspaces && (!Character.isWhitespace(inChar)))
            {
              eatspaces = false;
            }
            // The terminate character is tested first and is consumed. With '.' as the terminator,
            // '&x.y' outputs the value for X followed by 'y'.
            if (inChar == scriptRunnerContext.getTerminateChar())
            {
              if (matchStringBuffer.toString().trim().equals(""))
              { //we only have a floppy terminate
                throw new SubstitutionException(ScriptRunnerDbArb.format(ScriptRunnerDbArb.LINE_COMMAND_ERR, new Object[]{new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString(ScriptRunnerDbArb.INVALID_SUBSTITUTION)}));
              }
              outStringBuffer.append(getSubString(matchStringBuffer.toString()));
              state = DEFAULT;
            }
            else if ((endCharacters.indexOf(inChar) != -1) &&
                     ((!eatspaces) || (!Character.isWhitespace(inChar))) &&
                     !((inChar == scriptRunnerContext.getSubstitutionChar()) &&
                       (matchStringBuffer.toString().equals(substitutionString))))
            {
              // Only whitespace after a doubled character lands here, because the second character
              // has already cleared eatspaces. That space is dropped and scanning goes on, so '&&
              // x' reads as '&&x'.
              if (Character.isWhitespace(inChar) &&
                  matchStringBuffer.toString().endsWith(substitutionString))
              {
                // skip whitespace right after the substitution char
              }
              else
              {
                outStringBuffer.append(getSubString(matchStringBuffer.toString()));
                // Stepping back one makes DEFAULT read the ending character again, so it is either
                // copied out or starts a new reference; '&a&b' therefore gives two lookups.
                i--;
                state = DEFAULT;
              }
            }
            else
            {
              matchStringBuffer.append(inChar);
            }
        }
      }
      // Input that ends mid-reference is closed as though a terminate character followed, with the
      // same empty-name check.
      if (state == ACCEPTINGSUBSTITUTION)
      { //equivalent to terminate char
        if (matchStringBuffer.toString().trim().equals(""))
        { //we only have a floppy substitution char
          throw new SubstitutionException(ScriptRunnerDbArb.format(ScriptRunnerDbArb.LINE_COMMAND_ERR, new Object[]{new Integer(cmd.getStartLine() + 1), cmd.getSQLOrig(), ScriptRunnerDbArb.getString(ScriptRunnerDbArb.INVALID_SUBSTITUTION)}));
        }
        outStringBuffer.append(getSubString(matchStringBuffer.toString()));
      }
      String finalOut = outStringBuffer.toString();
      // getSql still returns the pre-substitution text here, because setSql runs afterwards; this
      // order is what lets the verify text show the old text and then the new.
      if (subStitutionMade && scriptRunnerContext.isVerifyOn())
      {
        cmd.setProperty("prop_printed_string", ScriptRunnerDbArb.getString(ScriptRunnerDbArb.SUBSTITUTIONOLD) +
          cmd.getSql() + "\n" + ScriptRunnerDbArb.getString(ScriptRunnerDbArb.SUBSTITUTIONNEW) +
          finalOut + "\n");
      }
      cmd.setSql(finalOut);
    }
  }

  private String getSubString(String subVal) 
  {
    // The name is trimmed and upper-cased before lookup, so '&abc' and '&ABC' both read the map
    // key 'ABC'.
    String toUpper = subVal.trim().toUpperCase();
    boolean atAt = false;
    String contextSubString = Character.toString(scriptRunnerContext.getSubstitutionChar()); 
    // A lone or doubled character with no name is returned unchanged and does not count as a
    // substitution.
    if (toUpper.equals(
                       contextSubString +
                       contextSubString) ||
        toUpper.equals(contextSubString))
    { // bare substitution chars are left as they are
      return subVal;
    }
    else
    {
      subStitutionMade = true;
    }
    // A doubled prefix such as '&&X' becomes the key 'X' and marks the answer to be stored.
    if (toUpper.startsWith(contextSubString + 
                           contextSubString))
    {

      atAt = true;
      toUpper = toUpper.substring(2);
    }
    else if (toUpper.startsWith(contextSubString))
    {
      toUpper = toUpper.substring(1);
    }

    String match = null;
    Map<String,String> map = scriptRunnerContext.getMap();
    // A stored value always wins, even for a single-character reference. Only a miss prompts, and
    // only a doubled reference saves the answer, so '&x' with no stored X prompts every time it
    // occurs.
    match = map.get(toUpper);
    if (match == null)
    {
      match = getOneField(toUpper);
      if (match == null)
      {
        return "";
      }
      if (atAt)
      {
        map.put(toUpper, match);
      }
    }
    return match;
  }

  /**
   * Carries the variable name into the dialog and the typed text back out; m_result stays null
   * until the dialog returns.
   */
  private static class SubstitutionPrompt extends SwingClosure
  {
    private String m_result;
    private String m_varName;

    SubstitutionPrompt(String varName)
    {
      m_varName = varName;

    }

    @Override
    protected void runImpl() throws Exception
    {
      // showInputDialog returns null when the dialog is cancelled.
      m_result = (String)JOptionPane.showInputDialog(null, m_varName + ":",
                                                     ScriptRunnerDbArb.getString(ScriptRunnerDbArb.ENTER_SUBSTITUTION_VARIABLE),
                                                     JOptionPane.PLAIN_MESSAGE,
                                                     null, null, "");

    }
  }

  private String getOneField(String varName)
  {
    //The prompt runs in Swing's thread, and SwingClosure waits for the
    //dialog's completion. If the closure is aborted, carry on with
    //whatever result there is.
    SubstitutionPrompt prompt = new SubstitutionPrompt(varName);
    try
    {
      prompt.run();
    }
    catch (ClosureException ex)
    {
    }

    // May be null if the dialog was cancelled or the closure was aborted before a result was set.
    return prompt.m_result;
  }

  /**
   * A non-static inner class, so each instance belongs to a Substitution object; its message is
   * the formatted LINE_COMMAND_ERR text.
   */
  public class SubstitutionException extends Exception
  {
    SubstitutionException(String msg)
    {
      super(msg);
    }
  }

}
