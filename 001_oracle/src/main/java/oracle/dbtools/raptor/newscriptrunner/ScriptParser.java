/*
 * Splits a SQL*Plus-style script into commands, each classified and carrying its original text,
 * its cleaned text, its terminator and its line range. parse() calls next() until it returns null.
 * Each next() call takes the first non-blank line from getTop, or the text left over from the
 * previous command, and classifies it through a fixed chain of lookups against the
 * SQLStatementTypes tables. It then refines SET, SPOOL and DEFINE arguments, and
 * identifyEndOfStatement reads further lines using the end rule for the command's type.
 * numberOfQuotes carries m_state, m_quoteString and m_firstLine from line to line, so quotes and
 * comments can span lines. Text after a terminator, or the unused options of a compound SET, is
 * kept in m_leftOver and becomes the start of the next command.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtResultType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

public class ScriptParser {
  private static final Logger s_logger = Logger.getLogger(ScriptParser.class.getName());


  /**
   * Lexical state numbers. Each one is also the row index of its start and end tokens in
   * m_startAndEnd, so the constants and the table rows must stay in the same order.
   */
  final static int INITIAL = 0;
  final static int INSINGLELINECOMMENT = 1;
  final static int INMULTILINECOMMENT = 2;
  final static int INALIAS = 3;
  final static int INSINGLEQUOTE = 4;
  final static int INQUOTEDQUOTE = 5;


  // start token, end token and state number for each lexical state
  private static String[][] m_startAndEnd = { { "", "", "" + 0 },
          { "--", "\n", "" + 1 }, { "" + '/' + '*', "" + '*' + '/', "" + 2 },
          { "\"", "\"", "" + 3 }, { "'", "'", "" + 4 },
          { "q'", "'", "" + 5 }, };

  /**
   * Commands collected by parse(), in script order. It is never cleared, so a second parse() call
   * appends to the earlier results.
   */
  private List<ISQLCommand> m_sqlArray = new ArrayList<ISQLCommand>();
  /**
   * Set only by the String constructors and setRawSQL; the parser never reads it.
   */
  private String m_rawSQL;
  private BufferedReader m_reader = null;
  /**
   * Starts at -1 so that the first readLine brings it to 0, which makes reported line numbers
   * zero-based. It is incremented after every readLine, including reads that return null.
   */
  private int m_readerLineCnt = -1;
  /**
   * Copy of m_readerLineCnt taken once blank lines are skipped, so it marks the first real line of
   * the current command; the end finders store it as the command's OrigStartLine.
   */
  private int m_readerLineStartCnt = 0;

  /**
   * Lexical state that numberOfQuotes keeps between calls, so a quote or block comment opened on
   * one line is still open when the next line is scanned. identifyEndOfStatement resets it after
   * each command.
   */
  private int m_state = INITIAL;

  /**
   * True while the lines scanned so far all end in a continuation dash. Only setFirstLine changes
   * it, and only to false.
   */
  private boolean m_firstLine = true;

  /**
   * Closing delimiter of the q-quote currently open, as produced by getEndQuoteString. It is
   * cleared when the quote closes.
   */
  private String m_quoteString = "";


  /**
   * Input for the next getTop call in place of a fresh line: the text after a terminator, the text
   * after a closing comment mark, or the rejoined remaining SET options. An empty string counts as
   * a blank line, so getTop reads on past it.
   */
  private String m_leftOver = null;

  /**
   * While a compound SET is being handed out one option at a time, this holds whatever leftover
   * was pending before the split, so it can be restored once the last option has been returned.
   */
  private String m_setLeftOver = null;

  /**
   * Every constructor ends in scriptParserInit, which wraps the source in a BufferedReader. Lines
   * are read from it lazily while next() runs.
   */
  public ScriptParser(InputStream in) {
    this(in, null);
  }

  public ScriptParser(Reader rdr) {
    this(rdr, null);
  }

  public ScriptParser(InputStream in, Connection conn) {
    // InputStreamReader without a charset decodes the stream with the platform default encoding.
    this(new InputStreamReader(in), conn);
  }

  public ScriptParser(Reader rdr, Connection conn) {
    scriptParserInit(rdr, conn);
  }

  private void scriptParserInit(Reader rdr, Connection c) {
    m_reader = new BufferedReader(rdr);
  }

  public ScriptParser(String s) {
    this(s, null);
  }

  /**
   * Keeps the script text so getRawSQL can return it. Parsing still goes through the StringReader
   * like any other source.
   */
  public ScriptParser(String s, Connection conn) {
    this(new StringReader(s), conn);
    m_rawSQL = s;
  }

  /**
   * Command-line driver: parses the file named by the first argument and prints a category for
   * each command. The first of the four checks that matches decides the label, and a command
   * matching none prints only its index.
   */
  public static void main(String args[]) throws Exception {
    File f = new File(args[0]);
    FileInputStream in = new FileInputStream(f);
    ScriptParser s = new ScriptParser(in);
    s.parse();
    in.close();
    ISQLCommand[] stmts = s.getSqlStatements();
    for (int i = 0; i < stmts.length; i++) {
      System.out.print("Command " + i + ":");
      if (stmts[i].isSqlPlusSetCmd()) {
        System.out.println(" SQLPLUS");
      }
      else if (stmts[i].isCreateCmd()) {
        System.out.println(" Create");
      }
      else if (stmts[i].isCreatePLSQLCmd()) {
        System.out.println(" PLSQL");
      }
      else if (stmts[i].isCreateSQLCmd()) {
        System.out.println(" SQL");
      }
    }
  }

  /**
   * Resets the leftovers and the line counter, then pulls commands until next() returns null.
   */
  public void parse() {
    m_leftOver = null;
    m_setLeftOver = null;
    m_readerLineCnt = -1;
    try {
      ISQLCommand cmd ;

      for (cmd = next(); cmd != null; cmd = next()) {
        m_sqlArray.add(cmd);
      }
    }
    catch (IOException e) {
      // On a read failure the top stack frame becomes the log message and parsing stops; commands
      // already collected stay in m_sqlArray.
      Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e); 
    }
  }

  /**
   * Same reset as parse() without the loop, for callers that pull commands one by one through
   * next().
   */
  public void parseinit() {
    m_leftOver = null;
    m_setLeftOver = null;
    m_readerLineCnt = -1;
  }

  /**
   * Returns null only when getTop finds no more non-blank input. The lookups are tried in a fixed
   * order and the first non-null result wins: parser hints, then one- or two-character prefixes,
   * then the first word, then whitespace-free multi-word prefixes, then half-recognized prefixes.
   * Anything still unmatched becomes an unknown SQL*Plus command.
   */
  public ISQLCommand next() throws IOException {

    String line = getTop(m_leftOver);
    // The leftover is consumed exactly once here; identifyEndOfStatement may set it again for the
    // command after this one.
    m_leftOver = null;
    if (line == null) {
      return null;
    }

    SQLCommand stmtProperties = getPropertiesForParserHint(line);



    if (stmtProperties == null)
      stmtProperties = getPropertiesWhenNoSpaceRequired(line);


    if (stmtProperties == null)
      stmtProperties = getPropertiesWhenTokensKnown(line);

    if (stmtProperties == null)
      stmtProperties = getPropertiesWhenMulitpleTokensKnown(line);

    if (stmtProperties == null)
      stmtProperties = getHalfRecognizedMultiToken(line);

    if (stmtProperties == null)
      stmtProperties = createUnknownStatementProperties();


    // Refinement runs before end detection because it can replace the command object for SET and
    // change its type, and the type decides which end rule is applied.
    stmtProperties = refineStmtRecognition(stmtProperties, line);

    stmtProperties = identifyEndOfStatement(line, m_reader, stmtProperties);


    return stmtProperties;

  }

  private SQLCommand getPropertiesForParserHint(String line) {



    SQLCommand prop = null;
    String input = null;

    if (line.startsWith("/*")) {
      line = line.toLowerCase();
      for (String key : SQLStatementTypes.hintTokens.keySet()) {
        if (line.startsWith(key)) {
          prop = SQLStatementTypes.hintTokens.get(key);
        }
      }
    }


    return prop;

  }

  /**
   * Unlike the multi-token lookup, this compares the lowered line as it stands, spaces included,
   * and returns the first key in iteration order that is a prefix of it.
   */
  private SQLCommand getHalfRecognizedMultiToken(String line) {

    Set<String> keys = SQLStatementTypes.halfRecognizedMultiToken.keySet();

    for (String key : keys)
      if (line.toLowerCase().startsWith(key))
        return SQLStatementTypes.halfRecognizedMultiToken.get(key);


    return null;
  }

  /**
   * Records the localized usage text under prop_error_string. The command is still returned and
   * executed by whatever consumes it.
   */
  private void setError(SQLCommand stmtProperties) {
    stmtProperties.setProperty("prop_error_string", oracle.dbtools.raptor.newscriptrunner.ScriptRunnerDbArb.getString("SQLPLUS_COMMAND_USAGE"));
  }

  /**
   * Fills prop_status_boolean and prop_file_string from the command's argument tokens. For SET
   * with at least two tokens it may substitute a more specific command object taken from the
   * set-command table.
   */
  private SQLCommand refineStmtRecognition(SQLCommand stmtProperties, String line) {

    String property = null;
    String propertyNotLowered = null;


    // Example: "set transaction read only" has tokens[1] "transaction". It is swapped for its
    // set-table entry and typed as SQL, so it is then terminated by the SQL rules instead of
    // ending at the end of the line.
    if (stmtProperties.getStmtSubType() == StmtSubType.G_S_SET) {

      String[] tokens = getTokens(line);
      if (tokens.length >= 2) {

        if (tokens[1].equalsIgnoreCase("constraint") || tokens[1].equalsIgnoreCase("constraints") || tokens[1].equalsIgnoreCase("role")
                || tokens[1].equalsIgnoreCase("transaction") ) {

          SQLCommand subCmd = getSetCommand(tokens[1]);

          subCmd.setOrigSQL(line);
          subCmd.setModifiedSQL(line);
          subCmd.setStartLine(stmtProperties.getStartLine());
          subCmd.setEndLine(stmtProperties.getEndLine());
          subCmd.setLines(stmtProperties.getLines());
          subCmd.setOrigEndLine(stmtProperties.getOrigEndLine());
          subCmd.setOrigStartLine(stmtProperties.getOrigStartLine());
          subCmd.setStmtType(StmtType.G_C_SQL);

          stmtProperties = subCmd;
        }
        else if (tokens[1].equalsIgnoreCase("worksheetname")) {



          // SET WORKSHEETNAME becomes a user-defined command, which identifyEndOfStatement ends at
          // the current line through findEndOfLine.
          SQLCommand subCmd = getSetCommand(tokens[1]);

          subCmd.setOrigSQL(line);
          subCmd.setModifiedSQL(line);
          subCmd.setStartLine(stmtProperties.getStartLine());
          subCmd.setEndLine(stmtProperties.getEndLine());
          subCmd.setLines(stmtProperties.getLines());
          subCmd.setOrigEndLine(stmtProperties.getOrigEndLine());
          subCmd.setOrigStartLine(stmtProperties.getOrigStartLine());
          subCmd.setStmtType(StmtType.G_C_USERDEFINED);

          stmtProperties = subCmd;

          // "set worksheetname" with no name gets the usage error and no properties.
          if (tokens.length <= 2) {
            setError(stmtProperties);
            return stmtProperties;
          }

          // Example: "set worksheetname Sales" stores "Sales" unlowered as prop_file_string and,
          // since the value is neither on nor off, sets prop_status_boolean to true.
          propertyNotLowered = tokens[2];
          property = tokens[2].toLowerCase();

          if (property.equals("on"))
            stmtProperties.setProperty("prop_status_boolean",
                    new Boolean(true));

          else if (property.equals("off"))
            stmtProperties.setProperty("prop_status_boolean",
                    new Boolean(false));

          if (propertyNotLowered != null && !propertyNotLowered.equals(""))
            stmtProperties.setProperty("prop_file_string",
                    propertyNotLowered);

          else
            stmtProperties.setProperty("prop_file_string", property);

          if (stmtProperties.getProperty("prop_status_boolean") == null)
            stmtProperties.setProperty("prop_status_boolean",
                    new Boolean(true));

        }
        else {
          // Any other SET keeps its tokens for later processing and is forced into the SQL*Plus
          // class, so it ends at the end of the line or at a continuation dash.
          stmtProperties.setProperty("SET_TOKENS", tokens);
          stmtProperties.setStmtClass(StmtType.G_C_SQLPLUS);
        }
      }
      else {
        // A bare "set" is labelled SET ECHO and given the usage error.
        stmtProperties.setStmtSubType(StmtSubType.G_S_SET_ECHO
                );
        setError(stmtProperties);
        stmtProperties.setStmtClass(StmtType.G_C_SQLPLUS);
      }

      return stmtProperties;
    }
    else if (stmtProperties.isSqlPlusSetCmd()
            || stmtProperties.isCreateCmd()
            || stmtProperties.getStmtSubType() == StmtSubType.G_S_SET_WORKSHEETNAME) {





      // The value is the third token. Example: "set echo on" gives tokens set, echo, on, so
      // prop_status_boolean becomes true; "set echo" has only two tokens and gets the usage error.
      String[] tokens = getTokens(line);

      if (tokens.length <= 2) {
        setError(stmtProperties);
        return stmtProperties;
      }

      propertyNotLowered = tokens[2];
      property = tokens[2].toLowerCase();

      // For "create or replace view v as ..." the tokens are create, or, replace, view, v, so the
      // value moves to tokens[4], "v". This value is not lowered, so the on/off checks below
      // compare it as written.
      if (property.equals("replace")) {
        if (tokens.length <= 4) {
          setError(stmtProperties);
          return stmtProperties;
        }
        propertyNotLowered = tokens[4];
        property = tokens[4];
      }


      if (property.equals("on"))
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(true));

      else if (property.equals("off"))
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(false));


      if (propertyNotLowered != null && !propertyNotLowered.equals(""))
        stmtProperties.setProperty("prop_file_string",
                propertyNotLowered);

      else
        stmtProperties.setProperty("prop_file_string", property);

      if (stmtProperties.getProperty("prop_status_boolean") == null)
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(true));

    }
    else if (stmtProperties.getStmtSubType() == StmtSubType.G_S_SPOOL || stmtProperties.getStmtSubType() == StmtSubType.G_S_DEFINE) {


      // SPOOL and DEFINE take their value from the second token. Example: "spool out.txt" stores
      // "out.txt" with status true; "spool off" sets status false.
      String[] tokens = getTokens(line);

      // With no argument the command is returned untouched and no error is recorded.
      if (tokens.length <= 1) {

        return stmtProperties;
      }

      propertyNotLowered = tokens[1];
      property = tokens[1].toLowerCase();

      if (property.equals("on"))
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(true));

      else if (property.equals("off"))
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(false));


      if (propertyNotLowered != null && !propertyNotLowered.equals(""))
        stmtProperties.setProperty("prop_file_string",
                propertyNotLowered);

      else
        stmtProperties.setProperty("prop_file_string", property);

      if (stmtProperties.getProperty("prop_status_boolean") == null)
        stmtProperties.setProperty("prop_status_boolean",
                new Boolean(true));

    }

    return stmtProperties;

  }

  /**
   * Splits a multi-option SET such as "set echo on feedback off" into one subcommand per option,
   * added to the compound command in order. SET_PARSED makes later calls do nothing. When
   * newlineRemoved is false, dash line continuations are removed before tokenizing; replayed
   * leftovers are tokenized as they stand.
   */
  private void lateEvaluateInitCompoundSetCommand(SQLCompoundCommand cmd, boolean newlineRemoved){


    SQLCompoundCommand compCmd = cmd;

    Boolean parsed = (Boolean) compCmd.getProperty("SET_PARSED");

    if (parsed == null || parsed == false) {




      String[] tokens = null;
      if (!newlineRemoved){
        tokens = getTokens(SQLPLUS.removeDashNewline(cmd.getOrigSQL()));
      }else
        tokens = getTokens(cmd.getOrigSQL());



      cmd.setProperty("SET_PARSED", Boolean.TRUE);      
      
      if (tokens != null) {
        // Index of the last token of the previous subcommand. Token 0 is "set", so the first
        // option always starts at index 1.
        int lastCommandEnd = 0;
        for (int i = 1; i < tokens.length; i++) {
          boolean allTokens = false;

          SQLCommand subCmd = null;
          // The token right after a boundary is the option name itself and is never tested as a
          // new boundary.
          if (i != lastCommandEnd +1){
            String tokenLower = tokens[i].toLowerCase(Locale.US);

            subCmd = getSetCommand(tokenLower);
            
            // TABLE, WORKSHEETNAME and SPOOL are never taken as the start of a new option here,
            // whichever lookup recognizes them.
            if ((subCmd != null) && (tokenLower.equals("table") || tokenLower.equals("worksheetname") || tokenLower.equals("spool"))){
                subCmd=null; 
            }else if (subCmd == null) {
                // checkAllTokens catches option abbreviations missing from the set-command table.
                // "context" is excluded because it would match the "con" prefix.
                allTokens = checkAllTokens(tokenLower);
                if (allTokens && tokenLower.equals("context"))
                  allTokens = false;
                if (allTokens && (tokenLower.equals("table") || tokenLower.equals("worksheetname") || tokenLower.equals("spool")))
                  allTokens = false;
            }

            // Within a MARKUP option, HEAD is not a new option when it is followed by a value
            // other than ON or OFF and that value is not the last token.
            if (tokenLower.equals("head") &&
                tokens[lastCommandEnd + 1].toLowerCase(Locale.US).startsWith("mark") &&
                ((i + 1) < tokens.length - 1) && 
                !(tokens[i + 1].toLowerCase(Locale.US).equals("on")) &&
                !(tokens[i + 1].toLowerCase(Locale.US).equals("off"))) {
              subCmd = null;
              allTokens = false;
            }

          }
          String lastLower = "";
          String secondLastLower = ""; 
          if (subCmd != null || allTokens ) {
            lastLower = tokens[i - 1].toLowerCase(Locale.US);
            if (i > lastCommandEnd + 1) {
              secondLastLower = tokens[i - 2].toLowerCase(Locale.US);
            }

            // A token right after TABLE or IDENTIFIER under ERRORLOGGING, or after TABLE, BODY or
            // HEAD under MARKUP, is that clause's value. This does not apply when the token before
            // it was itself one of those words. Example: in "set errorlogging on table echo",
            // "echo" is the table name, not a new option.
            if (
                ( i>lastCommandEnd+1 &&
                 ((tokens[lastCommandEnd + 1].toLowerCase(Locale.US).startsWith("errorl") &&
                (lastLower.equals("table") || lastLower.equals("identifier")) &&
                !(secondLastLower.equals("table") 
                  || secondLastLower.equals("identifier"))) ||
              (tokens[lastCommandEnd + 1].toLowerCase(Locale.US).startsWith("mark") &&
              ((lastLower.equals("table") || 
                lastLower.equals("body") || 
                lastLower.equals("head")) &&
               !(secondLastLower.equals("table") 
                 || secondLastLower.equals("body")
                 || secondLastLower.equals("head")))))
                )) {
              subCmd = null;
            }
            else if (i == lastCommandEnd + 2 &&
                     (lastLower.startsWith(                      "appi") ||
                      lastLower.startsWith(                      "editf") ||
                      lastLower.startsWith(                      "colsep")||
                      lastLower.equals(                          "null") 
                      || lastLower.startsWith(                   "pau")
                      || lastLower.startsWith(                   "worksheetname")
                      || lastLower.startsWith(                   "numf")
                      || lastLower.startsWith(                   "sqlco") 
                      || lastLower.startsWith(                   "sqlp") 
                      || lastLower.equals(                       "instance") 
                      || lastLower.equals(                       "logsource") 
                      || lastLower.startsWith(                   "suf")
                     )) {
              // For options whose value is free text, the token directly after the option name is
              // always its value. Example: in "set null echo", "echo" is the NULL display text.
              subCmd = null;
  
            }else if (i == (lastCommandEnd + 3) && 
                      (tokens[i-2].toLowerCase().equals("xquery")) &&
                      (lastLower.equals("context") || lastLower.equals("baseuri"))){
              // In "set xquery context echo" or "set xquery baseuri echo", the third token is the
              // value, not a new option.
              subCmd = null;
              
                
            }
          }

          // A boundary at i closes the previous subcommand at i-1. Trace for "set echo on feedback
          // off": if neither "on" nor "off" matches a set-table key, i=3 ("feedback") matches the
          // "feed" prefix, so tokens 1..2 become "set echo on" and lastCommandEnd becomes 2.
          if (subCmd != null || allTokens
              ) {
            fillSubCmd(compCmd, tokens, lastCommandEnd, i-1);
            lastCommandEnd = i-1;
          }
        }
        // The tokens after the last boundary form the final subcommand; in the trace above, tokens
        // 3..4 become "set feedback off".
        if (lastCommandEnd != tokens.length - 1) {

          fillSubCmd(compCmd, tokens, lastCommandEnd, tokens.length - 1);
        }

      }
    }

  }

  /**
   * Builds one subcommand from tokens lastEnd+1..thisEnd. Its text is "set" followed by those
   * tokens, and it copies the compound's line range. An option name not found in the set table
   * gets a new SET_UNKNOWN SQL*Plus command.
   */
  private SQLCommand fillSubCmd(SQLCompoundCommand compCmd,
                             String[] tokens,
                             int lastEnd,
                             int thisEnd) {
    SQLCommand subCmd = getSetCommand(tokens[lastEnd + 1]);
    if (subCmd == null) {
      subCmd = new SQLCommand(StmtType.G_C_SQLPLUS, StmtSubType.G_S_SET_UNKNOWN, StmtResultType.G_R_NONE, false);
    }
    if ((subCmd != null) || tokens[lastEnd + 1].equalsIgnoreCase("worksheetname")) {
      compCmd.addCommand(subCmd);
      StringBuffer setStringBuffer = new StringBuffer("set");

      // The j < tokens.length check keeps an out-of-range thisEnd from reading past the array.
      for (int j = lastEnd + 1; (j <= thisEnd) && j < tokens.length; j++) {
        if (tokens[j] != null) {
          setStringBuffer.append(" " + tokens[j]);
        }
      }

      subCmd.setOrigStartLine(compCmd.getOrigStartLine());
      subCmd.setOrigEndLine(compCmd.getOrigEndLine());       
      subCmd.setStartLine(compCmd.getStartLine());
      subCmd.setEndLine(compCmd.getEndLine());
      subCmd.setOrigSQL(setStringBuffer.toString());
      subCmd.setModifiedSQL(subCmd.getOrigSQL());

      int i = lastEnd + 1;

      // The token after the option name is its value. Example: for "feedback off",
      // prop_status_boolean is false and prop_file_string is "off". An option given with no value
      // gets the usage error.
      if (thisEnd >= i + 1) {
        String propertyNotLowered = tokens[i + 1];
        String property = propertyNotLowered.toLowerCase();

        if (property.equals("on"))
          subCmd.setProperty("prop_status_boolean", Boolean.TRUE);
        else if (property.equals("off"))
          subCmd.setProperty("prop_status_boolean", Boolean.FALSE);

        if (propertyNotLowered != null && !propertyNotLowered.equals(""))
          subCmd.setProperty("prop_file_string", propertyNotLowered);
        else
          subCmd.setProperty("prop_file_string", property);

        if (subCmd.getProperty("prop_status_boolean") == null)
          subCmd.setProperty("prop_status_boolean", Boolean.TRUE);

        if (subCmd.getProperty("prop_status_boolean") == null)
          subCmd.setProperty("prop_status_boolean", new Boolean(true));
      }
      else {
        setError(subCmd);
      }
    }else {
      compCmd.setStmtSubType(StmtSubType.G_S_SET_UNKNOWN);
    }
    return subCmd;
  }

  /**
   * Returns true when the token starts with any listed abbreviation. Matching is by prefix, so
   * "feedback" matches "feed" and "context" matches "con".
   */
  private boolean checkAllTokens(String token) {


    final String[] cutOn = new String[] { "appi", "array", "auto", "blo", "cmds", "colsep", "con", "copyc", "copytypecheck", "def", "describe", "echo", "editf", "emb", "errorl", "esc", "exitc", "feed", "flagger", "flu", "hea", "instrance", "lin", "lobof", "logsource", "long", "mark", "newp", "null", "num", "pages", "pau", "recsep", "serverout", "shift", "show", "sqlbl", "sqlc", "sqln", "sqlpluscompat", "sqlpre", "sqlp", "sqlt", "suf", "tab", "term", "ti", "trim", "und", "ver", "wra", "xmlopt", "xquery", };

    for (String key : cutOn)
      if (token.startsWith(key))
        return true;

    return false;
  }

  /**
   * Lowercasing with Locale.US keeps the folding independent of the default locale. The first key
   * in the map's iteration order that is a prefix of the token wins.
   */
  private SQLCommand getSetCommand(String token) {

    String tokenLower = token.toLowerCase(Locale.US);
    Set<String> keys = SQLStatementTypes.setCommands.keySet();
    for (String key : keys)
      if (tokenLower.startsWith(key))
        return SQLStatementTypes.setCommands.get(key);

    return null;
  }

  /**
   * Tokenizer states: outside quotes, inside single quotes, inside double quotes.
   */
  enum State {
    NORM, INQUOTE, INDOUBLEQUOTE,
  }

  /**
   * Splits on spaces but keeps a quoted value whole, quotes included. Example: "set sqlprompt
   * 'it''s ok' x" yields set, sqlprompt, 'it''s ok', x. An empty line yields an empty array.
   */
  private String[] getTokens(String line) {


    // Line breaks of every kind and tabs become spaces, so multi-line commands tokenize like
    // single-line ones.
    line = line.replaceAll("\r\n|[\r\n\u2028\u2029\u0085]|\t", " ");

    // This collapses double spaces in a single pass only; longer runs are absorbed by the
    // space-skipping loops in the scanner.
    line = line.replace("  ", " ");
    line = line.trim();
    // Only one trailing semicolon is removed, so "set echo on;" ends with the token "on".
    if (line.endsWith(";")) {
      line = line.substring(0, line.length() - 1);
    }

    State currentState = State.NORM;
    ArrayList<String> myTokens = new ArrayList<String>();




    int lastFlush = 0;
    for (int i = 0; i < line.length(); i++) {
      switch (currentState) {

      // A quote followed by another quote is an escaped quote: both are skipped and the token
      // stays open. Any other quote closes the token, and the spaces after it are skipped.
      case INQUOTE:
        if (line.charAt(i) == '\'') {
          if (i == line.length() - 1 || line.charAt(i + 1) != '\'') {

            currentState = State.NORM;
            myTokens.add(line.substring(lastFlush, i + 1));
            while (i + 1 != line.length() && line.charAt(i + 1) == ' ') {
              i++;
            }
            lastFlush = i + 1;
          }
          else {
            // doubled quote inside a quoted token
            if (i != line.length() - 1 && line.charAt(i + 1) == '\'') {
              i++;
            }

          }
        }
        break;

      case INDOUBLEQUOTE:
        if (line.charAt(i) == '"') {
          if (i == line.length() - 1 || line.charAt(i + 1) != '"') {

            currentState = State.NORM;
            myTokens.add(line.substring(lastFlush, i + 1));
            while (i + 1 != line.length() && line.charAt(i + 1) == ' ') {
              i++;
            }
            lastFlush = i + 1;
          }
          else {
            if (i != line.length() - 1 && line.charAt(i + 1) == '"') {
              i++;
            }
          }
        }
        break;

      case NORM:
        // A quote opens a quoted token only at the start of the line or right after a space, so
        // O'Brien stays an ordinary token.
        if (line.charAt(i) == '\'') {
          if (i == 0 || line.charAt(i - 1) == ' ')
            currentState = State.INQUOTE;
        }
        else if (line.charAt(i) == '"') {
          if (i == 0 || line.charAt(i - 1) == ' ')
            currentState = State.INDOUBLEQUOTE;
        }
        else if (line.charAt(i) == ' ') {
          myTokens.add(line.substring(lastFlush, i));
          while (i + 1 != line.length() && line.charAt(i + 1) == ' ') {
            i++;
          }
          lastFlush = i + 1;
        }
        break;
      }
    }

    // Flushes the last token when the line does not end right after a closed quote.
    if (lastFlush != line.length()) {
      myTokens.add(line.substring(lastFlush));
    }

    return myTokens.toArray(new String[myTokens.size()]);


  }

  /**
   * Whitespace is removed before comparing, so the keys are written without spaces and "CREATE
   * OR\tREPLACE" matches as "createorreplace". The first key in iteration order that is a prefix
   * wins.
   */
  private SQLCommand getPropertiesWhenMulitpleTokensKnown(String line) {
    String strippedLine = stripLine(line);

    Set<String> keys = SQLStatementTypes.multiToken.keySet();

    for (String key : keys)
      if (strippedLine.startsWith(key)){
        return SQLStatementTypes.multiToken.get(key);
      }

    return null;

  }

  /**
   * The unknown fallback is classed as SQL*Plus, so it ends at the end of its line unless the line
   * ends with a continuation dash.
   */
  private SQLCommand createUnknownStatementProperties() {
    return new SQLCommand(StmtType.G_C_SQLPLUS, StmtSubType.G_S_UNKNOWN, StmtResultType.G_R_UNKNOWN, true);
  }

  /**
   * The first two characters are looked up before the first one, so a two-character key wins over
   * a one-character key that is its prefix. A line shorter than two characters is looked up whole,
   * and a blank line returns null.
   */
  private SQLCommand getPropertiesWhenNoSpaceRequired(String line) {
    SQLCommand prop = null;
    String input = null;

    if (line == null || line.trim().length() == 0) {
      return null;
    }
    line = line.trim();

    if (line.length() >= 2) {
      input = line.trim().substring(0, 2);

      if (SQLStatementTypes.noSpaceRequiredTokens.containsKey(input))
        prop = SQLStatementTypes.noSpaceRequiredTokens.get(input);
      else {
        input = line.trim().substring(0, 1);

        if (SQLStatementTypes.noSpaceRequiredTokens.containsKey(input))
          prop = SQLStatementTypes.noSpaceRequiredTokens.get(input);
      }

    }
    else {
      input = line;

      if (SQLStatementTypes.noSpaceRequiredTokens.containsKey(input))
        prop = SQLStatementTypes.noSpaceRequiredTokens.get(input);
    }

    return prop;

  }

  private SQLCommand getPropertiesWhenTokensKnown(String line) {


    // Only the first word counts; splitting on a single whitespace character is enough because the
    // line is trimmed first.
    String[] tokens = line.trim().split("[ \n\r\t]");

    // A semicolon glued to the first word is removed, so "commit;" is looked up as "commit".
    if (tokens[0] != null && tokens[0].length() > 0 && tokens[0].charAt(tokens[0].length() - 1) == ';') {
      tokens[0] = tokens[0].replaceAll(";", "");
    }

    return SQLStatementTypes.spaceRequiredTokens.get(tokens[0].toLowerCase(Locale.ENGLISH));
  }

  /**
   * Detects the keyword WRAPPED as a separate word once comments are removed. The keyword must
   * start past index 2 and have whitespace on both sides with more text after it. Example: "create
   * procedure p wrapped\na000000" returns true.
   */
  private boolean isWrapped(String currentStatement) {
    String lowercaseStmt = currentStatement.toLowerCase();
    if (lowercaseStmt.indexOf("wrapped") == -1) {
      return false;
    }
    boolean result = false;
    String commentLessLowerCase = checkInLineComments(lowercaseStmt);
    int wrappedStart = commentLessLowerCase.indexOf("wrapped");
    if (wrappedStart > 2 && (commentLessLowerCase.length() > wrappedStart + 8)) {
      char charBefore = commentLessLowerCase.charAt(wrappedStart - 1);
      char charAfter = commentLessLowerCase.charAt(wrappedStart + 7);
      if (Character.isWhitespace(charBefore) && Character.isWhitespace(charAfter)) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Accumulates lines until the statement ends. With semiColonTerminates true (SQL), an unquoted
   * semicolon, a lone "/" or a lone "." ends it. With it false (PL/SQL), only "/" or "." does.
   * Lines are read only while outside quotes and comments, as tracked by numberOfQuotes and
   * m_state.
   */
  private StringBuffer findEndOfSQLAndPLSQL(String line,
                                            BufferedReader reader,
                                            SQLCommand stmtProperties,
                                            boolean semiColonTerminates) throws
          IOException {
    StringBuffer currentStatement = new StringBuffer();

    boolean searching = true;

    boolean enquote = false;

    int embeddedSemicolon = 0;

    int lineCnt = 1;

    String stmtTerminator = null;

    while (searching) {

      int quotes;
      int initialSemicolon = -1;
      
      if (line == null) {
        quotes = 0;
      }
      else {
        // numberOfQuotes returns the quote count, a flag for a semicolon that ends the line inside
        // a comment or quote, and the position of the first semicolon outside any quote or comment
        // (-1 if none).
        int[] retval = numberOfQuotes(line, true, true);
        quotes = retval[0];
        embeddedSemicolon = retval[1];
        initialSemicolon = retval[2];

      }

      // An odd quote count means this line opened or closed a string, so enquote flips.
      if ((quotes % 2) != 0) {
        enquote = !enquote;
      }

      // a wrapped body may contain unbalanced quotes; a slash still ends it
      if (line != null && !semiColonTerminates && enquote && (line.trim().endsWith("\n/") || line.trim().equals("/"))
              && isWrapped(currentStatement.toString())) {
        // The slash is allowed to end a wrapped PL/SQL body even when quote counting says a string
        // is open.
        quotes = 0;
        enquote = false;
      }

      if (line != null && !enquote) {



        // Example: "select ';' from dual; select 2 from dual" gives first semicolon 20. The
        // statement becomes the text before it and m_leftOver becomes " select 2 from dual", which
        // getTop later left-trims.
        if (initialSemicolon  != -1 && semiColonTerminates ) {
          if (line.length() != initialSemicolon + 1) {
            m_leftOver = line.substring(initialSemicolon + 1);
          }
          else {
            m_leftOver = null;
          }
          line = line.substring(0, initialSemicolon);
          stmtTerminator = ";";
          searching = false;
        }
        else
        if (line.trim().endsWith(";") && (embeddedSemicolon == 0) && semiColonTerminates)
        {
          // Used when a line ends with a semicolon that is neither embedded in a quote or comment
          // nor earlier reported as the first semicolon.
          searching = false;
          line = line.substring(0, line.lastIndexOf(";"));
          stmtTerminator = ";";
        }
        else if (line.trim().endsWith("\n/") || line.trim().equals("/")) {
          // "\n/" occurs when getTop joined several lines for CREATE, DROP or ALTER; everything
          // from the last slash on is dropped.
          searching = false;
          line = line.substring(0, line.lastIndexOf("/"));
          stmtTerminator = "\n/";
        }
        else if (line.trim().equals(".")) {
          // A line holding only "." ends the statement with terminator "\n.".
          searching = false;
          line = line.substring(0, line.lastIndexOf("."));
          stmtTerminator = "\n.";
        }

        // The line is appended even on the terminating step, minus its terminator.
        currentStatement.append(line + "\n");
        if (searching) {
          line = reader.readLine();
          lineCnt++;

          m_readerLineCnt++;
        }
      }
      else {
        // Inside an open quote the line is appended without looking for terminators.
        currentStatement.append(line + "\n");
        line = reader.readLine();
        lineCnt++;
        m_readerLineCnt++;
      }

      // End of input also ends the search; the terminator then stays null.
      if (line == null) {


        searching = false;

      }
    }

    stmtProperties.setOrigStartLine(m_readerLineStartCnt);
    stmtProperties.setOrigEndLine(m_readerLineCnt);
    stmtProperties.setStatementTerminator(stmtTerminator);

    return currentStatement;

  }

  /**
   * A SQL*Plus command ends at the first line that does not end with "-", or at end of input.
   * Continued lines are kept with their dashes.
   */
  private StringBuffer findEndOfSQLPLUS(String line,
                                        BufferedReader reader,
                                        SQLCommand stmtProperties) throws
          IOException {
    StringBuffer currentStatement = new StringBuffer();


    boolean searching = true;

    int lineCnt = 1;

    while (searching) {


      // a trailing dash continues the command on the next line
      if (line.trim().endsWith("-")) {
        searching = true;
        currentStatement.append(line + "\n");
        line = reader.readLine();
        lineCnt++;
        m_readerLineCnt++;
        if (line == null) {


          searching = false;

        }
      }
      else {

        searching = false;
        currentStatement.append(line + "\n");
      }
    }

    stmtProperties.setOrigStartLine(m_readerLineStartCnt);
    stmtProperties.setOrigEndLine(m_readerLineCnt);

    // One trailing semicolon is removed and recorded as the terminator.
    if (currentStatement.toString().trim().endsWith(";") && currentStatement.length() > 1) {

      String s = currentStatement.substring(0, currentStatement.lastIndexOf(";"));
      currentStatement = new StringBuffer(s);

      stmtProperties.setStatementTerminator(";");
    }

    return currentStatement;
  }

  private StringBuffer findEndOfMultiLineComment(String line,
                                                 BufferedReader reader,
                                                 SQLCommand stmtProperties) throws
          IOException {
    StringBuffer currentStatement = new StringBuffer();


    int lineCnt = 1;


    boolean searching = true;

    while (searching) {

      int nearEndOfComment = line.indexOf("*/");

      if (nearEndOfComment >= 0) {
        searching = false;
        if ((nearEndOfComment + 2) == line.length()) {
          m_leftOver = "";
        }
        else {
          m_leftOver = line.substring(nearEndOfComment + 2);
          line = line.substring(0, nearEndOfComment + 2);
        }
        currentStatement.append(line + "\n");
      }
      else {
        currentStatement.append(line + "\n");
        line = reader.readLine();
        lineCnt++;
        m_readerLineCnt++;

        if (line == null) {
          searching = false;
          currentStatement.append("*/");
        }
      }
    }

    stmtProperties.setOrigStartLine(m_readerLineStartCnt);
    stmtProperties.setOrigEndLine(m_readerLineCnt);

    return currentStatement;
  }

  private SQLCommand identifyEndOfStatement(String line,
                                            BufferedReader reader,
                                            SQLCommand stmtProperties) {
    StringBuffer currentStatement = new StringBuffer();


    try {
      // The command type picks the end rule. User-defined commands and single-line comments end at
      // the current line.
      switch (stmtProperties.getStmtType()) {

      case G_C_SQL:
        currentStatement = findEndOfSQLAndPLSQL(line, reader, stmtProperties, true);
        break;
      case G_C_PLSQL:
        currentStatement = findEndOfSQLAndPLSQL(line, reader, stmtProperties, false);
        break;

      case G_C_SQLPLUS:

        currentStatement = findEndOfSQLPLUS(line, reader, stmtProperties);
        break;

      case G_C_USERDEFINED:


        currentStatement = findEndOfLine(line, stmtProperties);
        break;

      case G_C_UNKNOWN:
        s_logger.severe(ScriptRunnerDbArb.format(
                "UNSUPPORTED_COMMAND_ARG", line));
        currentStatement = findEndOfMultiLineComment(line, reader, stmtProperties);
        break;
      case G_C_COMMENT:
        currentStatement = findEndOfLine(line, stmtProperties);
        break;
      case G_C_MULTILINECOMMENT:
        currentStatement = findEndOfMultiLineComment(line, reader, stmtProperties);

        break;
      default:
        break;
      }
    }
    catch (IOException e) {
      s_logger.severe(e.getLocalizedMessage());
    }

    // Resetting the lexical state keeps a quote or comment left open by this command from
    // affecting how the next one is scanned.
    m_state = INITIAL;


    if (currentStatement.length() > 0) {
      // Trailing line breaks are removed from the statement text before it is stored.
      while (currentStatement.charAt(currentStatement.length() - 1) == '\n' || currentStatement.charAt(currentStatement.length() - 1) == '\r') {
        currentStatement.deleteCharAt(currentStatement.length() - 1);
      }

      String currstmt = currentStatement.toString();


      // For queries and DML, the modified SQL has "--" comments and continuation dashes removed,
      // except in wrapped code. The original SQL always keeps them.
      if (stmtProperties.getStmtResultType() != null
              && (stmtProperties.getStmtResultType() == SQLCommand.StmtResultType.G_R_QUERY || stmtProperties.getStmtResultType() == SQLCommand.StmtResultType.G_R_DML)) {
        if (!isWrapped(currentStatement.toString()))
          currstmt = checkInLineComments(currentStatement.toString());
      }
      stmtProperties.setOrigSQL(currentStatement.toString());
      stmtProperties.setModifiedSQL(currstmt);
    }
    else {
      stmtProperties.setOrigSQL(currentStatement.toString());
      stmtProperties.setModifiedSQL(currentStatement.toString());
    }

    // a compound set command returns its first part; the rest is parsed again as a new set command
    if (stmtProperties.getStmtSubType().equals(StmtSubType.G_S_SET) && stmtProperties instanceof SQLCompoundCommand) {
      // The first subcommand replaces the compound as the returned command. The remaining options
      // are rejoined as "set a x b y " into m_leftOver, so later next() calls return them one at a
      // time. Example: "set echo on feedback off" returns "set echo on" and leaves "set feedback
      // off ".
      SQLCompoundCommand localCompound = (SQLCompoundCommand)stmtProperties;
      lateEvaluateInitCompoundSetCommand(localCompound, m_setLeftOver != null);
      if (!stmtProperties.getStmtSubType().equals(StmtSubType.G_S_SET_UNKNOWN)) {
        
        // The leftover that was pending before the split is parked only on the first split, not on
        // replays, so it survives until the chain is used up.
        if (m_setLeftOver == null) {
          if (m_leftOver == null) {
            m_setLeftOver = "";
          }
          else {
            m_setLeftOver = m_leftOver;
          }
      }

        List<SQLCommand> theCommands = localCompound.getCommands();
        String unusedTokens = "set ";
        boolean setMade = false;
        for (SQLCommand aCommand : theCommands) {
          if ( ! setMade ) {
            stmtProperties = aCommand;
            setMade = true;
          }else{
            // substring(3) drops the "set" that fillSubCmd put at the front of every subcommand.
            unusedTokens += aCommand.getSql().trim().substring(3).trim() + " ";
          }
        }

        // A single remaining subcommand ends the chain, and the parked leftover is handed back.
        if (theCommands.size() == 1) {
          m_leftOver = m_setLeftOver;
          m_setLeftOver=null;
        }else{
          m_leftOver = unusedTokens;
        }

      }
    }
    else if (m_setLeftOver != null) {
      // When a replayed leftover is not split again as a compound SET, the parked leftover is
      // restored here.
      m_leftOver = m_setLeftOver;
      m_setLeftOver = null;
    }
    return stmtProperties;

  }

  /**
   * Single-line commands take the current line as they are, with no further reads.
   */
  private StringBuffer findEndOfLine(String line, SQLCommand stmtProperties) {
    StringBuffer currentStatement = new StringBuffer();

    currentStatement.append(line + "\n");

    stmtProperties.setOrigStartLine(m_readerLineStartCnt);
    stmtProperties.setOrigEndLine(m_readerLineCnt);

    return currentStatement;
  }

  /**
   * First joins dash-continued lines, then removes each "--" comment that amIInitial places
   * outside quotes and comments, up to the end of its line. Example: "select 1 -- note\nfrom dual"
   * becomes "select 1 " plus the platform line separator plus "from dual".
   */
  private String checkInLineComments(String currstmt) {

    currstmt = checkforContinuationChars(currstmt);
    if (currstmt.contains("--")) {
      int position = 0;

      int nextPosition = currstmt.indexOf("--", position);
      while (nextPosition != -1) {
        // A "--" inside a string such as 'a--b' is kept, because the text before it ends inside a
        // quote.
        if (amIInitial(currstmt.substring(0, nextPosition), true)) {
          int nextPos = currstmt.indexOf("\n", nextPosition);
          if(nextPos  != -1 && nextPos != currstmt.length()){
            currstmt = currstmt.substring(0, nextPosition) + System.getProperty("line.separator") + currstmt.substring(nextPos+1);
            // The search restarts at the same index because the text after the removed comment has
            // moved down to it.
            nextPosition = currstmt.indexOf("--", nextPosition);
          } else {
            // A comment with no line break after it runs to the end, so the text is cut there.
            currstmt = currstmt.substring(0, nextPosition);
            nextPosition = -1;
          }
        } else {
          // Skips past a "--" that is inside a quote or comment.
          nextPosition ++;
          nextPosition = currstmt.indexOf("--", nextPosition);
        }
      }
      return currstmt;
    }
    return currstmt;
  }

  /**
   * While the leading lines end with a dash (and are not "--" comment lines), each line's last
   * dash becomes a space and the line is joined to the next without a break. Later lines are
   * copied with " \n". Example: "select 1 -\nfrom dual" becomes "select 1  from dual ".
   */
  private String checkforContinuationChars(String currstmt) {
    boolean firstLine = true;
    if (currstmt.contains("-")) {
      String newToken = "";
      String[] lines = currstmt.split("\n");
      String newStatement = "";
      if (lines.length != 0) {
        for (String line : lines) {
          String token = line;
          newToken = "";
          if (firstLine && token.replaceAll("\\s+$", "").endsWith("-") && !token.replaceAll("^\\s+", "").startsWith("--")) {
            // replace the last dash of a continued line with a space
            CharacterIterator it = new StringCharacterIterator(token);
            boolean found = false;
            // Walking backwards from the end, the first dash met, which is the last one on the
            // line, becomes a space; every other character is kept.
            for (char ch = it.last(); ch != CharacterIterator.DONE; ch = it.previous()) {
              if (ch == '-' && !found) {
                newToken = ' ' + newToken;
                found = true;
              } else {
                newToken = ch + newToken;
              }
            }
            newStatement += newToken;
          } else {
            firstLine = false;
            newToken = token;
            newStatement += newToken + " \n";
          }
        }
      } else {
        newStatement = currstmt;
      }
      // The line break added after the last line is removed again.
      if (newStatement.length() > 2) {
        if (newStatement.endsWith("\r\n")) {
          newStatement = newStatement.substring(0, newStatement.lastIndexOf('\r'));
        } else if (newStatement.endsWith("\n")) {
          newStatement = newStatement.substring(0, newStatement.lastIndexOf('\n'));
        }
      }
      return newStatement;
    }
    return currstmt;
  }

  /**
   * Removes spaces, line breaks and tabs and lowercases the result, so "CREATE OR\tREPLACE"
   * becomes "createorreplace".
   */
  public String stripLine(String line) {
    String comp = line;
    comp = comp.replaceAll(" ", "");
    comp = comp.replaceAll("\n", "");
    comp = comp.replaceAll("\r", "");
    comp = comp.replaceAll("\t", "");
    comp = comp.toLowerCase();
    return comp;
  }


  /**
   * Returns the first non-blank line, left-trimmed, taken from the leftover if one is given and
   * otherwise from the reader. It returns null at end of input.
   */
  private String getTop(String inString) {
    String top = null;
    try {
      if (inString == null) {
        top = m_reader.readLine();
        m_readerLineCnt++;
      }
      else {
        top = inString;
      }

      if (top == null) {
        return null;
      }

      // skip blank lines
      do {

        // Lines holding only whitespace are skipped, and the counter advances with each read.
        if (trimLeadingWhitespace(top).equals("")) {
          top = m_reader.readLine();
          m_readerLineCnt++;
        }
        else {
          break;
        }
      }
      while (top != null);

      if (top == null) {
        return null;
      }

      if (top != null) {
        top = trimLeadingWhitespace(top);
      }

      // The start line is recorded after blank lines are skipped, so it points at the command's
      // first real line.
      m_readerLineStartCnt = m_readerLineCnt;

      // for create, drop and alter read on until a terminator or begin shows up
      if (top.trim().toLowerCase().startsWith("create") || top.trim().toLowerCase().startsWith("drop") || top.trim().toLowerCase().startsWith("alter")) {


        // CREATE, DROP and ALTER keep absorbing lines until one of them contains ";", "/" or
        // "begin", or input ends. This lets the whitespace-free multi-word lookup see keywords
        // split across lines. Example: "create table t" followed by "(id number);" becomes one
        // two-line string.
        String currLine = "";

        while (top.indexOf(";") == -1
               &&top.indexOf("/") == -1
               && top.toLowerCase().indexOf("begin") == -1
               && currLine != null) {
          currLine = m_reader.readLine();
          if (currLine != null) {
            top = top + "\n" + currLine;
          }
          m_readerLineCnt++;
        }

      }

    }
    catch (IOException e) {
      Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e); 
    }
    return top;
  }

  /**
   * Removes leading characters for which Character.isWhitespace is true. An all-whitespace string
   * becomes "", and null or "" come back unchanged.
   */
  private String trimLeadingWhitespace(String top) {
    if (top != null && !top.equals("")) {
      int firstNonWhitespace = -1;
      for (int i = 0; i < top.length(); i++) {
        if (!Character.isWhitespace(top.charAt(i))) {
          firstNonWhitespace = i;
          break;
        }
      }

      if (firstNonWhitespace == -1) {
        top = "";
      }
      else if (firstNonWhitespace != 0) {
        top = top.substring(firstNonWhitespace);
      }
    }

    return top;
  }

  public String getRawSQL() {
    return m_rawSQL;
  }

  public void setRawSQL(String rawSQL) {
    m_rawSQL = rawSQL;
  }

  /**
   * Builds a new SQLCommand[] on each call. Every element came from next(), which only returns
   * SQLCommand instances.
   */
  public ISQLCommand[] getSqlStatements() {
    return m_sqlArray.toArray(new SQLCommand[m_sqlArray.size()]);
  }

  // true if the end of inString is outside any comment or quote
  private boolean amIInitial(String inString, boolean concat) {
    // Scans with a local state from the start of the string, jumping to the earliest opening token
    // and then to its closing token. It returns false as soon as a closing token is missing.
    // Example: "select 'a" returns false because the quote never closes. It does write the shared
    // m_quoteString.
    int state = INITIAL;
    int noOfQuotes = 0;
    int position = 0;

    while (true) {
      if (state == INITIAL) {
        int lowestMatch = 100000;
        int matchVal = INITIAL;

        for (int i = 1; i < m_startAndEnd.length; i++) {

          int nextMatch = inString.indexOf(m_startAndEnd[i][0], position);
          if (nextMatch != -1 && nextMatch < lowestMatch) {
            // A q-quote opener in the last two characters is ignored, since no delimiter character
            // follows it.
            if (i == INQUOTEDQUOTE && (nextMatch + 2 == inString.length())) {

            }
            else {
              lowestMatch = nextMatch;
              matchVal = i;
            }
          }
        }

        int i = INQUOTEDQUOTE;


        // Uppercase Q' is searched separately because indexOf is case-sensitive and the table
        // holds only the lowercase form.
        int nextMatch = inString.indexOf("Q'", position);

        if (nextMatch != -1 && nextMatch < lowestMatch) {
          if (i == INQUOTEDQUOTE && (nextMatch + 2 == inString.length())) {

          }
          else {
            lowestMatch = nextMatch;
            matchVal = i;
          }
        }


        if (matchVal == INQUOTEDQUOTE) {
          // The character after q' sets the closing delimiter. Example: "q'[abc]'" closes on "]'".
          m_quoteString = inString.substring(lowestMatch + 2, lowestMatch + 3);

          m_quoteString = getEndQuoteString(m_quoteString);

        }

        if (matchVal == INQUOTEDQUOTE) {
          noOfQuotes++;
          state = INQUOTEDQUOTE;
          position = lowestMatch + 3;
        }
        else if (matchVal == INSINGLEQUOTE) {
          noOfQuotes++;
          state = INSINGLEQUOTE;
          position = lowestMatch + 1;
        }
        else if (matchVal == INITIAL) {
          break;
        }
        else {
          state = matchVal;
          position = lowestMatch
                  + m_startAndEnd[matchVal][0].length();
        }

      }
      else {
        String endString = m_startAndEnd[state][1];

        if (state == INQUOTEDQUOTE) {
          endString = m_quoteString + endString;
        }

        int newPos = inString.indexOf(endString, position);

        if (newPos == -1) {
          return false;
        }

        position = newPos + endString.length();

        // Opening and closing quotes are both counted, so a balanced string adds 2.
        if (state == INSINGLEQUOTE || state == INQUOTEDQUOTE) {
          noOfQuotes++;
          m_quoteString = "";
        }
        state = INITIAL;
      }
    }
    return true;
  }

  // returns quote count, embedded semicolon flag and position of the first terminating semicolon (or -1)
  private int[] numberOfQuotes(String inString,
                               boolean returnOnSemicolon,
                               boolean concat) {
    // Multi-line input is split and each line is scanned in turn, with m_state carrying open
    // quotes and comments across line breaks. A semicolon position found on a later line is
    // shifted by the lengths of the earlier lines plus one for each break.
    int noOfQuotes = 0;
    int position = 0;
    int embeddedSemicolon = 0;
    int initialSemicolon = -1;

    // Carriage returns are removed first, so positions are counted in text without them.
    inString = inString.replaceAll("\r", "");

    if (inString.indexOf('\n') != -1) {
      int[] retVal = null;

      int lengthSoFar = 0;

      for (String s : inString.split("\n")) {
        retVal = numberOfQuotes(s, returnOnSemicolon, concat);
        noOfQuotes += retVal[0];
        if (returnOnSemicolon && retVal[2] != -1){
          return new int[] { noOfQuotes, retVal[1], retVal[2] + lengthSoFar };
        }
        lengthSoFar += s.length() + "\n".length();
      }

      // The third value is -1 here, because a semicolon found in any line would already have been
      // returned above.
      return new int[] { noOfQuotes, retVal[1], retVal[2] };
    }

    while (true) {


      // Outside any quote or comment, the earliest opening token decides the next state.
      if (m_state == INITIAL) {
        int lowestMatch = 100000;
        int matchVal = INITIAL;

        for (int i = 1; i < m_startAndEnd.length; i++) {

          int nextMatch = inString.indexOf(m_startAndEnd[i][0], position);
          if (nextMatch != -1 && nextMatch < lowestMatch) {
            if (i == INQUOTEDQUOTE && (nextMatch + 2 == inString.length())) {
            }
            else {
              lowestMatch = nextMatch;
              matchVal = i;
            }
          }
        }


        int i = INQUOTEDQUOTE;


        int nextMatch = inString.indexOf("Q'", position);

        if (nextMatch != -1 && nextMatch < lowestMatch) {
          if (i == INQUOTEDQUOTE && (nextMatch + 2 == inString.length())) {

          }
          else {
            lowestMatch = nextMatch;
            matchVal = i;
          }
        }

        if (returnOnSemicolon) {



          // A semicolon before any opening token is the terminator. Example: in "select ';' from
          // dual;" the quote at 7 comes first, so the scan continues and the semicolon at 20 is
          // returned.
          nextMatch = inString.indexOf(";", position);

          if (nextMatch != -1 && nextMatch < lowestMatch) {
            setFirstLine(inString);
            initialSemicolon = nextMatch;
            int[] retval = { noOfQuotes, 0, initialSemicolon };
            return retval;
          }
        }


        if (matchVal == INQUOTEDQUOTE) {
          m_quoteString = inString.substring(lowestMatch + 2, lowestMatch + 3);
          m_quoteString = getEndQuoteString(m_quoteString);
        }

        if (matchVal == INQUOTEDQUOTE) {
          noOfQuotes++;
          m_state = INQUOTEDQUOTE;
          position = lowestMatch + 3;
        }
        else if (matchVal == INSINGLEQUOTE) {
          noOfQuotes++;
          m_state = INSINGLEQUOTE;
          position = lowestMatch + 1;
        }
        else if (matchVal == INSINGLELINECOMMENT && m_firstLine
                && inString.substring(lowestMatch).replaceAll("\\s+$", "").equals("--")
                && !inString.replaceAll("\\s+$", "").replaceAll("^\\s+", "").equals("--")) {
          // a trailing "--" on a continued first line is not a comment
          position = lowestMatch + 1;
        }
        else if (matchVal == INITIAL) {

          // Nothing else opens on this line, so the line is finished; setFirstLine updates the
          // continuation flag.
          setFirstLine(inString);
          int[] retval = { noOfQuotes, 0, initialSemicolon };
          return retval;
        }
        else {



          m_state = matchVal;
          position = lowestMatch
                  + m_startAndEnd[matchVal][0].length();
        }
      }
      else {

        // Inside a quote or comment, only its closing token matters. For a q-quote it is the
        // delimiter followed by a quote.
        String endString = m_startAndEnd[m_state][1];

        if (m_state == INQUOTEDQUOTE) {
          endString = m_quoteString + endString;
        }

        boolean stillGrabbing = false;
        int newPos = inString.indexOf(endString, position);

        // A single-line comment on a dash-continued first line stays open into the next line
        // instead of ending at the line break.
        if (concat && m_firstLine && m_state == INSINGLELINECOMMENT && newPos == -1 && inString.replaceAll("\\s+$", "").endsWith("-") && !inString.replaceAll("^\\s+", "").startsWith("--")) {
          stillGrabbing = true;
        }

        if (concat && m_firstLine && m_state == INSINGLELINECOMMENT) {



          while (newPos != -1) {


            boolean grabAgain = inString.substring(position, newPos).replaceAll("\\s+$", "").endsWith("-") && !inString.replaceAll("^\\s+", "").startsWith("--");
            if (grabAgain) {

              if ((newPos + 1) <= inString.length()) {
                newPos = inString.indexOf(endString, newPos + 1);
              }
              else {
                stillGrabbing = true;
                newPos = -1;
              }
            }
            else {
              break;
            }
          }




        }

        // The closing token is not on this line. A single-line comment ends with the line unless
        // it is still continuing, while quotes and block comments stay open. A line ending in ";"
        // sets the embedded flag, so "select 1 -- x;" is not ended by that semicolon.
        if (newPos == -1) {
          if (m_state == INSINGLELINECOMMENT) {

            if (!stillGrabbing) {
              m_state = INITIAL;
            }

            if (inString.trim().endsWith(";")) {
              embeddedSemicolon = 1;
            }
          }
          else {
            if (m_state != INITIAL) {
              if (inString.trim().endsWith(";")) {
                embeddedSemicolon = 1;
              }
            }
          }

          setFirstLine(inString);
          int[] retval = { noOfQuotes, embeddedSemicolon, initialSemicolon };
          return retval;
        }

        position = newPos + endString.length();

        if (m_state == INSINGLEQUOTE || m_state == INQUOTEDQUOTE) {
          noOfQuotes++;
          m_quoteString = "";
        }
        m_state = INITIAL;
      }
    }
  }

  /**
   * Clears m_firstLine once a line does not end with a dash, or is itself a "--" comment line.
   */
  void setFirstLine(String inString) {

    if (m_firstLine) {
      if (!(inString.replaceAll("\\s+$", "").endsWith("-")) || inString.replaceAll("^\\s+", "").startsWith("--")) {
        m_firstLine = false;

      }
    }
  }

  /**
   * A tab, carriage return, line feed or space is rejected as a q-quote delimiter; any other
   * single character passes.
   */
  boolean isQuoteStringValid(String quoteString) {
    boolean retVal = true;

    if (quoteString.equals("\t") || quoteString.equals("\r") || quoteString.equals("\n") || quoteString.equals(" ")) {
      retVal = false;
    }

    return retVal;
  }

  /**
   * Bracket openers map to their closing partners; any other delimiter closes itself, so "q'!x!'"
   * closes on "!".
   */
  String getEndQuoteString(String inQuote) {

    String retVal = inQuote;
    if (retVal.equals("[")) {
      retVal = "]";
    }
    else if (retVal.equals("{")) {
      retVal = "}";
    }
    else if (retVal.equals("<")) {
      retVal = ">";
    }
    else if (retVal.equals("(")) {
      retVal = ")";
    }
    return retVal;
  }

}
