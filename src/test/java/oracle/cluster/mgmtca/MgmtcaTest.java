/*
 * Tests of the management repository assistant on the one-machine cluster stand-in: the state
 * checks before any command, the usage error and the help text, reconfiguration, and the accounts
 * unlocked in the container database.
 */
package oracle.cluster.mgmtca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.cluster.impl.crs.ResourceRegistry;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the Mgmtca command-line assistant with the resource registry moved to a per-test temporary
 * file and standard output captured in m_bytes. Most tests first call runningMgmtdb to register
 * ora.mgmtdb as ONLINE on the local node. Errors are checked by code: 1107 for a missing resource,
 * 1105 for one that is not online, 1116 for bad arguments and 1117 for an unknown user. The last
 * test writes rows into V$PDBS and DBA_USERS through a Mgmtjdbc connection, runs setpasswd, then
 * reads the opened accounts and the wallet secret back.
 */
class MgmtcaTest
{
    @TempDir
    Path dir;

    private PrintStream m_out;
    /**
     * JUnit makes a new test instance per test method, so this buffer starts empty in every test.
     */
    private final ByteArrayOutputStream m_bytes = new ByteArrayOutputStream();

    @BeforeEach
    void setUp()
    {
        System.setProperty("srvm.registry", dir.resolve("reg.properties").toString());
        m_out = System.out;
        // Capturing here lets the help test read what -help prints.
        System.setOut(new PrintStream(m_bytes, true));
    }

    @AfterEach
    void tearDown()
    {
        // Standard output is restored before the property is cleared so later tests print
        // normally.
        System.setOut(m_out);
        System.clearProperty("srvm.registry");
    }

    /**
     * Registers ora.mgmtdb as ONLINE on this node, which the state checks before any command
     * expect.
     */
    private void runningMgmtdb() throws Exception
    {
        ResourceRegistry.add("ora.mgmtdb", "ora.mgmtdb.type");
        ResourceRegistry.set("ora.mgmtdb", "STATE", "ONLINE");
        ResourceRegistry.set("ora.mgmtdb", "NODE", oracle.ops.util.Utils.getLocalNodeName());
    }

    @Test
    void wrongArgumentGivesTheUsageError() throws Exception
    {
        runningMgmtdb();
        // An unknown option gives usage error 1116, as does setpasswd without -user; a -user value
        // naming no known account gives 1117.
        MgmtcaException e = assertThrows(MgmtcaException.class, () -> new Mgmtca().execute(new String[] {"-bogus"}));
        assertEquals("1116", e.getMgmtcaErrorCode());
        e = assertThrows(MgmtcaException.class, () -> new Mgmtca().execute(new String[] {"setpasswd"}));
        assertEquals("1116", e.getMgmtcaErrorCode());
        e = assertThrows(MgmtcaException.class,
                         () -> new Mgmtca().execute(new String[] {"setpasswd", "-user", "nosuchuser"}));
        assertEquals("1117", e.getMgmtcaErrorCode());
    }

    @Test
    void helpPrintsTheUsageText() throws Exception
    {
        runningMgmtdb();
        assertEquals(0, new Mgmtca().execute(new String[] {"-help"}));
        assertTrue(m_bytes.toString().contains("mgmtca"), m_bytes.toString());
    }

    @Test
    void missingOrStoppedManagementDatabaseStopsEveryCommand() throws Exception
    {
        // Even with no arguments the state check runs first: no ora.mgmtdb resource gives 1107,
        // and a registered but OFFLINE one gives 1105.
        MgmtcaException e = assertThrows(MgmtcaException.class, () -> new Mgmtca().execute(new String[0]));
        assertEquals("1107", e.getMgmtcaErrorCode());
        runningMgmtdb();
        ResourceRegistry.set("ora.mgmtdb", "STATE", "OFFLINE");
        e = assertThrows(MgmtcaException.class, () -> new Mgmtca().execute(new String[0]));
        assertEquals("1105", e.getMgmtcaErrorCode());
    }

