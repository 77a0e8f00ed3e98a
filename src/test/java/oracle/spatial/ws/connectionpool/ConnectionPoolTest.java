/*
 * Tests the web services' connection pools on the database stand-in: a fixed-user pool hands out
 * a connection and takes it back for reuse, a proxy pool opens a proxy session for the request's
 * user, and a workspace switch calls the workspace package.
 */
package oracle.spatial.ws.connectionpool;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConnectionPoolTest
{
    @BeforeAll
    static void configure()
    {
        System.setProperty("POOLTEST_URL", "jdbc:oracle:thin:@localhost:1521:POOLTEST");
        System.setProperty("POOLTEST_USER", "scott");
        System.setProperty("POOLTEST_PASSWORD", "tiger");
    }

    @AfterAll
    static void clear()
    {
        System.clearProperty("POOLTEST_URL");
        System.clearProperty("POOLTEST_USER");
        System.clearProperty("POOLTEST_PASSWORD");
    }

    @Test
    void fixedUserPoolHandsOutAndTakesBackConnections() throws Exception
    {
        ConnectionPoolFixedAppUserImpl pool = new ConnectionPoolFixedAppUserImpl("POOLTEST");
        OracleConnection c = pool.getUserConnection(new String[] {"APPUSER"}, null);
        assertFalse(c.isClosed());
        assertEquals(0, pool.m_proxyConnections.size());
        pool.relinquishUserConnection(c);
        if (pool.performOwnPooling(c))
        {
            assertEquals(1, pool.m_proxyConnections.size());
            assertSame(c, pool.getUserConnection(new String[] {"APPUSER"}, null));
        }
        else
            assertTrue(c.isClosed());
    }

    @Test
    void proxyPoolOpensAProxySessionAndWorkspaceSwitchNeedsThePackage() throws Exception
    {
        ConnectionPoolProxyAuthImpl pool = new ConnectionPoolProxyAuthImpl("POOLTEST");
        OracleConnection c = pool.getUserConnection(new String[] {"ALICE"}, null);
        assertNotNull(c);
        // The workspace package is not in the stand-in database, so switching fails there.
        assertThrows(SQLException.class, () -> pool.setWorkspaceId(c, "WS1"));
        pool.relinquishUserConnection(c);
    }
}
