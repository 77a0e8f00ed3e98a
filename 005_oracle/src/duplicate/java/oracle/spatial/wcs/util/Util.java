/*
 * Static helpers shared by the WCS parsers and writers. They cover case-insensitive lookup in
 * servlet-style parameter maps, reads of DOM children and attributes, and collection of
 * child-element text filtered by a regex. They also marshal JAXB responses to a stream or a DOM
 * node. The helpers keep no state apart from the two precompiled patterns.
 */
package oracle.spatial.wcs.util;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.util.Logger;
import oracle.spatial.wcs.beans.WCSResponse;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
  private static Logger logger = Logger.getLogger(Util.class.getName());
	/**
	 * Matches exactly one whitespace character; Pattern objects are immutable, so this one can be
	 * shared across threads.
	 */
	public final static Pattern spacePattern = Pattern.compile("\\s");
  /**
   * Accepts three dot-separated numbers: any count of major digits, then one or two digits each
   * for minor and patch; "2.0.0" and "1.10.2" match, while "2.0" and "1.100.0" do not.
   */
  public final static Pattern versionPattern = Pattern.compile("^\\d+\\.\\d\\d?\\.\\d\\d?$");
  
  /**
   * Returns the first value of the key that equals parameterName when case is ignored; for
   * example, key "REQUEST" answers a lookup of "request". It returns null for a null map or name
   * or when nothing matches, and if keys differ only in case, the first one iterated wins.
   */
  public static String getValue(Map<String, String[]> map, String parameterName) {
    String ret = null;
    if (map != null && parameterName != null) {
      for (String key : map.keySet()) {
        if (parameterName.equalsIgnoreCase(key)) {
          ret = map.get(key)[0];
          break;
        }
      }
    }
    return ret;
  }

  /**
   * Returns the first node whose local name equals localName, or null; nodes whose local name is
   * null never match.
   */
  public static Node getChildNode(NodeList list, String localName) {
    Node retVal = null;
    Node current;
    for (int i=0; i<list.getLength(); i++) {
      current = list.item(i);
      if (localName.equals(current.getLocalName())) {
        retVal = current;
        break;
      }
    }
    return retVal;
  }
  
  /**
   * Returns null when the node, its attribute map or attrName is null, or when no attribute has
   * that name.
   */
  public static String getAttribute(Node node, String attrName) {
    String attrValue = null;
    if (node != null && node.getAttributes()!=null && attrName!=null) {
      Node attributeNode = node.getAttributes().getNamedItem(attrName);
      if (attributeNode != null) {
        attrValue = attributeNode.getNodeValue();  
      }      
    }

    return attrValue;
  }

  /**
   * Collects the value of the first child of each direct child named localName, keeping only
   * values that fully match p when p is given. For example, with versionPattern, children holding
   * "2.0.0" and "2.0" yield ["2.0.0"]. Null arguments or a node without children yield the shared
   * empty array.
   */
  public static String[] getValueArray(Node node, String localName, Pattern p) {
    String[] strValue;
    String tempValue;
    if (node != null && localName != null) {
      NodeList children = node.getChildNodes();
      if (children.getLength() == 0)
        strValue = Constants.EMPTY_STRING_ARRAY;
      else{
        List<String> tempList = new ArrayList<String>();
        for (int i=0; i<children.getLength(); i++) {
          Node current = children.item(i);
          if (localName.equals(current.getLocalName()) && current.getFirstChild() != null) {
            tempValue = current.getFirstChild().getNodeValue();
            if(p==null || p.matcher(tempValue).matches())
              tempList.add(tempValue);
          }
        }
        strValue = tempList.toArray(Constants.EMPTY_STRING_ARRAY);
      }        
    } else {
      strValue = Constants.EMPTY_STRING_ARRAY;
    }

    return strValue;
  }
  
  /**
   * Strings that contain only whitespace count as empty.
   */
  public static final boolean isEmpty(String value) {
    return value == null || value.trim().isEmpty();
  }
  
  public static void writeResponse(WCSResponse wcsResponse, OutputStream os){
    writeResponse(wcsResponse,new StreamResult(os));
  }
  
  public static void writeResponse(WCSResponse wcsResponse, Node node){
    writeResponse(wcsResponse,new DOMResult(node));
  }
  
  /**
   * Builds a JAXBContext for the response's runtime class on every call and sets the WCS 2.0
   * schemaLocation. A JAXBException is only logged, so callers get no error and may receive
   * partial output or none.
   */
  public static void writeResponse(WCSResponse wcsResponse, Result result){
    try{
      Marshaller marshaller = JAXBContext.newInstance(wcsResponse.getClass()).createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION,"http://www.opengis.net/wcs/2.0 ../../wcsAll.xsd");
      marshaller.marshal(wcsResponse, result);
    }catch (JAXBException e){
      logger.error(e);
    }
  }
}
