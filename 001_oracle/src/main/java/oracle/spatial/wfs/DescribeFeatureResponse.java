/*
 * Holds the XML document built for a describe-feature response and its root element.
 * getXMLDocument creates an empty document when none has been set, so it never returns null, while
 * the root stays null until setRoot.
 */
package oracle.spatial.wfs;

import oracle.spatial.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DescribeFeatureResponse {
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.DescribeFeatureResponse");
    
  XMLDocument resultDoc = null;
  XMLElement root = null;
    
  public XMLDocument getXMLDocument() {
    if (resultDoc == null) {
      resultDoc = new XMLDocument();
    }
    return resultDoc;
  }
    
  public void setXMLDocument(XMLDocument doc) {
    resultDoc = doc;
  }
    
  public void setRoot(XMLElement node) {
    root = node;
  }
    
  public XMLElement getRoot() {
    return root;
  }
}
