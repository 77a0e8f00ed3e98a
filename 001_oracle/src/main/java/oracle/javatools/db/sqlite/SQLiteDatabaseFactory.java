/*
 * Creates SQLite database objects for connections whose JDBC metadata names the product "SQLite",
 * and hands out descriptors for SQLite provider classes. The constructor registers
 * SQLiteDatabaseImpl with its data-type Registerer. createDatabaseImpl relies on
 * getSQLiteConnectionVersion, where 0 means the connection is not usable as SQLite.
 * getDatabaseDescriptorImpl keeps one descriptor per provider class name in m_descriptors for the
 * life of the factory.
 */
package oracle.javatools.db.sqlite;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;

/**
 * Factory for creating a SQLiteDatabase
 */
public class SQLiteDatabaseFactory extends BaseDatabaseCreator {

	/**
	 * Keyed by provider class name; filled lazily by getDatabaseDescriptorImpl and never cleared.
	 */
	private Map<String,DatabaseDescriptor> m_descriptors = new HashMap<String,DatabaseDescriptor>();

	public SQLiteDatabaseFactory() {
		registerProviderClass(SQLiteDatabaseImpl.class,DBArb.getString(430),
				new SQLiteDatabaseImpl.Registerer());
	}

	@Override
	protected Database createDatabaseImpl(String connStore, String connName, Connection conn) {
		// Returns 0 for a null connection, a non-SQLite product, or a SQLException while reading
		// metadata, so each of these gives null. Any other major version, including a negative
		// one, builds a SQLiteDatabaseImpl.
		int t = getSQLiteConnectionVersion(conn);
		switch (t) {
		case 0:
			// conn is not a connection to SQLite
			return null;
		default:
			// conn is a connection to SQLite major version t
			return new SQLiteDatabaseImpl(connStore, connName, conn);
		}
	}

	protected int getSQLiteConnectionVersion(Connection conn) {
		// Stays 0 unless the product name matches exactly, so a driver reporting "sqlite" in
		// another case is treated as not SQLite.
		int majorVer = 0;//default (aka unknown) value
		if (conn != null) {
			try {
				DatabaseMetaData dmd = conn.getMetaData();
				String databaseName = dmd.getDatabaseProductName();
				// SQLite JDBC takes care to leave this hard-coded as "SQLite"
				if ("SQLite".equals(databaseName)) {
					// read the major version of the database
					majorVer = dmd.getDatabaseMajorVersion();
				}
			} catch (SQLException sqlx) {
				// ignore
			}
		}
		return majorVer;
	}

	@SuppressWarnings({"unchecked","rawtypes"})                 // justification: getDatabaseDescriptorImpl takes a concrete instantiation of a DatabaseDescriptor and returns a (generic aware) DatabaseDescriptor
	@Override
	protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass) {
		// Non-SQLite classes get null. For a SQLite class the first call creates and caches a
		// descriptor, and later calls with the same class name return that same instance.
		if (SQLiteDatabase.class.isAssignableFrom(providerClass)) {
			DatabaseDescriptor descriptor = m_descriptors.get(providerClass.getName());
			if (descriptor == null) {
				descriptor = new SQLiteDatabaseDescriptor(providerClass);
				m_descriptors.put(providerClass.getName(), descriptor);
			}
			return descriptor;
		}
		return null;
	}
}
