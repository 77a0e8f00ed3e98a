/*
 * Runs the external sqlldr program for one control file taken from a zip archive. runSQLLoader
 * extracts the control entry and its matching data entry into the data directory and checks the
 * control file with isCTLFileSafe. It then builds log, bad, data and control arguments and starts
 * the command from ConnectionInfo with a fixed environment in the data directory. The process
 * output becomes a Results object that also lists the log and bad files to read back later.
 */
package oracle.dbtools.cloud.dataloading.Runners;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Logger;
import java.util.zip.ZipFile;

import oracle.dbtools.cloud.dataloading.Closeables;
import oracle.dbtools.cloud.dataloading.Utils;
import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;

public class SQLLoaderRunner {
	private static Logger LOGGER = Logger.getLogger(SQLLoaderRunner.class
			.getName());
	private File _dataDir;
	private ConnectionInfo _connInfo;
	private File _logDir;

	public SQLLoaderRunner(ConnectionInfo connInfo, File dataDir, File logDir) {
		_dataDir = dataDir;
		_connInfo = connInfo;
		_logDir = logDir;
	}

	public Results runSQLLoader(ZipFile zf, String fname)
			throws FileNotFoundException, IOException {

		File f = Utils.mkTmpFile(zf, zf.getEntry(fname), _dataDir);

		// Every "ctl" in the entry name is replaced, so "load1.ctl" maps to the data entry
		// "load1.ldr".
		File data = Utils.mkTmpFile(zf, zf.getEntry(fname.replace("ctl", "ldr")),
				_dataDir);

		// The log and bad paths are the extracted control file's name plus .log and .bad in the
		// log directory, matching the files Results reads back.
		String logFile = _logDir.getAbsolutePath() + File.separatorChar
				+ f.getName() + ".log";
		String badFile = _logDir.getAbsolutePath() + File.separatorChar
				+ f.getName() + ".bad";

		// The check runs before the process starts, so a rejected control file raises IOException
		// and no loader runs.
		if (!isCTLFileSafe(f.getAbsolutePath(), data.getName())) {
			LOGGER.severe("CHANGED LOADER CTL FILE DETECTED:" + f.getAbsolutePath());
			throw new IOException("Loader control file rejected: " + fname);
		}
		
		String fullCmdFlags = " log=\"" + logFile + "\""
				+ " bad=\"" + badFile + "\"" 
				+ " data=\"" + data.getAbsolutePath() + "\""
				+ " control=\"" + f.getAbsolutePath() + "\"";

		LOGGER.info("Using ORACLE_HOME=" + _connInfo.getOracleHome());
		// The logged command is built with false so the password shows as asterisks; only the exec
		// call uses true.
		LOGGER.info("Using SQL*LOADER=" + _connInfo.getSQLLoaderCommand(false) + fullCmdFlags);

		// A non-null env array replaces the inherited environment in Runtime.exec, so the child
		// sees only these three variables.
		String[] env = new String[3];
		env[0] = "ORACLE_HOME=" + _connInfo.getOracleHome();
		env[1] = "NLS_LANG=AMERICAN_AMERICA.AL32UTF8";
		env[2] = "NLS_CALENDAR=GREGORIAN";
		Process proc = Runtime.getRuntime().exec(
				_connInfo.getSQLLoaderCommand(true) + fullCmdFlags 
				, env, _dataDir);

		InputStream stderrStream = proc.getErrorStream();
		InputStream stdoutStream = proc.getInputStream();

		String stdout = Utils.string(stdoutStream);
		String stderr = Utils.string(stderrStream);
		System.out.println(stdout);
		System.out.println(stderr);

		// Both streams are read to their end, stdout first, and the two texts joined by three
		// newlines become the main Results text.
		Results results = new Results(fname, stdout + "\n\n\n" + stderr);
		results.addLogFile(logFile);
		results.addLogFile(badFile);
		return results;

	}
	
