/*
 * Holds one parsed delete operation of a feature transaction. It stores the target feature type
 * names and their namespace URIs, the filter element that selects features and an optional handle.
 * It also keeps data filled in later for execution: index info, table lock info, cache rows and
 * spatial collection info per key. Names and URIs sit in parallel lists that grow by appending,
 * and the single-value getters return the first entry.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.WSSpatialCollectionInfo;

import org.w3c.dom.Node;

public class DeleteRequest {
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.DeleteRequest");
  Node filter;
  ArrayList typeName = null;
  ArrayList typeNameNSURL = null;
  String handle = null;

  boolean indexViewJoin = false;
  ArrayList indexInfo = null;
  Hashtable tableLockInfo = null;
  ArrayList deleteCacheRows = null;
  /**
   * Hashtable rejects null keys and values, so setSpatialCollInfo throws NullPointerException if
   * given either.
   */
  Hashtable<String, WSSpatialCollectionInfo> spatialCollInfo =
    new Hashtable<String, WSSpatialCollectionInfo>();

  /**
   * Appends like addTypeNameNSURL: a null list is created and an empty one is swapped for a new
   * empty one, so earlier entries are never removed.
   */
  public void setTypeNameNSURL(String tNamensURL) {
    if (typeNameNSURL == null) {
      typeNameNSURL = new ArrayList();
    }
    if (typeNameNSURL.size() == 0) {
      typeNameNSURL = new ArrayList();
    }
    typeNameNSURL.add(tNamensURL);
  }
    
  /**
   * Gives null for both a missing and an empty list, otherwise the first namespace URI.
   */
  public String getTypeNameNSURL() {
    if (typeNameNSURL == null) {
      return null;
    } else if (typeNameNSURL.size() == 0) {
      return null;
    } else {
      return (String)typeNameNSURL.get(0);
    }
  }

  public void addTypeNameNSURL(String tNamensURL) {
    if (typeNameNSURL == null) {
      typeNameNSURL = new ArrayList();
    }
    typeNameNSURL.add(tNamensURL);
  }
	
  public ArrayList getTypeNameNSURLs() {
    return typeNameNSURL;
  }
    
  /**
   * Appends in the same way, e.g. setTypeName(a) then setTypeName(b) leaves [a, b], and
   * getTypeName returns a.
   */
  public void setTypeName(String tName) {
    if (typeName == null) {
      typeName = new ArrayList();
    }
    if (typeName.size() == 0) {
      typeName = new ArrayList();
    }
    typeName.add(tName);
  }
    
  public String getTypeName() {
    if (typeName == null) {
      return null;
    } else if (typeName.size() == 0) {
      return null;
    } else {
      return (String)typeName.get(0);
    }
  }
    
  public void addTypeName(String tName) {
    if (typeName == null) {
      typeName = new ArrayList();
    }
    typeName.add(tName);
  }
    
  public ArrayList getTypeNames() {
    return typeName;
  }
    
  public void setFilter(Node ff) {
    filter = ff;
  }
    
  public Node getFilter() {
    return filter;
  }

  public void setHandle(String h) {
    handle = h;
  }
    
  public String getHandle() {
    return handle;
  }

  public void setIndexViewJoin(boolean b) {
    indexViewJoin = b;
  }

  public boolean getIndexViewJoin() {
    return indexViewJoin;
  }

  public void setIndexInfo(ArrayList p) {
    indexInfo = p;
  }

  public ArrayList getIndexInfo() {
    return indexInfo;
  }

  public void setTableLockInfo(Hashtable t) {
    tableLockInfo = t;
  }

  public Hashtable getTableLockInfo() {
    return tableLockInfo;
  }

  public void setDeleteCacheRows(ArrayList dCR) {
    deleteCacheRows = dCR;
  }

  public ArrayList getDeleteCacheRows() {
    return deleteCacheRows;
  }

  public void setSpatialCollInfo(String key,
                                 WSSpatialCollectionInfo spatialCollInfoObj) {
    if (spatialCollInfo == null) {
      spatialCollInfo =
          new Hashtable<String, WSSpatialCollectionInfo>();
    }
    spatialCollInfo.put(key, spatialCollInfoObj);
  }

  public WSSpatialCollectionInfo getSpatialCollInfo(String key) {
    if (spatialCollInfo == null) {
      return null;
    }
    // Returns null when no entry exists for the key.
    return spatialCollInfo.get(key);
  }

  public Hashtable<String, WSSpatialCollectionInfo> getSpatialCollInfo() {
    return spatialCollInfo;
  }
}
