/*
 * Runs scripts through the script runner on the database stand-in: SQL and its feedback, the
 * command listeners (SET FEEDBACK / HEADING / NULL / ECHO, DEFINE with substitution, SPOOL,
 * SHOW, WHENEVER SQLERROR EXIT, HELP, DESCRIBE, COLUMN, TTITLE, unknown commands) and the failure record the data
 * loader reads after each command; @file scripts and "/"; number formats and dates in the session format;
 * a closed connection is let go by the listener caches.
 */
package oracle.dbtools.raptor.newscriptrunner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.DefaultConnectionResolver;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test runs a script through ScriptRunner and checks the text it writes; most create their
 * own tables inside the script.
 */
class ScriptRunnerTest {
  /**
   * Suffix added to the service name in each connection URL; it is incremented per connection, so
   * no two connections in this class use the same name.
   */
  private static int db;

  /**
   * Installs a DefaultConnectionResolver only when DBUtil has none, leaving any resolver already
   * set in place.
   */
  @BeforeAll
  static void resolver() {
    if (DBUtil.getConnectionResolver() == null) {
      DBUtil.setConnectionResolver(new DefaultConnectionResolver());
    }
  }

  private static String run(String script) throws Exception {
    // Loads the Oracle thin driver class so DriverManager can serve the jdbc:oracle URL.
    Class.forName("oracle.jdbc.OracleDriver");
    try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/srtest" + (db++), "scott", "tiger")) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Each run gets a new context, so SET, DEFINE and COLUMN settings never carry over from one
      // test to the next.
      ScriptRunner sr = new ScriptRunner(conn, out, new ScriptRunnerContext());
      sr.runScript(new StringReader(script));
      // The result is everything the runner wrote to the byte stream, decoded as UTF-8;
      // try-with-resources then closes the connection.
      return out.toString(StandardCharsets.UTF_8.name());
    }
  }

  @Test
  void runsSqlAndReportsEachStatement() throws Exception {
    String out = run("create table t (id number, name varchar2(10));\n"
                     + "insert into t values (1, 'one');\ninsert into t values (2, null);\n"
                     + "select id, name from t order by id;\n");
    // Feedback is singular for one inserted row and plural for the two selected rows.
    assertTrue(out.contains("1 row inserted."), out);
    assertTrue(out.contains("ID NAME"), out);
    assertTrue(out.contains("2 rows selected."), out);
  }

  @Test
  void xqueryRunsOverXmltable() throws Exception {
    // The XQUERY command ends at the slash, and its results come back in a single column named
    // COLUMN_VALUE; 3 * 10 gives the 30 checked.
    String out = run("xquery for $i in (1, 2, 3) return $i * 10\n/\n");
    assertTrue(out.contains("COLUMN_VALUE"), out);
    assertTrue(out.contains("30"), out);
  }

  @Test
  void xqueryWithASetOptionAndAStringLiteralRuns() throws Exception {
    String out = run("set xquery ordering unordered\nxquery for $s in ('a', 'b') return $s\n/\n");
    // Checks the exact layout: the heading, a dash line as wide as it (12 dashes for the 12
    // letters of COLUMN_VALUE), then one value per line.
    assertTrue(out.contains("COLUMN_VALUE\n------------\na\nb\n"), out);
  }

  @Test
  void setOptionsShapeQueryOutput() throws Exception {
    String out = run("create table t (id number, name varchar2(10));\ninsert into t values (7, null);\n"
                     + "set feedback off heading off\nset null <none>\nselect id, name from t;\n");
    assertFalse(out.contains("rows selected"), out);
    assertFalse(out.contains("NAME"), out);
    assertTrue(out.contains("7 <none>"), out);
  }

  @Test
  void defineSubstitutesAndVerifyShowsOldAndNew() throws Exception {
    // The first SELECT is echoed as an old and a new line; after SET VERIFY OFF the && reference
    // is still substituted but no old line is printed.
    String out = run("define num = 42\nselect &num as answer from dual;\nset verify off\nselect &&num as again from dual;\n");
    assertTrue(out.contains("old:select &num as answer from dual"), out);
    assertTrue(out.contains("new:select 42 as answer from dual"), out);
    assertTrue(out.contains("42"), out);
    assertFalse(out.contains("old:select &&num"), out);
  }

  @Test
  void spoolCopiesOutputToAFile(@TempDir Path dir) throws Exception {
    Path f = dir.resolve("out.lst");
    // Only output between SPOOL file and SPOOL OFF reaches the file; the later SELECT still goes
    // to the main stream.
    String out = run("spool " + f + "\nselect 'spooled' as word from dual;\nspool off\nselect 'after' as word from dual;\n");
    String spooled = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    assertTrue(spooled.contains("spooled"), spooled);
    assertFalse(spooled.contains("after"), spooled);
    assertTrue(out.contains("after"), out);
  }

  @Test
  void bareSpoolReportsAndKeepsSpooling(@TempDir Path dir) throws Exception {
    Path f = dir.resolve("out.lst");
    // A bare SPOOL reports "currently spooling" and does not stop it, so the next SELECT still
    // lands in the file.
    String out = run("spool " + f + "\nspool\nselect 'kept' as word from dual;\nspool off\n");
    assertTrue(out.contains("currently spooling"), out);
    assertTrue(new String(Files.readAllBytes(f), StandardCharsets.UTF_8).contains("kept"));
  }

  @Test
  void closedConnectionIsReleased() throws Exception {
    Class.forName("oracle.jdbc.OracleDriver");
    // Opened outside try-with-resources so the test decides when the connection is closed and when
    // its last strong reference is dropped.
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/srtest" + (db++), "scott", "tiger");
    // The script runs with a null context.
    new ScriptRunner(conn, new ByteArrayOutputStream(), null).runScript(new StringReader("select 1 from dual;\n"));
    conn.close();
    // The weak reference is taken after close, and the local variable is cleared next, so
    // afterwards only references kept elsewhere can hold the connection.
    WeakReference<Connection> ref = new WeakReference<>(conn);
    conn = null;
    // A second script on another connection runs through the runner before the weak reference is
    // checked.
    run("select 2 from dual;\n");
    // System.gc is only a request, so the test retries up to 50 times with a 20 ms pause, about
    // one second at most, and stops as soon as the reference clears.
    for (int i = 0; i < 50 && ref.get() != null; i++) {
      System.gc();
      Thread.sleep(20);
    }
    assertNull(ref.get());
  }

  @Test
  void describeAndColumnSettings() throws Exception {
    String out = run("create table emp (empno number(4) not null, ename varchar2(20));\ninsert into emp values (7, 'KING');\n"
                     + "describe emp\ncolumn ename heading 'Who' format a3\ncolumn empno new_value last_no\n"
                     + "select empno, ename from emp;\nprompt last=&last_no\ndesc nothing_here\n");
    assertTrue(out.matches("(?s).*EMPNO\\s+NOT NULL\\s+NUMBER\\(4\\).*"), out);
    assertTrue(out.matches("(?s).*ENAME\\s+VARCHAR2\\(20\\).*"), out);
    // FORMAT A3 cuts both heading and data to three characters, so KING prints as KIN, while EMPNO
    // is as wide as its five-letter heading.
    assertTrue(out.contains("EMPNO Who\n----- ---\n7     KIN\n"), out);
    // NEW_VALUE copies the fetched EMPNO into last_no, which PROMPT then expands to 7.
    assertTrue(out.contains("last=7"), out);
    // DESCRIBE of a missing object reports it by its upper-cased name.
    assertTrue(out.contains("Object NOTHING_HERE does not exist."), out);
  }

  @Test
  void columnHeadingIsFollowedByAQuotedNullText() throws Exception {
    String out = run("create table t (id number, name varchar2(10));\ninsert into t values (1, null);\n"
                     + "column name heading 'Who' null 'none'\nselect id, name from t;\n");
    // The Who column widens to four characters to fit the null text "none" printed in place of the
    // null name.
    assertTrue(out.contains("ID Who\n-- ----\n1  none\n"), out);
  }

  @Test
  void columnStaysOffAfterBeingListed() throws Exception {
    String out = run("create table t (id number, name varchar2(10));\ninsert into t values (1, 'x');\n"
                     + "column name heading 'Who' off\ncolumn name\ncolumn name\nselect id, name from t;\n");
    // Splitting with limit -1 counts matches: each bare COLUMN name lists the setting once, and it
    // stays OFF, so the query shows the plain NAME heading instead of Who.
    assertEquals(2, out.split("COLUMN  'name' OFF", -1).length - 1, out);
    assertTrue(out.contains("ID NAME\n"), out);
  }

  @Test
  void numberFormatsTitleDatesAndPlainDescribe() throws Exception {
    String out = run("create table emp (empno number(4), sal number(9,3), name varchar2(10), hired date);\n"
                     + "insert into emp values (1, 12345.678, null, date '2025-09-01');\ncolumn sal format 99,990.00\n"
                     + "column empno format 000\ncolumn name heading 'Who'\nset null <none>\nttitle 'Staff list'\n"
                     + "select empno, sal, hired from emp;\ndescribe emp\n");
    // TTITLE centres its text after 35 spaces, then a blank line, then the headings; SAL is padded
    // to the width of its format.
    assertTrue(out.contains(" ".repeat(35) + "Staff list\n\nEMPNO SAL       HIRED\n"), out);
    // FORMAT 000 prints 1 as 001, and 99,990.00 rounds 12345.678 to 12,345.68 with a group
    // separator; the date is shown in the session format.
    assertTrue(out.contains("\n001   12,345.68 01-SEP-25\n"), out);
    // the listing of DESCRIBE keeps its own headings, no NULL text and no title
    assertEquals(1, out.split("Staff list", -1).length - 1, out);
    // DESCRIBE prints its own Name, Null and Type headings, and the NAME column there is not
    // renamed Who.
    assertTrue(out.matches("(?s).*\nName\\s+Null\\s+Type\n.*\nNAME\\s+VARCHAR2\\(10\\)\n.*"), out);
  }

  @Test
  void runsScriptFilesAndRerunsWithSlash(@TempDir Path dir) throws Exception {
    // outer.sql runs a SELECT, reruns it with "/" and then calls @@inner, which is found beside
    // outer.sql, not in the working folder.
    Files.write(dir.resolve("outer.sql"), "select 'outer' as w from dual;\n/\n@@inner\n".getBytes(StandardCharsets.UTF_8));
    Files.write(dir.resolve("inner.sql"), "prompt inner ran\n".getBytes(StandardCharsets.UTF_8));
    // The first @ names the script without .sql, so the runner adds the extension; the second
    // names a file that does not exist.
    String out = run("@" + dir.resolve("outer") + "\n@" + dir.resolve("missing.sql") + "\n");
    // Two "1 row selected" lines: one from the statement and one from its rerun by the slash.
    assertEquals(2, out.split("1 row selected", -1).length - 1, out);
    assertTrue(out.contains("inner ran"), out);
    assertTrue(out.contains("Cannot open"), out);
  }

  @Test
  void wheneverSqlerrorExitStopsAfterAFailure() throws Exception {
    Class.forName("oracle.jdbc.OracleDriver");
    // Builds its own runner and context so the context's properties can be read after the script
    // ends.
    try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/srtestx", "scott", "tiger")) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ScriptRunnerContext ctx = new ScriptRunnerContext();
      ScriptRunner sr = new ScriptRunner(conn, out, ctx);
      sr.runScript(new StringReader("whenever sqlerror exit\nselect * from no_such_table;\nprompt never\n"));
      String text = out.toString(StandardCharsets.UTF_8.name());
      assertTrue(text.contains("Error starting at line 2"), text);
      // After the failed SELECT the context holds sqldev.error TRUE and is marked exited, and the
      // PROMPT after it never runs.
      assertEquals(Boolean.TRUE, ctx.getProperty("sqldev.error"));
      assertTrue(ctx.getExited());
      assertFalse(text.contains("never"), text);
    }
  }

  @Test
  void showHelpAndUnknownCommands() throws Exception {
    // With ECHO on each command is echoed after "> "; HELP SET TIMING prints that entry's syntax;
    // an unknown command is reported with its full text.
    String out = run("set echo on\nshow echo\nhelp set timing\nfrobnicate now\n");
    assertTrue(out.contains("> show echo"), out);
    assertTrue(out.contains("SET TIMI[NG]"), out);
    assertTrue(out.contains("Unsupported command: frobnicate now"), out);
  }
}
