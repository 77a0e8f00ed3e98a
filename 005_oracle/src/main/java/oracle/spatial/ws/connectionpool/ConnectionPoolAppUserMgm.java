/*
 * A connection pool in which the session's application users are logged in by the security package.
 */
package oracle.spatial.ws.connectionpool;

/**
 * Connection pool kind.
 */
public interface ConnectionPoolAppUserMgm extends ConnectionPool
{
}
