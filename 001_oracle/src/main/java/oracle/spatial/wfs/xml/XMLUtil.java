/*
 * Builds XML strings that describe features and database objects, and reads values back out of XML
 * text. The builders create a DOM document with one named root, append one element per Feature
 * through the shared addChild and addAttribute helpers, and serialize the result with an indenting
 * Transformer. The readers parse text with the Oracle DOMParser and return XMLElement nodes, so
 * that selectFirstFeatureNode and getTagValue can query them with selectNodes. Errors are logged
 * and turned into null results rather than thrown.
 */
package oracle.spatial.wfs.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.util.Logger;
import oracle.spatial.wfs.beans.Feature;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A utility class for XML parsing and string manipulation.
 */
 
public class XMLUtil {
	
	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.xml.XMLUtil");
	
	private XMLUtil(){
    
  }
    
    //Builds an XML string from a list of features, under the given root element name
     public static String getXMLStringFromFeatures(List<Feature> features, String rootName){     	
        Document doc = createNewDocument(rootName);
        //Elements
        Element root = doc.getDocumentElement();

        // Each feature becomes a feature element with a published attribute and one child per
        // property, in a fixed order. A null getter value yields an empty child element, because
        // addChild then skips the text node.
        for(Feature f : features){
            Element feature = doc.createElement("feature");
            addAttribute(feature, "published", Boolean.toString(f.isPublished()));

            addChild(feature, "objectType", f.getObjectType());
            addChild(feature, "table", f.getTableName());
            addChild(feature, "owner", f.getTableOwner());
            addChild(feature, "srid", f.getSrid());
            addChild(feature, "column", f.getSpatialColumnName());
            addChild(feature, "id", f.getFeatureTypeId());
            addChild(feature, "name", f.getFeatureTypeName());
            addChild(feature, "alias", f.getNamespaceAlias());
            addChild(feature, "version", f.getWfsVersion());
            addChild(feature, "url", f.getNamespaceURL());
            // Arrays.toString gives a bracketed, comma-separated list, so {"ID","NAME"} becomes
            // "[ID, NAME]". A null array becomes an empty string instead of "null".
            String columnNames = (f.getColumnNames() == null) ? "" : Arrays.toString(f.getColumnNames());
            addChild(feature, "columnNames", columnNames);
            
           root.appendChild(feature);  
        }
        
        return createStringFromXMLDocument(doc);
    }
    
    //Builds an XML string describing the given database objects and their columns
     public static String getXMLStringFromMetaData(List<Feature> tables){    	
        Document doc = createNewDocument("tables");
        //Elements
        Element root = doc.getDocumentElement();

        for(Feature f : tables){            
            Element object = doc.createElement("object");
            addAttribute(object, "name", f.getTableName());
            addAttribute(object, "type", f.getObjectType());
            addAttribute(object, "published", Boolean.toString(f.isPublished()));
            // The featureName and featureId attributes are written only for published objects, so
            // readers must not expect them on unpublished ones.
            if(f.isPublished()){
                addAttribute(object, "featureName", f.getFeatureTypeName());
                addAttribute(object, "featureId", f.getFeatureTypeId());
            }
            
            // Each metadata row is read by position: index 0 is the column name, 1 its nullability
            // and 2 its type, so every row needs at least three entries.
            for(String[] a :f.getMetaData()){
            	// Passing null text gives an empty column element that serves as a container for
            	// the three children below.
            	Element column = addChild(object, "column", null);
            	addChild(column, "name", a[0]);
            	addChild(column, "null", a[1]);
            	addChild(column, "type", a[2]);
            }
            
            root.appendChild(object);  
        }
        
        return createStringFromXMLDocument(doc);
    }

    //Creates a new document, with the given root element name
    private static Document createNewDocument(String rootName){
    	// This stays null if the factory cannot build a DocumentBuilder; the error is only logged.
    	Document document = null;
        try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			document = docBuilder.newDocument();
			// root element
			Element root = document.createElement(rootName);
			document.appendChild(root);
			
		} catch (ParserConfigurationException e) {
			logger.error("Error creating new XML document");
		}
        
