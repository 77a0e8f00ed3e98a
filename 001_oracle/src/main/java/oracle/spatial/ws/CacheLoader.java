/*
 * Keeps one CacheManager per cache id in static Hashtables, together with the database connection
 * it was loaded from and a WFSCacheSyncThread built over both. load fills all three maps and loads
 * the cache while holding the cache map's monitor, so racing callers for one id load it once. It
 * loads metadata under the metadata write lock, then each configured feature type under its own
 * data write lock, and may start the refresh thread afterwards. loadCache and getCacheManager take
 * the id from WFS_CACHE_ID and a connection from a JNDI datasource. cleanCache stops every thread
 * before closing the connections and emptying the maps.
 */
package oracle.spatial.ws;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.WFSCacheSyncThread;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XSLException;

/**
 * Loads metadata and data specified by
 * the properties that are set for the Cache
 */

public class CacheLoader {

	// Hashtable is synchronized, unlike HashMap or WeakHashMap
	private static Map<String,CacheManager> cacheIdToCacheMap 	= new Hashtable<String,CacheManager>(); 
	/**
	 * Connection each cache was loaded with; it is handed to the refresh thread and closed only by
	 * cleanCache.
	 */
	private static Map<String,Connection> cacheIdToDBConnectionMap	= new Hashtable<String,Connection>(); 
	/**
	 * Refresh thread per cache id; it is started only by load when startSync is true and loading
	 * finished.
	 */
	private static Map<String,WFSCacheSyncThread> cacheIdToCacheRefreshThreadMap = new Hashtable<String,WFSCacheSyncThread>();
	private static Logger logger = Logger.getLogger("oracle.spatial.ws.CacheLoader");
	
	// Serializes borrowing connections from the datasource
	private static Lock connectionLock = new ReentrantLock();
	
	public CacheLoader(){
	}

	
	/**
	 * Loads with startSync true, so a successful load also starts the refresh thread.
	 */
	public static void load(String cacheId, Connection conn) throws SQLException, XSLException, IOException {
		load(cacheId, conn, true);
	}
	
	

	/** 
	 * Loads the cache metadata and the data of the cached feature types
	 * for the given cache id, if it is not loaded yet
	 * @param cacheId
	 * @param conn
	 * @param startSync whether the refresh thread is started after loading
	 * @throws SQLException
	 * @throws XSLException
	 * @throws IOException
	 */
	public static void load(String cacheId, Connection conn, boolean startSync) throws SQLException, XSLException, IOException{
		logger.finest("Enter load(...)");
		// Hashtable methods lock on the table itself, so while this block runs, getCache calls
		// from other threads wait until loading ends.
		synchronized(cacheIdToCacheMap){
			if (getCache(cacheId) == null){
				CacheManager cache = new CacheManager();
				WFSCacheSyncThread refreshThread = new WFSCacheSyncThread(cache,conn);
				// The entries are stored before loading and removed again if loading does not
				// finish, so a later load call retries it.
				cacheIdToCacheMap.put(cacheId, cache);
				cacheIdToDBConnectionMap.put(cacheId, conn);
				cacheIdToCacheRefreshThreadMap.put(cacheId, refreshThread);
					
				//Load Metadata
				cache.writerMDLock();
				try{
					if (cache.IsCacheLoaded() == false){
						cache.loadWFSMetaData(conn,false);
						ArrayList cachedFeatureTypes = WSProperties.getCachedFeatureTypes();
						// cachedFeatureTypes is list of feature types to be cached.
						if (cachedFeatureTypes != null){
							for (int i = 0; i < cachedFeatureTypes.size(); i ++){
								// Each list entry is a String[] whose items 0 and 1 are passed to
								// loadTable; the lock key joins them with NS_SEP, so {"a","b"}
								// gives "a" + NS_SEP + "b".
								cache.initDataLocks(((String[])cachedFeatureTypes.get(i))[0] + CacheConstants.NS_SEP +  ((String[])cachedFeatureTypes.get(i))[1]);
								cache.writerDataLock(((String[])cachedFeatureTypes.get(i))[0] + CacheConstants.NS_SEP + ((String[])cachedFeatureTypes.get(i))[1]);

								// The finally releases the data lock even when loadTable throws;
								// the exception then passes through the outer finally, which
								// releases the metadata lock.
								try{
									cache.loadTable(((String[])cachedFeatureTypes.get(i))[0],((String[])cachedFeatureTypes.get(i))[1], conn);
								}finally{
									cache.writerDataUnLock(((String[])cachedFeatureTypes.get(i))[0] + CacheConstants.NS_SEP + ((String[])cachedFeatureTypes.get(i))[1]);
								}
							}
						}
						// Reached only when metadata and every listed table loaded without an
						// exception.
						cache.setCacheLoaded(true);
					}
				}finally{
					cache.writerMDUnLock();
					if (!cache.IsCacheLoaded()){
						cacheIdToCacheMap.remove(cacheId);
						cacheIdToDBConnectionMap.remove(cacheId);
						cacheIdToCacheRefreshThreadMap.remove(cacheId);
					}
				}
				// The loaded check keeps the thread from starting over a partly loaded cache.
				if (cache.IsCacheLoaded() && startSync == true){
					refreshThread.start();
				}
			}
		}
		logger.finest("Exit load(...)");
	}
	

