/*
 * A database model reached through a JDBC connection: a provider of the objects of that database,
 * known by the connection's name.
 */
package oracle.javatools.db;

import java.sql.Connection;

/**
 * A database model.
 */
public interface Database extends DBObjectProvider {
  Connection getConnection();

  String getConnectionName();

  /** The database type, such as "Generic JDBC" or "SQLite". */
  String getDatabaseType();

  /** The database version the model follows. */
  int getDatabaseVersion();

  /** Releases cached objects and the connection's use by the model. */
  void close();
}
