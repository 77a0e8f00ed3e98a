/*
 * Provides one shared entry point for creating, looking up, converting, modifying, moving,
 * upgrading and downgrading cluster databases, along with their services, instances and start
 * options. A lazily built singleton holds one DatabaseFactoryImpl, and nearly every instance
 * method passes its arguments to it unchanged, so results and failures come from that
 * implementation. A few overloads first add a guard of their own, refusing a null options or
 * service-arguments object, or fill in a default such as a fresh DatabaseOptionalArgs or a false
 * node-list flag. Static helpers build and parse database resource names and pass name checks to
 * the implementation classes without touching the singleton.
 */
package oracle.cluster.database;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.VersionMismatchException;
import oracle.cluster.home.HomeException;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.database.DatabaseFactoryImpl;
import oracle.cluster.impl.database.DatabaseImpl;
import oracle.cluster.nodeapps.NetworkException;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDowngradedException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyUpgradedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.DowngradeException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.cluster.util.UpgradeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.Version;

/**
 * Callers get the one shared instance through getInstance; the private constructor stops other
 * code from building a second factory with its own implementation reference.
 */
public class DatabaseFactory
{
  /**
   * Set only by getInstance, on its first successful call, and never reset afterwards, so every
   * later caller receives the same factory.
   */
  private static DatabaseFactory s_instance = null;
  /**
   * Instance field assigned once in the constructor; every non-static method below reads it and
   * sends its call there.
   */
  private DatabaseFactoryImpl    s_factoryImpl;


  /**
   * Private so that getInstance is the only way to create the factory; a SoftwareModuleException
   * from getting the implementation propagates out of construction.
   */
  private
  DatabaseFactory() throws SoftwareModuleException
  {
    // The implementation is fetched during construction, so a failure aborts it and getInstance
    // never stores a factory whose implementation reference was not set.
    s_factoryImpl = DatabaseFactoryImpl.getInstance();
  }

  /**
   * Synchronized on the class so that two threads calling at once cannot both see null and build
   * two factories.
   */
  public static synchronized DatabaseFactory getInstance()
    throws SoftwareModuleException
  {
    // If an earlier attempt threw during construction, the field is still null and the next call
    // tries again instead of keeping the failure.
    if (null == s_instance)
    {
      s_instance = new DatabaseFactory();
    }
    return s_instance;
  }
 
  /**
   * Create mgmt database.
   *
   * @param databaseOptions database options for modifyiable atrributes
   * @param version Version of the entities to be operated on.
   *
   * @return Database object.
   *
   * @throws AlreadyExistsException Database name(s) already exists. 
   * @throws DatabaseException If database creation failed.
   */
  public Database createMgmtDatabase(DatabaseOptionalArgs databaseOptions,
                                    Version version) 
    throws AlreadyExistsException, DatabaseException
  {
    // Passes options and version through unchanged; unlike several createDatabase overloads,
    // nothing here checks the options object for null, so a null reaches the implementation as it
    // is.
    return s_factoryImpl.createMgmtDatabase(databaseOptions, version); 
  }

  /**
   * creates a database on the specified node list (could be a a subset of the
   * cluster).
   *  
   * @param dbUniqueName unique name of the database to be created
   * @param serverGroup serverGroup within the cluster (could be all servers)
   * @param isClusterDB true a Cluster DB should be created
   * @param oracleHome install path for the database
   * @param version Version Software version
   * @return Database created
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException failed to create database on the specified host list
   */
  public Database createDatabase(String   dbUniqueName,
                                 ServerGroup serverGroup,
                                 boolean  isClusterDB,
                                 String   oracleHome,
                                 Version version)
    throws AlreadyExistsException, DatabaseException
  {
    // This overload has no options parameter and sends an explicit null in the options position,
    // while the overload below that does accept options refuses a null one; a caller with no
    // options therefore uses this form.
    return s_factoryImpl.createDatabase(dbUniqueName, serverGroup, isClusterDB,
      oracleHome, null,version);
  }

  /**
   * creates a database on the specified node list (could be a a subset of the
   * cluster).
   *  
   * @param dbUniqueName unique name of the database to be created
   * @param serverGroup serverGroup within the cluster (could be all servers)
   * @param isClusterDB true a Cluster DB should be created
   * @param oracleHome install path for the database
   * @param dbOptionalArgs database options for modifyiable atrributes
   * @param version Software version
   * @return Database created
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException failed to create database on the specified host list
   */
  public Database createDatabase(String   dbUniqueName,
                                 ServerGroup serverGroup,
                                 boolean  isClusterDB,
                                 String   oracleHome,
                                 DatabaseOptionalArgs dbOptionalArgs, 
                                 Version version)
    throws AlreadyExistsException, DatabaseException
  {
    // A null options object is refused here before any implementation work, even though the
    // shorter overload above sends null for the same argument itself.
    if (dbOptionalArgs == null)
    {      
      // The exception carries the message id, the parameter name and the refused value, which is
      // always null at this point.
      throw new DatabaseException(
        PrCcMsgID.INVALID_PARAM_VALUE, "dbOptionalArgs", dbOptionalArgs);
    }
    // The single-group forms take the ServerGroup before isClusterDB, and the list forms take
    // isClusterDB first; Java picks the overload by the argument types, so passing a List instead
    // of a ServerGroup changes which method runs.
    return s_factoryImpl.createDatabase(dbUniqueName,  serverGroup,isClusterDB,
      oracleHome, dbOptionalArgs,version);
  }

  /**
   * creates a database on the node list
   *  
   * @param dbUniqueName unique name of the database to be created
   * @param isClusterDB true if Cluster DB should be created
   * @param serverGroupList server groups within the cluster (could be all)
   * @param oracleHome install path for the database
   * @param version Software version
   * @return Database created
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException failed to create database on the specified host list
   */
  public Database createDatabase(String   dbUniqueName,
                                 boolean  isClusterDB,
                                 List<ServerGroup> serverGroupList,
                                 String   oracleHome,
                                 Version version)
    throws AlreadyExistsException, DatabaseException
  {
    // Calls the implementation's list form without any options argument; the group list is not
    // checked here for null or emptiness.
    return s_factoryImpl.createDatabase(dbUniqueName, isClusterDB,
      serverGroupList, oracleHome,version);
  }

