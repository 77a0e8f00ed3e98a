/* Tests DBUtils' connection builder and session time-zone setting against the database driver stand-in
   (H2 in Oracle mode behind jdbc:oracle: URLs). */
package oracle.hadoop.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;

import org.junit.jupiter.api.Test;

/**
 * Connects through DBUtils.ConnectionBuilder, checks commit visibility and session time zones, and
 * checks that bad settings are refused.
 */
class DBUtilsTest {
    /**
     * All tests use this one URL, so every connection in this class reaches the same database.
     */
    private static final String URL = "jdbc:oracle:thin:@localhost:1521:dbutilstest";

    /**
     * The getters return fixed values. Only url, tns and user vary between tests; the password is
     * always tiger, and the TNS admin and wallet are always null.
     */
    private static DBUtils.ConnectionBuilder builder(String url, String tns, String user) {
        return new DBUtils.ConnectionBuilder() {
            protected String getUser() { return user; }
            protected String getPassword() { return "tiger"; }
            protected String getUrl() { return url; }
            protected String getTNSEntry() { return tns; }
            protected String getTNSAdmin() { return null; }
            protected String getWalletLocation() { return null; }
        };
    }

    @Test
    void builtConnectionWritesRowsThatAnotherConnectionReadsAfterCommit() throws Exception {
        // Built connections start with auto-commit off, so the row becomes visible to other
        // connections only after the explicit commit.
        try (Connection c = builder(URL, null, "scott").getConnection(); Statement s = c.createStatement()) {
            assertFalse(c.getAutoCommit());
            s.execute("CREATE TABLE loads (id NUMBER, name VARCHAR2(20))");
            s.execute("INSERT INTO loads VALUES (1, 'first')");
            c.commit();
        }
        // A second, separate connection reads the row, which shows the commit reached the database
        // and was not only held in the first session.
        try (Connection c = builder(URL, null, "scott").getConnection(); Statement s = c.createStatement();
             ResultSet r = s.executeQuery("SELECT name FROM loads WHERE id = 1")) {
            r.next();
            assertEquals("first", r.getString(1));
            // The user was given as lowercase scott and is reported back as SCOTT.
            assertEquals("SCOTT", ((OracleConnection) c).getUserName());
        }
    }

    @Test
    void sessionZoneLosesGmtPrefixAndRegionsPassUnchanged() throws Exception {
        try (Connection c = builder(URL, null, "scott").getConnection()) {
            // The zone is passed as a TimeZone with ID GMT-07:30, and the session zone becomes
            // -07:30, without the GMT prefix.
            DBUtils.alterSessionTimezone(c, TimeZone.getTimeZone("GMT-07:30"));
            assertEquals("-07:30", ((OracleConnection) c).getSessionTimeZone());
            try (Statement s = c.createStatement();
                 ResultSet r = s.executeQuery("SELECT CURRENT_TIMESTAMP FROM DUAL")) {
                r.next();
                // The last six characters of CURRENT_TIMESTAMP are its offset, so -07:30 there
                // shows the database session itself uses the new zone.
                assertEquals("-07:30", r.getString(1).substring(r.getString(1).length() - 6));
            }
            DBUtils.alterSessionTimezone(c, TimeZone.getTimeZone("America/Denver"));
            // A region ID such as America/Denver is set as it is, with no conversion to an offset.
            assertEquals("America/Denver", ((OracleConnection) c).getSessionTimeZone());
        }
    }

    @Test
    void urlWithoutDriverPrefixMissingUserAndMissingTargetAreRefused() {
        // A URL without the jdbc: driver prefix is refused when the connection is built.
        assertThrows(IllegalArgumentException.class,
            () -> builder("localhost:1521/dbutilstest", null, "scott").getConnection());
        // A null user is refused, even though the URL is valid.
        assertThrows(IllegalArgumentException.class, () -> builder(URL, null, null).getConnection());
        // With both the URL and the TNS entry null there is no target to connect to, so the
        // builder throws.
        assertThrows(IllegalArgumentException.class, () -> builder(null, null, "scott").getConnection());
    }
}
