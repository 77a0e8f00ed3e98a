/*
 * Runs the database creation assistant in silent mode on a temporary home: the template's datafile
 * backup is copied and the custom scripts run on the database stand-in.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets a fresh home with a Seed template: a .dbc file and a datafile backup .dfb holding
 * the text datafiles. Runs go either through Dbca.execute with a full command line, or through
 * host, which parses the arguments and builds and initializes a SilentHost on the home.
 * startOperation then reports success or failure. After the first run the test connects to SID
 * dbcatest1, the first part of the global name, to read what the custom script wrote.
 */
class DbcaSilentTest {
    @TempDir
    Path dir;
    private Path home;

    /**
     * Runs before every test, so each test has its own home under its own temporary folder.
     */
    @BeforeEach
    void home() throws Exception {
        home = dir.resolve("home");
        Path templates = Files.createDirectories(home.resolve("assistants/dbca/templates"));
        Files.writeString(templates.resolve("Seed.dbc"), "<DatabaseTemplate name=\"Seed\"/>");
        Files.writeString(templates.resolve("Seed.dfb"), "datafiles");
    }

    private SilentHost host(String... args) throws Exception {
        CommandLineArguments c = new CommandLineArguments(args);
        // process must accept the arguments; the rejected lines in commandLineRules throw instead.
        assertTrue(c.process());
        SilentHost h = new SilentHost(home.toString(), c);
        h.initialize();
        return h;
    }

    @Test
    void createDatabaseCopiesTheBackupAndRunsTheScripts() throws Exception {
        Path script = dir.resolve("post.sql");
        // The REM line is a script comment. The two statements create and fill app_users, which is
        // read back below.
        Files.writeString(script, "REM test\nCREATE TABLE app_users (id NUMBER, name VARCHAR2(30));\n"
            + "INSERT INTO app_users VALUES (1, 'scott');\n");
        File dest = dir.resolve("oradata").toFile();
        new Dbca(home.toString()).execute(new String[] {"-silent", "-createDatabase", "-templateName", "Seed",
            "-gdbName", "dbcatest1.example.com", "-sysPassword", "pw", "-datafileDestination", dest.getPath(),
            "-customScripts", script.toString()});
        // The backup is copied into the datafile destination under its own file name with its
        // content unchanged.
        assertEquals("datafiles", Files.readString(new File(dest, "Seed.dfb").toPath()));
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:dbcatest1", "SYS", "pw");
             ResultSet rs = c.createStatement().executeQuery("select name from app_users")) {
            assertTrue(rs.next());
            assertEquals("scott", rs.getString(1));
        }
    }

    @Test
    void failingStatementStopsUnlessItsCodeIsIgnorable() throws Exception {
        Path script = dir.resolve("bad.sql");
        // The second CREATE TABLE t1 fails because t1 already exists; 42S01 is the standard
        // SQLState for an existing table.
        Files.writeString(script, "CREATE TABLE t1 (id NUMBER);\nCREATE TABLE t1 (id NUMBER);\n"
            + "CREATE TABLE t2 (id NUMBER);\n");
        String[] args = {"-silent", "-createDatabase", "-templateName", "Seed", "-gdbName", "dbcatest2",
            "-datafileDestination", dir.resolve("d").toString(), "-customScripts", script.toString()};
        assertFalse(host(args).startOperation());
        // A second host is built for the second run. In it the first CREATE also meets the t1 left
        // by the first run, and the ignorable code for this script covers both failures, so t2 is
        // created.
        SilentHost h = host(args);
        h.getDBOptionAttributes().setIgnorableErrors(script.toString(), new Vector<>(java.util.List.of("42S01")));
        assertTrue(h.startOperation());
    }

    @Test
    void missingTemplateFailsBeforeAnyStep() throws Exception {
        SilentHost h = host("-silent", "-createDatabase", "-templateName", "None", "-gdbName", "x",
            "-datafileDestination", dir.resolve("d").toString());
        // The None template doesn't exist, so the run fails and no None.dfb is copied into the
        // destination.
        assertFalse(h.startOperation());
        assertFalse(new File(dir.resolve("d").toFile(), "None.dfb").exists());
    }

    @Test
    void commandLineRules() throws Exception {
        // Each rejected line breaks a different rule: create with only a global name, two
        // operations at once, an option with no value, and an unknown option.
        assertThrows(InvalidCmdLineArgException.class,
            () -> new CommandLineArguments(new String[] {"-silent", "-createDatabase", "-gdbName", "x"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new CommandLineArguments(new String[] {"-silent", "-createDatabase", "-deleteDatabase"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new CommandLineArguments(new String[] {"-silent", "-gdbName"}).process());
        assertThrows(InvalidCmdLineArgException.class,
            () -> new CommandLineArguments(new String[] {"-bogus"}).process());
        // -progressOnly with a delete operation parses without -silent and still makes the run
        // non-interactive.
        CommandLineArguments c = new CommandLineArguments(new String[] {"-progressOnly", "-deleteDatabase", "-sourceDB", "orcl"});
        assertTrue(c.process());
        assertFalse(c.isInteractive());
    }
}
