/*
 * Holds the parts of one query request: the filter and query DOM nodes, type names, projected
 * properties and property nodes, ordering lists, index and table-lock data, per-key spatial
 * collection info and srsName settings. Parsing code fills it through setters and adders, and
 * later code reads the same values back through getters. Most list fields stay null until their
 * first add or set, and their getters return null until then. Callers set list and table fields as
 * whole objects, which are stored and returned as the same references.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.WSSpatialCollectionInfo;

import org.w3c.dom.Node;

/**
 * 
 * <code>Query</code> encapsulates a query request.
 * 
 * 
 */

public class Query {
  
  static Logger   logger          = 
    Logger.getLogger("oracle.spatial.wfs.Query");
  Node            filter          = null;
  Node            qryNode         = null;
  String          handle          = null;
  /**
   * Created by the first setTypeName or addTypeName call; both methods append, so the first name
   * added stays at index 0.
   */
  ArrayList       typeName        = null;
  String          featureVersion  = null;
  /**
   * Entries are of two kinds: String[2] name/value pairs from addProperty(name, value) and plain
   * Strings from addProperty(name), so readers must check each entry's type.
   */
  ArrayList       properties      = null;
  // A list of property nodes to be projected
  ArrayList       propertyNodes   = null;
  // Indicates whether this query uses index view
  boolean         indexViewJoin   = false;
  // List of indexed properties on this query
  ArrayList       indexInfo       = null;
  /**
   * The three ordering lists are stored exactly as the caller passes them; nothing here checks
   * that they line up in length.
   */
  ArrayList       orderPaths      = null;
  ArrayList       orderVals       = null;
  ArrayList       orderPathNodes  = null;
  /**
   * Stored and returned as the same table the caller passed, so later changes by either side are
   * shared.
   */
  Hashtable       tableLockInfo   = null;
  // Cached spatial collection info, keyed by name.
  Hashtable<String, WSSpatialCollectionInfo> 
      spatialCollInfo             = 
        new Hashtable<String, WSSpatialCollectionInfo>();
  
  ArrayList featureIdList;

  // String srsName field to support srsName attribute in request doc
  String srsName = null;
  // String isSrsNameInUrnFormat field to show whether srsName attribute is
  // in URN format
  String isSrsNameInUrnFormat = "TRUE";
  
  public void setFilter(Node filter) {
    this.filter = filter;
  }


  public Node getFilter() {
    return filter;
  }


  public void setQueryNode(Node qryNode) {
    this.qryNode = qryNode;
  }


  public Node getQueryNode() {
    return qryNode;
  }


  public void setHandle(String handle) {
    this.handle = handle;
  }


  public String getHandle() {
    return handle;
  }


  public void setFeatureVersion(String featureVersion) {
    this.featureVersion = featureVersion;
  }


  public String getFeatureVersion() {
    return featureVersion;
  }


  /**
   * Appends rather than replaces: calls with "A" then "B" leave [A, B], and getTypeName() still
   * returns "A".
   */
  public void setTypeName(String name) {
    if (typeName == null) {
      typeName = new ArrayList();
    }
    typeName.add(name);
  }


  /**
   * Returns the first type name, or null if none was ever added; each case logs the list state at
   * finest level.
   */
  public String getTypeName() {
    if (typeName == null) {
      logger.finest("Query.getTypeName NULL typeName");
      return null;
    }
    if (typeName.size() == 0) {
      logger.finest("Query.getTypeName typeName.size()=0");
      return null;
    }
    logger.finest("Query.getTypeName typeName.size(): " + typeName.size());
    return (String)typeName.get(0);
  }

  /**
   * The null and empty checks only cover a missing list; with two names, index 2 still reaches
   * ArrayList.get and throws IndexOutOfBoundsException.
   */
  public String getTypeName(int index) {
    if (typeName == null) {
      logger.finest("Query.getTypeName(i) NULL typeName");
      return null;
    }
    if (typeName.size() == 0) {
      logger.finest("Query.getTypeName(i) typeName.size()=0");
      return null;
    }
    logger.finest("Query.getTypeName(i) typeName.size(): " + typeName.size());
    return (String)typeName.get(index);
  }


  public void addTypeName(String name) {
    if (typeName == null) {
      typeName = new ArrayList();
    }
    typeName.add(name);
  }


  public ArrayList getTypeNames() {
    return typeName;
  }


  /**
   * Packs the pair as a two-element array: name at index 0, value at index 1.
   */
  public void addProperty(String name, String value) {
    if (properties == null) {
      properties = new ArrayList();
    }
    String[] prop = new String[2];
    prop[0] = name;
    prop[1] = value;
    properties.add(prop);
  }


