/*
 * Holds the parsed parameters of a DescribeFeatureType request: requested type names and their
 * nodes, the distinct target namespaces of those types, version, service, output format and
 * namespace lists. addTypeName checks each name against the WFS feature-type cache as the name is
 * added and records that type's namespace. populateDescribeFeatureAttributes copies name/value
 * attribute pairs onto an instance and enforces the single allowed output format.
 */
package oracle.spatial.wfs;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheManager;



public class DescribeFeatureRequest {
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.DescribeFeatureRequest");

  ArrayList typeNames ;
  ArrayList typeNameNodes;
  ArrayList targetNS;

  Hashtable scopedNSList;  
  
  String version;
  String service;
  String outputFormat;
  
  
  ArrayList nsList;

  public void setScopedNSList(Hashtable list){
      this.scopedNSList = list;  
  }
  
  public Hashtable getScopedNSList(){
        return scopedNSList;  
    }
  /**
   * Appends tn before looking it up in the cache's feature-type table, so tn stays in typeNames
   * even when an unknown name raises WFS-1021. Both lists are created on first use.
   */
  public void addTypeName(String tn, CacheManager cacheMgrWFS) throws WFSException{
    if (typeNames == null)
      typeNames = new ArrayList();
    logger.finest("typename: " + tn);
    typeNames.add(tn);
    // Diagnostic output only; at finest level it logs the whole table once for every entry.
    for (int i = 0; i < cacheMgrWFS.getFeatureTypeTable().size(); i++){
      logger.finest("Hashtable's featuretypes for " + i + "th featuretype: " + (cacheMgrWFS.getFeatureTypeTable()).toString());
    }
    Hashtable ftobj = (Hashtable)cacheMgrWFS.getFeatureTypeTable().get(tn);
    if (ftobj == null) throw new WFSException("WFS-1021", "", "Unknown Feature Type", null);
    

    String namespaceURL = (String) ftobj.get(CacheConstants.NAMESPACEURL);
    if (targetNS == null){
      targetNS = new ArrayList();
    }
    // Namespaces are de-duplicated, so two types in the same namespace add one entry, and targetNS
    // can be shorter than typeNames.
    if (WFSUtil.isNotIn(namespaceURL, targetNS)){
      targetNS.add(namespaceURL);
    }
  }
  /**
   * Reads the de-duplicated namespace list by position and throws IndexOutOfBoundsException past
   * its end.
   */
  public String getTargetNamespace( int which_typeName){
    return (String)targetNS.get(which_typeName);
  }
  public ArrayList getTargetNSList(){
    return targetNS;
  }


  public void setTargetNsList(ArrayList ns){
    this.targetNS = ns;

  }
  public void setTypeNames(ArrayList al){
    this.typeNames = al;
  }

  public ArrayList getTypeNames(){
    return this.typeNames;
  }

  public void setTypeNameNodes(ArrayList al){
    this.typeNameNodes = al;
  }

  public ArrayList getTypeNameNodes(){
    return this.typeNameNodes;
  }

  public void setVersion(String version){
    this.version = version;
  }

  public String getVersion(){
    return this.version;
  }

  public void setService(String service){
    this.service = service;
  }

  public String getService(){
    return this.service;
  }

  public void setOutputFormat(String outputFormat){
    this.outputFormat = outputFormat;
  }

  public String getOutputFormat(){
    return this.outputFormat;
  }

  public void setNSList(ArrayList al){
    this.nsList = al;
  }

  public ArrayList getNSList(){
    return this.nsList;
  }
  
  /**
   * Each element of atts is a String[] whose [0] is the attribute name and [1] its value. Names
   * match case-sensitively, unknown names are ignored, and a later duplicate overwrites an earlier
   * one.
   */
  static void populateDescribeFeatureAttributes (ArrayList atts,
                                                 DescribeFeatureRequest d,
                                                 WFSRequest wfsrequest)
    throws WFSException{

    for (int i = 0; i < atts.size(); i++){
      String[] ar = (String[])atts.get(i);

      if (ar[0].equals("version")){ d.setVersion(ar[1]);}
      if (ar[0].equals("service")){ d.setService(ar[1]);}
      // The format is stored before it is checked, and any value other than "XMLSCHEMA" is passed
      // to WFSProcessor.throwWFSException with WFS-1019.
      if (ar[0].equals("outputFormat")){ d.setOutputFormat(ar[1]);
        if (!ar[1].equals("XMLSCHEMA")) WFSProcessor.throwWFSException(wfsrequest, "WFS-1019", null);
      }
      
    }
  }

}
