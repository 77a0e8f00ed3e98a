/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLNode, written from its callers: the node calls the
   parser's DOM adds to the W3C DOM (XPath selection through the JDK's javax.xml.xpath, printing through the
   JDK's identity transform). XMLDocument and XMLElement (Xerces DOM classes) implement it. */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Stand-in: a node of the parser's DOM. */
public interface XMLNode extends Node {
    /** Nodes the XPath expression selects from this node; prefixes resolve against this node's scope. */
    default NodeList selectNodes(String xpath) throws XSLException {
        return selectNodes(xpath, XMLNodes.resolverOf(this));
    }

    /** Nodes the XPath expression selects from this node, prefixes resolved by the resolver. */
    default NodeList selectNodes(String xpath, NSResolver resolver) throws XSLException {
        return (NodeList) XMLNodes.evaluate(this, xpath, resolver, XPathConstants.NODESET);
    }

    /** Nodes the XPath expression selects, prefixes resolved against the given element's scope. */
    default NodeList selectNodes(String xpath, XMLElement nsElement) throws XSLException {
        return selectNodes(xpath, XMLNodes.resolverOf(nsElement));
    }

    /** The first node the XPath expression selects from this node, or null. */
    default Node selectSingleNode(String xpath) throws XSLException {
        return selectSingleNode(xpath, XMLNodes.resolverOf(this));
    }

    /** The first node the XPath expression selects, prefixes resolved by the resolver, or null. */
    default Node selectSingleNode(String xpath, NSResolver resolver) throws XSLException {
        return (Node) XMLNodes.evaluate(this, xpath, resolver, XPathConstants.NODE);
    }

    /** The string value of the XPath expression, prefixes resolved by the resolver. */
    default String valueOf(String xpath, NSResolver resolver) throws XSLException {
        return (String) XMLNodes.evaluate(this, xpath, resolver, XPathConstants.STRING);
    }

    /** The text this node holds. */
    default String getText() {
        return getTextContent();
    }

    /** The document that holds this node. */
    default XMLDocument getDocument() {
        Node n = this instanceof Document ? this : getOwnerDocument();
        return n instanceof XMLDocument ? (XMLDocument) n : null;
    }

    /** Writes this node as XML text (UTF-8) to the stream. */
    default void print(OutputStream out) throws IOException {
        XMLNodes.print(this, new StreamResult(out), "UTF-8");
        out.flush();
    }

    /** Writes this node as XML text in the given encoding to the stream. */
    default void print(OutputStream out, String encoding) throws IOException {
        XMLNodes.print(this, new StreamResult(out), encoding);
        out.flush();
    }

    /** Writes this node as XML text to the writer. */
    default void print(Writer out) throws IOException {
        XMLNodes.print(this, new StreamResult(out), null);
        out.flush();
    }

    /** Helpers of the default methods. */
    final class XMLNodes {
        private XMLNodes() {
        }

        static NSResolver resolverOf(Node scope) {
            return prefix -> scope == null ? null
                    : (scope instanceof Document && ((Document) scope).getDocumentElement() != null
                            ? ((Document) scope).getDocumentElement() : scope).lookupNamespaceURI(prefix);
        }

        static Object evaluate(Node node, String xpath, NSResolver resolver, javax.xml.namespace.QName type)
                throws XSLException {
            XPath xp = XPathFactory.newInstance().newXPath();
            if (resolver != null) {
                xp.setNamespaceContext(new NamespaceContext() {
                    @Override
                    public String getNamespaceURI(String prefix) {
                        String uri = resolver.resolveNamespacePrefix(prefix);
                        return uri == null ? javax.xml.XMLConstants.NULL_NS_URI : uri;
                    }

                    @Override
                    public String getPrefix(String uri) {
                        return null;
                    }

                    @Override
                    public Iterator<String> getPrefixes(String uri) {
                        return Collections.emptyIterator();
                    }
                });
            }
            try {
                return xp.evaluate(xpath, node, type);
            } catch (XPathExpressionException e) {
                throw new XSLException(e.getMessage() == null ? String.valueOf(e.getCause()) : e.getMessage(), e);
            }
        }

        static void print(Node node, StreamResult result, String encoding) throws IOException {
            try {
                Transformer t = TransformerFactory.newInstance().newTransformer();
                if (encoding != null) {
                    t.setOutputProperty(OutputKeys.ENCODING, encoding);
                }
                if (!(node instanceof Document)) {
                    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                }
                t.transform(new DOMSource(node), result);
            } catch (TransformerException e) {
                throw new IOException(e.getMessage(), e);
            }
        }
    }
}
