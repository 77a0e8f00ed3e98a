/*
 * Keeps one CSW cache per cache id in three static tables: the CSWCacheManager, the JDBC
 * connection reserved for it, and the CSWCacheSyncThread that refreshes it. loadCache reads the
 * cache id and a JNDI data source name from WSProperties, opens a connection and calls load. load
 * fills all three tables under a lock on the manager table. It then loads the metadata and the
 * configured cached record types while holding the manager's metadata write lock, and starts the
 * thread. The getters only read the tables and are not synchronized.
 */
package oracle.spatial.csw;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xml.parser.v2.XSLException;

public class CSWCacheLoader
{
  // Cache Id (the string configured in CSW.properties) to CSW cache handle
  static Hashtable        cacheIdToCacheMap                 = new Hashtable();

  // Cache Id to DB connection mapping - this connection is used for 
  // cache management and should not be used anywhere else.
  static Hashtable        cacheIdToDBConnectionMap          = new Hashtable();

  // Cache Id to CSW cache refresher thread
  static Hashtable        cacheIdToCacheRefreshThreadMap    = new Hashtable();

  // logger 
  static Logger           logger = Logger.getLogger(CSWCacheLoader.class.getName());

  /** 
   * <p><strong>Function:</strong></p>   This method provides a way to preload the entire state of 
   * a CSW server (specifically, the in-memory cache). The state includes the Global Metadata of a CSW server (such as TypeInfo, Capabilities and 
   * RecordMap), Domain Metadata associated with a CSW server and Record instances cached in memory if any (such as the ones defined in CSW.properties 
   * with the Element CSW_RECORDS_CACHED). The cache synchronization thread is started once the cache is loaded.</br> </br>
   * <table border=\"1\" cellspacing=\"0\" cellpadding=\"6\">
   * <th>cacheId</th><th>the id of the cache to be loaded </th>
   * <tr><td>connection </td><td> the JDBC connection that is kept for cache operations during run time of the cache. </td> </tr>
   * </table>
   * @param cacheId
   * @param connection
   * @throws java.sql.SQLException
   * @throws oracle.xml.parser.v2.XSLException
   * @throws java.io.IOException
   * @throws java.lang.Exception
   */
  public static void load(String cacheId, Connection connection) throws SQLException, XSLException, IOException, Exception 
  {
    // delegate to overloaded method with third arg = true
    load(cacheId, connection, true);   
  }
  
  
  /** 
   * <p><strong>Function:</strong></p>   This method provides a way to preload the entire state of a CSW server (specifically, the in-memory cache). The state
   * includes the Global Metadata of a CSW server (such as TypeInfo, Capabilities and RecordMap), Domain Metadata associated with a CSW server and Record 
   * instances cached in memory if any (such as the ones defined in CSW.properties with the Element CSW_RECORDS_CACHED). Nothing is done if a cache
   * with the given id is already loaded. </br> </br>
   * <table border=\"1\" cellspacing=\"0\" cellpadding=\"6\">
   * <th>cacheId</th><th> the id of the cache to be loaded </th>
   * <tr><td>connection </td><td> the JDBC connection that is kept for cache operations during run time of the cache. </td> </tr>
   * <tr><td>startThread </td><td> a flag to specify if the CSW cache management thread should be started or not. </td> </tr>
   * </table>
   * @param cacheId
   * @param connection
   * @param startThread
   * @throws java.sql.SQLException
   * @throws oracle.xml.parser.v2.XSLException
   * @throws java.io.IOException
   * @throws java.lang.Exception
   */
  public static void load(String cacheId, Connection connection, boolean startThread)  throws SQLException, XSLException, IOException, Exception 
  {
    // Holding the manager table's monitor for the whole load makes the check and the puts atomic,
    // so two callers with the same id never build two managers; it also makes loads of different
    // ids run one after another.
    synchronized(cacheIdToCacheMap)
    {
      // An id already present means nothing is done. An id whose earlier load threw has its
      // entries removed, so a later load tries again.
      if(cacheIdToCacheMap.get(cacheId) == null)
      {
        CSWCacheManager    cacheManager  = new CSWCacheManager();
        CSWCacheSyncThread refreshThread = null;
        cacheManager.setResultSetCache(new CSWResultSetCache());
        // The thread gets the same connection that is stored for the id below, so cache loading
        // and synchronization share one connection.
        refreshThread = new CSWCacheSyncThread(cacheManager, connection);
        // All three tables are filled before any data is read, so getCache can return this manager
        // while the loads below are still running.
        cacheIdToCacheMap.put(cacheId,cacheManager);
        cacheIdToDBConnectionMap.put(cacheId, connection);
        cacheIdToCacheRefreshThreadMap.put(cacheId, refreshThread);
        // The metadata write lock covers every load step, and the finally block releases it even
        // if a step throws.
        cacheManager.writerMDLock();
        try
        {
          if(!cacheManager.IsCacheLoaded())
          {
            cacheManager.loadCSWTypeInfo(connection, false);
            cacheManager.loadCSWCapabilitiesInfo(connection);
            cacheManager.loadCSWDomainInfo(connection);
            cacheManager.loadCSWRecordMapInfo(connection);

            // Each element is a String array with the record type namespace at index 0 and its
            // name at index 1. A null list means no record instances are preloaded.
            ArrayList cachedRecordTypes = WSProperties.getCachedRecordTypes();
            if(cachedRecordTypes != null) {
            for (int i = 0; i < cachedRecordTypes.size(); i ++)
            {
              // The data lock key is namespace + CacheConstants.NS_SEP + name, the same key the
              // sync thread locks on. It is initialized here, before the first writerDataLock on
              // it.
              cacheManager.initDataLocks(((String[])cachedRecordTypes.get(i))[0] + CacheConstants.NS_SEP + ((String[])cachedRecordTypes.get(i))[1]);
              cacheManager.writerDataLock(((String[])cachedRecordTypes.get(i))[0] + CacheConstants.NS_SEP + ((String[])cachedRecordTypes.get(i))[1]);
              try
              {
                // loadTable runs inside the per-type write lock, which the finally block releases
                // whether or not the load throws.
                cacheManager.loadTable(((String[])cachedRecordTypes.get(i))[0], ((String[])cachedRecordTypes.get(i))[1], connection);
              }
              finally
              {
                cacheManager.writerDataUnLock(((String[])cachedRecordTypes.get(i))[0] + CacheConstants.NS_SEP + ((String[])cachedRecordTypes.get(i))[1]);
              }
            }
            }
            cacheManager.setCacheLoaded(true);
          }
        }
        catch (Exception e)
        {
          cacheIdToCacheMap.remove(cacheId);
          cacheIdToDBConnectionMap.remove(cacheId);
          cacheIdToCacheRefreshThreadMap.remove(cacheId);
          throw e;
        }
        finally
        {
          // If any step threw, the lock is still released and the exception passes on, so the
          // thread is not started.
          cacheManager.writerMDUnLock();
        }

        // Start the CacheItem Refresh thread
        if (cacheManager.IsCacheLoaded() && startThread)
          refreshThread.start();
      }
    }
    return;
  }
  
