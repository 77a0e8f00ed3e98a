/*
 * Makes the connection pools of the spatial web services and opens their pool connections: the
 * JNDI name given to a pool names a DataSource, or, when the WS property <name>_URL is set, the
 * connection is opened from that JDBC URL with <name>_USER and <name>_PASSWORD.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.spatial.ws.WSProperties;

/**
 * Pool connections by name.
 */
public class ConnectionPoolFactory
{
  /** A new connection of the named pool, as the database driver's connection. */
  public static OracleConnection getPoolConnection(String name) throws SQLException
  {
    String url = WSProperties.getProperty(name + "_URL");
    Connection c;
    if (url != null)
      c = DriverManager.getConnection(url, WSProperties.getProperty(name + "_USER"),
                                      WSProperties.getProperty(name + "_PASSWORD"));
    else
    {
      try
      {
        c = ((DataSource) new InitialContext().lookup(name)).getConnection();
      }
      catch (NamingException e)
      {
        throw new SQLException("Cannot look up " + name + ": " + e.getMessage(), e);
      }
    }
    if (c instanceof OracleConnection)
      return (OracleConnection) c;
    return c.unwrap(OracleConnection.class);
  }
}
