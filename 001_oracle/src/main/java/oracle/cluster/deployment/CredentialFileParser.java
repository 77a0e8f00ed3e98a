/*
 * Reads a credential XML file into a DOM tree, validating it against an XSD during the parse, and
 * answers lookups from that tree. The constructor parses the file once and keeps the document and
 * its root element. Every later call reads only this already-parsed tree and never parses again.
 * Section lookups walk recursively from the root's children to elements whose id attribute matches
 * the section, then copy every attribute below them into a map. The ASM and GNS lookups instead
 * scan the whole tree for fixed attribute names and pass the collected map to the matching
 * properties implementation.
 */
package oracle.cluster.deployment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.impl.credentials.ASMPropertiesImpl;
import oracle.cluster.impl.credentials.GNSPropertiesImpl;
import oracle.cluster.resources.PrCiMsgID;
import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class is a front end to parse a XML credential file.
 * 
 * It reads the credential file into a DOM tree. All the users of this class has
 * to do is to 1. Provide the correct XML file path. 2. Provide the absolute
 * location of corresponding XSD Schema file in Java classpath scope. 3. Provide
 * the correct key/section string to the parser for which they were looking to
 * read the values from the XML file.
 * 
 * Use getProperty() method if the key has only one <name, value> attribute.
 * 
 * Use getProperties() if the key has more than one attribute. This method
 * return all the <name,value> attributes of a section and its children into a
 * HashMap.
 * 
 * SCHEMA VALIDATION: The XML file is validated against the given XSD, which is
 * looked up in the Java classpath first and otherwise taken as a file path.
 * 
 * 
 * e.g. <?xml version="1.0" encoding="UTF-8" standalone="no"?> <root> <GNSCRED
 * id="xxxxxx" mode="create"> <connection> <property name="user"
 * value="foo"></property> <property name="password"
 * value="********"></property> </connection> </GNSCRED> </root>
 * 
 * XML_Filepath : Absolute path for the XML file XSD_Resource : Absolute
 * location of XSD file embedded in the Java classpath section : xxxxxx (this is
 * the key for which you want to get the values.)
 * 
 * Note: The basic assumption is that , the user inputs will be unique. For
 * example: The GNS credential file will be unique per service. This class will
 * not be useful if this condition is not satisfied.
 */
public class CredentialFileParser {

    /**
     * In this class both fields are assigned only in loadXmlFile, one after the other, so an
     * instance whose constructor returned always has them set.
     */
    Document m_document = null;
    Element m_docRoot = null;
    /**
     * Attribute that names a section; its value is compared with the requested section ignoring
     * case.
     */
    private final static String ID = "id";

    /**
     * Constructs the CredentialFileParser.
     * 
     * @param xmlFilePath
     *            xmlFilePath Absolute path for the XML file
     * 
     * @param xsdResource
     *            Absolute location of XSD file embedded in the Java classpath
     * 
     * @throws CredentialFileParserException
     */

    public CredentialFileParser(String xmlFilePath, String xsdResource)
            throws CredentialFileParserException {

        // Load the file to an XML document
        loadXmlFile(xmlFilePath, xsdResource);
    }

    /**
     * Loads the xml document to DOM Tree and get the root element of the
     * document
     * 
     * @param xmlFilePath
     *            Absolute path for the XML file
     * @param xsdResource
     *            Absolute location of XSD file embedded in the Java classpath
     * 
     * @throws CredentialFileParserException
     */

