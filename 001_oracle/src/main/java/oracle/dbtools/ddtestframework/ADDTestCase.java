/*
 * Base class for data-driven JUnit tests. Each test pairs one file under a root's "source" tree
 * with a matching file under "gold" and writes its own output to a matching path under "gen". init
 * derives the three paths from the test file's location. setUp loads the source and gold text and
 * reports a missing gold file to the owning suite. A subclass supplies generateResult, and the
 * test methods compare its output with the gold text. Passing assertions are also recorded in the
 * static TestResult captured by run, when that result is a DDTestResult, so the suite can count
 * successes.
 */
package oracle.dbtools.ddtestframework;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public abstract class ADDTestCase extends TestCase {


    protected String m_rootPath;
    /**
     * Path of the test file relative to the "source" directory, starting with a separator; it is
     * reused as the suffix of the gold and gen paths and as the test's display name.
     */
    protected String m_extPathToSourceFile;
    protected String m_testFileName = null;
    protected String m_pathSourceFile;
    protected String m_pathGoldFile;
    protected String m_pathGenFile;
    protected String m_testRunName = null;
    protected String m_sourceText = null;
    protected String m_goldText = null;
    protected String m_genText = null;
    protected TestSuite m_testsuite = null;
    /**
     * Shared by every instance; holds the result most recently passed to run, which
     * assertTrueDDTest reads to record successes.
     */
    protected static TestResult m_result = null;

    public String getExtPathToSourceFile() {
        return m_extPathToSourceFile;
    }

    @Override
    protected void setUp() {
        m_sourceText = getSourceText();
        m_goldText = getGoldText();
        // A gold file that is empty or holds only whitespace counts as not found, the same as a
        // null read. The cast requires the suite given to init to be a DDTestSuite. The test still
        // runs after being recorded.
        if (m_goldText == null || m_goldText.trim().equals("")) {
            ((DDTestSuite)m_testsuite).addGoldNotFound(this);
        }
    }

    public void setExtPathToSourceFile(String extPathToSourceFile) {
        m_extPathToSourceFile = extPathToSourceFile;
    }

    @Override
    protected void tearDown() {
        // subclass can override as needed
        m_sourceText = null;
        m_goldText = null;
    }

    public ADDTestCase(String testRunName) {
        super(testRunName);
    }

    public ADDTestCase(String testRunName, File testFile, String rootPath, TestSuite testsuite) {
        super(testRunName);
        init(testRunName, testFile, rootPath, testsuite);
    }

    public void init(String testRunName, File testFile, String rootPath, TestSuite testsuite) {
        m_testRunName = testRunName;
        m_testFileName = testFile.getName();
        m_rootPath = rootPath;
        m_testsuite = testsuite;
        final String testFilePath = testFile.getPath();
        // The path must contain a separator-wrapped "source" segment, and 7 is the length of that
        // separator plus "source". Example with "/" as separator: "/r/source/a/b.sql" gives
        // indexOf 2, plus 7 is 9, so the suffix is "/a/b.sql".
        m_extPathToSourceFile = testFilePath.substring(testFilePath.indexOf(File.separator +"source" + File.separator) + 7);
        // The suffix already begins with a separator, so these give root/source/a/b.sql,
        // root/gold/a/b.sql and root/gen/a/b.sql for the example above.
        m_pathSourceFile = m_rootPath + File.separator + "source" + m_extPathToSourceFile;
        m_pathGoldFile = m_rootPath + File.separator + "gold" + m_extPathToSourceFile;
        m_pathGenFile = m_rootPath + File.separator + "gen" + m_extPathToSourceFile;
    }

    @Override
    public String toString() {
        return m_extPathToSourceFile;
    }

    //====== GENERIC METHODS =======

    public String getSourceText() {
        return  FileUtil.readFile(m_pathSourceFile);
    }

    public String getGoldText() {
        return  FileUtil.readFile(m_pathGoldFile);
    }

    /**
     * Saves results generated to <ROOT>\gen\<same path as source file> as same name as source file
     *
     * @param targetText - Generated contents
     */
    public void saveGen(String targetText) {
        saveTarget(targetText,m_pathGenFile);
    }

    /**
     * Appends generated results to the given file, creating its parent directories
     *
     * @param targetText - Generated contents
     * @param targetFilePath - file to write to
     */
    public void saveTarget(String targetText, String targetFilePath) {
        File file = new File(targetFilePath);
        try {
            // mkdirs creates the mirrored directory tree under gen first; an IOException from the
            // write becomes a test failure that names the path.
            file.getParentFile().mkdirs();
            oracle.dbtools.ddtestframework.FileUtil.appendToFile(file, targetText);
        } catch (IOException e) {
            fail("\nproblem writing to file :" + targetFilePath);
        }
    }

    /**
     * default comparison method that fails if not identical
     */
    public boolean compareTexts(String target, String gold) {
        return target.equals(gold);
    }

    /**
     * comparison method that ignores whitespace and fails if not identical
     */
    public boolean compareTextsIgnoreWS(String target, String gold) {
        target = removeWS(target);
        gold = removeWS(gold);
        return target.equals(gold);
    }

    private String removeWS(String str) {
        StringBuffer resultStr = new StringBuffer("");
        // Splitting on single whitespace characters turns runs of whitespace into empty pieces
        // that add nothing, so joining removes all whitespace; lowercasing also makes the
        // comparison ignore case. Example: " Select  A\n" trims to "Select  A", splits into
        // "Select", "" and "A", and becomes "selecta".
        String[] result = str.trim().split("\\s");
        for (String element : result) {
            resultStr = resultStr.append(element.trim());
        }
        return resultStr.toString().toLowerCase();
    }

    @Override
    public void run(TestResult result) {
        // Storing the result statically lets assertTrueDDTest reach it; DDTestSuite passes its
        // DDTestResult wrapper in here.
        m_result = result;
        super.run(result);
    }

    @Override
    public TestResult run() {
        return super.run();
    }

    @Override
    public void runBare() throws Throwable {
        super.runBare();
    }

    public void assertTrueDDTest(boolean condition) {
        // assertTrue throws when the condition is false, so a success is recorded only after the
        // assertion has passed.
        this.assertTrue(condition);
        if (condition && m_result instanceof DDTestResult) {
            ((DDTestResult)m_result).addSuccess(this);
        }
    }

    public void assertTrueDDTest(String message, boolean condition) {
        this.assertTrue(message, condition);
        if (condition && m_result instanceof DDTestResult) {
            ((DDTestResult)m_result).addSuccess(this);
        }
    }

    public void testGoldComparisonIgnoreWS(){
        m_genText = generateResult();
        // The generated text is written to the gen path before the comparison, so it can be
        // inspected even when the test fails. The failure message is the relative path between
        // newlines, which DDTestSuite trims back to the bare path.
        saveGen(m_genText);
        // compare to Golden
        boolean identicalIgnoreWS = compareTextsIgnoreWS(m_genText, m_goldText);
        assertTrueDDTest("\n"+m_extPathToSourceFile+"\n",identicalIgnoreWS);
    }


    /**
     *
     * Implementation specific for each test type
     *
     * @return generated results
     */
    abstract protected String generateResult();

    public void testGoldComparison(){
        // Unlike the whitespace-ignoring variant, this test does not save a gen file and requires
        // an exact, case-sensitive match.
        m_genText = generateResult();
        // compare to Golden
        boolean identical = compareTexts(m_genText, m_goldText);
        assertTrueDDTest("\n"+m_extPathToSourceFile+"\n",identical);
    }

    public static TestResult getResult() {
        return m_result;
    }

    public static void setResult(TestResult result) {
        m_result = result;
    }

    public String getGenText() {
        return m_genText;
    }

    public void setGenText(String genText) {
        m_genText = genText;
    }

    public String getPathGenFile() {
        return m_pathGenFile;
    }

    public void setPathGenFile(String pathGenFile) {
        m_pathGenFile = pathGenFile;
    }

    public String getPathGoldFile() {
        return m_pathGoldFile;
    }

    public void setPathGoldFile(String pathGoldFile) {
        m_pathGoldFile = pathGoldFile;
    }

    public String getPathSourceFile() {
        return m_pathSourceFile;
    }

    public void setPathSourceFile(String pathSourceFile) {
        m_pathSourceFile = pathSourceFile;
    }

    public String getRootPath() {
        return m_rootPath;
    }

    public void setRootPath(String rootPath) {
        m_rootPath = rootPath;
    }

    public String getTestFileName() {
        return m_testFileName;
    }

    public void setTestFileName(String testFileName) {
        m_testFileName = testFileName;
    }

    public String getTestRunName() {
        return m_testRunName;
    }

    public void setTestRunName(String testRunName) {
        m_testRunName = testRunName;
    }

    public void setGoldText(String goldText) {
        m_goldText = goldText;
    }

    public void setSourceText(String sourceText) {
        m_sourceText = sourceText;
    }

}
