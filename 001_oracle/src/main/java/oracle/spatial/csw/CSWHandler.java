/*
 * Decides whether an incoming DOM element is a CSW request it serves, and answers such requests
 * from a cached CSW metadata store. canHandle accepts seven operation names in the CSW namespace,
 * and the caller then passes the element to makeSpatialRequest. That method finds the cache
 * manager registered under a configured id, loading it through a JNDI data source on first use,
 * and hands the request to CSWProcessor. The cache manager, its connection and the result-set
 * cache all live in CSWCacheLoader under that same id, so they are shared by every request. Any
 * failure is logged to standard error and yields null instead of an exception.
 */
package oracle.spatial.csw;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.handler.ConnectionAuthenticator;
import oracle.spatial.ws.handler.SpatialWSHandler;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

public class CSWHandler implements SpatialWSHandler {
  /**
   * Processes a CSW request using the cached CSW metadata.
   * @param cswRequestDoc
   * @param connectionAuthenticator
   * @param metadataConn
   * @param properties
   * @return the response element, or null if processing failed
   * @throws RemoteException
   */
  public Element makeSpatialRequest(Element cswRequestDoc,
                                    ConnectionAuthenticator connectionAuthenticator,
                                    OracleConnection metadataConn,
                                    Hashtable properties) throws RemoteException
  {
    try
    {
      
      // Both names come from WSProperties, so the cache id and admin data source can change
      // without code changes; the cache id keys every CSWCacheLoader call below.
      String cacheJNDIName = WSProperties.getProperty("CSW_CACHE_ID");
      String connJNDIName = WSProperties.getProperty("CSW_ADMIN_CONN_NAME");
      OracleConnection apiConn = null;
      CSWCacheManager cacheMgr = null;
      // Missing entries in the properties table come back as null and are passed unchanged to
      // CSWProcessor.
      String serviceURI = (String)properties.get("SERVICE_URI_PREFIX");
      String handlerURI = (String)properties.get("CSW_GET_URI_PATTERN");
      String publishURI = (String)properties.get("SERVICE_URI_PATTERN");
      
      // A null result means no cache has been loaded under this id yet in this loader.
      cacheMgr = CSWCacheLoader.getCache(cacheJNDIName);
      
      if(cacheMgr == null)
      {
        // Try to (re)retrieve it from the JNDI
        InitialContext ic = new InitialContext(); 
        DataSource ds = (DataSource)ic.lookup(connJNDIName);
        // The connection opened here is handed to CSWCacheLoader.load, and the later branch reuses
        // whatever connection the loader keeps under this id.
        apiConn = JDBCAdapter.getOracleConnection(CacheLoader.getConnection(ds));
        CSWCacheLoader.load(cacheJNDIName,apiConn);
        // When another request loaded the cache first, its stored connection is used and this
        // one is closed.
        if (CSWCacheLoader.getCacheConnection(cacheJNDIName) != apiConn)
        {
          apiConn.close();
          apiConn = (OracleConnection)CSWCacheLoader.getCacheConnection(cacheJNDIName);
        }
        // The cache is fetched again after loading so that the same lookup path serves both
        // branches.
        cacheMgr = CSWCacheLoader.getCache(cacheJNDIName);
      }
      else
      {
        // The cache already exists, so the connection stored with it is reused instead of opening
        // a new one.
        apiConn = (OracleConnection)CSWCacheLoader.getCacheConnection(cacheJNDIName);
      }
        
      CSWResultSetCache rsCache = CSWCacheLoader.getResultSetCache(cacheJNDIName);
      // The request is cast to XMLElement, so a DOM element from another parser fails here and
      // ends in the catch block with a null result.
      return CSWProcessor.processCSWRequest((XMLElement)cswRequestDoc,metadataConn,apiConn,cacheMgr,
                                            rsCache,serviceURI,handlerURI,publishURI);
    }
    catch(Exception sqlex)
    {
      // Every checked or runtime failure, including JNDI lookup, SQL and cast errors, is printed
      // and turned into a null response.
      sqlex.printStackTrace(System.err);
      return null;
    }
  }
  
  /**
   * Checks whether the element is a CSW request handled here: GetRecords, GetRecordById,
   * DescribeRecord, GetDomain, GetCapabilities, Transaction or Harvest in the CSW namespace.
   * @param serviceNode
   * @return true if the request can be handled
   */
  public boolean canHandle(Element serviceNode)
  { 
    // Checking the message structure
    if(!(serviceNode.getLocalName().equals("GetRecords") || serviceNode.getLocalName().equals("GetRecordById") || serviceNode.getLocalName().equals("DescribeRecord") || serviceNode.getLocalName().equals("GetDomain") || serviceNode.getLocalName().equals("GetCapabilities") || serviceNode.getLocalName().equals("Transaction") || serviceNode.getLocalName().equals("Harvest")))
    {
      // The local name must match one of the seven names exactly, with case counted.
      return false;
    }
    
    // Checking the name space
    if(!serviceNode.getNamespaceURI().equals("http://www.opengis.net/cat/csw"))
    {
      // The namespace must equal the CSW URI exactly; a trailing slash or a version suffix fails.
      return false;
    }
    return true;
  }

  /**
   * returns a name of the handled service used as an id within a factory,
   * i.e."CSW"
   * @return
   */
  public String getName()
  {
    return "CSW";
  }

  
  /**
   * Fixed version string reported for this handler.
   */
  public String getVersion() {
	  return "2.0.0";
  }

  /**
   * Fixed JNDI name returned for callers that ask which connection this handler uses.
   */
  public String getConnectionJndiName() {
	  return "jdbc/CatalogProxyConnectionCoreDS";
  }

}
