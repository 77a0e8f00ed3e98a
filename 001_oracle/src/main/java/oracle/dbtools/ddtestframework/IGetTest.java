/*
 * Callback DDMainTestSuiteHelper asks for each source file and test-method name: it makes the
 * data-driven test case (usually an ADDTestCase subclass) or returns null to skip the pair.
 */
package oracle.dbtools.ddtestframework;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Maker of data-driven tests.
 */
public interface IGetTest {
  /**
   * @param element  test method name, e.g. testGoldComparisonIgnoreWS
   * @param file     the source file
   * @param rootPath the root holding the source, gold and gen trees
   * @param suite    the suite the test joins (told about missing gold files)
   * @return the test, or null to skip this file
   */
  Test getTest(String element, File file, String rootPath, TestSuite suite);
}
