/*
 * Makes SQL Server models: registers SQLServerDatabaseImpl with its data types, and makes a model
 * for a connection whose product name is Microsoft SQL Server. Its descriptor is the JDBC one
 * (double-quoted names of up to 128 characters, generic JDBC DDL) naming the database SQLServer.
 */
package oracle.javatools.db.SQLServer;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * The SQL Server database factory.
 */
public class SQLServerDatabaseFactory extends BaseDatabaseCreator {
  public SQLServerDatabaseFactory() {
    registerProviderClass(SQLServerDatabaseImpl.class, "SQL Server", new SQLServerDatabaseImpl.Registerer());
  }

  @Override
  protected Database createDatabaseImpl(String connStore, String connName, Connection conn) {
    try {
      if (conn != null && conn.getMetaData().getDatabaseProductName().startsWith("Microsoft SQL Server")) {
        return new SQLServerDatabaseImpl(connStore, connName, conn);
      }
    } catch (SQLException e) {
      // not a connection this factory can tell
    }
    return null;
  }

  @Override
  protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass) {
    if (SQLServerDatabase.class.isAssignableFrom(providerClass)) {
      return new JdbcDatabaseDescriptor<SQLServerDatabase>(providerClass) {
        @Override
        public String getDatabaseType() {
          return "SQLServer";
        }

        @Override
        public int getMaxNameLength(String type) {
          return 128;
        }
      };
    }
    return null;
  }
}
