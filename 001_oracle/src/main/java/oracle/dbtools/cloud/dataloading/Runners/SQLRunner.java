/*
 * Runs a SQL script one statement at a time on the tenant ScriptRunner from ConnectionInfo,
 * sending the runner's output to a log file named after the script. After each statement the
 * runner context's error and warning flags are read; details are logged and the error flag is
 * reset. The log file is then returned wrapped in Results.
 */
package oracle.dbtools.cloud.dataloading.Runners;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.connection.ConnectionInfo;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptParser;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunner;

public class SQLRunner {
	private Logger LOGGER = Logger.getLogger(this.getClass().getName());

	private File _baseLogDir;
	private ConnectionInfo _connInfo;

	public SQLRunner(File logDir, ConnectionInfo connInfo) {
		_baseLogDir = logDir;
		_connInfo = connInfo;
	}

	public Results runSQLFile(File script) throws IOException, SQLException {
		LOGGER.info("Running:" + script);

		ScriptRunner sr = _connInfo.getScriptRunner();
		// The log path is the log directory plus the script name and ".log", so load.sql gives
		// load.sql.log.
		File logFile = new File(_baseLogDir + File.separator
				+ script.getName() + ".log");
		LOGGER.info("LogFile:" + logFile.getAbsolutePath());
		BufferedOutputStream bout = new BufferedOutputStream(
				new FileOutputStream(logFile));
		sr.setOut(bout);

		ScriptParser scriptparser = new ScriptParser(new FileInputStream(
				script));
		ISQLCommand cmd = null;
		int cmds = 0;
		int failures = 0;
		while ((cmd = scriptparser.next()) != null) {
			LOGGER.info("****" + cmd.getSql());

			cmds++;
			sr.run(cmd);
			
			Boolean failed = (Boolean) sr.getScriptRunnerContext().getProperty("sqldev.error");
			Boolean warning = (Boolean) sr.getScriptRunnerContext().getProperty("sqldev.warning");
			
			if ((failed != null && failed) ||
				(warning != null && warning)) {

				String errMsg = (String) sr.getScriptRunnerContext().getProperty("sqldev.last.err.message.forsqlcode");
				if (errMsg != null) {
					LOGGER.info(errMsg);
				}
				
				String plsqlERR = (String) sr.getScriptRunnerContext().getProperty("sqldev.last.err.type");
				String plsqlERRName = (String) sr.getScriptRunnerContext().getProperty("sqldev.last.err.name");
				if (plsqlERR != null) {
					LOGGER.info("PL/SQL Compilation warnings for:" + plsqlERR + " " + plsqlERRName);
				}
				
				// Without this reset the error flag stays true and every later statement would be
				// counted as failing; the warning flag is left as it is.
				sr.getScriptRunnerContext().putProperty("sqldev.error", Boolean.FALSE);
				failures++;
			}
		}

		return new Results(script.getName(), logFile);

	}

}
