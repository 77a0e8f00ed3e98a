/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLElement, written from its callers: a Xerces DOM element
   with the XMLNode calls, child lookup by name and schema validation of its content. */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.xml.parser.schema.XSDValidator;

/** Stand-in: element of the parser's DOM. */
public class XMLElement extends ElementNSImpl implements XMLNode {
    /** An element of the document, in a namespace (or none) with the given qualified name. */
    protected XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName) {
        super(doc, namespaceURI, qualifiedName);
    }

    /** An element of the document with the given namespace, qualified and local names. */
    protected XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName) {
        super(doc, namespaceURI, qualifiedName, localName);
    }

    /** An element not yet given a name or document (callers use it as a type token). */
    public XMLElement() {
        super();
    }

    /** The child elements with the given tag name (direct children only). */
    public NodeList getChildrenByTagName(String name) {
        final List<Node> found = new ArrayList<>();
        for (Node c = getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.ELEMENT_NODE && ("*".equals(name) || name.equals(c.getNodeName())
                    || name.equals(c.getLocalName()))) {
                found.add(c);
            }
        }
        return new NodeList() {
            @Override
            public Node item(int index) {
                return index >= 0 && index < found.size() ? found.get(index) : null;
            }

            @Override
            public int getLength() {
                return found.size();
            }
        };
    }

    /** Validates this element against the validator's schema; errors go to its XMLError and throw. */
    public void validateContent(XSDValidator validator, boolean partial) throws XMLParseException {
        validator.validate(this);
    }
}
