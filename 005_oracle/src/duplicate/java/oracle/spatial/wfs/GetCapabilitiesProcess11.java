/*
 * Builds the WFS 1.1 capabilities document by filling in an XML template in place.
 * parsing_template normalizes the GET and POST base URIs, stamps the update sequence read from the
 * database, and points contact and operation endpoints at those URIs. It then replaces the
 * FeatureTypeList contents with the cached description of every feature type whose version is
 * 1.1.0. The node helpers use isNotWSNode to pass over whitespace-only text and comments. The
 * constructor only forwards its arguments to GetCapabilitiesProcess.
 */
package oracle.spatial.wfs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


public class GetCapabilitiesProcess11 extends GetCapabilitiesProcess {
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.GetCapabilitiesProcess11");
  public GetCapabilitiesProcess11(WFSRequest wfsreq, Connection conn,
                                  WFSResult result) throws WFSException {
    super(wfsreq, conn, result);
  }

  /**
   * Changes the given template and returns that same object; when the template is null, only the
   * URI rewriting runs and null is returned. Both URIs are dereferenced immediately, so they must
   * not be null.
   */
  protected static XMLDocument parsing_template(Connection conn,
                                               CacheManager cacheMgrWFS,
                                               XMLDocument xmlTemplate,
                                               String proxyEnabledGetBaseURI,
                                               String proxyEnabledPostBaseURI)
    throws SQLException, XSLException, IOException, Exception {

    int HTTP_idx = proxyEnabledGetBaseURI.indexOf("HTTP");

    logger.finest("getbaseURI: " + proxyEnabledGetBaseURI);
    logger.finest("HTTP_idx in getbaseURI: " + HTTP_idx);

    if (HTTP_idx >= 0){
      proxyEnabledGetBaseURI = proxyEnabledGetBaseURI.substring(0, HTTP_idx) + "http" + proxyEnabledGetBaseURI.substring(HTTP_idx + 4);
      logger.finest("modified getbaseURI: " + proxyEnabledGetBaseURI);
    }

    HTTP_idx = proxyEnabledPostBaseURI.indexOf("HTTP");

    logger.finest("postbaseURI: " + proxyEnabledPostBaseURI);
    logger.finest("HTTP_idx in postbaseURI: " + HTTP_idx);

    if (HTTP_idx >= 0){
      proxyEnabledPostBaseURI = proxyEnabledPostBaseURI.substring(0, HTTP_idx) + "http" + proxyEnabledPostBaseURI.substring(HTTP_idx + 4);
      logger.finest("modified postbaseURI: " + proxyEnabledPostBaseURI);
    }

    if (xmlTemplate != null){
      logger.finest("generating Capabilities Info for WFS 1.1");
      
      Enumeration iter = cacheMgrWFS.getFeatureTypeTable().keys();
      XMLElement root = (XMLElement)xmlTemplate.getDocumentElement();  
      
      logger.debug("Printing 1: " +
                   WFSProcessor.convertXMLToString((XMLDocument)root.getOwnerDocument()));

      // A detached element serves only as the XPath namespace resolver that binds the wfs and ows
      // prefixes used by selectNodes. The declarations are set in the xmlns namespace so they
      // count as prefix bindings rather than ordinary attributes.
      XMLElement nsresolver = (XMLElement)(new XMLDocument()).createElement("wfsNSResolve");
      
      logger.debug("Printing 2: " +
                   WFSProcessor.convertXMLToString((XMLDocument)nsresolver.getOwnerDocument()));
      
      nsresolver.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:wfs", CacheConstants.WFS_URL);
      nsresolver.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ows", "http://www.opengis.net/ows");
      
      logger.finest("updateSequence in the template before modification: " +
                    root.getAttribute("updateSequence"));
      
      // The update sequence is always replaced with the server value, so the template's stored
      // value is only logged.
      root.setAttribute("updateSequence", Long.toString(getUpdateSequenceFromServer(conn)));
      
      logger.debug("Printing 3: " +
                   WFSProcessor.convertXMLToString((XMLDocument)nsresolver.getOwnerDocument()));
      
      
      // Every contact OnlineResource is pointed at the normalized GET base URI.
      NodeList nl =
        root.selectNodes("//ows:ServiceProvider/ows:ServiceContact/ows:ContactInfo/ows:OnlineResource",
                         nsresolver);
      
      logger.debug("Printing 3.3: " + nl.getLength());
            
      if (nl != null && nl.getLength() > 0){
        
        Node nc = null;

        for (int i = 0; i < nl.getLength(); i++){
          nc = nl.item(i);
          if (proxyEnabledGetBaseURI != null){
            ((XMLElement)nc).setAttribute("xlink:href", proxyEnabledGetBaseURI);
          }
        }
      }

      NodeList nlFeatureTypeList = root.selectNodes("//wfs:FeatureTypeList", nsresolver);
      
      logger.debug("Printing 3.35: " + nlFeatureTypeList.getLength());
      
      // Only the first FeatureTypeList match is used, and it is dereferenced without a check, so
      // the template must contain one.
      Node feature_type_list_node = nlFeatureTypeList.item(0);
      XMLElement ft_list_elt = (XMLElement)feature_type_list_node;
      boolean featureListEmpty = true;
      
      logger.debug("Printing 3.4: " +
                   WFSProcessor.convertXMLToString((XMLDocument)ft_list_elt.getOwnerDocument()));      
      
      // Existing wfs:FeatureType children are removed before appending, so the list ends up
      // holding only the types added below; its other children stay.
      removeChildren(feature_type_list_node);
      
      logger.debug("Printing 3.5: " +
                   WFSProcessor.convertXMLToString((XMLDocument)ft_list_elt.getOwnerDocument()));
      
      // Keys come from a Hashtable enumeration, so feature types are appended in no defined order.
      while (iter.hasMoreElements()){
        String ftName = (String)iter.nextElement();
        logger.finest("ftName : " + ftName);
        Hashtable ftObj = (Hashtable)cacheMgrWFS.getFeatureTypeTable().get(ftName);
        String version = (String)ftObj.get(CacheConstants.WFS_VERSION);
        // Only types registered as 1.1.0 are listed; the version is dereferenced directly, so
        // every cache entry needs one.
        if (version.equals("1.1.0")){

          XMLDocument ft_document = (XMLDocument)ftObj.get(CacheConstants.FEATUREDESC);
          String ns_prefix = (String)ftObj.get(CacheConstants.NAMESPACEPREFIX);
          String ns_url    = (String)ftObj.get(CacheConstants.NAMESPACEURL);
          // Declaring the type's prefix on the root lets qualified names in the imported
          // description resolve. This is skipped when the URL is null or equals WFSConstants.NULL,
          // or when the prefix is null.
          if (ns_url != null && !ns_url.equals(WFSConstants.NULL) && ns_prefix != null){
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + ns_prefix, ns_url);
          }
          
          // Both branches append the same deep import; they differ only in logging, and
          // featureListEmpty just marks the first append.
          if (featureListEmpty){
            logger.finest("First");
            XMLElement target = (XMLElement)ft_document.getDocumentElement();
            logger.debug("Printing 4: " +
                         WFSProcessor.convertXMLToString((XMLDocument)target.getOwnerDocument()));            
            logger.finest("target.getAttribute() : " + target.getAttribute("xmlns"));
            // importNode makes a deep copy that belongs to the template's document, which DOM
            // requires before appending. The cached description document is left unchanged.
            ft_list_elt.appendChild(xmlTemplate.importNode(target, true));
            logger.debug("Printing 5: " +
                         WFSProcessor.convertXMLToString((XMLDocument)ft_list_elt.getOwnerDocument()));
            logger.finest("len : " + ft_list_elt.getChildNodes().getLength()); 
            featureListEmpty = false;
          }
          else{
            logger.finest("Second");
            XMLElement target = (XMLElement)ft_document.getDocumentElement();
            logger.debug("Printing 6: " +
                         WFSProcessor.convertXMLToString((XMLDocument)target.getOwnerDocument()));
            ft_list_elt.appendChild(xmlTemplate.importNode(target, true));
            logger.debug("Printing 7: " +
                         WFSProcessor.convertXMLToString((XMLDocument)ft_list_elt.getOwnerDocument()));
            logger.finest("len : " + ft_list_elt.getChildNodes().getLength());
          }
        }
      }  
      logger.finest("final len : " + ft_list_elt.getChildNodes().getLength());
      
      
      logger.finest("Placing getbaseURI and postbaseURI into WFS 1.1 GetCap output");
      
      // Every GET endpoint under ows:DCP/ows:HTTP receives the GET base URI, and the loop after it
      // does the same for POST endpoints with the POST base URI.
      NodeList nlDCP = root.selectNodes("//ows:DCP/ows:HTTP/ows:Get", nsresolver);
      
      Node nc = null;

      for (int i = 0; i < nlDCP.getLength(); i++){
        nc = nlDCP.item(i);
        if (proxyEnabledGetBaseURI != null){
          ((XMLElement)nc).setAttribute("xlink:href", proxyEnabledGetBaseURI);
        }
      }
      
      
      NodeList nlDCP1 = root.selectNodes("//ows:DCP/ows:HTTP/ows:Post", nsresolver);
      
      nc = null;

      for (int i = 0; i < nlDCP1.getLength(); i++){
        nc = nlDCP1.item(i);
        if (proxyEnabledPostBaseURI != null){
          ((XMLElement)nc).setAttribute("xlink:href", proxyEnabledPostBaseURI);
        }
      }
      
    }

