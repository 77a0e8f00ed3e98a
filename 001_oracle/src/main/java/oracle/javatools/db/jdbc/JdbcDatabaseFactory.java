/*
 * Factory for the generic JDBC model. It registers JdbcDatabase as a provider class and wraps a
 * connection in a JdbcDDLDatabase. Descriptors are built either from a provider class or, for
 * JdbcDatabase instances, from the live database, so that descriptor can read settings from
 * connection metadata.
 */
package oracle.javatools.db.jdbc;

import java.sql.Connection;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.JdbcDatabase;

/**
 * @see BaseDatabaseCreator
 * @see JdbcDDLDatabase
 * @see JdbcDatabaseDescriptor
 */
public class JdbcDatabaseFactory extends BaseDatabaseCreator
{
  /**
   * Create the JDBC Database Factory. This registers the "Generic JDBC" model.
   */
  public JdbcDatabaseFactory()
  {
    registerProviderClass(JdbcDatabase.class, 409, null);
  }

  @Override
  protected Database createDatabaseImpl(String connStore, String name, Connection conn) throws DBException
  {
    return new JdbcDDLDatabase(connStore, name, conn);
  }

  @Override
  protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass)
  {
    return new JdbcDatabaseDescriptor<Database>(providerClass);
  }

  @Override
  protected DatabaseDescriptor getDatabaseDescriptorImpl(Database db) {
    // Only JdbcDatabase instances get a connection-aware descriptor; any other database goes to
    // the base creator.
    if (db instanceof JdbcDatabase) return new JdbcDatabaseDescriptor<JdbcDatabase>((JdbcDatabase) db);
    else
      return super.getDatabaseDescriptorImpl(db);
  }
}
