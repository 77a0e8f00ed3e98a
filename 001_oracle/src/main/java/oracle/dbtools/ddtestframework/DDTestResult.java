/*
 * Wraps another TestResult. Every start, error, failure and end event is recorded both here and in
 * the wrapped result, so the outer runner still sees normal progress. This object also keeps a
 * list of passed test cases, which plain JUnit results do not track; ADDTestCase adds to it
 * through addSuccess.
 */
package oracle.dbtools.ddtestframework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;

public class DDTestResult extends TestResult {

    // support for success results
    ArrayList<TestCase> m_success = new ArrayList<TestCase>();
    /**
     * Must be non-null before any event arrives, because each override forwards to it without
     * checking.
     */
    private TestResult m_origTestResult = null;

    public TestResult getOrigTestResult() {
        return m_origTestResult;
    }

    public void setOrigTestResult(TestResult origTestResult) {
        m_origTestResult = origTestResult;
    }

    public DDTestResult (TestResult testResult) {
        super();
        m_origTestResult = testResult;
    }

    public Enumeration getSuccess() {
        // The enumeration reads the live list, so it should be taken only after the run ends.
        return Collections.enumeration(m_success);
    }

    public void addSuccess (TestCase testcase) {
        m_success.add(testcase);
    }

    public void startTest(Test test) {
        super.startTest(test);
        this.getOrigTestResult().startTest(test);
    }

    public void addError(Test test, Throwable t) {
        super.addError(test, t);
        this.getOrigTestResult().addError(test, t);
    }

    public void addFailure(Test test, AssertionFailedError t) {
        super.addFailure(test, t);
        this.getOrigTestResult().addFailure(test, t);
    }

    public void endTest(Test test) {
        super.endTest(test);
        this.getOrigTestResult().endTest(test);
    }


}
