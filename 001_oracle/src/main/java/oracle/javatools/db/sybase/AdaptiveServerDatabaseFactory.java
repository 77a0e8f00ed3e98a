/*
 * Chooses and builds the Adaptive Server database object for a JDBC connection and hands out one
 * descriptor per provider class. The constructor registers the common, Enterprise and Enterprise
 * 15 provider classes, each with its data type registerer. createDatabaseImpl reads the
 * connection's metadata: an Anywhere connection gets the Anywhere implementation. Otherwise the
 * Enterprise version check picks between the version 15 and the general Enterprise implementation.
 * Descriptors are built lazily and cached in the two fields, so repeated lookups for the same
 * class return the same object.
 */
package oracle.javatools.db.sybase;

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
 * Creates a database appropriate to a connection to the Sybase Adaptive Server
 * family of Relation Database Management Systems.
 */
public class AdaptiveServerDatabaseFactory
  extends BaseDatabaseCreator {

  /** Assumed unique for Anywhere. */
  private DatabaseDescriptor m_anywhereDesc;
  /** Dictionary of Enterprise descriptions keyed by class name. */
  private Map<String,DatabaseDescriptor> m_enterpriseDescs = new HashMap<String,DatabaseDescriptor>();

  /** Create the creator and install the AdaptiveServer database
   * classes. */
    public AdaptiveServerDatabaseFactory() {
        // Each provider class is paired with the Registerer nested inside it, so that class's own
        // data types are installed with it.
        registerProviderClass( AdaptiveServerDatabaseImpl.class,
                               null,
                               new AdaptiveServerDatabaseImpl.Registerer() );
        registerProviderClass( AdaptiveServerEnterpriseDatabaseImpl.class,
                   405,
                               new AdaptiveServerEnterpriseDatabaseImpl.Registerer() );
        registerProviderClass( oracle.javatools.db.sybase.AdaptiveServerEnterprise15DatabaseImpl.class,
                               DBArb.getString(428),
                               new oracle.javatools.db.sybase.AdaptiveServerEnterprise15DatabaseImpl.Registerer() );    
    }

  @Override
  protected Database createDatabaseImpl( String connStore,
                                         String connName, Connection conn ) {
      // Anywhere is tested first, and the Enterprise check runs only when that test fails. Both
      // checks read the connection metadata separately.
      if ( isAnywhere( conn ) )
          return new AdaptiveServerAnywhereDatabaseImpl( connStore, connName, conn );
      else { // Enterprise
          // A result of 0 means the metadata did not match or could not be read, and then no
          // database is created. Any value other than 0 and 15 falls back to the general
          // Enterprise class.
          int t = getEnterpriseVersion( conn );
          switch(t){
              case 0:
                  return null;
              case 12:
                  return new AdaptiveServerEnterpriseDatabaseImpl( connStore, connName, conn );
              case 15:
                  return new AdaptiveServerEnterprise15DatabaseImpl( connStore, connName, conn );
              default:
                  return new AdaptiveServerEnterpriseDatabaseImpl( connStore, connName, conn );
          }
      }
  }
  
  private boolean isAnywhere(Connection conn) {
      if( conn != null ) {
          try {
          DatabaseMetaData dmd = conn.getMetaData();
          String driverName = dmd.getDriverName();
          String dbName = dmd.getDatabaseProductName();
          
              // Both substrings must be present. A SQLException is swallowed and reported as not
              // Anywhere.
              if( driverName.indexOf("Sybase") > -1 &&
                  dbName.indexOf("Anywhere") > -1 )
                return true;
            } 
              catch (SQLException sqlx) {
                // should warn here
            }
      }
      return false;
    }
  
  /** @return 0 not a enterprise server element, 15 for version 15, 12 otherwise*/
  private int getEnterpriseVersion(Connection conn) {
      if( conn != null ) {
          try {
          DatabaseMetaData dmd = conn.getMetaData();
          String driverName = dmd.getDriverName();
          String dbName = dmd.getDatabaseProductName();
          
              // Either condition is enough here; Anywhere connections never get this far because
              // createDatabaseImpl tests them first. A product version starting with Adaptive
              // Server Enterprise/15 yields 15, and any other version yields 12.
              if( driverName.indexOf("Sybase") > -1 ||
                  dbName.indexOf("Adaptive Server Enterprise") > -1 ){
                  String v = dmd.getDatabaseProductVersion();                  
                  if(v.startsWith("Adaptive Server Enterprise/15")){
                    return 15;
                  }
                  else{
                      return 12;
                  }
              }
      }
      catch (SQLException sqlx) {
        // should warn here
      }
    }
      return 0;
  }
  @Override
  protected DatabaseDescriptor getDatabaseDescriptorImpl( Class providerClass ) {
    // Every class implementing AdaptiveServerAnywhereDatabase shares one descriptor, built from
    // whichever such class is asked for first. Later calls with a different Anywhere class still
    // get that first descriptor.
    if ( AdaptiveServerAnywhereDatabase.class.isAssignableFrom( providerClass ) ) {
      // Assume a singleton for anywhere
      if ( m_anywhereDesc==null )
        m_anywhereDesc = new AdaptiveServerAnywhereDescriptor( providerClass );
      return m_anywhereDesc;
    }
    DatabaseDescriptor descriptor=null;
    // This test must come before the general Enterprise test.
    // AdaptiveServerEnterprise15DatabaseImpl extends AdaptiveServerEnterpriseDatabaseImpl, so the
    // later check would also match it and build the wrong descriptor type. Both branches share the
    // m_enterpriseDescs cache, keyed by class name.
    if ( AdaptiveServerEnterprise15DatabaseImpl.class.isAssignableFrom( providerClass ) ) {
      descriptor = m_enterpriseDescs.get(providerClass.getName());
      if ( descriptor==null ) {
        descriptor = new AdaptiveServerEnterprise15Descriptor( providerClass );
        m_enterpriseDescs.put(providerClass.getName(),descriptor);
      }
      return descriptor;
    }
    if ( AdaptiveServerEnterpriseDatabaseImpl.class.isAssignableFrom( providerClass ) ) {
      descriptor = m_enterpriseDescs.get(providerClass.getName());
      if ( descriptor==null ) {
        descriptor = new AdaptiveServerEnterpriseDescriptor( providerClass );
        m_enterpriseDescs.put(providerClass.getName(),descriptor);
      }
      return descriptor;
    }
    // Classes outside both families, including AdaptiveServerDatabaseImpl itself, get no
    // descriptor.
    return null;
  }

}
