/*
 * Helpers of the feature service for the application server it runs in.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Application server helpers.
 */
public class WFSUtil
{
  /**
   * Drops the server's cached statement for the SQL text, so that the next prepare parses it
   * again (needed after a session change such as a workspace switch). The embedded servlet
   * container keeps no statement cache, so there is nothing to drop here.
   */
  public static void clearPreparedCallableStatementsfromWLS(Connection conn, String sql, boolean callable)
    throws SQLException
  {
  }
}
