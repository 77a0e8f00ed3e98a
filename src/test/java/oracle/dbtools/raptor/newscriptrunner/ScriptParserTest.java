/*
 * Tests the script parser: its command-line driver on a script file, and the splitting and
 * classifying rules the script runner rests on (terminators, quotes, PL/SQL blocks, multi-option
 * SET, comments, line continuation).
 */
package oracle.dbtools.raptor.newscriptrunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

/**
 * Each test hands a script string to ScriptParser and checks the commands it splits out by their
 * text, terminator, class, sub-type and properties.
 */
class ScriptParserTest {

  /**
   * Builds a parser over the whole script, runs parse once and returns the commands in script
   * order; the tests read them by index, so one split too many or too few shifts every later
   * index.
   */
  private static ISQLCommand[] parse(String script) {
    ScriptParser p = new ScriptParser(script);
    p.parse();
    return p.getSqlStatements();
  }

  @Test
  void mainLabelsEachCommandOfAFile(@TempDir Path dir) throws Exception {
    Path f = Files.write(dir.resolve("s.sql"),
                         "set echo on\ncreate table t (id number);\nselect * from t;\n".getBytes(StandardCharsets.UTF_8));
    // main prints its report to System.out, so the test swaps in a UTF-8 buffer with autoflush and
    // puts the old stream back in finally, even if main throws.
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      ScriptParser.main(new String[] { f.toString() });
    } finally {
      System.setOut(old);
    }
    // Carriage returns are removed so the check also holds where lines end in CRLF; the whole
    // output must equal this text, so the SELECT's label has nothing after it and no final line
    // break.
    assertEquals("Command 0: SQLPLUS\nCommand 1: Create\nCommand 2:", out.toString("UTF-8").replace("\r", ""));
  }

  @Test
  void sqlEndsAtUnquotedSemicolonAndRestStartsNextCommand() {
    // The quoted semicolon must not end the first statement, and two statements on one line still
    // come out as separate commands, giving three in all.
    ISQLCommand[] c = parse("select ';' from dual; select 2 from dual;\ninsert into t values (1);\n");
    assertEquals(3, c.length);
    assertEquals("select ';' from dual", c[0].getSql());
    // getSql holds the statement without its terminator, which is kept apart as ";".
    assertEquals(";", c[0].getStatementTerminator());
    assertEquals(StmtSubType.G_S_SELECT, c[1].getStmtId());
    assertEquals(StmtSubType.G_S_INSERT, c[2].getStmtId());
    // An INSERT is classed by its result type as DML.
    assertEquals(SQLCommand.StmtResultType.G_R_DML, c[2].getResultsType());
  }

  @Test
  void plsqlBlockEndsOnlyAtSlash() {
    // The semicolons after "null" and "end" do not end a PL/SQL block; only the slash on its own
    // line does, so nine lines give two commands.
    ISQLCommand[] c = parse("create or replace procedure p as\nbegin\n  null;\nend;\n/\nbegin\n p;\nend;\n/\n");
    assertEquals(2, c.length);
    assertEquals(StmtType.G_C_PLSQL, c[0].getStmtClass());
    assertEquals(StmtSubType.G_S_CREATE_PROCEDURE, c[0].getStmtId());
    assertTrue(c[0].isCreatePLSQLCmd());
    // For a block the recorded terminator is a newline plus the slash, not a semicolon.
    assertEquals("\n/", c[0].getStatementTerminator());
    assertEquals(StmtSubType.G_S_BEGIN, c[1].getStmtId());
    assertTrue(c[1].getSql().contains("p;"));
  }

  @Test
  void multiOptionSetIsHandedOutOneOptionAtATime() {
    // One SET line that names two options gives two commands, one per option, ahead of the SELECT.
    ISQLCommand[] c = parse("set echo on feedback off\nselect 1 from dual;\n");
    assertEquals(3, c.length);
    assertEquals(StmtSubType.G_S_SET_ECHO, c[0].getStmtId());
    // ON and OFF arrive as Boolean TRUE and FALSE under the prop_status_boolean property.
    assertEquals(Boolean.TRUE, c[0].getProperty("prop_status_boolean"));
    assertEquals(StmtSubType.G_S_SET_FEEDBACK, c[1].getStmtId());
    assertEquals(Boolean.FALSE, c[1].getProperty("prop_status_boolean"));
    assertEquals(StmtSubType.G_S_SELECT, c[2].getStmtId());
  }

  @Test
  void commentsAndContinuedCommands() {
    // Line comments, block comments and REM each become a command of their own; the trailing
    // hyphen joins the next line to the COLUMN command, and the query runs across two lines with
    // an inline comment.
    ISQLCommand[] c = parse("-- note\n/* block\n comment */\nrem remark\ncolumn a -\nformat a10\nselect 1 -- tail\nfrom dual;\n");
    assertEquals(StmtType.G_C_COMMENT, c[0].getStmtClass());
    assertEquals(StmtType.G_C_MULTILINECOMMENT, c[1].getStmtClass());
    assertEquals(StmtSubType.G_S_COMMENT_PLUS, c[2].getStmtId());
    assertEquals(StmtSubType.G_S_COLUMN, c[3].getStmtId());
    // getSQLOrig keeps the continued line, so "format a10" belongs to the COLUMN command rather
    // than starting a new one.
    assertTrue(c[3].getSQLOrig().contains("format a10"));
    // the query keeps its comment in the original text but runs without it
    assertTrue(c[4].getSQLOrig().contains("-- tail"));
    assertTrue(!c[4].getSql().contains("tail"));
  }

  @Test
  void markupHeadAsLastTokenLeavesLaterCommandsParsed() {
    // With HEAD as the final token of SET MARKUP, the parser still reaches the next line and
    // classes the SELECT as the last command.
    ISQLCommand[] c = parse("set markup html on head\nselect 1 from dual;\n");
    assertEquals(StmtSubType.G_S_SELECT, c[c.length - 1].getStmtId());
  }

  @Test
  void setWithoutValueCarriesUsageError() {
    // SET ECHO without a value is still classed as SET ECHO, and the problem is recorded as a
    // non-null prop_error_string instead of the command being dropped.
    ISQLCommand[] c = parse("set echo\n");
    assertEquals(StmtSubType.G_S_SET_ECHO, c[0].getStmtId());
    assertTrue(c[0].getProperty("prop_error_string") != null);
  }
}
