/*
 * Answers the connection questions the database helpers ask: which named connections exist, the
 * connection behind a name and the name behind a connection, its kind, and exclusive use of a
 * connection (lock / unlock). The host installs one with DBUtil.setConnectionResolver;
 * DefaultConnectionResolver is the stand-alone answer.
 */
package oracle.dbtools.db;

import java.sql.Connection;
import java.util.Properties;
import java.util.concurrent.Callable;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;

/**
 * Resolver of named connections.
 */
public interface ConnectionResolver {
  boolean checkLock(Connection conn);

  <V> V executeWithLock(Connection conn, Callable<V> operation) throws Exception;

  String[] getConnNames();

  String[] getConnNames(String[] types);

  String[] getConnNames(String[] types, boolean unshared);

  Connection getConnection(String name) throws DBException;

  Properties getConnectionInfo(String name);

  String getConnectionName(Connection conn);

  Database getDatabase(Connection conn);

  boolean isOracle(String name);

  boolean isOracle(Connection conn);

  boolean isTimesTen(String name);

  boolean isTimesTen(Connection conn);

  boolean lock(String name);

  boolean lock(Connection conn);

  void unlock(String name);

  void unlock(Connection conn);

  String getConnectionType(String name);

  String getConnectionType(Connection conn);
}
