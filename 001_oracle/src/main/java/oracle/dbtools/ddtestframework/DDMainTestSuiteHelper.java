/*
 * Builds a DDTestSuite by walking the "source" directory under the root named by the testcase-path
 * system property. For every file and every listed test-method name, it asks an IGetTest callback
 * for a test. The callback and the suite are kept in static fields set by suite and
 * getDataDrivenTestSuite, so those must run before the private helpers, and a later call replaces
 * both.
 */
package oracle.dbtools.ddtestframework;

import java.io.File;

import junit.framework.Test;
import junit.framework.TestSuite;

public class DDMainTestSuiteHelper {

    private static TestSuite m_suite = null;

    private final static String SOURCE = File.separator + "source" ;

    private static IGetTest m_getTest = null ;

   public static Test suite(IGetTest getTest) {
        m_getTest = getTest;

        // provide an array here of all the tests that you want to run
        String[] tests = new String[]{
                "testGoldComparisonIgnoreWS"
        };

        // parametrise the location of the test cases
        final String sourcePathRoot = System.getProperty("testcase-path");
        System.out.println(sourcePathRoot);

        String[] rootDirs = new String[]{
                sourcePathRoot
        };

        // if you know what you are doing feel free to bypass this
        return DDMainTestSuiteHelper.getDataDrivenTestSuite(rootDirs, tests);
    }

    protected static TestSuite  getDataDrivenTestSuite(String[] rootDirs, String[] tests) {
        // A fresh suite is made per call, and every test found under all the roots is added to it.
        m_suite = new DDTestSuite(); // wraps the result to track successes and print a summary

        for (String rootDir : rootDirs) {
            // add "\source" directory to get paths
            File root = new File(rootDir + SOURCE);
            // recurse down till end of the world
            addTestsForThisDirectory(root, tests);
        }
        return m_suite;
    }


    private static void addTestsForThisDirectory(File root, String[] tests) {
        // A directory's own files are added before its subdirectories are visited; the order
        // within each listing is whatever listFiles returns.
        File[] allFiles = root.listFiles();
        if (allFiles == null) {
            return;
        }
        for (File file : allFiles) {
            if (file.isFile()) {
                for(String element: tests) {
                    // the tree root (the folder above "source"), also for files in sub-folders
                    String rootPath = file.getPath().substring(0, file.getPath().indexOf(SOURCE + File.separator));
                    Test test = getTestCase(element,file,rootPath,m_suite);
                    // The callback may return null to skip a particular file and method-name pair.
                    if (test != null) {
                        m_suite.addTest(test);
                    }
                }
            }
        }
        // Recursion continues into every entry that DirOnlyFilter accepts.
        File[] allDirs = root.listFiles(new DirOnlyFilter());
        for (File dir : allDirs) {
            addTestsForThisDirectory(dir, tests);
        }
    }

    /**
     * The parameter shadows the static suite field; the callback receives the suite so that the
     * tests it creates can report missing gold files to it.
     */
    private static Test getTestCase(String element, File file, String parent, TestSuite m_suite) {
        return m_getTest.getTest(element,file,parent,m_suite);
    }
}
