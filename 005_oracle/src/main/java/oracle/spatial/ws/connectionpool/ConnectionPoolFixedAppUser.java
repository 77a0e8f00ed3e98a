/*
 * A connection pool in which the pool's own user stays in use for every request.
 */
package oracle.spatial.ws.connectionpool;

/**
 * Connection pool kind.
 */
public interface ConnectionPoolFixedAppUser extends ConnectionPool
{
}