    private void loadXmlFile(String xmlFilePath, String xsdResource)
            throws CredentialFileParserException {

        DocumentBuilderFactory xmlFactory = DocumentBuilderFactory
                .newInstance();
        DocumentBuilder xmlParser = null;

        // The path is turned into a file URI because parse(String) expects a URI. File.toURI
        // resolves a relative path against the current working directory.
        String xmlFilePathURI = new File(xmlFilePath).toURI().toString();

        // Class.getResource resolves a name without a leading "/" relative to this class's package
        // and a name with one from the classpath root. When no resource is found, the same string
        // is used as a file path, so a schema outside the classpath still works.
        URL xsdURI = getClass().getResource(xsdResource);
        String xsdURIFile = null;
        if (null != xsdURI) {
            xsdURIFile = xsdURI.toString();
        } else {
            xsdURIFile =  new File(xsdResource).toURI().toString();
        }

        try {
            Trace.out("xsd URI = " + xsdURIFile);
            Trace.out("xml URI = " + xmlFilePathURI);

            // Checked before any parser setup, so a missing credential file is reported as
            // NO_SUCH_FILE with its path rather than as an IOException from parse.
            if (!(new File(xmlFilePath).exists())) {
                throw new CredentialFileParserException(
                		PrCiMsgID.NO_SUCH_FILE, xmlFilePath);
            }

            if (xsdURIFile == null) {
                throw new CredentialFileParserException(
                		PrCiMsgID.XSD_RESOURCE_NULL, xsdResource);
            }

            // Together with setValidating(true), the schemaLanguage and schemaSource attributes
            // make the parser validate against the W3C XML Schema at xsdURIFile instead of against
            // a DTD.
            xmlFactory
                    .setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                            "http://www.w3.org/2001/XMLSchema");
            xmlFactory.setNamespaceAware(true);
            xmlFactory.setValidating(true);
            xmlFactory
                    .setAttribute(
                            "http://java.sun.com/xml/jaxp/properties/schemaSource",
                            xsdURIFile);
            // Do not resolve external entities referenced by the document
            xmlFactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            xmlFactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            // A ParserConfigurationException from setFeature or from this call is wrapped in
            // CredentialFileParserException by the catch below.
            xmlParser = xmlFactory.newDocumentBuilder();

            // Rethrowing from error and fatalError makes any validation error abort parse with a
            // SAXException, which the catch below wraps. Warnings are only traced, and parsing
            // continues.
            ErrorHandler handler = new ErrorHandler() {
                public void error(SAXParseException exception) throws SAXException {
                    throw exception;
                }

                public void fatalError(SAXParseException exception)
                        throws SAXException {
                    throw exception;
                }

                public void warning(SAXParseException exception) throws SAXException {
                    Trace.out("Ignored warning while parsing: " + exception);
                }
            };

            xmlParser.setErrorHandler(handler);

            m_document = xmlParser.parse(xmlFilePathURI);
            // Every lookup starts from the root's children, so the root element itself is never
            // matched as a section and its own attributes are never collected.
            m_docRoot = m_document.getDocumentElement();
        } catch (ParserConfigurationException pce) {
            // Each checked failure is traced and then rethrown wrapped, so callers only have to
            // handle CredentialFileParserException.
            Trace.out(pce.getMessage());
            throw new CredentialFileParserException(pce);
        } catch (IOException ioe) {
            Trace.out(ioe.getMessage());
            throw new CredentialFileParserException(ioe);
        } catch (SAXException se) {
            Trace.out(se.getMessage());
            throw new CredentialFileParserException(se);
        }
    }

    /**
     * Gets property value for a *specific key(e.g. user, password)* within a
     * specific section. e.g If the XML file content is:
     * <root><section1><property name="user" value="foo"></property>
     * <property name="fnode" value="0"></property> </section1> <section2>
     * <property name="name" value="bar"></property></section2></root> and
     * section = "section1", property = "user" then the method will return "foo"
     * 
     * @param section
     *            A <section> string in the credential file. This is the
     *            identifier for the block of property tags.
     * 
     * @param property
     *            Property for which value needs to be retrieved.
     * 
     * @return The requested value or null if it could not be found.
     */

    public String getProperty(String section, String property) {

        String propvalue = null;

        HashMap<String, String> propmap = new HashMap<String, String>();
        // The whole section is collected into a map before one entry is picked, so this costs as
        // much as getProperties.
        getPropertiesFromSection(false, section, m_docRoot.getChildNodes(),
                propmap);
        // An element in the section whose name attribute equals property supplies its value
        // attribute. Otherwise property is matched against the attribute names in the map. The
        // result is null when the section or that property is absent.
        propvalue = getPropertyValueFromSection(false, section, property,
                m_docRoot.getChildNodes());
        if (propvalue == null) {
            propvalue = propmap.get(property);
        }

        return propvalue;

    }

    private String getPropertyValueFromSection(boolean sectionFound,
            String section, String property, NodeList nodeList) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            if (childNode == null)
                return null;
            boolean inSection = sectionFound;
            if (childNode instanceof Element) {
                Element e = (Element) childNode;
                if (sectionFound && property != null
                        && property.equals(e.getAttribute("name"))
                        && e.hasAttribute("value")) {
                    return e.getAttribute("value");
                }
                String key = e.getAttribute(ID);
                if (!key.isEmpty() && key.equalsIgnoreCase(section)) {
                    inSection = true;
                }
            }
            String value = getPropertyValueFromSection(inSection, section,
                    property, childNode.getChildNodes());
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Get all the property values within a <section>
     * 
     * @param section
     *            A <section> string in the credential file. This is the
     *            identifier for the block of property tags.
     * 
     * @returns hashmap : All the <name,value> attributes of a section and its
     *          children.
     * 
     */
    public HashMap<String, String> getProperties(String section) {

        // A fresh map is built on each call. An unknown section, or a null one
        // (equalsIgnoreCase(null) is false), yields an empty map rather than null.
        HashMap<String, String> propmap = new HashMap<String, String>();
        getPropertiesFromSection(false, section, m_docRoot.getChildNodes(),
                propmap);
        return propmap;
    }

    /**
     * Get all the property values related to ASM
     * 
     * @returns ASMProperties built from the ASM attributes found in the
     *          document.
     * 
     */
    public ASMProperties getASMAttributes() throws CredentialsException {

        HashMap<String, String> propmap = new HashMap<String, String>();
        // The whole tree is scanned, not one section. When several elements carry the same
        // attribute, the one met last in document order wins.
        getASMAttributeValue(m_docRoot.getChildNodes(), propmap);
        // Any CredentialsException from ASMPropertiesImpl propagates unchanged to the caller.
        return new ASMPropertiesImpl(propmap);
    }

    /**
     * Recursively collects the ASM attributes of all elements in the node list
     * and their descendants into propmap.
     * 
     * @param nodeList
     *            nodes to search
     * @param propmap
     *            map that receives the attribute names and values
     * 
     */
    private void getASMAttributeValue(NodeList nodeList,
            HashMap<String, String> propmap) {
        // Walks depth-first in document order: each element is checked for the five ASM attribute
        // names, and its children are visited before its next sibling. Values in later elements
        // therefore overwrite earlier ones.
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            Element e;
            /* Loop to find all the child nodes */
            if (childNode == null)
                return;
            if (childNode instanceof Element) {
                e = (Element) childNode;
                // getAttribute returns an empty string for an absent attribute. An attribute
                // present with an empty value is therefore treated like a missing one and not
                // stored.
                String key = e
                        .getAttribute(ASMProperties.ASMPropName.CLUSTER_GUID.toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + ASMProperties.ASMPropName.CLUSTER_GUID.toString() + ":" + key);
                    propmap.put(ASMProperties.ASMPropName.CLUSTER_GUID.toString(), key); // this
                                                                           // is
                                                                           // clusterguid
                }
                key = e.getAttribute(ASMProperties.ASMPropName.ASM_CLUSTER_GUID.toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + ASMProperties.ASMPropName.ASM_CLUSTER_GUID.toString() + ":"
                            + key);
                    propmap.put(ASMProperties.ASMPropName.ASM_CLUSTER_GUID.toString(), key);// this
                                                                              // is
                                                                              // asm
                                                                              // cluster
                                                                              // GUID
                }
                key = e.getAttribute(ASMProperties.ASMPropName.CLUSTER_NAMES.toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + ASMProperties.ASMPropName.CLUSTER_NAMES.toString() + ":" + key);
                    propmap.put(ASMProperties.ASMPropName.CLUSTER_NAMES.toString(), key);
                }
                key = e.getAttribute(ASMProperties.ASMPropName.ASM_CLUSTER_NAME.toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + ASMProperties.ASMPropName.ASM_CLUSTER_NAME.toString() + ":"
                            + key);
                    propmap.put(ASMProperties.ASMPropName.ASM_CLUSTER_NAME.toString(), key);// this
                                                                              // is
                                                                              // asm
                                                                              // cluster
                                                                              // name
                }
                key = e.getAttribute(ASMProperties.ASMPropName.ASM_DISCOVERY_ADDRESS
                        .toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + ASMProperties.ASMPropName.ASM_DISCOVERY_ADDRESS.toString()
                            + ":" + key);
                    propmap.put(ASMProperties.ASMPropName.ASM_DISCOVERY_ADDRESS.toString(),
                            key);// this is asm discovery address
                }
            }
            // Recursion runs for every node, not only elements, but text and comment nodes have no
            // children, so those calls add nothing.
            NodeList children = childNode.getChildNodes();
            if (children != null) {
                getASMAttributeValue(children, propmap);
            }
        }

    }

    /**
     * Get all the property values related to GNS
     * 
     * @returns GNSProperties built from the GNS attributes found in the
     *          document.
     * 
     */
    public GNSProperties getGNSAttributes() throws CredentialsException {

        HashMap<String, String> propmap = new HashMap<String, String>();
        // Like the ASM scan, this searches the whole tree, here for the single subdomain
        // attribute. The map stays empty when no element carries it.
        getGNSAttributeValue(m_docRoot.getChildNodes(), propmap);
        return new GNSPropertiesImpl(propmap);
    }

    /**
     * Recursively collects the GNS attributes of all elements in the node list
     * and their descendants into propmap.
     * 
     * @param nodeList
     *            nodes to search
     * @param propmap
     *            map that receives the attribute names and values
     * 
     */
    private void getGNSAttributeValue(NodeList nodeList,
            HashMap<String, String> propmap) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            Element e;
            /* Loop to find all the child nodes */
            if (childNode == null) {
                return;
            }
            // Same last-one-wins rule as the ASM scan: when two elements carry the subdomain
            // attribute, the later one in document order is kept.
            if (childNode instanceof Element) {
                e = (Element) childNode;
                String key = e
                        .getAttribute(GNSProperties.GNSPropName.SUBDOMAIN
                                .toString());
                if (!key.isEmpty()) {
                    // also need to store attribute name & its value
                    Trace.out("Value of "
                            + GNSProperties.GNSPropName.SUBDOMAIN.toString()
                            + ":" + key);
                    propmap.put(
                            GNSProperties.GNSPropName.SUBDOMAIN.toString(), key);
                }
            }
            NodeList children = childNode.getChildNodes();
            if (children != null) {
                getGNSAttributeValue(children, propmap);
            }
        }

    }

    /*
     * This method uses recursion to find the element whose id attribute
     * matches the section (accepted as parameter). Once it finds the correct
     * section, every child node is guaranteed to be part of the section, so
     * the attributes of every element below it are read into the HashMap.
     */

    private void getPropertiesFromSection(boolean sectionFound,
            String section, NodeList nodeList, HashMap<String, String> propmap) {

        // Walks the list in document order. While sectionFound is false it only looks for an
        // element whose id equals section ignoring case. Once found, it recurses into that
        // element's children with sectionFound true, so the matched element's own attributes (id,
        // mode) are not stored, but every attribute of every element below it is.
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            Element e;
            /* Loop to find all the child nodes */
            if (childNode == null)
                return;
            if (childNode instanceof Element) {
                // once the particular section is found,go ahead and read all
                // property values
                // once it is false, do not read any more

                if (sectionFound && childNode.hasAttributes()) {
                    // All attributes go into one flat map keyed by attribute name, so equal names
                    // collide. With <property name="user" value="foo"/> followed by <property
                    // name="password" value="x"/>, the map ends as "name"->"password" and
                    // "value"->"x".
                    NamedNodeMap attrs = childNode.getAttributes();
                    for (int j = 0; j < attrs.getLength(); j++) {
                        Attr attribute = (Attr) attrs.item(j);
                        Trace.out(attribute.getName() + " = "
                                + attribute.getValue());
                        // also need to store attribute name & its value
                        propmap.put(attribute.getName(), attribute.getValue());
                    }
                }

                e = (Element) childNode;
                String key = e.getAttribute(ID);

                // The id check also runs inside a found section. A nested element with the same id
                // has its attributes stored above and is then descended into again with
                // sectionFound true.
                if (!key.isEmpty() && key.equalsIgnoreCase(section)) {
                    Trace.out("Section found.Now fill the hashmap with attributes of the children of the present node : "
                            + key);
                    NodeList children = childNode.getChildNodes();
                    if (children != null) {
                        getPropertiesFromSection(true, section, children,
                                propmap);
                    }
                    // This return stops scanning only the remaining siblings in this list. The
                    // caller's loop continues, so a second element with the same id elsewhere in
                    // the tree is also merged into the map.
                    return;
                }
            }

            // Non-matching elements and non-element nodes pass sectionFound through unchanged, so
            // collection continues to any depth below a match.
            NodeList children = childNode.getChildNodes();
            if (children != null) {
                getPropertiesFromSection(sectionFound, section, children,
                        propmap);
            }

        }

    }

}