	/**
	 * Checks that the CTL file only has an INFILE pointing to the right LDR
	 * file, checks there is no BADFILE or DISCARDFILE in the ctl, and for
	 * LOBFILE entries checks that the loader file does not contain any of
	 * [<>:/\|?*()%&$@^~/#].
	 * 
	 * @param ctlFile
	 * @param ldrfile
	 * @return true if the control file passed all checks
	 */
	private boolean isCTLFileSafe(String ctlFile, String ldrfile) {
		File f = new File(ctlFile);
		BufferedReader bfr = null;
		try {
			// A failed check clears valid but scanning goes on, so every offending line is logged
			// before the result is returned.
			boolean valid = true;
			bfr = new BufferedReader(new InputStreamReader(
					new FileInputStream(f)));
			String line = null;
			while ((line = bfr.readLine()) != null) {
				// Upper-casing makes the keyword tests ignore case.
				line = line.toUpperCase();
				// Only the first matching branch applies to a line, so a line taken as INFILE is
				// not also tested for BADFILE or LOBFILE.
				if (line.indexOf("INFILE") > 0) {
					if (!line.startsWith("INFILE '" + ldrfile + ".ldr' \"str '")) {
						valid = false;
						LOGGER.severe("INVALID CTL FILE! CONTAINS INFILE:"
								+ line);
					}
				} else if (line.contains("BADFILE") || line.contains("DISCARDFILE")) {
					LOGGER.severe("INVALID CTL FILE! CONTAINS:" + line);
					valid = false;
				} else if (line.contains("LOBFILE")) {
					BufferedReader ldrLines = new BufferedReader(
							new InputStreamReader(new FileInputStream(new File(
									f.getAbsoluteFile().getParentFile(), ldrfile))));
					String ldrLine = null;
					// Each character is tested on its own, the brackets included, so for example a
					// line "../x" fails on the slash.
					String illegals = "[<>:/\\|?*()%&$@^~/#]";
					while ((ldrLine = ldrLines.readLine()) != null) {
						for (int i = 0; i < illegals.length(); i++) {
							String s = illegals.substring(i, i + 1);
							if (ldrLine.indexOf(s) > -1) {
								LOGGER.severe("INVALID LDR FILE! CONTAINS:"
										+ ldrLine);
								valid = false;
							}

						}

					}
					Closeables.close(ldrLines);

				}
			}

			return valid;
		} catch (FileNotFoundException e) {
			LOGGER.severe("Error Validating the control file:" + e.getLocalizedMessage());
		} catch (IOException e) {
			LOGGER.severe("Error Validating the control file:" + e.getLocalizedMessage());

		} finally {
			Closeables.close(bfr);
		}
		// Reached only after an exception, so an unreadable file counts as rejected.
		return false;
	}

	/**
	 * Checks that a loader file line holds only plain file names, using the
	 * same character rules as isCTLFileSafe.
	 * @param line
	 * @return false if the line contains an illegal character
	 */
	private static boolean validLDRString(String line) {
		String illegals = "[<>:/\\|?*()%&$@^~/#]";
		for (int i = 0; i < illegals.length(); i++) {
			String s = illegals.substring(i, i + 1);
			if (line.indexOf(s) > -1) {
				LOGGER.severe("INVALID LDR FILE! CONTAINS:" + line);
				// Returns at the first illegal character, unlike isCTLFileSafe, which logs every
				// offending line.
				return false;
			}
		}
		return true;

	}
	
	/**
	 * Of these samples only the "../" name and "/etc/passwd" contain a slash, so only those two
	 * are logged as failed.
	 */
	public static void main(String[] args) {
		String[] tests = new String[] { 
				  "CLOB_TAB_DATA_TABLE47497123-013a-1000-8003-0ae4f15e68f5.ldr"
				, "CLOB_TAB_DATA_TABLE47497105-013a-1000-8001-0ae4f15e68f5.ldr"
				, "../CLOB_TAB_DATA_TABLE47497105-013a-1000-8001-0ae4f15e68f5.ldr"
				, "/etc/passwd"
				, "CLOB_TAB_DATA_TABLE.ldr"
		};
		for (String s : tests) {
			if (!validLDRString(s)) {
				LOGGER.severe("Failed:" + s);
			}
		}
	}

}
