/*
 * Makes TimesTen models: registers the version 7 and 11g model classes with their data types and
 * makes a model for a connection whose product name holds TimesTen (11g for major version 11 or
 * later, 7 otherwise). Both are described by TimesTen7DatabaseDescriptor.
 */
package oracle.javatools.db.timesten;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;

/**
 * The TimesTen database factory.
 */
public class TimesTenDatabaseFactory extends BaseDatabaseCreator {
  public TimesTenDatabaseFactory() {
    registerProviderClass(TimesTen7DatabaseImpl.class, "TimesTen 7", new TimesTen7DatabaseImpl.Registerer());
    registerProviderClass(TimesTen11gDatabaseImpl.class, "TimesTen 11g", new TimesTen11gDatabaseImpl.Registerer());
  }

  @Override
  protected Database createDatabaseImpl(String connStore, String connName, Connection conn) {
    if (conn == null) {
      return null;
    }
    try {
      DatabaseMetaData dmd = conn.getMetaData();
      if (dmd.getDatabaseProductName().indexOf("TimesTen") < 0) {
        return null;
      }
      if (dmd.getDatabaseMajorVersion() >= 11) {
        return new TimesTen11gDatabaseImpl(connStore, connName, conn);
      }
      return new TimesTen7DatabaseImpl(connStore, connName, conn);
    } catch (SQLException e) {
      return null;
    }
  }

  @Override
  protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass) {
    if (TimesTenDatabase.class.isAssignableFrom(providerClass)) {
      return new TimesTen7DatabaseDescriptor<TimesTenDatabase>(providerClass);
    }
    return null;
  }
}
