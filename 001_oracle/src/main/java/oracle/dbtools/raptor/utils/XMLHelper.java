/*
 * Small lookups in a parsed XML document: a child element by name or by a slash-separated path
 * (a leading slash starts at the document), all child elements of one name, an attribute value
 * and the text of a child element.
 */
package oracle.dbtools.raptor.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML lookups used when reading definition files.
 */
public class XMLHelper {
    private XMLHelper() {
    }

    /**
     * @return the element reached from node by path, e.g. "queries" or "/source/queryType";
     *         null when any step is missing
     */
    public static Node getChildNode(Node node, String path) {
        if (node == null || path == null) {
            return null;
        }
        Node current = node;
        if (path.startsWith("/")) {
            current = node instanceof Document ? node : node.getOwnerDocument();
        }
        for (String step : path.split("/")) {
            if (step.length() == 0) {
                continue;
            }
            current = firstChild(current, step);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    private static Node firstChild(Node parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    /** @return the child elements of node named name, in document order */
    public static XMLNode[] getChildNodes(Node node, String name) {
        List<XMLNode> nodes = new ArrayList<XMLNode>();
        if (node != null) {
            for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof XMLNode && n instanceof Element && name.equals(n.getNodeName())) {
                    nodes.add((XMLNode) n);
                }
            }
        }
        return nodes.toArray(new XMLNode[0]);
    }

    /** @return the value of the attribute, or null when node has none of that name */
    public static String getAttributeNode(Node node, String name) {
        if (!(node instanceof Element) || !((Element) node).hasAttribute(name)) {
            return null;
        }
        return ((Element) node).getAttribute(name);
    }

    /** @return the text of the child element name, or null when there is none */
    public static String getNodeValue(Node node, String name) {
        Node child = getChildNode(node, name);
        return child == null ? null : child.getTextContent();
    }
}
