/*
 * Stand-in for the assistants' SQL engine (oracle.sysman.assistants.util.sqlEngine): runs the SQL
 * it is given on the database through JDBC (jdbc:oracle: URLs, served here by the database
 * stand-in). The URL's host and port come from the settings db.host (default localhost) and
 * db.port (default 1521); the SID is the engine's. Scripts are read the SQL*Plus way: a statement
 * ends with ';' at a line end, a PL/SQL block with a line holding only '/', REM/-- lines are
 * comments, PROMPT lines are written to the spool, and other SQL*Plus commands (SET, SPOOL,
 * CONNECT, EXIT, WHENEVER) are skipped. On an ASM SID the instance's own statements are carried
 * out by AsmInstance; a database SID gets the instance views of DbInstance. Numbers come back
 * written plainly (100, not 1E+2). A query that is no
 * query (DDL) runs and gives no rows.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.assistants.util.step.StepSQLInterface;

/** A SQL session on one database. */
public class SQLEngine implements StepSQLInterface {
    private final String sid;
    private Connection connection;
    private SQLErrorHandler handler;
    private PrintWriter spool;
    private boolean echo;

    /** An engine for the database of the SID. */
    public SQLEngine(String sid) {
        this.sid = sid;
    }

    /**
     * Puts the bindings into the %s places of the SQL in order, each with its single quotes
     * doubled so that it stays one SQL literal.
     */
    public static String doSQLSubstitution(String sql, String[] bindings) {
        StringBuilder sb = new StringBuilder();
        int b = 0;
        int i = 0;
        while (i < sql.length()) {
            int at = sql.indexOf("%s", i);
            if (at < 0 || bindings == null || b >= bindings.length) {
                sb.append(sql.substring(i));
                break;
            }
            sb.append(sql, i, at).append(bindings[b] == null ? "" : bindings[b++].replace("'", "''"));
            i = at + 2;
        }
        return sb.toString();
    }

    /** The JDBC URL of the SID. */
    public String getUrl() {
        return "jdbc:oracle:thin:@" + System.getProperty("db.host", "localhost") + ":"
            + System.getProperty("db.port", "1521") + ":" + sid;
    }

    /** Names the application in the session (the name is not used here). */
    public void setApplicationName(String name) {
    }

    /** Whether statements carry the application's tag (not kept: nothing reads it). */
    public void setTagging(boolean tagging) {
    }

    /** Ends the session. */
    public void done() throws SQLFatalErrorException {
        shutdown(0);
    }

    /** Not kept: nothing reads it. */
    @Override
    public void setSqlStepLogging(String logName) {
    }

