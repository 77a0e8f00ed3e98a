/*
 * Stand-in for the IDE host's connection wrapper: opens the JDBC connection of a descriptor when
 * asked for its JDBC presentation, and closes it.
 */
package oracle.jdeveloper.cm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** A named connection, opened on demand. */
public class ConnectionWrapper {
  private final ConnectionDescriptor descriptor;
  private Connection connection;

  ConnectionWrapper(ConnectionDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  /** The open java.sql.Connection for "JDBC". */
  public Object getPresentation(String presentation) throws SQLException {
    if (connection == null || connection.isClosed())
      connection = DriverManager.getConnection(CMUtils.getUrl(presentation, descriptor),
                                               descriptor.getUsername(), descriptor.getPassword());
    return connection;
  }

  public void closeConnection() throws SQLException {
    if (connection != null)
      connection.close();
    connection = null;
  }
}
