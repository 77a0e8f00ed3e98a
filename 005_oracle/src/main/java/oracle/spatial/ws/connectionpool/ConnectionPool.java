/*
 * A pool of database connections of the spatial web services, each handed out set up for the
 * request's users (and workspace) and given back after the request.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

/**
 * Connections for requests on behalf of users.
 */
public interface ConnectionPool
{
  /** A connection set up for the users and the workspace (null for none). */
  public OracleConnection getUserConnection(String[] users, String workspaceid) throws SQLException;

  /** Gives a connection back after its request. */
  public void relinquishUserConnection(OracleConnection conn) throws SQLException;

  /** Sets the connection's session up for the users and the workspace. */
  public void setUsersForConnection(OracleConnection conn, String[] users, String workspaceid) throws SQLException;
}