  /**
   * creates a database on the node list
   *  
   * @param dbUniqueName unique name of the database to be created
   * @param isClusterDB true if Cluster DB should be created
   * @param serverGroupList server groups within the cluster (could be all)
   * @param oracleHome install path for the database
   * @param dbOptionalArgs args for management modifiable attributes
   * @param version Software version
   * @return Database created
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException failed to create database on the specified host list
   */
  public Database createDatabase(String   dbUniqueName,
                                 boolean  isClusterDB,
                                 List<ServerGroup> serverGroupList,
                                 String   oracleHome,  
                                 DatabaseOptionalArgs dbOptionalArgs,
                                 Version version)
    throws AlreadyExistsException, DatabaseException
  {
    // Same guard as the single-group overload: null options fail with INVALID_PARAM_VALUE naming
    // dbOptionalArgs.
    if (dbOptionalArgs == null)
    {      
      throw new DatabaseException(
        PrCcMsgID.INVALID_PARAM_VALUE, "dbOptionalArgs", dbOptionalArgs);
    }
    // The list form with options is reached only after the guard passes; the group list itself
    // goes through unchecked.
    return s_factoryImpl.createDatabase(dbUniqueName, isClusterDB,
      serverGroupList, oracleHome, dbOptionalArgs,version);
  }


/**
 * Add a new database to a cluster on the servers of a provided pool.
 * Consult the DatabaseOptionalArgs Object for the set of arguments 
 * that can be specified on the create database command. 
 *
 * @param dbUniqueName  Database name.
 * @param dbType DatabaseType enum indicating type of database
 * @param pool  ServerPool To be used when specifying Server Pools. 
 * @param oracleHome Path (string) Oracle Home for database.
 * @param dbOptionalArgs DatabaseOptionalArgs database options for modifyiable atrributes
 * @param version Version of the entities to have this operation
 * @return Database object.
 *
 * @throws AlreadyExistsException
 *             If database already exists.
 * @throws DatabaseException
 *             If database could not be created.
 */
  public Database createDatabase(String dbUniqueName,
                                DatabaseType dbType,
                                ServerPool pool,
                                String oracleHome,
                                DatabaseOptionalArgs dbOptionalArgs,
                                Version version) 
   throws AlreadyExistsException,DatabaseException
  {
    // Only the options object is checked; a null pool or null database type is passed to the
    // implementation untouched.
    if (dbOptionalArgs == null)
    {      
      throw new DatabaseException(
        PrCcMsgID.INVALID_PARAM_VALUE, "dbOptionalArgs", dbOptionalArgs);
    }
    return s_factoryImpl.createDatabase(dbUniqueName, 
                                        dbType, 
                                        pool, 
                                        oracleHome,
                                        dbOptionalArgs,
                                        version);
  }

/**
 * Add a new database to a cluster. 
 * The database can be created on a
 * provided list of servers or one server. 
 * Consult the DatabaseOptionalArgs Object for the set of arguments 
 * that can be specified on the create database command. 
 *
 * @param dbUniqueName  Database name.
 * @param dbType DatabaseType enum indicating type of database
 * @param serverList  List of Server objcts to be used when creating the database. 
 * @param oracleHome Path (string) Oracle Home for database.
 * @param dbOptionalArgs DatabaseOptionalArgs database options for modifyiable atrributes
 * @param version Version of the entities to have this operation
 * @return Database object.
 *
 * @throws AlreadyExistsException
 *             If database already exists.
 * @throws DatabaseException
 *             If database could not be created.
 */
  public Database createDatabase(String dbUniqueName,
                                DatabaseType dbType,
                                List<Server> serverList,
                                String oracleHome,
                                DatabaseOptionalArgs dbOptionalArgs,
                                Version version) 
   throws AlreadyExistsException,DatabaseException
  {
    // Options are checked before the server list, so when both are null the error names
    // dbOptionalArgs.
    if (dbOptionalArgs == null )
    {      
      throw new DatabaseException(
        PrCcMsgID.INVALID_PARAM_VALUE, "dbOptionalArgs", dbOptionalArgs);
    }

    // This list must be checked here because toArray is called on it below, and a null list would
    // otherwise fail with a NullPointerException.
    if (serverList == null)
    {      
      throw new DatabaseException(
        PrCcMsgID.INVALID_PARAM_VALUE, "serverList", serverList);
    }
    // Converts the list to a Server array of exactly its size, in list order: three servers become
    // a three-element array, and an empty list becomes a zero-length array that still reaches the
    // implementation.
    return s_factoryImpl.createDatabase(dbUniqueName, 
                                        dbType, 
                                        serverList.toArray(new Server[serverList.size()]), // list to array
                                        oracleHome,
                                        dbOptionalArgs,
                                        version);
  }

    /*
   * creates a database on a node
   *  <p>
   *
   * @param dbUniqueName Database name
   * @param nodeName node name where this database should be added
   * @param oracleHome the path to this database's oracle home
   * @param isManually fixed placement flag for the database
   * <p>
   *
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException internal error
   */
  public Database createDatabase(String dbUniqueName,
                                 String nodeName,
                                 String oracleHome,
                                 boolean isManually) 
    throws AlreadyExistsException,DatabaseException
  {
    // Supplies default options built fresh on each call, so no options object is shared between
    // calls.
    DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();
    // Goes through the five-argument node overload rather than the implementation directly, so
    // both node-based forms end at the same implementation call.
    return createDatabase(dbUniqueName,nodeName,oracleHome,isManually,
      dbOptionalArgs);
  }

    /*
   * creates a database on a node
   *  <p>
   *
   * @param dbUniqueName Database name
   * @param nodeName node name where this database should be added
   * @param oracleHome the path to this database's oracle home
   * @param isManually fixed placement flag for the database
   * @param dbOptionalArgs database options
   * <p>
   *
   * @throws AlreadyExistsException database with the same name already exists
   * @throws DatabaseException internal error
   */
  public Database createDatabase(String dbUniqueName,
                                 String nodeName,
                                 String oracleHome,
                                 boolean isManually,
                                 DatabaseOptionalArgs dbOptionalArgs) 
    throws AlreadyExistsException,DatabaseException
  {
    // Unlike the group, pool and server-list forms, this node-based form has no null check on
    // dbOptionalArgs; the value passes straight through, including the default built by the
    // four-argument overload.
    return s_factoryImpl.createDatabase(dbUniqueName, nodeName,
      oracleHome, isManually,dbOptionalArgs);
  }

