/*
 * Runs its tests through a DDTestResult wrapper and then prints counts of passes, failures, errors
 * and cases without gold text. After the counts it prints, for each failure, a command line that
 * opens the source, gen and gold files, and the gold path of each case whose gold file was
 * missing. The not-found list is static, so all suites share it and it keeps growing across runs
 * in the same JVM.
 */
package oracle.dbtools.ddtestframework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import junit.framework.TestCase;
import junit.framework.TestFailure;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public class DDTestSuite extends TestSuite {

	protected static ArrayList<TestCase> m_goldNotFound = new ArrayList<TestCase>() ;

	public void run(TestResult result) {
		// The caller's result now sees events only through forwarding, while successes stay in the
		// wrapper, which is why the summary reads them from here.
		result = new DDTestResult(result) ; // heavy weight TestResult wrapper
		super.run(result);
		Enumeration errors = result.errors();
		Enumeration failures = result.failures();
		Enumeration passed = ((DDTestResult) result).getSuccess();

		displaySummary(errors, failures, passed, m_goldNotFound);
		System.out.println("DATA DRIVEN TEST COMPLETE");
	}

	private void displaySummary(Enumeration errors, Enumeration failures,
			Enumeration passed, ArrayList notFound) {
		ArrayList errorList = Collections.list(errors);
		ArrayList<TestFailure> failureList = Collections.list(failures);
		ArrayList passedList = Collections.list(passed);
		System.out
				.println("++++++++++++++++++++++++++++++++\nDATA DRIVEN SUMMARY\n++++++++++++++++++++++++++++++++\nPassed:"
						+ passedList.size()
						+ "\n"
						+ "Failed:"
						+ failureList.size()
						+ "\n"
						+ "Errors:"
						+ errorList.size()
						+ "\n"
						+ "Not Found:"
						+ notFound.size()
						+ "\n"
						+ "++++++++++++++++++++++++++++++++\n"
						+"Failed\n" 
						+ displayFailedDetails(failureList) + "\n"
						+ "++++++++++++++++++++++++++++++++\n"
						+"Not Found\n" 
						+ displayNotFoundDetails(notFound) + "\n"
						+ "++++++++++++++++++++++++++++++++\n"
				        );
	}

	private String displayNotFoundDetails(ArrayList<ADDTestCase> notfoundList) {
		String result = "";
		for(ADDTestCase nf: notfoundList) {
			// Every entry must be an ADDTestCase, because the loop reads m_pathGoldFile from each
			// one.
			result = result + "\ntextpad " + trimmer(nf.m_pathGoldFile);
		}
		return result;
	}

	private String displayFailedDetails(ArrayList<TestFailure> failureList) {
		String result = "";
		for (TestFailure tf : failureList) {
			// Comparison failures from ADDTestCase carry the message "\n" + relative path + "\n".
			// Trimming reduces it to the path, which is then prefixed with source, gen and gold.
			// Example: "\n/a/b.sql\n" gives "/a/b.sql" and the argument "source/a/b.sql".
			String testcase = trimmer(tf.exceptionMessage());
			result = result + "\n" + "textpad -ah \"source" + testcase + "\""
					+ " " + "\"gen" + testcase + "\"" + " " + "\"gold"
					+ testcase + "\"";
		}
		return result;
	}

	// keep only the trimmed text before the first \n
	private String trimmer(String input) {
		if (input == null) {
			return null;
		}

		// The index is taken in the trimmed string and applied to that same string, so leading
		// newlines cannot cut the result to empty. Example: "\n/a\nx" trims to "/a\nx", the
		// newline is at 2, and the result is "/a".
		int firstSpace = input.trim().indexOf('\n');
		if (firstSpace > 0) {
			input = input.trim().substring(0, firstSpace);
		}
		return input.trim();
	}

	public ArrayList<TestCase> getGoldNotFound() {
		return m_goldNotFound;
	}

	public void addGoldNotFound(TestCase testcase) {
		m_goldNotFound.add(testcase);
	}

}
