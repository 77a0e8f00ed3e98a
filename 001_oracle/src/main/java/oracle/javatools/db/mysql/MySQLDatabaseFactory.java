/*
 * Chooses which MySQL database implementation to build for a JDBC connection. The constructor
 * registers both implementation classes and supplies the data type registerer only with
 * MySQLDatabaseImpl. createDatabaseImpl asks getType to classify the connection from its metadata,
 * then builds either the pre-5 class or the version 5 class. getDatabaseDescriptorImpl gives a
 * descriptor for any MySQLDatabase class.
 */
package oracle.javatools.db.mysql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import oracle.javatools.db.BaseDatabaseCreator;
import oracle.javatools.db.Database;
import oracle.javatools.db.DatabaseDescriptor;

public class MySQLDatabaseFactory extends BaseDatabaseCreator
{


   public MySQLDatabaseFactory()
   {
      registerProviderClass(MySQLDatabaseImpl.class, 399,
         new MySQLDatabaseImpl.Registerer());
      registerProviderClass(MySQL5.class, 400, null);
   }

   /**
    * Creates the concrete MySQL database instance using the specified 
    * connection.  Checks the MySQL database version to create the 
    * appropriate class. 
    * 
    * @param connStore the name of the credential store 
    * @param connName  the connection name
    * @param conn      the JDBC connection
    * @return the Database created, or {@code null} if an instance cannot be
    *         created
    */
   protected Database createDatabaseImpl(String connStore, String connName, Connection conn)
   {
      int type = getType(conn);
      // Example: a server that reports major version 4 gives 0 and a MySQLDatabaseImpl, and
      // version 8 gives 1 and a MySQL5; any other product gives null.
      switch (type)
      {
         case 0:
            return new MySQLDatabaseImpl(connStore, connName, conn);
         case 1:
            return new MySQL5(connStore, connName, conn);
         default:
            return null;
      }
   }

   /**
    * @param conn the JDBC connection
    * @return 0 for a MySQL database before version 5, 1 for version 5 or
    *         later, -1 if the connection is not to a MySQL database
    */
   protected int getType(Connection conn)
   {
      int type = -1;
      // A null connection skips every check and keeps the -1 default.
      if (conn != null)
      {
         try
         {
            DatabaseMetaData dmd = conn.getMetaData();
            String dbName = dmd.getDatabaseProductName();
            if (!dbName.startsWith("MySQL"))
            {
               return -1;
            }
            int majorVersion = dmd.getDatabaseMajorVersion();
            if (majorVersion < 5)
            {
               return 0;
            }
            else
            {
               return 1;
            }
         }
         catch (SQLException sqlx)
         {
            // A metadata failure is handled the same way as a connection to another product.
            return -1;
         }
      }
      return type;
   }

   protected DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass)
   {
      // Accepts the interface itself and every class that implements it; any other class gets
      // null.
      if (MySQLDatabase.class.isAssignableFrom(providerClass))
      {
         return new MySQLDatabaseDescriptor(providerClass);
      }
      return null;
   }
}