        return document;
    }
    
    //Adds a child with textnode to a parent element. Returns child element.
    private static Element addChild(Element parent, String tag, String text){
        // Children are created through the parent's owner document, which DOM requires before they
        // can be appended to that parent.
        Element child = parent.getOwnerDocument().createElement(tag);
        if(text != null){
        	child.appendChild(parent.getOwnerDocument().createTextNode(text));
        }
        
        parent.appendChild(child);
        return child;
    }
    
    //Adds an attribute to the parent tag
    private static void addAttribute(Element parent, String name, String value){
        Attr attr = parent.getOwnerDocument().createAttribute(name);
        attr.setValue(value);
        // setAttributeNode replaces any existing attribute of the same name on the element.
        parent.setAttributeNode(attr);
    }
    
    //Returns an XML string representation of the document provided.
    public static String createStringFromXMLDocument(Document doc) {
    	String output = null;
        try {
			// normalize merges adjacent text nodes and removes empty ones below the root before
			// serialization.
			doc.getDocumentElement().normalize();

			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StreamResult result = new StreamResult(new StringWriter());
			DOMSource source = new DOMSource(doc);
			transformer.transform(source, result);
			// The writer is the StringWriter passed in above, so toString returns the full
			// document text. On a TransformerException, output stays null.
			output = result.getWriter().toString();
        } catch (TransformerException e) {
			logger.error("Error in transformation of xml string.");
			logger.error(e);
		}

        return output;
    }
    
    //Parses XML string and returns the root XMLElement of the document.
    public static XMLElement parseString(String xml) {
    	
        DOMParser parser = new DOMParser();
        // External entities are not resolved
        parser.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document doc = null;
        try {
			parser.parse(new StringReader(xml));
			doc = parser.getDocument();
		} catch (Exception e) {
			logger.error("Error in parsing xml string.");
			logger.error(e);
		} 
		
        return doc == null ? null : (XMLElement) doc.getDocumentElement();
    }
    
    
    public static XMLElement selectFirstFeatureNode(String xml){
    	
       	XMLElement doc = parseString(xml);    	
       	XMLElement node =  null;
       	if (doc == null) {
       		return null;
       	}
       	try {
			// The path is relative to the root element, so only direct feature children of the
			// root match. The first one is returned, or null when there are none.
			NodeList list = doc.selectNodes("feature");
			
	    	if (list!=null && list.getLength() > 0) {
	    		node = (XMLElement) list.item(0);
	    	}
       	} catch (XSLException e) {
			logger.error("Error selecting nodes.");
			logger.error(e);
		}
       	
        return node;
    }
    
    
    /**
     * getTagValue for a DOM element of a parsed document (an XMLElement).
     */
    public static String getTagValue(org.w3c.dom.Element node, String tag){
        return getTagValue((XMLElement) node, tag);
    }

    public static String getTagValue(XMLElement node, String tag){
    	
       	String value = null;

       	try {
			// tag is evaluated as a path relative to node. Only the text of the first match is
			// returned, and null when nothing matches or selection fails.
			NodeList list = node.selectNodes(tag);
	    	if (list!=null && list.getLength() > 0) {
	    		XMLElement n = (XMLElement) list.item(0);
	    		value = n.getText();
	    	}
       	} catch (XSLException e) {
			logger.error("Error getting tag value.");
			logger.error(e);
		}
       	
        return value;
    }
    
    public static String getAttributeValue(XMLElement node, String att){
    	return node.getAttribute(att);
    }
    
    public static HashMap<String,String> getNameValueMap(Element node){
    	HashMap<String,String> map = new HashMap<String,String>();
    	NodeList children = node.getChildNodes();
    	for(int i=0; i < children.getLength(); i++){
    		// Every child node is cast to Element, so the node must contain only element children.
    		Element e = (Element) children.item(i);
    		// Keys are element names, so a repeated name keeps only the last child's value.
    		map.put(e.getNodeName(), e.getTextContent());
    	}
    	
    	return map;
    }
    
    public static Element appendDemoFeatureChild(Element parentElement, boolean locked, String datasetName, String filePrefix){
    	Element feature = parentElement.getOwnerDocument().createElement("feature");
    	// The locked attribute is written only when true; an unlocked feature simply lacks it.
    	if(locked){
    		addAttribute(feature, "locked", "true");
    	}
    	
    	addChild(feature, "name", datasetName);
    	addChild(feature, "path", filePrefix);
    	parentElement.appendChild(feature);
        return feature;
    }
    
    public static Element appendDemoRequestChild(Element parentElement, int unifiedId, int requestType, String filePrefix){
    	Element request = parentElement.getOwnerDocument().createElement("request");
    	addAttribute(request, "id", String.valueOf(unifiedId));
    	
    	// unifiedId is both the id attribute and part of the display name: 7 gives id="7" and name
    	// "Request 7".
    	addChild(request, "name", "Request "+unifiedId);
    	addChild(request, "type", String.valueOf(requestType));
    	addChild(request, "file", filePrefix);
    	parentElement.appendChild(request);
        return request;
    }
}
