/*
 * Tests the data-driven test framework: a suite built from a source tree runs each file's test,
 * writes the generated text under gen, passes on a gold match ignoring white space and case,
 * fails on a mismatch and lists a case whose gold file is missing.
 */
package oracle.dbtools.ddtestframework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.Test;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.jupiter.api.io.TempDir;

class DDTestSuiteTest {

  /** A data-driven case whose generated text is its source upper-cased. */
  public static class UpperCase extends ADDTestCase {
    public UpperCase(String name, File f, String root, TestSuite suite) {
      super(name, f, root, suite);
    }

    @Override
    protected String generateResult() {
      return m_sourceText.toUpperCase();
    }
  }

  private static void write(Path p, String text) throws Exception {
    Files.createDirectories(p.getParent());
    Files.write(p, text.getBytes(StandardCharsets.UTF_8));
  }

  @org.junit.jupiter.api.Test
  void suiteComparesGeneratedTextWithGold(@TempDir Path root) throws Exception {
    write(root.resolve("source/a/one.sql"), "select 1 from dual");
    write(root.resolve("gold/a/one.sql"), "SELECT 1\n  FROM DUAL");
    write(root.resolve("source/two.sql"), "select 2 from dual");
    write(root.resolve("gold/two.sql"), "SELECT 3 FROM DUAL");
    write(root.resolve("source/b/three.sql"), "select 3 from dual");
    System.setProperty("testcase-path", root.toString());
    int before = new DDTestSuite().getGoldNotFound().size();

    Test suite = DDMainTestSuiteHelper.suite((element, file, rootPath, s) -> new UpperCase(element, file, rootPath, s));
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, "UTF-8"));
    TestResult result = new TestResult();
    try {
      suite.run(result);
    } finally {
      System.setOut(old);
    }
    String summary = out.toString("UTF-8");
    assertEquals(3, result.runCount());
    // two.sql differs from its gold; three.sql has no gold to compare with
    assertEquals(1, result.failureCount());
    assertEquals(1, result.errorCount());
    assertTrue(summary.contains("DATA DRIVEN SUMMARY"), summary);
    assertTrue(summary.contains("Passed:1"), summary);
    assertTrue(summary.contains("two.sql"), summary);
    assertEquals(before + 1, new DDTestSuite().getGoldNotFound().size());
    assertEquals("SELECT 1 FROM DUAL", new String(Files.readAllBytes(root.resolve("gen/a/one.sql")), StandardCharsets.UTF_8));
  }
}
