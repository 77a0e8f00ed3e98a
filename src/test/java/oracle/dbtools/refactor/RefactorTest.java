/*
 * Runs the refactoring tool's driver: its rule program inlines each parenthesised single term of
 * its test statement and leaves a parenthesised sum alone; the replacement text marks each change.
 * Nested parentheses get one replacement, and a second program applies only its own rules.
 */
package oracle.dbtools.refactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.dbtools.util.Service;

import org.junit.jupiter.api.Test;

class RefactorTest {
  @Test
  void driverInlinesParenthesisedTerms() throws Exception {
    // main prints its result to System.out, so output is captured in UTF-8 and the old stream put
    // back even if main throws.
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      Refactor.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    String text = out.toString("UTF-8");
    // Only the text from the last "select " on is checked, skipping whatever main printed before
    // it.
    String result = text.substring(text.lastIndexOf("select "));
    // A change shows as the old text, a "--->>>" line and the new text; the single terms lose
    // their parentheses while "(a + b)" is printed untouched.
    assertTrue(result.contains("(e.sal)\n--->>>\ne.sal\n"), result);
    assertTrue(result.contains("(e.deptno)\n--->>>\ne.deptno\n"), result);
    assertTrue(result.contains(", (a + b) from emp e where "), result);
  }

  @Test
  void nestedParenthesesGetOneReplacement() throws Exception {
    Replacement r = Refactor.refactor("select ((x)) from t;", Service.readFile(Refactor.class, "inline.prg"));
    // Only the outer span ((x)) is replaced, and by (x): one layer removed, with no separate
    // replacement for the inner parentheses.
    assertEquals("select \n---\n((x))\n--->>>\n(x)\n---\n from t;", r.toString());
  }

  @Test
  void aSecondProgramAppliesOnlyItsOwnRules() throws Exception {
    // A separate program that turns such a term into the literal y; the following call with
    // inline.prg must give x again, so the first program's rules do not carry over.
    Replacement r = Refactor.refactor("select (x) from t;", "paren_expr < q & q+1 = { lp u rp } & term < u\n-> q = 'y' ;");
    assertEquals("select \n---\n(x)\n--->>>\ny\n---\n from t;", r.toString());
    r = Refactor.refactor("select (x) from t;", Service.readFile(Refactor.class, "inline.prg"));
    assertEquals("select \n---\n(x)\n--->>>\nx\n---\n from t;", r.toString());
  }

  @Test
  void aNegatedFilterKeepsItsPolarityBesideAPositiveOne() throws Exception {
    String input = Service.readFile(Refactor.class, "test.sql");
    // With p required to be a paren_expr and not an expr, (e.sal) and (e.comm) are inlined while
    // (e.deptno) in the where clause is left as it was.
    Replacement r = Refactor.refactor(input, "paren_expr < p & ! expr < p & p+1 = { lp t rp } & term < t\n-> p = t ;");
    String result = r.toString();
    assertTrue(result.contains("(e.sal)\n--->>>\ne.sal\n"), result);
    assertTrue(result.contains("(e.comm)\n--->>>\ne.comm\n"), result);
    assertTrue(result.contains(" where (e.deptno) = 10;"), result);
  }

  @Test
  void replacementMarksEachSpan() {
    // put(start, end, text) covers characters start up to end: (1, 2) is "b" and (4, 6) is "ef".
    // Each span prints as "---", old text, "--->>>", new text, "---"; untouched text such as "a"
    // and "cd" prints plain.
    Replacement r = new Replacement("abcdef");
    r.put(1, 2, "X");
    r.put(4, 6, "Y");
    assertEquals("a\n---\nb\n--->>>\nX\n---\ncd\n---\nef\n--->>>\nY\n---\n", r.toString());
  }
}
