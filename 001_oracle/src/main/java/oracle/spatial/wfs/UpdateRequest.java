/*
 * Collects the parts of one WFS update request while it is parsed and handed on: the filter node,
 * the handle, the SRS name, the feature type names with their namespace URLs, user properties as
 * Object[] values and as DOM nodes, index and table lock information, and per-key spatial
 * collection information. Apart from spatialCollInfo, the collections start as null and are
 * created on the first set or add call, so their list getters return null until then. The name
 * list and the namespace URL list are filled independently; nothing here keeps them the same
 * length or pairs their entries.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.WSSpatialCollectionInfo;

import org.w3c.dom.Node;

/**
 * The UpdateRequest class represents the request in WFS DML.
 * <br>
 * It holds the feature type names and their namespace URLs, the filter, the
 * handle, the properties and property nodes, index and table lock information,
 * the spatial collection information per key and the SRS name of the request.
 * <br>
 * setTypeNameNSURL/setTypeName store the first entry, further layers are
 * appended with addTypeNameNSURL/addTypeName.
 */

public class UpdateRequest {

  static Logger logger = Logger.getLogger("oracle.spatial.wfs.UpdateRequest");
 
  /* Filter node of the wfs update request document 
   */
  Node filter;
  
  /* Namespace URLs of the feature types of the request.
   * The first entry is returned by getTypeNameNSURL().
   */
  ArrayList typeNameNSURL = null;
  
  /* Feature type names of the request.
   * The first entry is returned by getTypeName().
   */
  ArrayList typeName = null;

  /* Stores the handle of the update request if applicable. 
   */
  String handle = null;
  
  /* collect the User Properties for further usage
   */
  ArrayList properties = null;
  
  /* collect the User Properties for further usage
   * List of Nodes
   */
  ArrayList propertyNodes = null;
  
  /* Boolean which indicates whether the request is
   * for an indexed view join 
   */
  boolean indexViewJoin = false;

  /* Index information for further processing and error handling
   */
  ArrayList indexInfo = null;

  /* hash table for WFS TableLockInfo shared between 
   * different User operations.
   */
  Hashtable tableLockInfo = null;

  /* Stores all spatial collection for each typeName.
   */
  Hashtable<String, WSSpatialCollectionInfo> spatialCollInfo = new Hashtable<String, WSSpatialCollectionInfo>();

  /* Stores the global SRS name of the request.
   */
  String srsName;


  /* Method to set some typeNameNSURL at the UpdateRequest
   */
  public void setTypeNameNSURL(String typeNameNSURL) {
    // use this method just for feature typeName layers
    if (this.typeNameNSURL == null)
      this.typeNameNSURL = new ArrayList();

    // Only an empty list is replaced, so once a value is stored a further call appends after it
    // instead of replacing entry 0; setTypeNameNSURL("a") then setTypeNameNSURL("b") leaves [a,
    // b], and getTypeNameNSURL still returns a.
    if (this.typeNameNSURL.size() == 0)
      this.typeNameNSURL = new ArrayList();

    this.typeNameNSURL.add(typeNameNSURL);

  }

  /* Method to get the first stored typeNameNSURL in the UpdateRequest
   */
  public String getTypeNameNSURL() {
    // Returns null both before any value is stored and for an empty list; otherwise entry 0, the
    // value from the first set or add call.
    if (typeNameNSURL == null)
      return null;

    if (typeNameNSURL.size() == 0)
      return null;

    return (String)typeNameNSURL.get(0);
  }

  /* Method to store another typeNameNSURL in the UpdateRequest
   */
  public void addTypeNameNSURL(String typeNameNSURL) {
    // cutomized version of add method
    // makes sure that the first argument is never changed
    if (this.typeNameNSURL == null)
      this.typeNameNSURL = new ArrayList();

    // Appends after any existing entries; if the list is still null this call creates it, and its
    // value becomes the first entry returned by getTypeNameNSURL.
    this.typeNameNSURL.add(typeNameNSURL);
  }

  /* Method to get all typeNameNSURL as a list stored in the 
   * UpdateRequest */
  public ArrayList getTypeNameNSURLs() {
    // Returns the internal list itself, or null before the first set or add, so a caller that
    // modifies the returned list changes this request.
    return typeNameNSURL;
  }

  /* Method to set some typeName at the UpdateRequest
   */
  public void setTypeName(String typeName) {
    // use this method just for feature typeName layers
    if (this.typeName == null)
      this.typeName = new ArrayList();

    // As with the namespace URL list, only an empty list is replaced; a non-empty one gets the new
    // name appended, leaving entry 0 unchanged.
    if (this.typeName.size() == 0)
      this.typeName = new ArrayList();

    this.typeName.add(typeName);

  }

  /* Method to get the first stored typeName in the UpdateRequest
   */
  public String getTypeName() {
    if (typeName == null)
      return null;

    if (typeName.size() == 0)
      return null;

    // Entry 0 is the name stored by the first setTypeName or addTypeName call, or null when no
    // name has been stored.
    return (String)typeName.get(0);
  }

