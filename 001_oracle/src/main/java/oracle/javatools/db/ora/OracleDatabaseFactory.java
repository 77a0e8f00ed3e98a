/*
 * Makes the database model of a connection through this package's driver (oracle.jdbc): the
 * full-edition model of the server's release level, read through the dictionary views. Other connections are not its own.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;

/**
 * The factory of this package's database models.
 */
public class OracleDatabaseFactory extends BaseDatabaseCreator {
  public OracleDatabaseFactory() {
    registerProviderClass(OracleDatabaseImpl.class, "OracleDatabaseImpl", new OracleDatabaseImpl.Registerer());
    registerProviderClass(OracleLite.class, "OracleLite", null);
    registerProviderClass(Oracle8.class, "Oracle8", new Oracle8.Registerer());
  }

  /** The model of a connection of this package's driver, else null. */
  protected Database createDatabaseImpl(String connStore, String connName, Connection conn) {
    try {
      if (conn != null && conn.isWrapperFor(oracle.jdbc.OracleConnection.class)) {
        // the highest level in the build the server's release reaches
        return conn.getMetaData().getDatabaseMajorVersion() >= 8 ? new Oracle8(connStore, connName, conn)
                                                                 : new OracleDatabaseImpl(connStore, connName, conn);
      }
    } catch (SQLException e) {
      // not a connection of this driver
    }
    return null;
  }

  protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass) {
    if (OracleDatabase.class.isAssignableFrom(providerClass)) {
      return new OracleDatabaseDescriptor(providerClass);
    }
    return null;
  }
}
