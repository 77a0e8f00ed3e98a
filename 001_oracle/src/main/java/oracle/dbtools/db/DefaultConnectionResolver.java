/*
 * Supplies fixed answers for every connection question. Each connection, whether given by name or
 * as a connection object, counts as Oracle and never as TimesTen, and its type is "Oracle". Lock
 * and checkLock calls always succeed, and unlock does nothing, so lock and unlock calls need no
 * pairing here. All lookups return null: connection names, connections, connection info and
 * databases. So does executeWithLock, so callers must handle null results.
 */
package oracle.dbtools.db;

import java.sql.Connection;
import java.util.Properties;
import java.util.concurrent.Callable;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;

/**
 * Resolver that answers every request with fixed defaults: connections are treated as Oracle,
 * locks always succeed and lookups return null.
 */
public class DefaultConnectionResolver implements ConnectionResolver {

    @Override
    public boolean checkLock(Connection conn)
    {
        return true;
    }

    @Override
    public <V> V executeWithLock(Connection conn, Callable<V> operation) throws Exception
    {
        return null;
    }

    @Override
    public String[] getConnNames()
    {
        return null;
    }

    @Override
    public String[] getConnNames(String[] types)
    {
        // The shorter overload delegates with unshared set to false, so both overloads return the
        // same null.
        return getConnNames(types,false);
    }

    @Override
    public String[] getConnNames(String[] types, boolean unshared)
    {
        return null;
    }

    @Override
    public Connection getConnection(String name) throws DBException
    {
        return null;
    }


    @Override
    public Properties getConnectionInfo(String name)
    {
        return null;
    }

    @Override
    public String getConnectionName(Connection conn)
    {
        return null;
    }

    @Override
    public Database getDatabase(Connection conn)
    {
        return null;
    }

    @Override
    public boolean isOracle(String name)
    {
        return true;
    }

    @Override
    public boolean isOracle(Connection conn)
    {
        return true;
    }

    @Override
    public boolean isTimesTen(String name)
    {
        return false;
    }

    @Override
    public boolean isTimesTen(Connection conn)
    {
        return false;
    }

    @Override
    public boolean lock(String name)
    {
        // Always granting the lock means callers that branch on the result always take their
        // locked path.
        return true;
    }

    @Override
    public boolean lock(Connection conn)
    {
        return true;
    }

    /**
     * Matches the lock methods, which grant without recording any state, so there is nothing to
     * release.
     */
    @Override
    public void unlock(String name)
    {
        // NOP
    }

    @Override
    public void unlock(Connection conn)
    {
        // NOP
    }

    @Override
    public String getConnectionType(String name) {
        return "Oracle";
    }
    @Override
    public String getConnectionType(Connection conn) {
        return "Oracle";
    }

}
