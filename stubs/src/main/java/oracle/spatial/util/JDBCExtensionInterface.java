/*
 * Stand-in for the spatial library's container JDBC extension interface (oracle.spatial.util), written
 * from its implementations in 001 oracle.spatial.wfs.listener.ContextListener: how the connections and
 * driver values of one servlet container's pool are unwrapped.
 */
package oracle.spatial.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.spatial.geometry.JGeometry;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.StructDescriptor;

/** Unwraps a container pool's connections and driver values. */
public interface JDBCExtensionInterface
{
  OracleConnection getOracleConnection(Connection connection) throws SQLException;

  void clearStatementCache(Connection connection) throws SQLException;

  JGeometry getJGeometry(Object object) throws SQLException;

  Datum[] getOracleAttributes(Object object) throws SQLException;

  StructDescriptor getStructDescriptor(Object object) throws SQLException;

  Datum[] getOracleArray(Object object) throws SQLException;

  ArrayDescriptor getArrayDescriptor(Object object) throws SQLException;
}
