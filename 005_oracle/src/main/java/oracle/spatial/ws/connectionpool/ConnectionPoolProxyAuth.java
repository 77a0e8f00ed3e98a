/*
 * A connection pool in which a proxy session is opened for the first user.
 */
package oracle.spatial.ws.connectionpool;

/**
 * Connection pool kind.
 */
public interface ConnectionPoolProxyAuth extends ConnectionPool
{
}