    return xmlTemplate;
  }


  /**
   * Removes only direct children in the WFS namespace whose local name is FeatureType, skipping
   * whitespace text and comments. Matches are collected first and removed afterwards because the
   * child NodeList is live, and removing while indexing would shift later nodes and skip some.
   */
  static void removeChildren(Node childless_parent_node){
    NodeList nl = childless_parent_node.getChildNodes();
    ArrayList al = new ArrayList();
    
    for (int i = 0; i < nl.getLength(); i++){
      Node n = nl.item(i);
      if (!isNotWSNode(n))
        continue;
      if (n.getNamespaceURI().equals(CacheConstants.WFS_URL)){
        if (n.getLocalName().equals("FeatureType")){
          al.add(n);
        }
      }
    }
    
    for (int i = 0; i < al.size(); i++){
      Node cn = (Node)al.get(i);
      childless_parent_node.removeChild(cn);
    }
  }

  /**
   * Removes every child except whitespace-only text and comments, elements included, and collects
   * them first for the same live-list reason as removeChildren.
   */
  static void removeTextChildren(Node parent){
    NodeList nl = parent.getChildNodes();
    ArrayList al = new ArrayList();
    
    for (int i = 0; i < nl.getLength(); i++){
      Node n = nl.item(i);
      if (!isNotWSNode(n))
        continue;
      al.add(n);
    }
    
    for (int i = 0; i < al.size(); i++){
      Node cn = (Node)al.get(i);
      parent.removeChild(cn);
    }
  }
  
  /**
   * Returns false for comments and for text nodes that are null, empty or whitespace-only, and
   * true otherwise; for example, a text node "  \n" gives false and "abc" gives true.
   */
  static boolean isNotWSNode(Node n){
    if (((n.getNodeName().equals("#text") ) &&
         (n.getNodeValue() == null || 
          n.getNodeValue().trim().equals("")))
        || n.getNodeType() == Node.COMMENT_NODE)
      return false;  
    
    return true;
  }
  
}
