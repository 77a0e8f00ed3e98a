/*
 * Holds the parsed parameters of a CSW GetRecordById request as plain fields with getters and
 * setters, filled in by a parser and read back when the request is run. It keeps both a single id
 * and a list of ids, plus type names, namespace lists, root attributes and an optional XSL
 * template. The list fields start as null and are only created on the first add, so every getter
 * can return null until something has been set or added.
 */
package oracle.spatial.csw;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.cache.CacheConstants;

/**
 * J2SE Class created for Internal Use: An object of this class represents a CSW GetRecordById Request object.
 * 
 */


public class GetRecordByIdRequest
{
  /**
   * One shared logger for all instances; it is only used to trace ids as they are added.
   */
  static Logger logger = Logger.getLogger("oracle.spatial.csw.GetRecordByIdRequest");
  
  String version = null;
  String service = null;
  String elementSetName = null;
  /**
   * The single id set through setId is separate from idList; setting one never changes the other.
   */
  String id  = null;
  /**
   * Filled by addId or replaced by setIds; getId(int) and getIds read from it.
   */
  ArrayList<String> idList = null;
  /**
   * Each entry is one string made of the namespace prefix, CacheConstants.NS_SEP and the local
   * name.
   */
  ArrayList typeNames = null;
  ArrayList rootAttrs = null;
  String xslTemplateStr = null;
  ArrayList nsList = null;
  /**
   * Maps namespace prefix to namespace URI for the prefixes in scope of this request.
   */
  Hashtable scopedNSList = null;  
  
  public  GetRecordByIdRequest(){}
  
  /**
   * setScopedNSList for this request
   * @param scopedNSList An Hashtable containing namespace_prefix and
   * namespace that are scoped by the request object.
   */
  public void setScopedNSList(Hashtable scopedNSList)
  {
    // The table is stored as given, so later changes by the caller show through getScopedNSList.
    this.scopedNSList = scopedNSList;
  }
  
  /**
   * getScopedNSList for this request
   * @return Hashtable scopedNSList
   */
  public Hashtable getScopedNSList()
  {
    return this.scopedNSList;
  }
     
  /**
   * setId for this request, is a requirement within the GetRecordById request.
   * @param id
   */
  public void setId( String id )
  {
    this.id = id;
  }
      
  /**
   * gets the ID for this request
   * @return String
   */
  public String getId(){
    return this.id ;
  }
     
  /**
   * setService for this request, is a requirement
   * @param service
   */
  public void setService( String service )
  {
    this.service = service;
  }
      
  /**
   * gets the service for this request
   * @return service
   */
  public String getService(){
    return this.service ;
  }
    
  /**
   * setVersion for this request, is a requirement
   * @param version
   */
  public void setVersion( String version )
  {
    this.version = version;
  }
    
  /**
   * gets the version for this request
   * @return version
   */
  public String getVersion()
  {
    return this.version ;
  }
    
  /**
   * sets the elementSetName parameter for this request.
   * @param elementSetName
   */
  public void setElementSetName( String elementSetName )
  {
    this.elementSetName = elementSetName;
  }
    
  /**
   * gets the elementSetName for this request.
   * @return String
   */
  public String getElementSetName()
  {
    return this.elementSetName;
  }
        
  /**
   * setNSList sets the NS for which this request might 
   * contain references to within the query string.
   * @param nsList
   */
  public void setNSList( java.util.ArrayList nsList ){
    // The list is stored as given; no copy is made.
    this.nsList = nsList;
  }
      
  /**
   * gets the NS for this query.
   * @return nsList
   */
  public java.util.ArrayList getNSList(){
    return this.nsList;
  }
  
  /**
   * setRootAttrs sets the rootnode attributes within the query string.
   * @param rootAttrs
   */
  public void setRootAttrs( java.util.ArrayList rootAttrs ){
    this.rootAttrs = rootAttrs;
  }
      
  /**
   * gets the rootAttrs within for this query.
   * @return rootAttrs
   */
  public java.util.ArrayList getRootAttrs(){
    return this.rootAttrs;
  }
  
  /**
  * adds a specific type name to the list of ones this query request 
  * returns within the query.
  * @param pns String prefix name space
  * @param localName String local name.
  */
  public void addTypeName( String pns, String localName ){
    if ( typeNames == null ) typeNames = new ArrayList();
    // With prefix "csw" and local name "Record" the entry is "csw", then NS_SEP, then "Record",
    // joined in that order.
    typeNames.add(pns+CacheConstants.NS_SEP+localName);
  }
      
  /**
   * gets the typeName for this query.
   * @param idx int
   * @return String
   */
  public String getTypeName( int idx )
  {
    // Returns null before any addTypeName call; otherwise ArrayList.get throws
    // IndexOutOfBoundsException for an index outside the list.
    if (typeNames == null) return null;
    return (String)typeNames.get(idx);
  }
       
  /**
   * gets the typeNames for this query.
   * @return ArrayList typeNames
   */
  public ArrayList getTypeNames() {
    // Returns the live list, or null when no type name has been added.
    return typeNames;
  }
  
/**
   * adds the xsl Template if any is specified in the requests output parameters
   * @param xslTemplateStr
   */
  public void setXSLTemplate( String xslTemplateStr ){
    this.xslTemplateStr = xslTemplateStr;
  }
      
  /**
   * gets the xslTemplate
   * @return xslTemplateStr
   */
  public String getXSLTemplate(){
    return this.xslTemplateStr;
  }
  
  
    /**
	   * adds a specific Id to the list of Ids given by the GetRecordById request.
	   * 
	   * @param recId String local name.
	   */
  public void addId( String recId )
  {
    // The list is created on the first call, so ids keep the order in which they were added and
    // duplicates are kept.
    if ( idList == null ) idList = new ArrayList<String>();
    // Logged at finest level, so it only shows when that level is enabled.
    logger.finest("Adding recordId: "+recId);
    idList.add(recId);
  }
  
  
  /**
	   * sets the list of Ids given by the GetRecordById request.
	   */
	 public void setIds( ArrayList<String> recIds )
  {
    if ( idList == null ) idList = new ArrayList<String>();
	   	// The given list itself becomes idList, so later addId calls append to the caller's list;
	   	// passing null leaves idList null.
	   	idList = recIds;
	 }
	  
	 
  /**
   * gets the recordId for this request.
   * 
   * @param idx int index of the record id required
   */
  public String getId( int idx )
  {
    if (idList == null) return null;
    // Returns null when no id list exists; an index out of range throws IndexOutOfBoundsException
    // from ArrayList.get.
    return idList.get(idx);
  }
       
  /**
   * gets the recordIds for this request.
   * @return ArrayList Ids
   */
  public ArrayList<String> getIds() {
    // Returns the live list or null, never a copy.
    return idList;
  }

}