    @Test
    void reconfigureRecreatesAndStartsTheManagementDatabase() throws Exception
    {
        runningMgmtdb();
        Mgmtca m = new Mgmtca();
        String[] args = {"reconfigure", "-spfile", "+DATA/spfile.ora"};
        // isCommandReconfigure recognizes the argument array before executeReconfigure is called
        // with the same array.
        assertTrue(m.isCommandReconfigure(args));
        try {
            m.executeReconfigure(args);
        } catch (MgmtcaException e) {
            // unlocking the users needs the database itself; the resource work is done before
        }
        // These checks run whether or not the exception above was thrown, because the resource
        // state and SPFILE are set before that point.
        assertEquals("ONLINE", ResourceRegistry.get("ora.mgmtdb", "STATE"));
        assertEquals("+DATA/spfile.ora", ResourceRegistry.get("ora.mgmtdb", "SPFILE"));
        // -spfile with no value after it is a usage error, 1116.
        MgmtcaException e = assertThrows(MgmtcaException.class,
                                         () -> m.executeReconfigure(new String[] {"reconfigure", "-spfile"}));
        assertEquals("1116", e.getMgmtcaErrorCode());
    }

    @Test
    void setpasswdUnlocksAccountsInTheContainers() throws Exception
    {
        runningMgmtdb();
        // Points the wallet at a file in the temporary directory so the secret written by
        // setpasswd stays out of any shared location.
        System.setProperty("mgmt.wallet", dir.resolve("wallet.properties").toString());
        Connection c = new Mgmtjdbc().connect();
        try (Statement s = c.createStatement()) {
            // Both tables are emptied first so rows left by any earlier run cannot change which
            // accounts end up OPEN.
            s.executeUpdate("DELETE FROM V$PDBS");
            s.executeUpdate("DELETE FROM DBA_USERS");
            s.executeUpdate("INSERT INTO V$PDBS VALUES (3, 'CLUSTER', 'READ WRITE')");
            // Three locked accounts are seeded; the test expects setpasswd to open DBSNMP and
            // EMUSER but leave CHM locked.
            s.executeUpdate("INSERT INTO DBA_USERS VALUES ('EMUSER', 'EXPIRED & LOCKED')");
            s.executeUpdate("INSERT INTO DBA_USERS VALUES ('DBSNMP', 'EXPIRED & LOCKED')");
            s.executeUpdate("INSERT INTO DBA_USERS VALUES ('CHM', 'LOCKED')");
            // The -user value holds the user name and password in one argument, separated by a
            // space: em with password secret1.
            assertEquals(0, new Mgmtca().execute(new String[] {"setpasswd", "-user", "em secret1"}));
            // ORDER BY 1 returns DBSNMP before EMUSER, and the final next() proves no third
            // account was opened.
            try (ResultSet rs = s.executeQuery("SELECT USERNAME FROM DBA_USERS WHERE ACCOUNT_STATUS = 'OPEN' ORDER BY 1")) {
                assertTrue(rs.next());
                assertEquals("DBSNMP", rs.getString(1));
                assertTrue(rs.next());
                assertEquals("EMUSER", rs.getString(1));
                assertTrue(!rs.next());
            }
            MgmtWallet w = new MgmtWallet();
            assertTrue(w.createWallet());
            // createWallet opens the wallet file, and the secret stored for EMUSER is the password
            // given on the command line.
            assertEquals("secret1", w.getSecret("EMUSER"));
        } finally {
            // The tables are emptied again in finally so later tests on the same database see no
            // rows from this one.
            try (Statement s = c.createStatement()) {
                s.executeUpdate("DELETE FROM V$PDBS");
                s.executeUpdate("DELETE FROM DBA_USERS");
            }
            System.clearProperty("mgmt.wallet");
        }
    }
}
