/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLDocument, written from its callers: a Xerces DOM
   document whose elements are XMLElement nodes, with the XMLNode calls. */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/** Stand-in: parsed or built XML document. */
public class XMLDocument extends DocumentImpl implements XMLNode {
    /** An empty document. */
    public XMLDocument() {
    }

    /** A copy of the document that is again an XMLDocument (the catalog cache copies its templates). */
    @Override
    public org.w3c.dom.Node cloneNode(boolean deep) {
        XMLDocument copy = new XMLDocument();
        cloneNode(copy, deep);
        return copy;
    }

    @Override
    public Element createElement(String tagName) throws DOMException {
        return new XMLElement(this, null, tagName);
    }

    @Override
    public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException {
        return new XMLElement(this, namespaceURI, qualifiedName);
    }

    @Override
    public Element createElementNS(String namespaceURI, String qualifiedName, String localName) throws DOMException {
        return new XMLElement(this, namespaceURI, qualifiedName, localName);
    }

    @Override
    public org.w3c.dom.Text createTextNode(String data) {
        return new XMLText(this, data);
    }

    /** The version given in the XML declaration. */
    public String getVersion() {
        return getXmlVersion();
    }

    /** Sets the version of the XML declaration. */
    public void setVersion(String version) {
        setXmlVersion(version);
    }

    /** Sets the encoding the document is written in. */
    public void setEncoding(String encoding) {
        setXmlEncoding(encoding);
    }
}