  /** 
   * <p><strong>Function:</strong></p>   This method returns the CSW cache handle associated with the cacheId 
   * @param cacheId
   * @return
   */
  public static CSWCacheManager getCache(String cacheId)
  {
    // Returns null for an id that was never passed to load.
    return (CSWCacheManager) cacheIdToCacheMap.get(cacheId);
  }

  /** 
   * <p><strong>Function:</strong></p>   This method returns the CSW result set cache associated with the cacheId,
   * this cache manages the Search results and allows pagination
   * @param cacheId
   * @return
   */
  public static CSWResultSetCache getResultSetCache(String cacheId)
  {
    // Unlike getCache, this throws NullPointerException for an unknown id, because the lookup
    // result is dereferenced at once.
    return ((CSWCacheManager)cacheIdToCacheMap.get(cacheId)).getCSWResultSetCache();
  }

  /**
   * <p><strong>Function:</strong></p>   This method returns the JDBC connection preloaded by the CSW cache - this connection is used in the context of
   * the CSW cache and should NOT be used anywhere else.
   * @param cacheId
   * @return
   */
  public static Connection getCacheConnection(String cacheId)
  {
    return (Connection) cacheIdToDBConnectionMap.get(cacheId);
  }

  /**
   * <p><strong>Function:</strong></p>   This method returns the CSW cache synchronization thread that is used for pulling in updates from the underlying
   * Oracle DB backend on a periodic basis (as specified in CSW.properties.)
   * @param cacheId
   * @return
   */
  public static CSWCacheSyncThread getCacheRefreshThread(String cacheId)
  {
    return (CSWCacheSyncThread) cacheIdToCacheRefreshThreadMap.get(cacheId);
  }

  /**
   * Loads the cache named by the CSW_CACHE_ID property once, using a connection from the data
   * source that JNDI finds under CSW_ADMIN_CONN_NAME. SQL and naming failures are logged as
   * warnings, and XSL and IO failures as fatal, without rethrowing. Any other exception reaches
   * the caller.
   */
  public static void loadCache() throws Exception 
  {
    try
    {
      String cacheId = WSProperties.getProperty("CSW_CACHE_ID");
      String adminConnName = WSProperties.getProperty("CSW_ADMIN_CONN_NAME");
      // The Oracle driver is registered with DriverManager on every call, even when the cache
      // already exists.
      DriverManager.registerDriver (new OracleDriver());

      DataSource ds = null;
      Connection con = null;
      // the cache is loaded through the data source named by CSW_ADMIN_CONN_NAME
      if ( getCache(cacheId) == null)
      {
        InitialContext intitalContext = new InitialContext();
        ds 			= (DataSource) intitalContext.lookup(adminConnName);
        // CacheLoader.getConnection takes the connection from the data source.
        // JDBCAdapter.getOracleConnection then yields the connection that load stores for the id
        // and hands to the sync thread.
        con			= CacheLoader.getConnection(ds);
        // The two-argument load is used, so the sync thread is started once loading succeeds.
        Connection oraCon	= JDBCAdapter.getOracleConnection(con);
        try
        {
          load(cacheId, oraCon);
        }
        finally
        {
          // A connection the loader did not keep (another caller loaded the id first, or the
          // load failed) is closed.
          if (getCacheConnection(cacheId) != oraCon)
            con.close();
        }
      } 
    }
    catch (SQLException e)
    {
      logger.warn("Connection not initialized for CSW Cache");
    } 
    catch (NamingException e)
    {
      logger.warn("Connection not initialized for CSW Cache");
    }   
    
    catch (XSLException e)
    {
      logger.fatal(e);
    }
    catch (IOException e)
    {
      logger.fatal(e);
    } 
  }

}
