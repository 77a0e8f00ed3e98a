/*
 * Empty request type; SyncCache.execute casts the request to it and reads nothing from it.
 */
package oracle.spatial.wfs;

import oracle.spatial.util.Logger;

/**
 * 
 * <code>SyncCacheRequest</code> is a request to synchronize the cache.
 * 
 * 
 */

public class SyncCacheRequest {
  
    static Logger   logger  =
      Logger.getLogger("oracle.spatial.wfs.SyncCacheRequest");

    public SyncCacheRequest() {
        
    }

}