  /**
   * Adds the bare name as a String, so it may sit in the same list as name/value pairs.
   */
  public void addProperty(String name) {
    if (properties == null) {
      properties = new ArrayList();
    }
    properties.add(name);
  }


  public ArrayList getProperties() {
    return properties;
  }


  public void addPropertyNode(Node node) {
    if (propertyNodes == null) {
      propertyNodes = new ArrayList();
    }
    propertyNodes.add(node);
  }


  /**
   * Needs at least idx + 1 earlier addPropertyNode calls, because the list is only created by the
   * first one.
   */
  public Node getPropertyNode(int idx) {
    return (Node)propertyNodes.get(idx);
  }


  public ArrayList getPropertyNodes() {
    return propertyNodes;
  }

  /**
   * Logs the property count (zero when none was added) and each entry, printing name/value pairs
   * as "name = value".
   */
  public void print() {
    logger.finest(" handle: " + handle);
    logger.finest(" typeName : " + typeName);
    logger.finest(" featureVersion : " + featureVersion);
    logger.finest(" Num properties: " + (properties == null ? 0 : properties.size()));
    for (int idx = 0; properties != null && idx < properties.size(); idx++) {
      Object prop = properties.get(idx);
      logger.finest(prop instanceof String[] ? ((String[])prop)[0] + " = " + ((String[])prop)[1] : (String)prop);
    }

    // Only reports whether a filter is present, not its contents.
    if (filter != null) {
      logger.finest(" Filter is not null properties: ");
    } else {
      logger.finest(" Filter is null properties: ");
    }
  }


  public void setIndexViewJoin(boolean val) {
    indexViewJoin = val;
  }


  public boolean getIndexViewJoin() {
    return indexViewJoin;
  }


  public void setIndexInfo(ArrayList info) {
    indexInfo = info;
  }


  public ArrayList getIndexInfo() {
    return indexInfo;
  }


  public void setOrderPaths(ArrayList orderPaths) {
    this.orderPaths = orderPaths;
  }


  public ArrayList getOrderPaths() {
    return orderPaths;
  }


  public void setOrderVals(ArrayList orderVals) {
    this.orderVals = orderVals;
  }


  public ArrayList getOrderVals() {
    return orderVals;
  }


  public void setOrderPathNodes(ArrayList orderPathNodes) {
    this.orderPathNodes = orderPathNodes;
  }


  public ArrayList getOrderPathNodes() {
    return orderPathNodes;
  }


  public void setTableLockInfo(Hashtable tableLockInfo) {
    this.tableLockInfo = tableLockInfo;
  }


  public Hashtable getTableLockInfo() {
    return tableLockInfo;
  }

  /**
   * Hashtable rejects null keys and values, so a null fidAdsRoot or null info throws
   * NullPointerException, and a repeated key replaces the earlier entry.
   */
  public void setSpatialCollInfo(String fidAdsRoot, 
                                 WSSpatialCollectionInfo   iSpatialCollInfo) {
    if (this.spatialCollInfo == null) {
      this.spatialCollInfo = 
        new Hashtable<String, WSSpatialCollectionInfo>();
    }
    this.spatialCollInfo.put(fidAdsRoot, iSpatialCollInfo);
  }

  /**
   * Returns null when no entry exists for the key; a null key throws NullPointerException from
   * Hashtable.get.
   */
  public WSSpatialCollectionInfo getSpatialCollInfo(String fidAdsRoot) {
    if (this.spatialCollInfo == null) {
      return null;
    }
    return this.spatialCollInfo.get(fidAdsRoot);
  }

  /**
   * Returns the live table, so changes made by the caller show up in later lookups.
   */
  public Hashtable<String, WSSpatialCollectionInfo> getSpatialCollInfo() {
    return this.spatialCollInfo;
  }
  
  /**
   * Getter for srsName field.
   * 
   * @return the srsName
   */
  public String getSrsName() {
    return srsName;
  }

  /**
   * Setter for srsName field.
   * 
   * @param srsName
   *          the srsName to set
   */
  public void setSrsName(String srsName) {
    this.srsName = srsName;
  }  

  /**
   * Getter for isSrsNameInUrnFormat field.
   * 
   * @return the isSrsNameInUrnFormat
   */
  public String getIsSrsNameInUrnFormat() {
    return isSrsNameInUrnFormat;
  }

  /**
   * Setter for isSrsNameInUrnFormat field.
   * 
   * @param isSrsNameInUrnFormat
   *          the isSrsNameInUrnFormat to set
   */
  public void setIsSrsNameInUrnFormat(String isSrsNameInUrnFormat) {
    this.isSrsNameInUrnFormat = isSrsNameInUrnFormat;
  }
}
