/*
 * Stand-in for the application server's pooled connection interface, written from its caller
 * (001 oracle.spatial.wfs.listener.ContextListener): the server's statement cache can be cleared.
 */
package weblogic.jdbc.extensions;

import java.sql.SQLException;

/** Stand-in: a connection of the application server's pool. */
public interface WLConnection extends java.sql.Connection
{
  /** Drops the statements the pool keeps for this connection. */
  void clearStatementCache() throws SQLException;
}