  /* Method to store another typeName in the UpdateRequest
   */
  public void addTypeName(String typeName) {
    // cutomized version of add method
    // makes sure that the first argument is never changed
    if (this.typeName == null)
      this.typeName = new ArrayList();

    this.typeName.add(typeName);
  }

  /* Method to get all typeName as a list stored in the 
   * UpdateRequest */
  public ArrayList getTypeNames() {
    // The live internal list or null, as for getTypeNameNSURLs.
    return typeName;
  }

  /* set the filter for the current update request
   */
  public void setFilter(Node filter) {
      this.filter = filter;
  }
  
  /* get the filter for the current update request
   */
  public Node getFilter() {
      return this.filter;
  }
  
  
  /* set the updatehandle for the current update request
   */
  public void setHandle(String handle) {
      this.handle = handle;
  }
  
  /* get the update handle for the current update request
   */
  public String getHandle() {
      return this.handle;
  }
  
  
  /* This method stores one property. A property is an Object[] which may
   * itself contain further Object[] elements (recursive structure).
   * 
   * @param values the property object
   */
  public void addProperty(Object[] values) {
    // The list is created lazily, so getProperties returns null until the first property is added.
    if (properties == null)
      properties = new ArrayList();

    properties.add(values);
  }
  
  
  /* This method returns on particular property at the given position.
   * @param index the given position
   * @return the property object
   */
  public Object[] getProperty(int index){
    // Throws when no property has been added yet, because the list is still null, or when index is
    // outside 0 to size minus one; the cast expects an Object[], which addProperty guarantees for
    // every entry.
    return (Object[])properties.get(index);
  }
  
  
  /* This method returns all the properties of this update request as a list. Each
   * list entry is of type Object[] which may contain Object[] elements (recursive structure)
   * @return the property objects
   */
  public ArrayList getProperties(){
    return properties;
  }
  
  /* Use this method to collect all the property nodes.
   * @param node the property node
   */
  public void addPropertyNode(Node node) {
    if (propertyNodes == null)
      propertyNodes = new ArrayList();

    // Nodes are kept in insertion order, so index i in getPropertyNode is the i-th node added;
    // nothing here ties that index to the entries of the Object[] property list.
    propertyNodes.add(node);
  }

  
  /* This method returns on particular property node at the given position.
   * @param index the given position
   * @return the property node element
   */
  public Node getPropertyNode(int index) {
    // Same preconditions as getProperty: at least index plus one nodes must have been added,
    // otherwise the null list or the range check throws.
    return (Node)propertyNodes.get(index);
  }

  
  /* This method returns all the properties nodes of this update request as a list. each
   * list entry is of type Node
   * @return the property nodes
   */
  public ArrayList getPropertyNodes() {
    return propertyNodes;
  }
  
  
  /* set the indexViewJoin for the current update request
   */
  public void setIndexViewJoin(boolean indexViewJoin) {
      this.indexViewJoin = indexViewJoin;
  }
  
  /* get the indexViewJoin for the current update request
   */
  public boolean getIndexViewJoin() {
      return this.indexViewJoin;
  }
  

  /* Method sets the index information needed for 
   * further processing and error handling
   */
  public void setIndexInfo(ArrayList indexInfo) {
    // Stores the caller's list reference unchanged, so later changes to that list are visible
    // through getIndexInfo.
    this.indexInfo = indexInfo;
  }
  
  /* Method returns the index information needed for 
   * further processing and error handling
   */
  public ArrayList getIndexInfo() {
    return this.indexInfo;
  }


  /* Method sets the table lock information
   */
  public void setTableLockInfo(Hashtable tableLockInfo) {
    // Stores the reference as given, so one Hashtable can be shared with other operations and
    // changes made through either holder are seen by both.
    this.tableLockInfo = tableLockInfo;
  }

  /* Method returns the table lock information
   */
  public Hashtable getTableLockInfo() {
    return tableLockInfo;
  }

  /* Method sets the Spatial Collection information for the given key.
   */
  public void setSpatialCollInfo(String key,
    WSSpatialCollectionInfo spatialCollInfo) {
    if (this.spatialCollInfo == null)
      this.spatialCollInfo = new Hashtable<String, WSSpatialCollectionInfo>();

    // Hashtable rejects null keys and values, so a null key or a null info object throws
    // NullPointerException; a repeated key replaces the earlier entry.
    this.spatialCollInfo.put(key, spatialCollInfo);
  }

  /* Method returns the Spatial Collection information for the given key.
   */
  public WSSpatialCollectionInfo getSpatialCollInfo(String key) {
    // The field is created at construction, so the lookup normally runs; an unknown key yields
    // null, while a null key throws from Hashtable.get.
    if (this.spatialCollInfo == null)
      return null;
    else
      return this.spatialCollInfo.get(key);
  }

  /* Method returns all Spatial Collection information.
   */
  public Hashtable<String, WSSpatialCollectionInfo> getSpatialCollInfo() {
    return this.spatialCollInfo;
  }

  /* Method saves the global SRS name
   */
  public void setSRSName(String srsName) {
      this.srsName = srsName;
  }
  
  /* Method returns the global SRS name
   */
  public String getSRSName() {
      return this.srsName;
  }
  
}
