/*
 * Makes the database model of a connection through this package's driver (oracle.jdbc): the
 * full-edition model of the server's release level (from the dictionary's PRODUCT_COMPONENT_VERSION,
 * else the driver's metadata), read through the dictionary views. Other connections are not its own.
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
    registerProviderClass(Oracle8i.class, "Oracle8i", new Oracle8i.Registerer());
    registerProviderClass(Oracle9i.class, "Oracle9i", new Oracle9i.Registerer());
    registerProviderClass(Oracle9iR2.class, "Oracle9iR2", new Oracle9iR2.Registerer());
    registerProviderClass(Oracle10g.class, "Oracle10g", null);
    registerProviderClass(Oracle10gR2.class, "Oracle10gR2", null);
    registerProviderClass(Oracle11g.class, "Oracle11g", new Oracle11g.Registerer());
    registerProviderClass(Oracle10gR2XE.class, "Oracle10gR2XE", null);
    registerProviderClass(Oracle11gR2.class, "Oracle11gR2", null);
  }

  /** The release of the server the connection reaches, as major and minor version numbers. */
  static int[] getRelease(Connection conn) throws SQLException {
    try (java.sql.Statement s = conn.createStatement();
         java.sql.ResultSet rs = s.executeQuery(RELEASE_QUERY)) {
      if (rs.next() && rs.getString(1) != null) {
        String[] parts = rs.getString(1).split("\\.");
        return new int[] { Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0 };
      }
    } catch (SQLException | NumberFormatException e) {
      // no release in the dictionary: the driver's metadata tells
    }
    return new int[] { conn.getMetaData().getDatabaseMajorVersion(), conn.getMetaData().getDatabaseMinorVersion() };
  }

  /** The release of the server's components. */
  private static final String RELEASE_QUERY = "SELECT MAX(VERSION) FROM PRODUCT_COMPONENT_VERSION";

  /** The model of the highest level the release reaches. */
  static Database createForRelease(int[] release, String connStore, String connName, Connection conn) {
    int v = release[0] * 10 + Math.min(release[1], 9);
    if (v >= 112) {
      return new Oracle11gR2(connStore, connName, conn);
    } else if (v >= 110) {
      return new Oracle11g(connStore, connName, conn);
    } else if (v >= 102) {
      return new Oracle10gR2(connStore, connName, conn);
    } else if (v >= 100) {
      return new Oracle10g(connStore, connName, conn);
    } else if (v >= 92) {
      return new Oracle9iR2(connStore, connName, conn);
    } else if (v >= 90) {
      return new Oracle9i(connStore, connName, conn);
    } else if (v >= 81) {
      return new Oracle8i(connStore, connName, conn);
    } else if (v >= 80) {
      return new Oracle8(connStore, connName, conn);
    }
    return new OracleDatabaseImpl(connStore, connName, conn);
  }

  /** The model of a connection of this package's driver, else null. */
  protected Database createDatabaseImpl(String connStore, String connName, Connection conn) {
    try {
      if (conn != null && conn.isWrapperFor(oracle.jdbc.OracleConnection.class)) {
        return createForRelease(getRelease(conn), connStore, connName, conn);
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