  /**
   * <pre>
   * create a database object locally for which a DB resource exists.
   *  Can not use for any operations that need metaData to exist.
   * 
   * @param dbUniqueName  database name.
   * @param dbType DatabaseType
   *            type of the database
   * @param groupList List<ServerGroup>
   *            Server group with servers that define the database
   *       
   * <p>
   *
   * @return Database object.
   *
   * @throws DatabaseException
   *             If database could not be created because dbUniquename is not 
   *             a valid name.
   * </pre>
   */
  public Database createLocalDatabase(String dbUniqueName,
                                   DatabaseType dbType,
                                   List<ServerGroup> groupList)
    throws DatabaseException
  {
    // Passes no options at all, calling the implementation's three-argument form rather than
    // supplying a default object.
    return s_factoryImpl.createLocalDatabase(dbUniqueName, 
      dbType,
      groupList);
  }

  /**
   * <pre>
   * create a database object locally for which a DB resource exists.
   *  Can not use for any operations that need metaData to exist.
   * 
   * @param dbUniqueName  database name.
   * @param dbType DatabaseType
   *            type of the database
   * @param groupList List<ServerGroup>
   *            Server group with servers that define the database
   * @param dbargs DatabaseOptionalArgs
   * <p>
   *
   * @return Database object.
   *
   * @throws DatabaseException
   *             If database could not be created because dbUniqueName is not 
   *             a valid name.
   * </pre>
   */
  public Database createLocalDatabase(String dbUniqueName,
                                   DatabaseType dbType,
                                   List<ServerGroup> groupList,
                                   DatabaseOptionalArgs dbargs)
    throws DatabaseException
  {
    // dbargs is passed along even when null; there is no guard here, in contrast to the
    // createDatabase overloads that take options.
    return s_factoryImpl.createLocalDatabase(dbUniqueName, 
      dbType,
      groupList,
      dbargs);
  }

  /**
   * Looks up only the version of the named database through the implementation, without returning
   * a Database object; it declares NotExistsException as well as DatabaseException.
   */
  public Version getDatabaseVersion(String dbName)
    throws NotExistsException,  DatabaseException
  {
    return s_factoryImpl.getDatabaseVersion(dbName);
  }

  /**
   * Get database with a particular name.
   * 
   * @param dbUniqueName name of the database to get
   *
   * <p>
   *
   * @return Database database object
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or any
   * DatabaseException error occurs
   */
  public Database getDatabase(String dbUniqueName) 
    throws NotExistsException,DatabaseException
  {
    // Lookup by name alone; the overloads below also take a Version.
    return s_factoryImpl.getDatabase(dbUniqueName);
  }

  /**
   * Get database with a particular name.
   *
   * @param dbName  name of the database to get
   * @param version Version of the returned entities.
   *
   * <p>
   *
   * @return Database database object
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or any
   * DatabaseException error occurs
   */
  public Database getDatabase(String dbName, Version version)
    throws NotExistsException,  DatabaseException
  {
    // Takes the name first; the overload that takes the version first also declares
    // VersionMismatchException, so the two are not interchangeable for callers who must handle
    // that case.
    return s_factoryImpl.getDatabase(dbName, version);
  }

  /**
   * Get the object for the requested database at the specified Version.
   *
   * @param version Version
   * @param dbName  name of the database to get
   *
   * <p>
   *
   * @return Database database object
   *
   * @throws NotExistsException 
   *    If database does not exists
   * @throws DatabaseException 
   *    If there is CHM error in getting the resource or any DatabaseException error occurs
   * @throws VersionMismatchException
   *    If the requested Version is not a supported Version for the Service.
   */
  public Database getDatabase(Version version, String dbName)
    throws NotExistsException,  DatabaseException, VersionMismatchException
  {
    // Argument order decides which implementation method runs: Version then String reaches the
    // form that can report an unsupported version.
    return s_factoryImpl.getDatabase(version, dbName);
  }

  /**
   * Get all databases in the cluster.
   *
   * <p>
   *
   * @return List of Database Objects
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or any
   * DatabaseException error occurs
   */
  public List<Database> getDatabases() 
    throws NotExistsException,  DatabaseException
  {
    // Lists across the whole cluster with no filter; the String and Version overloads narrow the
    // list by home or choose the version of the returned objects.
    return s_factoryImpl.getDatabases();
  }

  /**
   * Get all databases in the cluster.
   *
   * <p>
   *
   * @param oracleHome Home directory whose databases should be returned.
   *
   * @return List of Database Objects
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or any
   * DatabaseException error occurs
   */
  public List<Database> getDatabases(String oracleHome)
    throws NotExistsException,  DatabaseException
  {
    // The home filtering happens in the implementation; a String argument selects this overload
    // and a Version selects the next one.
    return s_factoryImpl.getDatabases(oracleHome);
  }

  /**
   * Get the all databases in the cluster in the requested software version.
   *
   * @param version Version of the returned objects.
   *
   * <p>
   *
   * @return List of Database Objects
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or any
   * DatabaseException error occurs
   */
  public List<Database> getDatabases(Version version)
    throws NotExistsException,  DatabaseException
  {
    // Same listing as the no-argument form, with the version of the returned objects passed to the
    // implementation.
    return s_factoryImpl.getDatabases(version);
  }

  /**
   * Get a list of databases in the cluster.
   * 
   * @return List<String> list of database names
   * 
   * @throws DatabaseException
   */
  public List<String> getDatabaseNames() throws DatabaseException {
    // Returns names only, without building Database objects, and declares only DatabaseException,
    // not NotExistsException.
    return s_factoryImpl.getDatabaseNames();
  }
  
  /**
   * Retrieve the database resource with type and version information.
   * 
   * @return Map<String, LinkedList>
   * 
   * @throws oracle.cluster.database.DatabaseException
   */
  public Map<String, LinkedList> getDatabaseInfos() throws DatabaseException {
    // The map values are raw LinkedList types, so the compiler does not check their element types
    // and callers must cast what they read.
    return s_factoryImpl.getDatabaseInfos();
  }

  /**
   * get a single-instance database with a specified database name
   * @param dbName name of the database to get
   *
   * <p>
   *
   * @return SingleInstanceDatabase object
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or if
   *                           database instance cardinality is not SINGLE
   */
  public
  SingleInstanceDatabase getSingleInstanceDatabase(String dbName)
                       throws NotExistsException,  DatabaseException
  {
    // Any cardinality check happens in the implementation; this method adds no check of its own
    // and only narrows the declared return type.
    return s_factoryImpl.getSingleInstanceDatabase(dbName);
  }


  /**
   * get a single-instance database with a specified database name
   * @param dbName name of the database to get
   * @param version Version of the returned objects.
   *
   * <p>
   *
   * @return SingleInstanceDatabase object
   *
   * @throws NotExistsException If database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or if
   *                           database instance cardinality is not SINGLE
   */
  public
  SingleInstanceDatabase getSingleInstanceDatabase(String dbName,
                                                   Version version)
                         throws NotExistsException,  DatabaseException
  {
    // Versioned form of the single-instance lookup, passed through unchanged.
    return s_factoryImpl.getSingleInstanceDatabase(dbName, version);
  }


