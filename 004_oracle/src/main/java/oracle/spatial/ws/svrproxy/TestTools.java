/*
 * Converts a parsed DOM element tree into an equivalent SAAJ SOAPElement tree so it can be passed
 * to makeSpatialRequest. Names, namespace declarations, attributes, trimmed text and child
 * elements are carried over.
 */
package oracle.spatial.ws.svrproxy;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;

import oracle.webservices.soap.VersionedSOAPFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TestTools {
  private static final SOAPFactory m_soapFactory;
  static {
    SOAPFactory f;
    try {
      f = SOAPFactory.newInstance();
    } catch (Exception e) {
      f = null;
    };
    m_soapFactory = f;
  }


    /**
     * Converts source DOM node tree to destined SOAP Element tree, 
     * including name spaces
     * @param source
     * @return SOAPElement
     */
    public static SOAPElement nodeToSoapElement(Node source) {
        try {
            SOAPElement result =
                    VersionedSOAPFactory.newInstance().createElement(source.getLocalName(), 
                                                         source.getPrefix(),
                                                         source.getNamespaceURI());
            NamedNodeMap attr = source.getAttributes();
            // Each attribute is handled by its node name. xmlns:p declares prefix p (substring(6)
            // drops the six characters of "xmlns:"), and bare xmlns declares the default namespace
            // under prefix "". A name without a colon becomes an unqualified attribute, and any
            // other name keeps its local name, prefix and namespace URI.
            for (int attrNum = 0; attrNum < attr.getLength(); attrNum++) {
                Node attrNode = attr.item(attrNum);
                if (attrNode.getNodeName().startsWith("xmlns:"))
                    result.addNamespaceDeclaration(attrNode.getNodeName().substring(6),
                                                   attrNode.getNodeValue());
                else if (attrNode.getNodeName().equals("xmlns")) 
                       result.addNamespaceDeclaration("", attrNode.getNodeValue());      
                else if (attrNode.getNodeName().indexOf(":")<0)
                    result.addAttribute(m_soapFactory.createName(attrNode.getNodeName()),
                                       attrNode.getNodeValue());
                else 
                result.addAttribute(m_soapFactory.createName(attrNode.getLocalName(), 
                                                    attrNode.getPrefix(),
                                                    attrNode.getNamespaceURI()),
                                    attrNode.getNodeValue());
            }
            // Text is trimmed, so " CA " becomes "CA" and indentation between tags is dropped.
            // Element children are converted recursively, and other node types, such as comments,
            // are not copied.
            for (Node child = source.getFirstChild(); child != null;
                 child = child.getNextSibling()) {
                if (child.getNodeType() == Node.TEXT_NODE) {
                    String text = child.getNodeValue().trim();
                    // skip whitespace-only text
                    if (text.length() > 0) {
                        result.addTextNode(text);
                    }
                } else if (child instanceof Element)
                    result.appendChild(nodeToSoapElement(child));
            }
            return result;
        } catch (Exception e) {
            // A failure in a nested child is wrapped again at each level above it.
            throw new RuntimeException("Failed to convert node to SOAP element", e);
        }
    }
}