    @Override
    public void setSQLErrorHandler(SQLErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setEchoOn() {
        echo = true;
    }

    @Override
    public void setSpool(String file) throws IOException {
        spoolOff();
        spool = new PrintWriter(new FileWriter(file, true), true);
    }

    @Override
    public void spoolOff() {
        if (spool != null) {
            spool.close();
            spool = null;
        }
    }

    private void write(String line) {
        if (spool != null) {
            spool.println(line);
        }
    }

    @Override
    public void connect(String user, String password, String role)
            throws SQLFatalErrorException, InterruptedException {
        checkInterrupt();
        try {
            try {
                Class.forName("oracle.jdbc.driver.OracleDriver");
            } catch (ClassNotFoundException e) {
                throw new SQLFatalErrorException("no database driver", e);
            }
            if (connection != null) {
                connection.close();
            }
            Properties p = new Properties();
            p.setProperty("user", user);
            p.setProperty("password", password == null ? "" : password);
            if (role != null && !role.isEmpty()) {
                p.setProperty("internal_logon", role.toLowerCase());
            }
            connection = DriverManager.getConnection(getUrl(), p);
            if (AsmInstance.isAsm(sid)) {
                AsmInstance.prepare(connection, sid);
            } else {
                DbInstance.prepare(connection, sid);
            }
            write("Connected.");
        } catch (SQLException e) {
            throw new SQLFatalErrorException(e.getMessage(), e);
        }
    }

    private static void checkInterrupt() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException("SQL work interrupted");
        }
    }

    private Connection conn() throws SQLFatalErrorException {
        if (connection == null) {
            throw new SQLFatalErrorException("not connected");
        }
        return connection;
    }

    @Override
    public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException {
        checkInterrupt();
        if (echo) {
            write(sql);
        }
        try (Statement st = conn().createStatement()) {
            if (!AsmInstance.isAsm(sid) || !AsmInstance.execute(connection, sql)) {
                st.execute(sql);
            }
        } catch (SQLException e) {
            write(e.getMessage());
            if (handler == null || !handler.handleError(e, sql)) {
                throw new SQLFatalErrorException(e.getMessage(), e);
            }
        }
    }

    @Override
    public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException {
        checkInterrupt();
        List<String> rows = new ArrayList<>();
        try (Statement st = conn().createStatement()) {
            if (AsmInstance.isAsm(sid) && AsmInstance.execute(connection, sql)) {
                return new String[0];
            }
            if (!st.execute(sql)) {
                return new String[0];
            }
            ResultSet rs = st.getResultSet();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= n; i++) {
                    if (i > 1) {
                        sb.append('|');
                    }
                    Object v = rs.getObject(i);
                    sb.append(v instanceof java.math.BigDecimal
                        ? ((java.math.BigDecimal) v).stripTrailingZeros().toPlainString() : rs.getString(i));
                }
                rows.add(sb.toString());
            }
        } catch (SQLException e) {
            if (handler == null || !handler.handleError(e, sql)) {
                throw new SQLFatalErrorException(e.getMessage(), e);
            }
        }
        return rows.toArray(new String[0]);
    }

    /** The rows of a query, each split into its columns. */
    public String[][] getResultFromQuery(String sql) throws SQLFatalErrorException, InterruptedException {
        String[] rows = executeQuery(sql);
        String[][] r = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            r[i] = rows[i].split("\\|", -1);
        }
        return r;
    }

    /** The rows of a query, each split into the given number of columns. */
    public String[][] getResultFromQuery(String sql, int columns) throws SQLFatalErrorException, InterruptedException {
        String[] rows = executeQuery(sql);
        String[][] r = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            r[i] = rows[i].split("\\|", columns);
        }
        return r;
    }

    @Override
    public void executeScript(String script)
            throws SQLFatalErrorException, InterruptedException {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(script.trim()));
        } catch (IOException e) {
            throw new SQLFatalErrorException("cannot read the script " + script + ": " + e, e);
        }
        StringBuilder stmt = new StringBuilder();
        boolean block = false;
        for (String raw : lines) {
            String line = raw.trim();
            String upper = line.toUpperCase();
            if (stmt.length() == 0) {
                if (line.isEmpty() || upper.startsWith("REM") || line.startsWith("--")) {
                    continue;
                }
                if (upper.startsWith("PROMPT")) {
                    write(line.substring(6).trim());
                    continue;
                }
                if (upper.matches("^(SET|SPOOL|CONNECT|CONN|EXIT|QUIT|WHENEVER|SHOW)\\b.*")) {
                    continue;
                }
                block = upper.matches("^(BEGIN|DECLARE)\\b.*")
                    || upper.matches("^CREATE\\s+(OR\\s+REPLACE\\s+)?(PROCEDURE|FUNCTION|PACKAGE|TRIGGER|TYPE)\\b.*");
            }
            if (block) {
                if (line.equals("/")) {
                    executeSql(stmt.toString());
                    stmt.setLength(0);
                    block = false;
                } else {
                    stmt.append(raw).append('\n');
                }
            } else if (line.equals("/")) {
                if (stmt.length() > 0) {
                    executeSql(stmt.toString().trim());
                    stmt.setLength(0);
                }
            } else if (line.endsWith(";")) {
                stmt.append(raw, 0, raw.lastIndexOf(';'));
                executeSql(stmt.toString().trim());
                stmt.setLength(0);
            } else {
                stmt.append(raw).append('\n');
            }
        }
        if (stmt.toString().trim().length() > 0) {
            executeSql(stmt.toString().trim());
        }
    }

    @Override
    public void shutdown(int mode) throws SQLFatalErrorException {
        try {
            if (connection != null) {
                connection.close();
                connection = null;
            }
        } catch (SQLException e) {
            throw new SQLFatalErrorException(e.getMessage(), e);
        }
    }
    /** Starts the instance up (the database stand-in is open while connected: the probe answers). */
    @Override
    public void startup() throws SQLFatalErrorException, InterruptedException {
        executeQuery("select 1 from dual");
    }

    /** Shuts the instance down normally (closes the session). */
    @Override
    public void shutdown() throws SQLFatalErrorException {
        shutdown(0);
    }
    /** Starts the instance up with options (e.g. "mount pfile=..."); the stand-in's database is open while connected. */
    @Override
    public void startup(String options) throws SQLFatalErrorException, InterruptedException {
        startup();
    }
}