  /**
   * get a cluster database with a specified database name
   * @param dbName name of the database to get
   *
   * <p>
   *
   * @return CardinalDatabase object
   *
   * @throws NotExistsException if database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or if
   *                           database instance cardinality is not CARDINAL
   */
  public 
  CardinalDatabase getCardinalDatabase(String dbName)
                   throws NotExistsException,  DatabaseException
  {
    // Typed lookup for the cardinal shape; as with the other typed getters, any check on the shape
    // happens in the implementation.
    return s_factoryImpl.getCardinalDatabase(dbName);
  }

  /**
   * get a cluster database with a specified database name
   * @param dbName name of the database to get
   * @param version Version of the returned objects.
   *
   * <p>
   *
   * @return CardinalDatabase object
   *
   * @throws NotExistsException if database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or if
   *                           database instance cardinality is not CARDINAL
   */
  public 
  CardinalDatabase getCardinalDatabase(String dbName, Version version)
                   throws NotExistsException,  DatabaseException
  {
    // Versioned form of the cardinal lookup, passed through unchanged.
    return s_factoryImpl.getCardinalDatabase(dbName, version);
  }

  /**
   * get the RAC One Node database with a specified database name
   * @param racOneDb Name of the database to get
   *
   * <p>
   *
   * @return RACOneNodeDatabase object
   *
   * @throws NotExistsException if database does not exists
   * @throws DatabaseException If there is CHM error in getting the resource or if
   *  database instance cardinality is not ONENODE, or other errors are detected.
   */
  public
  RACOneNodeDatabase getRACOneNodeDatabase(String racOneDb)
                   throws NotExistsException,  DatabaseException
  {
    // Typed lookup for the RAC One Node shape; no version form exists here, unlike the
    // single-instance and cardinal getters.
    return s_factoryImpl.getRACOneNodeDatabase(racOneDb);
  }

  /**
   * gets the MgmtDatabase entity
   * @return MgmtDatabase
   * @throws NotExistsException resource does not exist
   * @throws DatabaseException pr resource is not correct
   */
  public MgmtDatabase getMgmtDatabase()
    throws NotExistsException, DatabaseException
  {
     // Takes no name, so which resource is read is decided by the implementation.
     return s_factoryImpl.getMgmtDatabase();
  }

  /**
   * Modify this database's list of servers
   * @param racOneDb database to be modified
   * @param serverList list of nodes on which this database should run.
   *
   * @throws NotExistsException resource does not exist
   * @throws DatabaseException If the database could not be modified.
   */
  public void
  modifyDatabase(RACOneNodeDatabase racOneDb, List<Server> serverList)
         throws NotExistsException, DatabaseException
  {
    // Replaces the server list through the implementation; neither argument is checked for null
    // here.
    s_factoryImpl.modifyDatabase(racOneDb, serverList);
  }

  /**
   * Convert a RAC One Node database to a CardinalDatabase 
   * Optionally, specify the Instance-to-server mapping via the DatabaseOptionalArgs
   * for the database
   * to be converted.
   * @param db  RACOneNodeDatabase that is to be converted.
   * @param dbArgs Optional. Used for specifying list of instances for
   *    for the servers.
   * @return CardinalDatabase
   * @throws NotExistsException the entity for the database does not exist
   * @throws DatabaseException a database exception has occured.
   *
   */
  public oracle.cluster.database.CardinalDatabase
  convertDatabase(RACOneNodeDatabase db,
                  DatabaseOptionalArgs dbArgs)
  throws NotExistsException, DatabaseException
  {
     // The static type of the first argument picks the direction: a RACOneNodeDatabase yields a
     // CardinalDatabase here, and the overload below goes the other way.
     return s_factoryImpl.convertDatabase(db, dbArgs);
  }

  /**
   * Convert a Cardinal RAC Database database to a RAC One Node database.
   * Optionally, specify the Instance-to-server mapping  for the database
   * to be converted.
   * ex:  Instance1:Server1, Instance2:*
   * 
   * @param racDb CardinalDatabase that is to be converted.
   * @param dbArgs
   *            Optional. Used for specifying list of instances and server options 
   * @return RACOneNodeDatabase
   * @throws NotExistsException
   * @throws DatabaseException
   */
  public oracle.cluster.database.RACOneNodeDatabase
  convertDatabase(CardinalDatabase racDb,
                  DatabaseOptionalArgs dbArgs)
  throws NotExistsException, DatabaseException
  {
     // dbArgs is optional and is passed as given, null included; no check is made in this factory.
     return s_factoryImpl.convertDatabase(racDb, dbArgs);
  }

  /**
   * creates a database service
   *
   * @param serviceName the database service Name
   * @param db  the database object for which this service
   * @param tafPolicy the TAF creation policy
   * @param version Software version
   * <p>
   *
   * @return the service object that has been created
   *
   * @throws AlreadyExistsException database service already exists with that
   * unique name
   * @throws NetworkException network exception when parsing the service arguments.
   * @throws ServiceException internal crs error when creating database service
   */
  public Service createService (String   serviceName,
                                Database db,
                                ServiceTAF tafPolicy, 
                                Version version)
    throws AlreadyExistsException,
           NetworkException,
           ServiceException
  {
    // The four-argument form passes no ServiceArgs at all and reaches a different implementation
    // method, so no null guard is needed on this path.
    return s_factoryImpl.createService(serviceName, 
                                       db,
                                       tafPolicy, 
                                       version);
  }
  
  /**
   * creates a database service with a particular set of options
   *
   * @param serviceName the database service Name
   * @param db  the database object for which this service
   * @param tafPolicy the TAF creation policy
   * @param serviceArgs the service arguments
   * @param version Software version
   * <p>
   *
   * @return the service object that has been created
   *
   * @throws AlreadyExistsException database service already exists with that
   * unique name
   * @throws NetworkException network exception when parsing the service arguments.
   * @throws ServiceException internal crs error when creating database service
   */
  public Service createService (String   serviceName,
                                Database db,
                                ServiceTAF tafPolicy, 
                                ServiceArgs serviceArgs, 
                                Version version)
    throws AlreadyExistsException,
           NetworkException,
           ServiceException
  {
    // serviceArgs is required in this overload: null fails with INVALID_PARAM_VALUE as a
    // ServiceException, the exception type that all service overloads declare.
    if (serviceArgs == null)
    {      
      throw new ServiceException(
        PrCcMsgID.INVALID_PARAM_VALUE, "serviceArgs", serviceArgs);
    }                               
    return s_factoryImpl.createService(serviceName, 
                                       db,
                                       tafPolicy, 
                                       serviceArgs, 
                                       version);
  }

