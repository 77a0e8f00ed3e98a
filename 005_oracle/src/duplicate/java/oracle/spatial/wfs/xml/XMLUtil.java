/*
 * Turns lists of Feature beans into XML strings and reads values back out of XML text. The
 * builders create a DOM document through createNewDocument, attach content through addChild and
 * addAttribute, and serialize it through createStringFromXMLDocument. The readers parse text with
 * the Oracle DOMParser in parseString, then query the result with relative XPath through
 * selectNodes. parseString, createNewDocument, createStringFromXMLDocument,
 * selectFirstFeatureNode and getTagValue log library errors and return null instead of throwing.
 * The demo helpers append feature and request elements to a parent element that the caller
 * supplies and owns.
 */
package oracle.spatial.wfs.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.wfs.beans.Feature;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParser;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLUtil {

    private static Logger logger = Logger.getLogger(XMLUtil.class.getName());

    private XMLUtil() {
    }

    /**
     * This method creates a XML String based on a set of objects
     * containing the table publishing information
     *
     * @param beans
     *            Objects containing the table publish information
     * @param root
     *            Name of the root node in the XML structure
     * @return XML String with the publish information
     */
    public static String getXMLStringFromFeatures(List<Feature> beans, String root) {
        // Each bean becomes one <feature> element with a published attribute and a fixed sequence
        // of children. A null bean value still produces its child element, left empty, because
        // addChild skips only the text node.
        Document doc = XMLUtil.createNewDocument(root);
        Element rootNode = doc.getDocumentElement();

        // Build the xml from the features
        for (Feature bean : beans) {
            Element featureNode = doc.createElement("feature");
            XMLUtil.addAttribute(featureNode, "published", Boolean.toString(bean.isPublished()));
            XMLUtil.addChild(featureNode, "objectType", bean.getObjectType());
            XMLUtil.addChild(featureNode, "table", bean.getTableName());
            XMLUtil.addChild(featureNode, "owner", bean.getTableOwner());
            XMLUtil.addChild(featureNode, "srid", bean.getSrid());
            XMLUtil.addChild(featureNode, "column", bean.getSpatialColumnName());

            // Published feature information
            XMLUtil.addChild(featureNode, "id", bean.getFeatureTypeId());
            XMLUtil.addChild(featureNode, "name", bean.getFeatureTypeName());
            XMLUtil.addChild(featureNode, "alias", bean.getNamespaceAlias());
            XMLUtil.addChild(featureNode, "version", bean.getWfsVersion());
            XMLUtil.addChild(featureNode, "url", bean.getNamespaceURL());

            // Arrays.toString gives a bracketed list, so {"ID","NAME"} becomes "[ID, NAME]". A
            // null array gives an empty element rather than the text "null".
            XMLUtil.addChild(featureNode, "columnNames",
                    bean.getColumnNames() == null ? "" : Arrays.toString(bean.getColumnNames()));

            rootNode.appendChild(featureNode);
        }
        return XMLUtil.createStringFromXMLDocument(doc);
    }

    /**
     * Gets the metadata of the specified list of Feature objects
     *
     * @param beans
     *            List of Feature objects
     * @return the metadata of the specified list of Feature objects
     */
    public static String getXMLStringFromMetaData(List<Feature> beans) {
        // Produces a <tables> root with one <object> per feature. Unlike getXMLStringFromFeatures,
        // the table facts go into attributes, and each metadata row becomes a nested <column>
        // element.
        Document doc = XMLUtil.createNewDocument("tables");
        Element docEle = doc.getDocumentElement(); // Gets the root node

        // Loops through all the features
        for (Feature curFeature : beans) {
            Element table = doc.createElement("object");

            // Sets the name, object type and published status of the table
            XMLUtil.addAttribute(table, "name", curFeature.getTableName());
            XMLUtil.addAttribute(table, "type", curFeature.getObjectType());
            XMLUtil.addAttribute(table, "published", Boolean.toString(curFeature.isPublished()));

            // If the table is already published it's name is shown in the XML
            if (curFeature.isPublished()) {
                XMLUtil.addAttribute(table, "featureName", curFeature.getFeatureTypeName());
                XMLUtil.addAttribute(table, "featureId", curFeature.getFeatureTypeId());
            }

            // Iterates through the metadata's columns
            for (String[] rows : curFeature.getMetaData()) {
                // A null value creates an empty <column> element that only serves as the container
                // for the three children added next.
                Element column = XMLUtil.addChild(table, "column", null);
                XMLUtil.addChild(column, "name", rows[0]);
                XMLUtil.addChild(column, "null", rows[1]);
                XMLUtil.addChild(column, "type", rows[2]);
            }

            docEle.appendChild(table); // Adds the table Element to the root node
        }

        String result = XMLUtil.createStringFromXMLDocument(doc);
        return result;
    }

    /**
     * Creates a new XML document with the specified Root node
     *
     * @param rootNode
     *            Name of the new root node
     * @return a new XML document with the specified Root node
     */

    private static Document createNewDocument(String rootNode) {
        // On ParserConfigurationException the error is logged and null is returned.
        Document doc = null;

        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
            doc = docBuilder.newDocument();
            // The given name becomes the document element, which later code reaches through
            // getDocumentElement.
            Element root = doc.createElement(rootNode);
            doc.appendChild(root);
        } catch (ParserConfigurationException ex) {
            logger.severe("Error creating new XML document");
        }
        return doc;
    }

    /**
     * Adds a new Element (<node>value</node>) containing a Text Node to the parent
     * Element
     *
     * @param parent
     *            Parent Element where the new Element node will be added
     * @param key
     *            Element node name
     * @param value
     *            Text Node value
     * @return the newly created Element containing the added value
     */
    private static Element addChild(Element parent, String key, String value) {
        // The element is created from the parent's owner document so that it can be appended. A
        // node from another document would be rejected unless it were imported first.
        Element newElement = parent.getOwnerDocument().createElement(key);

        // If the Text Node value is not null then add it, else just create
        // the node with no value
        if (value != null) {
            newElement.appendChild(parent.getOwnerDocument().createTextNode(value));
        }

        parent.appendChild(newElement);

        return newElement;
    }

    /**
     * Adds an attribute to the specified XML node
     *
     * @param node
     *            XML node where the attribute will be added
     * @param name
     *            Name of the attribute
     * @param value
     *            Value fo the attribute
     */
    private static void addAttribute(Element node, String name, String value) {
        // setAttributeNode replaces any attribute with the same name, so two calls with one name
        // keep the last value.
        Attr newAttribute = node.getOwnerDocument().createAttribute(name);
        newAttribute.setValue(value);
        node.setAttributeNode(newAttribute);
    }

    /**
     * Creates a String from a DOM Document
     *
     * @param doc
     *            DOM Document
     * @return a String representing the DOM Document
     */
    public static String createStringFromXMLDocument(Document doc) {
        String output = null;

        try {
            // Normalizes the document structure
            doc.getDocumentElement().normalize();

            TransformerFactory transfac = TransformerFactory.newInstance();
            Transformer trans = transfac.newTransformer();

            trans.setOutputProperty(OutputKeys.INDENT, "yes");
            StreamResult result = new StreamResult(new StringWriter());

            // Serializes the XML document as a String
            trans.transform(new DOMSource(doc), result);
            // The StringWriter holds the whole serialized document, including the XML declaration,
            // which the transformer writes by default.
            output = result.getWriter().toString();
        } catch (TransformerException ex) {
            logger.log(Level.SEVERE, "Error in transformation of xml string.", ex);
        }
        return output;
    }

    /**
     * Parses a String into a DOM document
     *
     * @param xml
     *            String to parse
     * @return DOM document representing the specified String
     */
    public static XMLElement parseString(String xml) {
        // A new parser is made on each call, so calls share no parser state.
        DOMParser parser = new DOMParser();
        Document doc = null;

        try {
            // Entity references are not expanded, so external entities are not resolved
            parser.setAttribute(XMLParser.EXPAND_ENTITYREF, Boolean.FALSE);
            parser.parse(new StringReader(xml));
            doc = parser.getDocument();
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "Error in parsing xml string.", ex);
        }
        return doc == null ? null : (XMLElement) doc.getDocumentElement();
    }

    /**
     * Selects the first feature node element of the XML structure
     * 
     * @param xml
     *            String containing the xml structure to parse
     * @return a XMLElement that represents the first feature node of the XML
     *         structure specified
     */
    public static XMLElement selectFirstFeatureNode(String xml) {
        // "feature" is a relative XPath, so only direct <feature> children of the document element
        // match. This fits the output of getXMLStringFromFeatures. If there are no matches, the
        // result is null.
        XMLElement root = parseString(xml);
        XMLElement result = null;

        try {
            NodeList temp = root == null ? null : root.selectNodes("feature");
            if (temp != null && temp.getLength() > 0) {
                result = (XMLElement) temp.item(0);
            }
        } catch (XSLException ex) {
            logger.log(Level.SEVERE, "Error selecting nodes.", ex);
        }
        return result;
    }

    /**
     * Gets the value of the specified tag in the node passed
     * 
     * @param node
     *            XML node from where the value is to be extracted
     * @param tag
     *            Tag to search for
     * @return the value of the specified tag in the node passed
     */
    public static String getTagValue(XMLElement node, String tag) {
        String result = null;
        try {
            // tag is evaluated as XPath relative to node, and only the text of the first match is
            // returned. For example, on a node from getXMLStringFromFeatures, tag "table" yields
            // the table name. With no match the result stays null.
            NodeList temp = node.selectNodes(tag);
            if (temp != null && temp.getLength() > 0) {
                result = ((XMLElement) temp.item(0)).getText();
            }
        } catch (XSLException ex) {
            logger.log(Level.SEVERE, "Error getting tag value.", ex);
        }
        return result;
    }

    /**
     * Gets the attribute value of the specified node
     * 
     * @param node
     *            XML node to get the attribute value from
     * @param attribute
     *            Name of the attribute
     * @return the attribute value of the specified node
     */
    public static String getAttributeValue(XMLElement node, String attribute) {
        // Under the DOM contract a missing attribute yields an empty string, not null.
        return node.getAttribute(attribute);
    }

    // Demo config

    public static HashMap<String, String> getNameValueMap(Element parent) {
        // Maps each child's node name to its text content, and a duplicate name keeps the last one.
        // Every child is cast to Element, so parent must hold only element children, with no
        // whitespace text between them.
        HashMap<String, String> result = new HashMap<String, String>();
        NodeList nodes = parent.getChildNodes();
        for (int j = 0; j < nodes.getLength(); j++) {
            Element temp = (Element) nodes.item(j);
            result.put(temp.getNodeName(), temp.getTextContent());
        }
        return result;
    }

    public static Element appendDemoFeatureChild(Element parent, boolean locked,
                                                 String featureName, String featurePath) {
        Element featureNode = parent.getOwnerDocument().createElement("feature");

        // The attribute is written only when locked is true. Unlocked features carry no locked
        // attribute rather than locked="false".
        if (locked) {
            XMLUtil.addAttribute(featureNode, "locked", "true");
        }
        XMLUtil.addChild(featureNode, "name", featureName);
        XMLUtil.addChild(featureNode, "path", featurePath);

        parent.appendChild(featureNode);
        return featureNode;
    }

    public static Element appendDemoRequestChild(Element parent, int id, int requestType,
                                                 String requestFileName) {
        Element requestNode = parent.getOwnerDocument().createElement("request");

        // id is used twice, as an attribute and in the display name: id 3 gives id="3" and
        // <name>Request 3</name>. requestType is written as its decimal string.
        XMLUtil.addAttribute(requestNode, "id", String.valueOf(id));
        XMLUtil.addChild(requestNode, "name", "Request " + id);
        XMLUtil.addChild(requestNode, "type", String.valueOf(requestType));
        XMLUtil.addChild(requestNode, "file", requestFileName);

        parent.appendChild(requestNode);
        return requestNode;

    }

}
