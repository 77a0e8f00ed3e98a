/*
 * Runs a sync-cache request. The constructor only stores the request, connection and result
 * holder. execute then reads the WFS_CACHE_ID property, asks CacheLoader's refresh thread for that
 * id to write the matching cache over the stored connection, and records a wfs:SyncCache document
 * in wfsResult.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

public class SyncCache {
  
    protected WFSRequest    input;
    protected Connection    conn;
    protected WFSResult     wfsResult;
    
    static Logger logger = Logger.getLogger("oracle.spatial.wfs.SyncCache");

    public SyncCache(WFSRequest     input, 
                     Connection     conn,
                     WFSResult      wfsResult    
                     )           
    throws WFSException {
      
        this.input  = input;
        this.conn   = conn;
        this.wfsResult = wfsResult;
    }

    public void execute()
        throws SQLException, XSLException, RuntimeException, WFSException, Exception {

        // Throws ClassCastException unless the request held by input is a SyncCacheRequest.
        SyncCacheRequest syncCacheRequest = (SyncCacheRequest)input.getRequest();

        XMLDocument resultDoc = new XMLDocument();

        XMLElement root =
            (XMLElement)resultDoc.createElementNS("http://www.opengis.net/wfs",
                                                 "wfs:SyncCache");
        // Any failure in the lookup or the write is rethrown; an interruption also restores the
        // current thread's interrupt flag and is logged.
        try {
          String iCaches = WSProperties.getProperty("WFS_CACHE_ID");
          CacheLoader.getCacheRefreshThread(iCaches)
                     .writeCache(CacheLoader.getCache(iCaches), this.conn);
        } catch(Exception e) {
          if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
            logger.info("Thread Interrupted ");
          }
          throw e;
        }

        // The Status attribute is written only after the write above succeeded.
        root.setAttribute("Status", "Thread refreshed cache");
        
        resultDoc.appendChild(root);

        logger.finest("Thread refreshed cache");

        // setXMLDocument re-reads the root from resultDoc, which is the same element set just
        // before.
        SyncCacheResponse rs = new SyncCacheResponse();
        rs.setRoot(root);
        rs.setXMLDocument(resultDoc);

        wfsResult.setType(7);
        wfsResult.setResult(rs);
    }
}