  /**
   * Same as the five-argument form plus checkListener, which is passed to the implementation; the
   * five-argument form does not pass this flag, so there its value is left to the implementation.
   */
  public Service createService (String   serviceName,
                                Database db,
                                ServiceTAF tafPolicy, 
                                ServiceArgs serviceArgs, 
                                Version version,
                                boolean  checkListener)
    throws AlreadyExistsException,
           NetworkException,
           ServiceException
  {
    // The serviceArgs guard is repeated because this overload calls the implementation directly
    // instead of going through the five-argument one.
    if (serviceArgs == null)
    {      
      throw new ServiceException(
        PrCcMsgID.INVALID_PARAM_VALUE, "serviceArgs", serviceArgs);
    }                               
    return s_factoryImpl.createService(serviceName, 
                                       db,
                                       tafPolicy, 
                                       serviceArgs,
                                       version, 
                                       checkListener);
  }

/**
 * Create a parallel query service for a given service partner
 * @param svcName      Name of parallel query service
 * @param pqpoolName   Name of parallel query pool
 * @param mainPartner  Service for which this service is a partner
 * @param version      Software version
 * @return             Service object for parallel query service
 * @throws AlreadyExistsException database service already exists with that unique name
 * @throws ServiceException internal crs error when creating database service
 */
public Service createPQService(String   svcName,
                                     String   pqpoolName,
                                     Service  mainPartner,
                                     Version version)
    throws AlreadyExistsException, ServiceException
  {
    // Partner-based form: name, pool name, partner service and version are passed along, with no
    // argument checked here.
    return s_factoryImpl.createPQService(svcName, pqpoolName, mainPartner, version);
  }

/**
 * Create a parallel query service for the given database
 * @param svcName      Name of parallel query service
 * @param pqpoolName   Name of parallel query pool
 * @param serviceName  Database service name
 * @param db           Database object
 * @param tafPolicy    TAF policy to use
 * @param serviceArgs  Parameters for service configuration
 * @param version      Software version
 * @return             Service object for parallel query service
 * @throws AlreadyExistsException database service already exists with that unique name
 * @throws NetworkException network exception when parsing the service arguments.
 * @throws ServiceException internal crs error when creating database service
 */
public Service createPQService (String   svcName,
                                String   pqpoolName,
                                String   serviceName,
                                Database db,
                                ServiceTAF tafPolicy, 
                                ServiceArgs serviceArgs, 
                                Version version)
    throws AlreadyExistsException,
           NetworkException,
           ServiceException
  {
    // Unlike createService, this form has no null check on serviceArgs, so a null reaches the
    // implementation.
    return s_factoryImpl.createPQService(svcName,
                                         pqpoolName,
                                         serviceName, 
                                         db,
                                         tafPolicy, 
                                         serviceArgs, 
                                         version);
  }


  /**
   * returns a database service
   * @param dbName database name
   * @param svcName service name
   *
   * <p>
   *
   * @return the object for database service in dbName, svcName
   * @throws NotExistsException If service does not exists
   * @throws ServiceException If there is CHM error in getting the resource or any
   * ServiceException error occurs
   *
   */
  public Service getService(String dbName,String svcName)
    throws NotExistsException, ServiceException
  {
    // Database name comes first, then service name; the typed service getters below keep the same
    // order.
    return s_factoryImpl.getService(dbName,svcName);
  }

/**
 * Get parallel query service for given service partner
 * @param partner   PQ main service for which to retrive a PQService
 * @return          PQService that is available.
 * @throws NotExistsException
 * @throws ServiceException on Internal errors.
 */
  public Service getPQService(Service partner)
                   throws NotExistsException, ServiceException
  {
    // Looks up by partner Service object rather than by names; the partner is not checked here.
    return s_factoryImpl.getPQService(partner);
  }

 /**
  * returns a database service running on a cluster database
  * @param dbName database name
  * @param svcName service name
  *
  * <p>
  *
  * @return the object for database service in dbName, svcName which
  * is running in a cluster database
  * @throws NotExistsException If service does not exists
  * @throws ServiceException If there is CHM error in getting the resource or any
  * ServiceException error occurs
  * @throws ServiceException service is not running on a cluster database
  *
  */
  public CardinalService getCardinalService(String dbName,String svcName)
    throws NotExistsException, ServiceException
  {
    // Typed lookup; whether the service fits the cardinal shape is settled in the implementation,
    // not here.
    return s_factoryImpl.getCardinalService(dbName, svcName);
  }

 /**
  * returns a database service running on a single-instance database
  * @param dbName database name
  * @param svcName service name
  *
  * <p>
  *
  * @return the object for database service in dbName, svcName which
  * is running on a single instance
  * @throws NotExistsException If service does not exists
  * @throws ServiceException If there is CHM error in getting the resource or any
  * ServiceException error occurs
  * @throws ServiceException service is not running on a single-instance database
  *
  */
  public SingleInstanceService getSingleInstanceService(String dbName,String svcName)
    throws NotExistsException, ServiceException
  {
    // Typed lookup for the single-instance shape; like the other typed getters, it adds nothing
    // beyond the call.
    return s_factoryImpl.getSingleInstanceService(dbName, svcName);
  }

 /**
  * returns a database service with some high availability on the cluster database
  * @param dbName database name
  * @param svcName service name
  *
  * <p>
  *
  * @return the object for database service in dbName, svcName which
  * is running on a cluster database with high availability
  * @throws NotExistsException If service does not exists
  * @throws ServiceException If there is CHM error in getting the resource or any
  * ServiceException error occurs
  *
  */
  public HAService getHAService(String dbName,String svcName)
    throws NotExistsException, ServiceException
  {
    // Name-based form, which can report NotExistsException; the overload taking a Service object
    // declares only ServiceException.
    return s_factoryImpl.getHAService(dbName, svcName);
  }


 /**
  * returns a database service with some high availability that is running on the
  * cluster database
  * @param svc service object
  *
  * <p>
  *
  * @return the object for database service in svc which is running on
  * cluster database with some high availability
  * @throws ServiceException If there is CHM error in getting the resource or any
  * ServiceException error occurs
  *
  */
  public HAService getHAService(Service svc)
    throws ServiceException
  {
    // Converts an existing Service object to the HA view through the implementation; no name
    // lookup is involved on this path.
    return s_factoryImpl.getHAService(svc);
  }


