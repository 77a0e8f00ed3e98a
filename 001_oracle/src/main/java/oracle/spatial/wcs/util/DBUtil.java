/*
 * Database connections of the coverage service. The admin connection comes from the JDBC URL,
 * user and password in the WS properties WCS_ADMIN_CONN_URL / _USER / _PASSWORD, or, when no URL
 * is set, from the DataSource whose JNDI name is WCS_ADMIN_CONN_NAME. Also closes JDBC objects
 * quietly.
 */
package oracle.spatial.wcs.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.WSProperties;

/**
 * Connections and cleanup for the coverage DAO.
 */
public class DBUtil
{
  private static final Logger logger = Logger.getLogger(DBUtil.class.getName());
  private static final DBUtil instance = new DBUtil();

  private DBUtil()
  {
  }

  public static DBUtil getInstance()
  {
    return instance;
  }

  /** A new connection with the coverage metadata and rasters. */
  public Connection getAdminConnection() throws SQLException
  {
    String url = WSProperties.getProperty("WCS_ADMIN_CONN_URL");
    if (url != null && url.length() > 0)
      return DriverManager.getConnection(url, WSProperties.getProperty("WCS_ADMIN_CONN_USER"),
                                         WSProperties.getProperty("WCS_ADMIN_CONN_PASSWORD"));
    String name = WSProperties.getProperty("WCS_ADMIN_CONN_NAME");
    if (name == null)
      throw new SQLException("No WCS connection configured (WCS_ADMIN_CONN_URL or WCS_ADMIN_CONN_NAME)");
    try
    {
      return ((DataSource) new InitialContext().lookup(name)).getConnection();
    }
    catch (NamingException e)
    {
      throw new SQLException("Cannot look up " + name + ": " + e.getMessage(), e);
    }
  }

  public static void close(Connection c)
  {
    try
    {
      if (c != null)
        c.close();
    }
    catch (SQLException e)
    {
      logger.error(e);
    }
  }

  public static void close(Statement s)
  {
    try
    {
      if (s != null)
        s.close();
    }
    catch (SQLException e)
    {
      logger.error(e);
    }
  }

  public static void close(ResultSet r)
  {
    try
    {
      if (r != null)
        r.close();
    }
    catch (SQLException e)
    {
      logger.error(e);
    }
  }
}
