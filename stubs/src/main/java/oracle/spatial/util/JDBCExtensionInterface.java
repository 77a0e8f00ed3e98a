/*
 * Stand-in for the spatial library's container JDBC extension interface (oracle.spatial.util), written
 * from its implementations in 001 oracle.spatial.wfs.listener.ContextListener: how the connections and
 * driver values of one servlet container's pool are unwrapped.
 */
package oracle.spatial.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.Datum;

/** Unwraps a container pool's connections and driver values. */
public interface JDBCExtensionInterface
{
  OracleConnection getOracleConnection(Connection connection) throws SQLException;

  Datum[] getOracleArray(Object object) throws SQLException;
}