 /**
  * returns a database service with RAC One node availability
  * @param dbName database name
  * @param svcName service name
  *
  * <p>
  *
  * @return the object for database service in dbName, svcName which
  * is running on a cluster database with RAC One node availability
  * @throws NotExistsException If service does not exists
  * @throws ServiceException If there is CHM error in getting the resource or any
  * ServiceException error occurs
  *
  */
  public RACOneNodeService getRACOneNodeService(String dbName,String svcName)
                   throws NotExistsException, ServiceException
  {
    // Typed lookup for the RAC One Node service shape, passed through unchanged.
    return s_factoryImpl.getRACOneNodeService(dbName, svcName);
  }

  /*
   * creates a local database service object
   *
   * @param serviceName the database service Name
   * @param db  the database object for which this service
   * <p>
   *
   * @return the service object that has been created
   *
   * @throws ServiceException internal error when creating database service
   */
  public Service createLocalService (String   serviceName,
                                     Database db)
    throws ServiceException
  {
    // Builds a service object locally without ServiceArgs; the three-argument form adds them.
    return s_factoryImpl.createLocalService(serviceName, db);
  }

  /**
   * Local service with arguments; svcargs is passed along without a null check, unlike
   * createService.
   */
  public Service createLocalService (String   serviceName,
      Database db, ServiceArgs svcargs)
    throws ServiceException
  {
    // Calls the implementation's three-argument form; nothing is cached in the factory.
    return s_factoryImpl.createLocalService(serviceName, db, svcargs);
  }

  /**
   * creates a database instances to be used by this library,
   * could be used for event processing, start/stop etc, based on knowing the 
   * running node where the instance is running
   * @param db the database object for which this instance belongs
   * @param instanceName a valid name for an instances that is allocated before
   * @param nodeName the node name where this instance is expected to run
   * @return DatabaseInstance locally allocated instance object of the DB
   * @throws InstanceException creation of DatabaseInstance failed
   */
  public DatabaseInstance createDatabaseInstance(Database db,
                                                 String instanceName, String nodeName)
    throws InstanceException
  {
    // The node name is passed along so the instance is tied to that node; the two-argument
    // overload leaves the node to the implementation.
    return s_factoryImpl.createDatabaseInstance(db, instanceName, nodeName);
  }

  /**
   * creates a database instances to be used by this library,
   * could be used for event processing, start/stop etc, based on knowing the 
   * running node where the instance is running
   * @param db the database object for which this instance belongs
   * @param instanceName a valid name for an instances that is allocated before
   * @return DatabaseInstance locally allocated instance object of the DB
   * @throws InstanceException creation of DatabaseInstance failed
   */
  public DatabaseInstance createDatabaseInstance(Database db,
                                                 String instanceName)
    throws InstanceException
  {
    // Same as above without a node name; the instance name is not validated here.
    return s_factoryImpl.createDatabaseInstance(db, instanceName);
  }
  
  /**
   * Get the arguments that can be modified for a service resource.
   *
   * @param service The service resource for which you need the modifiable
   *                arguments.
   *
   * <p>
   *
   * @return ServiceArgs Modifiable arguments.
   * @throws ServiceException
   */
  public ServiceArgs getArgs(Service service) throws ServiceException
  {
    // Reads the service's modifiable arguments through the implementation; nothing is cached in
    // the factory between calls.
    return s_factoryImpl.getArgs(service);
  }

  /**
   * Modify a service resource
   *
   * @param service The service resource that needs to be modified at CHM.
   * @param serviceArgs Modifiable Arguments for the service resource
   *
   * <p>
   *
   * @throws ServiceException
   */
  public void modify(Service service, ServiceArgs serviceArgs, boolean bUpdatingNodelist, boolean bForce) throws ServiceException
  {
    // Four-argument form; bForce is only passed along, and its effect is decided by the
    // implementation.
    s_factoryImpl.modify(service, serviceArgs, bUpdatingNodelist, bForce);
  }

  /**
   * Leaves out bForce by calling the implementation's three-argument form rather than passing
   * false, so the force default is chosen there.
   */
  public void modify(Service service, ServiceArgs serviceArgs, boolean bUpdatingNodelist) throws ServiceException
  {
    s_factoryImpl.modify(service, serviceArgs, bUpdatingNodelist);
  }

  /**
   * Shortest form: it treats the change as not updating the node list by fixing that flag to
   * false.
   */
  public void modify(Service service, ServiceArgs serviceArgs) throws ServiceException
  {
    boolean bUpdatingNodelist = false ;
    // Calls the implementation's three-argument form directly, not this class's three-argument
    // overload; the result is the same, because that overload only passes the call along.
    s_factoryImpl.modify(service, serviceArgs, bUpdatingNodelist);
  }

  /**
   * Modify the management database.
   *
   * @param db  MgmtDatabase to be modified.
   * @param dbOptionalArgs 
   *            DatabaseOptionalArgs database options for modifyable atrributes
   * <p>
   *
   * @throws DatabaseException
   *             If database is not found or cannot be modifed for some other
   *             reason.
   */
  public void 
  modifyMgmtDatabase(MgmtDatabase db,
                     DatabaseOptionalArgs dbOptionalArgs)
    throws DatabaseException
  {
     // Separate entry point for the management database; the general modifyDatabase overloads are
     // documented as not for that object, and this method does no type check of its own.
     s_factoryImpl.modifyMgmtDatabase(db,dbOptionalArgs);
  }

  /**
   * Modify serverPool assigned to the database. 
   * <p>
   *
   * @param db database
   * @param serverPool  new serverpool configuration to be assagned to dbName.
   *                       
   *            The Database Object should not be the MgmtDatabase.
   *            Use modifyMgmtDatabase().
   * <p>
   *
   * @throws DatabaseException If instances-to-nodes configuration is invalid.
   */
  public void modifyDatabase(Database db, 
                             ServerPool serverPool)
                             throws DatabaseException
  {
     // Passes no force flag, calling the implementation's two-argument form, so force is left to
     // the implementation rather than fixed to false here.
     s_factoryImpl.modifyDatabase(db,serverPool);
  }

  /**
   * Modify serverPool assigned to the database. 
   * <p>
   *
   * @param db database
   * @param force Force serverPool modification for Managed serverpools. force might impact cluster.
   * @param serverPool  new serverpool configuration to be assagned to dbName.
   *
   *            The Database Object should not be the MgmtDatabase.
   *            Use modifyMgmtDatabase().
   * <p>
   *
   *@throws DatabaseException If instances-to-nodes configuration is invalid.
   */
  public void modifyDatabase(Database db,
                             ServerPool serverPool,
                             boolean force)
                             throws DatabaseException
  {
     // The force flag is passed through unchanged; this factory adds no guard for managed pools.
     s_factoryImpl.modifyDatabase(db,serverPool, force);
  }


