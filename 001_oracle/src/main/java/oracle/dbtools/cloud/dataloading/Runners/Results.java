/*
 * Holds the text output of one run, given directly or read from a file once at construction, plus
 * log file paths added later through addLogFile. getResults returns that text first, then the
 * contents of each listed file that exists when it is called, each with "force_print" plus newline
 * stripped.
 */
package oracle.dbtools.cloud.dataloading.Runners;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import oracle.dbtools.cloud.dataloading.Utils;

public class Results {

	private String _results = null;
	private ArrayList<String> _files = new ArrayList<String>();

	public Results(String fname, String results) {
		this._results = results;
	}

	/**
	 * If reading fails the stack trace is printed and the text stays null, so getResults then
	 * skips it.
	 */
	public Results(String fname, File results) {
		try {
			this._results = Utils.string(new FileInputStream(results));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<String> getResults() throws FileNotFoundException,
			IOException {
		ArrayList<String> ret = new ArrayList<String>();
		if (_results != null) {
			ret.add(_results.replaceAll("force_print\n", ""));
		}

		for (String fName : _files) {
			File f = new File(fName);
			if (f.exists())
				ret.add(Utils.string(new FileInputStream(fName)).replaceAll(
						"force_print\n", ""));
		}
		return ret;
	}

	public void addLogFile(String fileName) {
		_files.add(fileName);
	}

}