	/**
	 * Returns cache Manager for given cache id. If not found returns null
	 * @param cacheId
	 * @return
	 */
	public static CacheManager getCache(String cacheId){
		return cacheIdToCacheMap.get(cacheId);
	}

	public  static Connection getCacheConnection(String cacheId){
		return cacheIdToDBConnectionMap.get(cacheId);
	}

	public static WFSCacheSyncThread getCacheRefreshThread(String cacheId){
		return cacheIdToCacheRefreshThreadMap.get(cacheId);
	}
	
	
	/**
	 * Loads the cache given by the WFS_CACHE_ID property, using a connection
	 * from the datasource named by the WFS_ADMIN_CONN_NAME property, unless
	 * that cache is already loaded.
	 */
	
	public static void loadCache(){ 
		logger.finest("Enter loadCache(...)");
		try {
			String cache_id = WSProperties.getProperty("WFS_CACHE_ID");
			logger.finest("cache id = " + cache_id);
			// Load the cache from datasource string
			if (getCache(cache_id) == null){
				String wfs_admin_usr_conn_name = WSProperties.getProperty("WFS_ADMIN_CONN_NAME");
				logger.finest("wfs_admin_usr_conn_name =" + wfs_admin_usr_conn_name);
				DataSource ds = null;
				DriverManager.registerDriver(new OracleDriver());
				//Get the DB connection through data source
				InitialContext ic = new InitialContext(); 
				ds = (DataSource) ic.lookup (wfs_admin_usr_conn_name);
				logger.finest("get datasource");
				// The connection comes from the retrying getConnection below, and the result of
				// getOracleConnection becomes the cache's stored connection.
				OracleConnection conn = JDBCAdapter.getOracleConnection(getConnection(ds));
				logger.finest("get connection");
				try {
					load(cache_id, conn);
				} finally {
					if (getCacheConnection(cache_id) != conn){
						conn.close();
					}
				}
			}
		} catch (SQLException e) {
			// Failures are logged and not rethrown, so callers see only that getCache still
			// returns null.
			logger.warn("Connection not initialized for WFS Cache because of " + e.getMessage());
		} catch (NamingException e) {
			logger.warn("Connection not initialized for WFS Cache because of " + e.getMessage());
		} catch (XSLException e) {
			logger.fatal(e);
		} catch (IOException e) {
			logger.fatal(e);
		}
		logger.finest("Exit loadCache(...)");
	}


	/**
	 * Gets Cache specified by WFS_CACHE_ID property
	 * @return
	 */
	public static CacheManager getCacheManager(){
		String cacheId 	   = WSProperties.getProperty("WFS_CACHE_ID");
		CacheManager cache = getCache(cacheId);
		if (cache == null){
			// Can still yield null when loadCache failed and logged its error.
			loadCache();
			cache = getCache(cacheId);
		}
		return cache;
	}


	
	public static void cleanCache(){
		// Send interrupt signal to all threads
		for(WFSCacheSyncThread t : cacheIdToCacheRefreshThreadMap.values()) {
			t.interrupt();
		}
		for(WFSCacheSyncThread t : cacheIdToCacheRefreshThreadMap.values()) {
			try {
				t.join();
			} catch (InterruptedException e) {
				logger.info("Thread interrupted inside join()");
				logger.error(e);
			}
		}
		// The thread map is cleared only after every join has returned.
		cacheIdToCacheRefreshThreadMap.clear();
		for (Connection conn : cacheIdToDBConnectionMap.values()){
			try {
				conn.close();
			} catch (SQLException e) {
				logger.error(e);
			}
		}
		cacheIdToDBConnectionMap.clear();
		cacheIdToCacheMap.clear();
	}

	
	/**
	 * Up to 21 attempts with a 100 ms sleep after each failure; when the 21st attempt fails, tries
	 * becomes 21, exceeds 20, and the last SQLException is rethrown after roughly 2.1 s of
	 * waiting.
	 */
	public static Connection getConnection(DataSource ds) throws SQLException{
		Connection cacheConn = null;
		int tries = 0;
		
		while(cacheConn==null ){
			try{
				try {
					// The lock lets only one thread at a time call ds.getConnection across all
					// callers.
					connectionLock.lock();
					cacheConn  = ds.getConnection();
				} finally {
					connectionLock.unlock();
				}
			}catch (SQLException e){
				logger.error("Connection not available from datasource  ... with exception: " + e.getMessage());
				logger.error(e);
				logger.warn("Waiting for available connection from datasource  ...");

				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
				}

				tries++;
				// Limit the number of times one waits for connection to be available.
				if (tries > 20){
					logger.error("Connection cannot be established from datasource : " + e.getMessage());
					logger.error(e);
					throw e;
				}
				logger.warn("Trying again for connection from datasource ...");

			}
		}
		return cacheConn;
	}
}