  /**
   * Modify a database.
   *
   * @param db  Database.  May not be the MgmtDatabase object. 
   * @param dbOptionalArgs 
   *            DatabaseOptionalArgs database options for modifyable atrributes
   * <p>
   *
   * @throws DatabaseException
   *             If database is not found or cannot be modifed for some other
   *             reason.
   */
  public void modifyDatabase(Database db, 
                             DatabaseOptionalArgs dbOptionalArgs)
          throws DatabaseException
  {
     // Passes the options through unchanged; a management database passed here is not rejected by
     // this factory.
     s_factoryImpl.modifyDatabase(db,dbOptionalArgs);
  }

  /**
   * Modify a database.
   *
   * @param db  Database.  May not be the MgmtDatabase object. 
   * @param dbOptionalArgs 
   *            DatabaseOptionalArgs database options for modifyable atrributes
   * @param oracleHome Oracle Home for the database
   * <p>
   *
   * @throws DatabaseException
   *             If database is not found or cannot be modifed for some other
   *             reason.
   */
  public void modifyDatabase(Database db, 
                             DatabaseOptionalArgs dbOptionalArgs, String oracleHome)
          throws DatabaseException
  {
     // Same as above, also passing a new Oracle home to the implementation without checking it.
     s_factoryImpl.modifyDatabase(db,dbOptionalArgs,oracleHome);
  }

  /**
   * Convenience form: it lowercases the name and detects the management database by an exact,
   * case-sensitive match with MGMTDB_UNIQUE_NAME; a null name throws NullPointerException at
   * equals.
   */
  public static String getDatabaseResourceName(String dbUniqueName)
  {
    return getDatabaseResourceName(dbUniqueName, false,
      dbUniqueName.equals(ResourceLiterals.MGMTDB_UNIQUE_NAME.toString()));
  }

  /**
   * Same management-database detection as above, but the caller chooses whether the generated name
   * keeps its case.
   */
  public static String getDatabaseResourceName(String dbUniqueName,
                                               boolean preserveCase)
  {
    return getDatabaseResourceName(dbUniqueName, preserveCase,
      dbUniqueName.equals(ResourceLiterals.MGMTDB_UNIQUE_NAME.toString()));
  }

  /**
   * Builds the cluster resource name for a database from its unique name: the management database
   * gets a fixed name, and all others take the form ora.<name>.<DB literal>.
   */
  public static String getDatabaseResourceName(String dbUniqueName,
                                               boolean preserveCase,
                                               boolean isMgmtDB)
  {
    // When isMgmtDB is true, dbUniqueName and preserveCase are ignored, so even a null name is
    // accepted on this path.
    if (isMgmtDB)
    {
      // pre-defined resource name, not same as the unique name
      return "ora." + ResourceLiterals.MGMTDB.toString();
    }
    // Example: dbUniqueName Orcl with preserveCase false gives "ora.orcl." followed by the DB
    // literal, and with preserveCase true the middle part stays Orcl.
    return "ora." + (preserveCase ? dbUniqueName : dbUniqueName.toLowerCase())
                  + '.' + ResourceLiterals.DB.toString();
  }

  /**
   * Parses a resource name back into a database unique name, accepting only the management form
   * and the three-part form, with prefix and suffix matched case-insensitively.
   */
  public static String getDatabaseUniqueName(final String dbResName)
    throws DatabaseException
  {
    // Null, empty and whitespace-only names are refused up front, so the split below always has
    // text; the error reports the NAME attribute and the value as it was passed.
    if (null == dbResName || 0 == dbResName.trim().length())
    {
      throw new DatabaseException(PrCrMsgID.RES_ATTR_VALUE_INVALID,
                                  ResourceType.Database.NAME.name(), dbResName);
    }

    // split takes a regular expression, in which a bare dot would match every character, so the
    // dot is quoted to split on literal dots only; String.split also drops trailing empty parts.
    final String[] values = dbResName.split(Pattern.quote(String.valueOf('.')));
    // Checked before the general form: exactly two parts, with ora first and the MGMTDB literal
    // second, case ignored, mean the management database. Appending a dot to the first part and
    // comparing it with "ora." amounts to comparing that part with ora.
    if (2 == values.length &&
        ResourceLiterals.MGMTDB.toString().equalsIgnoreCase(values[1]) &&
        ("ora.".equalsIgnoreCase(values[0]+String.valueOf('.'))))
    {
      // Returns the fixed unique-name constant, not the parsed text, so the case of the input does
      // not matter on this branch.
      return ResourceLiterals.MGMTDB_UNIQUE_NAME.toString();
    }

    // expected form: ora.<unique name>.db
    if (!(3 == values.length &&
          "ora.".equalsIgnoreCase(values[0]+String.valueOf('.')) &&
          ResourceLiterals.DB.toString().equalsIgnoreCase(values[2])))
    {
      // Anything else is refused with the same error as a blank name, for example two parts that
      // are not the management name, four parts from a unique name that contains a dot, or a
      // different prefix or suffix.
      throw new DatabaseException(PrCrMsgID.RES_ATTR_VALUE_INVALID,
                                  ResourceType.Database.NAME.name(), dbResName);
    }

    // Example: "ora.Orcl." followed by the DB literal splits into three parts, passes the
    // case-insensitive checks and returns Orcl; the middle part keeps the case it had in the
    // resource name.
    return values[1];
  }

  /*
   * Move a particular RAC One Node database with no or minimal downtime.
   *
   * @param db database that is to be moved
   * @throws DatabaseException a database exception
   */
  public void omotionDatabase(RACOneNodeDatabase db)
    throws OmotionAlreadyActiveException, 
           OmotionAlreadyFailedException, 
           DatabaseException
  {
    // Form without arguments, where the implementation chooses the move settings; the two omotion
    // exceptions are declared apart from DatabaseException, so those states can be caught
    // separately.
    s_factoryImpl.omotionDatabase(db);
  }

  /**
   * Move a particular RAC One Node database with no or minimal downtime.
   * @param db  database that is to be moved
   * @param args omotion arguments
   * @throws DatabaseException a database exception
   */
  public void 
  omotionDatabase(RACOneNodeDatabase db, OmotionArgs args) 
         throws OmotionAlreadyActiveException, 
                OmotionAlreadyFailedException, 
                DatabaseException
  {
    // Passes explicit omotion arguments; args is not checked for null here.
    s_factoryImpl.omotionDatabase(db, args);
  }

