/*
 * Stand-in for the assistants' Perl runner (oracle.sysman.assistants.util.sqlEngine): runs a Perl
 * script of a home (the home's perl/bin/perl, else the system's perl) for a SID, with ORACLE_HOME
 * and ORACLE_SID set, secret arguments fed on its standard input (one a line), and its output
 * written to the spool. Afterwards the log files it was given are read: each ORA-nnnnn line goes to
 * the SQL error handler, and one the handler does not ignore, or a non-zero exit, fails the run.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.assistants.util.OracleHome;

/** Runs Perl scripts of a home. */
public class PerlEngine {
    private static final Pattern ORA = Pattern.compile("ORA-(\\d{5})");
    private final String sid;
    private final OracleHome home;
    private SQLErrorHandler handler;
    private PrintWriter spool;

    /** A runner for the SID's instance in the home. */
    public PerlEngine(String sid, OracleHome home) {
        this.sid = sid;
        this.home = home;
    }

    /** Sets who decides about the errors in the logs. */
    public void setSQLErrorHandler(SQLErrorHandler handler) {
        this.handler = handler;
    }

    /** Spools the script's output to a file. */
    public void setSpool(String file) throws IOException {
        spoolOff();
        spool = new PrintWriter(new FileWriter(file, true), true);
    }

    /** Stops spooling. */
    public void spoolOff() {
        if (spool != null) {
            spool.close();
            spool = null;
        }
    }

    /** Runs perl with the arguments (the script first), then checks the log files. */
    public void execute(String[] args, String[] logFiles) throws SQLFatalErrorException, InterruptedException {
        execute(args, logFiles, new String[0]);
    }

    /** Runs perl with the arguments, the secret arguments on its input, then checks the log files. */
    public void execute(String[] args, String[] logFiles, String[] secretArgs)
            throws SQLFatalErrorException, InterruptedException {
        File homePerl = new File(home.getPath(), "perl" + File.separator + "bin" + File.separator + "perl");
        List<String> cmd = new ArrayList<>();
        cmd.add(homePerl.canExecute() ? homePerl.getPath() : "perl");
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("ORACLE_HOME", home.getPath());
        pb.environment().put("ORACLE_SID", sid);
        int rc;
        try {
            Process p = pb.start();
            try (Writer in = new OutputStreamWriter(p.getOutputStream())) {
                for (String s : secretArgs) {
                    if (s != null) {
                        in.write(s + "\n");
                    }
                }
            }
            try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = out.readLine()) != null;) {
                    if (spool != null) {
                        spool.println(line);
                    }
                }
            }
            rc = p.waitFor();
        } catch (IOException e) {
            throw new SQLFatalErrorException("cannot run perl: " + e.getMessage(), e);
        }
        for (String log : logFiles) {
            checkLog(log);
        }
        if (rc != 0) {
            throw new SQLFatalErrorException(args[0] + " ended with exit code " + rc);
        }
    }

    private void checkLog(String log) throws SQLFatalErrorException {
        List<String> lines;
        try {
            lines = Files.readAllLines(new File(log).toPath());
        } catch (IOException e) {
            return;
        }
        for (String line : lines) {
            Matcher m = ORA.matcher(line);
            if (m.find()) {
                SQLException e = new SQLException(line, null, Integer.parseInt(m.group(1)));
                if (handler == null || !handler.handleError(e, log)) {
                    throw new SQLFatalErrorException(line + " (" + log + ")");
                }
            }
        }
    }
}
