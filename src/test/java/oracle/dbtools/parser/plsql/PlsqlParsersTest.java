/*
 * Tests the PL/SQL parsers on their shipped grammars: the CYK parser's driver on its test script
 * and its span skipping, the BNF reader's driver, the Earley parser's tree of a script and the
 * syntax error it reports for a broken one, SELECT INTO and GROUP BY in the grammars, and a lazily
 * expanded node.
 */
package oracle.dbtools.parser.plsql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.dbtools.parser.Grammar;
import oracle.dbtools.parser.LexerToken;
import oracle.dbtools.parser.Matrix;
import oracle.dbtools.parser.ParseNode;
import oracle.dbtools.parser.Parsed;

import org.junit.jupiter.api.Test;

/**
 * All tests share the singletons from PlsqlCYK.getInstance and SqlEarley.getInstance, or run a
 * driver's main method, so each test has to leave those shared parsers usable for the next one.
 */
class PlsqlParsersTest {

  /**
   * Swaps System.out for a UTF-8 buffer while r runs and returns what was printed; the finally
   * puts the old stream back even when r throws, so later output does not land in a dropped
   * buffer.
   */
  private static String capture(Runnable r) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      r.run();
    } finally {
      System.setOut(old);
    }
    return out.toString("UTF-8");
  }

  @Test
  void cykDriverParsesItsTestScript() throws Exception {
    // no java.awt.headless here: set before the first display check, it would make every later
    // test of this JVM headless; the matrix window shown under a display is closed instead
    String out = capture(() -> {
      // Runnable.run cannot throw checked exceptions, so the driver's exception is wrapped; it
      // then leaves capture and fails the test.
      try {
        PlsqlCYK.main(new String[0]);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // Disposing runs on the Swing thread, and invokeAndWait holds the test until the frame is
    // gone; matching the title leaves any other open windows alone.
    if (!GraphicsEnvironment.isHeadless()) {
      SwingUtilities.invokeAndWait(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof JFrame && "Parse matrix".equals(((JFrame) w).getTitle())) {
            w.dispose();
          }
        }
      });
    }
    assertTrue(out.contains("Parse time"), out);
    // The driver's printout must name sql_statements over the half-open token span [0,100).
    assertTrue(out.contains("[0,100) sql_statements"), out);
  }

  @Test
  void bnfDriverTurnsSyntaxTextIntoRules() throws Exception {
    String out = capture(() -> {
      try {
        SqlRules.main(new String[0]);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // Only text after the "-------------Optimized" marker is checked; if the marker is missing,
    // indexOf gives -1 and substring throws, which fails the test.
    String rules = out.substring(out.indexOf("-------------Optimized"));
    assertTrue(rules.contains("test: 'SELECT' 'DISTINCT' select_list 'FROM' table_reference;"), rules);
    assertTrue(rules.contains("test: 'VALUES' '(' expr ')';"), rules);
    // "[ , expr ]..." becomes a list symbol named by its span
    assertTrue(rules.matches("(?s).*test\\[\\d+,\\d+\\): test\\[\\d+,\\d+\\) ',' expr;.*"), rules);
  }

  @Test
  void cykSkipsRecognisedSpansAndStillParses() {
    PlsqlCYK cyk = PlsqlCYK.getInstance();
    String sql = "begin for r in (select ename from emp where deptno = 10) loop p(r.ename); end loop; end; /";
    List<LexerToken> src = LexerToken.parse(sql);
    Matrix m = cyk.initArray1(src);
    Map<Integer, Integer> skip = new HashMap<Integer, Integer>();
    // The empty map passed in here is filled by closure.
    cyk.closure(m, 0, src.size() + 1, skip, -1);
    // the parenthesised query is recognised once and not entered again
    assertEquals(Integer.valueOf(4), skip.get(13));
    assertTrue(cyk.forest(src, m).contains(cyk.getSymbol("sql_statements")));
  }

  /**
   * With one token per word or sign, "(" is token 4 and ")" is token 13, so the entry maps the
   * span's end to its start.
   */
  @Test
  void earleyBuildsTreeAndReportsSyntaxErrors() {
    SqlEarley earley = SqlEarley.getInstance();
    Parsed ok = new Parsed("select a, b from t where a = 1;", earley, "sql_statements");
    ParseNode root = ok.getRoot();
    assertTrue(root.contains(earley.getSymbol("sql_statements")));
    // The flag turns true once any node is a where_clause covering exactly "where a = 1" in the
    // source text, and |= keeps it true.
    boolean where = false;
    for (ParseNode n : root.descendants()) {
      where |= n.contains(earley.getSymbol("where_clause")) && n.content(ok.getSrc()).equals("where a = 1");
    }
    assertTrue(where);

    String bad = "select a from t\nwhere a = = 1;";
    List<LexerToken> src = LexerToken.parse(bad);
    Matrix m = new Matrix(earley);
    earley.parse(src, m, "sql_statements");
    SyntaxError e = SyntaxError.checkSyntax(bad, new String[] { "sql_statements" }, src, earley, m);
    assertNotNull(e);
    // The error is on the text's second line, and the caret sits after ten spaces: in "where a = =
    // 1" the second "=" is at column 10.
    assertEquals(2, e.line);
    assertEquals("          ^", e.marker);
    // checkSyntax returns null for valid text; its matrix comes from parsed, which fills it from
    // the same string.
    assertNull(SyntaxError.checkSyntax("select a from t;", new String[] { "sql_statements" },
                                       LexerToken.parse("select a from t;"), earley, parsed("select a from t;")));
  }

  @Test
  void earleyTreeKeepsItsIdentifiersAfterAGrammarFileParse() {
    SqlEarley earley = SqlEarley.getInstance();
    List<LexerToken> src = LexerToken.parse("select a from t;");
    Matrix m = new Matrix(earley);
    earley.parse(src, m, "sql_statements");
    // the grammar file parser is another Earley instance, over its own grammar
    String g = "x: y;";
    // The matrix is filled before this parse and the forest is read after it, so the assertion
    // shows that the other Earley run leaves SqlEarley's symbols usable.
    Grammar.parseGrammarFile(LexerToken.parse(g), g);
    assertTrue(earley.forest(src, m).contains(earley.getSymbol("sql_statements")));
  }

  @Test
  void grammarsTakeSelectIntoAndGroupBy() {
    String block = "declare v varchar2(10); begin select ename into v from emp where empno = 7839; end;\n/";
    // A PL/SQL block with SELECT INTO, ended by a "/" line, gives no syntax error.
    assertNull(SyntaxError.checkSyntax(block, new String[] { "sql_statements" }, LexerToken.parse(block),
                                       SqlEarley.getInstance(), parsed(block)));
    PlsqlCYK cyk = PlsqlCYK.getInstance();
    List<LexerToken> src = LexerToken.parse("SELECT deptno, COUNT(*) FROM emp GROUP BY deptno HAVING COUNT(*) > 1;");
    Matrix m = cyk.initArray1(src);
    // A fresh skip map is used, so nothing recorded by the earlier CYK test carries over.
    cyk.closure(m, 0, src.size() + 1, new HashMap<Integer, Integer>(), -1);
    assertTrue(cyk.forest(src, m).contains(cyk.getSymbol("sql_statements")));
  }

  /**
   * Lexes sql again on its own, so the caller's token list must come from the same text.
   */
  private static Matrix parsed(String sql) {
    Matrix m = new Matrix(SqlEarley.getInstance());
    SqlEarley.getInstance().parse(LexerToken.parse(sql), m, "sql_statements");
    return m;
  }

  @Test
  void lazyNodeExpandsItsFragment() throws Exception {
    List<LexerToken> src = LexerToken.parse("x := 1; select a from t; y := 2;");
    LazyNode node = new LazyNode(4, "select", src);
    // If ":=" is one token, 4 is "select" and 9 is "y", so [4,9) is the query with its semicolon;
    // the end is set before expand.
    node.to = 9;
    node.expand();
    ParseNode branch = node.getBranch();
    assertEquals(4, branch.from);
    assertEquals(9, branch.to);
    assertTrue(node.isDML());
  }
}