  /**
   * Reports the omotion status of the given database by asking the implementation; it starts no
   * move itself.
   */
  public RACOneNodeDatabase.OmotionStatus getOmotionStatus(RACOneNodeDatabase db) throws DatabaseException
  {
    return s_factoryImpl.getOmotionStatus(db);
  }

  /**
   * aborts an omotion in case it failed or otherwise timed out.
   *
   * @param db database object that is running on destination instances
   * @param args omotion arguments
   * @throws DatabaseException
   *
   */
  public void 
  abortOmotion(RACOneNodeDatabase db, OmotionArgs args) 
         throws FailedOmotionNotExistException,
                DatabaseException
  {
    // Declares FailedOmotionNotExistException apart from DatabaseException, so that outcome can be
    // caught on its own; args is passed along unchecked.
    s_factoryImpl.abortOmotion(db, args);
  }

  /**
   * Upgrade database
   * @param  dbName Database name.
   * @param  oracleHome Upgrade Oracle Home for database.
   */
  public void 
  upgradeDatabase(String dbName, 
                  String oracleHome) throws UpgradeException,
                                            AlreadyUpgradedException,
                                            CompositeOperationException
  {
     // Upgrade failures surface as UpgradeException, AlreadyUpgradedException or
     // CompositeOperationException rather than DatabaseException; the target home is passed as
     // given.
     s_factoryImpl.upgradeDatabase(dbName,oracleHome);
  }


  /**
   * Downgrade database
   * @param  dbName Database name.
   * @param  oracleHome Downgrade to Oracle Home for database.
   * @param  version Downgrade to this version.
   */
  public void 
  downgradeDatabase(String dbName, 
                    String oracleHome,
                    String version) throws AlreadyDowngradedException, 
                                           CompositeOperationException,
                                           DowngradeException
  {
     // The target version is a plain String here, not a Version object as elsewhere in this class,
     // and it is passed along without parsing.
     s_factoryImpl.downgradeDatabase(dbName,oracleHome,version);
  }

  /**
   * Static, so names can be checked before any factory exists; it calls DatabaseImpl directly and
   * never touches the singleton or its implementation field.
   */
  public static void validateName(String name, boolean isInstance)
    throws DatabaseException
  {
    DatabaseImpl.validateName(name, isInstance);
  } 

  /**
   * Static pass-through to the implementation class; no factory instance is needed.
   */
  public static String 
  getPolicyDatabaseInstancePrefix(String db)
  {
     return DatabaseFactoryImpl.getPolicyDatabaseInstancePrefix(db);
  }

  /**
   * Static check by name through the implementation class; a failure is reported as
   * DatabaseException.
   */
  public static void validateUniqueness(String dbName)
    throws DatabaseException
  {
    DatabaseFactoryImpl.validateUniqueness(dbName);
  }


  /**
   * Update start options for database resource
   * @param dbName - database unique name
   * @param soArr -  array of start options
   * @throws IncompatibleOptionException - if start options are not compatible
   * @throws AlreadyInOptionException - option already set for the node
   * @throws NotExistsException - if start options are not set for the node
   * @throws DatabaseException - if update start options fails
  */
  public void updateDatabaseStartOption(String dbName, StartOptions[] soArr) throws
                                               IncompatibleOptionException,
                                               AlreadyInOptionException,
                                               NotExistsException,
                                               DatabaseException
  {
    // Database-wide form; the overload that takes a node name also declares NotRunningException.
    s_factoryImpl.updateDatabaseStartOption(dbName, soArr);
  }


  /**
    * Update start options for database resource
    * @param dbName - database unique name
    * @param nodeName - Node name on to which database is running
    * @param soArr -  array of start options
    * @throws IncompatibleOptionException - if start options are not compatible
    * @throws AlreadyInOptionException - option already set for the node
    * @throws NotExistsException - if start options are not set for the node
    * @throws NotRunningException - if database is not running
    * @throws DatabaseException - if update start options fails
   */
  public void updateDatabaseStartOption(String dbName, String nodeName,
                                        StartOptions[] soArr) throws
                                               IncompatibleOptionException,
                                               AlreadyInOptionException,
                                               NotRunningException,
                                               NotExistsException,
                                               DatabaseException
  {
    // The node name is passed with the options array; neither is checked here for null or
    // emptiness.
    s_factoryImpl.updateDatabaseStartOption(dbName, nodeName, soArr);
  }


 /**
  * Update start options for a database instance
  *
  * @param dbName - database unique name
  * @param instName - instance name
  * @param soArr - array of start options
  * @throws DatabaseException - if failed to update start options
  * @throws NotExistsException - if instance resource does not exist
 */
  public void updateDatabaseInstanceStartOption(String dbName,
                                                String instName, StartOptions[] soArr)
               throws IncompatibleOptionException,
                      AlreadyInOptionException,
                      NotExistsException,
                      DatabaseException
  {
    // Instance-level form that takes an instance name instead of a node name; the array is passed
    // along without a null or empty check.
    s_factoryImpl.updateDatabaseInstanceStartOption(dbName,instName, soArr);
  }

  /**
   * The two-argument form calls the implementation's own two-argument method rather than passing a
   * rolling flag, so the default is decided there.
   */
  public void moveDatabases(String srcHome, String dstHome)
    throws HomeException, VersionMismatchException, MoveDatabaseException
  {
    s_factoryImpl.moveDatabases(srcHome, dstHome);
  }

  /**
   * bRolling is passed as given; failures arrive as MoveDatabaseException, which can carry the
   * failed operation and the affected database names.
   */
  public void moveDatabases(String srcHome, String dstHome, boolean bRolling)
    throws HomeException, 
      VersionMismatchException, 
      MoveDatabaseException
  {
    s_factoryImpl.moveDatabases(srcHome, dstHome, bRolling);
  }

  /**
   * Static capability check that also declares ClusterOperationException and ClusterException,
   * unlike the other methods here.
   */
  public static boolean
  isPQPoolSupported()
    throws DatabaseException,
           ClusterOperationException,
           ClusterException
  {
    return DatabaseFactoryImpl.isPQPoolSupported();
  }

  /**
   * Update the service attributes for patch 18697602.
   * @throws DatabaseException
   * @throws NotExistsException
   */
  public void updateServiceAttrsForPatch18697602() throws NotExistsException, DatabaseException
  {
     // Runs the implementation's service attribute update with no arguments; nothing is checked or
     // cached in this factory.
     s_factoryImpl.updateServiceAttrsForPatch18697602();
  }

}
