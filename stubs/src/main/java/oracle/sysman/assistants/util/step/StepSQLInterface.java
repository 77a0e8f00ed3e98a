/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): the SQL session a step uses. */
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** A SQL session for steps. */
public interface StepSQLInterface {
    /** Names the step log SQL output goes to. */
    void setSqlStepLogging(String logName);

    /** Sets who decides about SQL errors. */
    void setSQLErrorHandler(SQLErrorHandler handler);

    /** Echoes statements to the spool. */
    void setEchoOn();

    /** Spools output to a file. */
    void setSpool(String file) throws IOException;

    /** Stops spooling. */
    void spoolOff();

    /** Connects as a user, with a role such as SYSDBA or none. */
    void connect(String user, String password, String role)
        throws SQLFatalErrorException, InterruptedException;

    /** Runs a script file (an unreadable file fails as a SQL error). */
    void executeScript(String script) throws SQLFatalErrorException, InterruptedException;

    /** Runs one statement. */
    void executeSql(String sql) throws SQLFatalErrorException, InterruptedException;

    /** Runs a query; each row's columns joined by '|'. */
    String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException;

    /** Closes the session without shutting the instance down. */
    default void done() throws SQLFatalErrorException {
    }

    /** Shuts the instance down normally. */
    default void shutdown() throws SQLFatalErrorException {
        shutdown(0);
    }

    /** Starts the instance up with options (e.g. "mount pfile=..."). */
    default void startup(String options) throws SQLFatalErrorException, InterruptedException {
        startup();
    }

    /** Starts the instance up. */
    default void startup() throws SQLFatalErrorException, InterruptedException {
    }

    /** Closes the session (mode as with the database's shutdown). */
    void shutdown(int mode) throws SQLFatalErrorException;
}
