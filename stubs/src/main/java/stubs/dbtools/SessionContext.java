/*
 * Stand-in for the database's SYS_CONTEXT function, for the database stand-in (H2), registered
 * by the dictionary script: the USERENV values the dbtools script runner reads (CURRENT_SCHEMA,
 * CURRENT_USER, SESSION_USER); anything else is null.
 */
package stubs.dbtools;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * SYS_CONTEXT on H2.
 */
public class SessionContext {
  private SessionContext() {
  }

  /** The value of a USERENV parameter for the calling session. */
  public static String sysContext(Connection conn, String namespace, String parameter) throws SQLException {
    if (namespace == null || parameter == null || !namespace.equalsIgnoreCase("USERENV")) {
      return null;
    }
    switch (parameter.toUpperCase()) {
    case "CURRENT_SCHEMA":
      return conn.getSchema();
    case "CURRENT_USER":
    case "SESSION_USER":
      return conn.getMetaData().getUserName();
    default:
      return null;
    }
  }
}
