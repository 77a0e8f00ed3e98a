/*
 * Static helpers for XML and SOAP work: copying DOM nodes into SAAJ SOAPElements, sorting child
 * nodes in place, wrapping a parsed document or an XML file in a SOAP body, turning a URL or file
 * path into a URL, printing tables and nodes, and closing JDBC resources. The shared SOAPFactory
 * is created once in the static initializer and is null if creation fails. Failures are handled
 * per helper: some print and return null, some log, and the SOAP builders throw.
 */
package oracle.spatial.ws;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.util.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Util {

	private static Logger logger = Logger.getLogger("oracle.spatial.ws.Util");
	private final static SOAPFactory m_soapFactory;
	static { SOAPFactory sf;
	try { sf = SOAPFactory.newInstance(); }
	catch(Exception e) { sf = null; }
	m_soapFactory = sf;}

	/**
	 * True only for null or a zero-length string; a string of spaces counts as defined.
	 */
	public static boolean isUndefined( String code )
	{
		boolean res = false;
		if( code==null || code.length() == 0 )
			res = true;
		return res;
	}

	/**
	 * Recursively copies an element's name, prefix and namespace, its namespace declarations, its
	 * other attributes, its trimmed text and its child elements; comments and other node kinds are
	 * dropped. Any exception is printed and null returned.
	 */
	public static SOAPElement nodeToSoapElement( Node node )
	{
	        try
	        {
	            SOAPElement soapElem = SOAPFactory.newInstance().createElement( node.getLocalName(), node.getPrefix(), node.getNamespaceURI() );
	            NamedNodeMap attrs = node.getAttributes();
	            for( int i=0; i<attrs.getLength(); i++ )
	            {
	                Node attr = attrs.item( i );
	                // A name such as "xmlns:gml" declares prefix "gml", taken by substring(6); a
	                // plain "xmlns" declares the default namespace with a null prefix.
	                if( attr.getNodeName().startsWith( "xmlns:" ) )
	                	soapElem.addNamespaceDeclaration( attr.getNodeName().substring( 6 ), attr.getNodeValue() );
	                else if( attr.getNodeName().equals( "xmlns" ) )
	                	soapElem.addNamespaceDeclaration( null, attr.getNodeValue() );
	                else
	                	if( attr.getNodeName().indexOf( ":" )<0 )
	                		soapElem.addAttribute( m_soapFactory.createName( attr.getNodeName() ), attr.getNodeValue() );
	                	else
	                		soapElem.addAttribute( m_soapFactory.createName( attr.getLocalName(), attr.getPrefix(), attr.getNamespaceURI() ), attr.getNodeValue() );
	            }
	            Node child = node.getFirstChild();
	            while( child!=null )
	            {
	                if( child.getNodeType()==Node.TEXT_NODE )
	                {
	                    // Text is trimmed, so "  a  " becomes "a", and whitespace-only text
	                    // between elements adds nothing.
	                    String txt = child.getNodeValue().trim();
	                    if( txt.length()>0 )
	                    	soapElem.addTextNode( txt );
	                }
	                else if( child instanceof Element )
	                	soapElem.appendChild( nodeToSoapElement( child ) );
	                child = child.getNextSibling();
	            }
	            return soapElem;
	        }
	        catch( Exception e )
	        {
	        	e.printStackTrace();
	            return null;
	        }
	}

	/**
	 * levelsToSort 1 reorders only direct children, 2 also their children, and 0 changes nothing.
	 * Deeper levels are sorted first through the recursive call, and a null comparator falls back
	 * to DefaultNodeNameComparator.
	 */
	public static void sortXMLChildNodes(Node node, boolean ascending, int levelsToSort, Comparator<Node> nodeComparator){
		NodeList nodeList = node.getChildNodes(); 
		Comparator<Node> comparator = (nodeComparator == null ? new DefaultNodeNameComparator() : nodeComparator);
		// Children are copied into a list first because the NodeList is live and would shift while
		// nodes are removed and appended.
		List<Node> sortedList = new ArrayList<Node>();
		if (nodeList.getLength() > 0 && levelsToSort > 0 ){

			for (int i = 0 ; i < nodeList.getLength(); i++){
				Node childNode = nodeList.item(i);
				sortXMLChildNodes(childNode, ascending, levelsToSort-1, comparator);
				sortedList.add(childNode);
			}
			// This list sorts in ascending order
			if (ascending == true){
				Collections.sort(sortedList, comparator);
			}
			else{
				// This list sorts in descending order
				Collections.sort(sortedList, Collections.reverseOrder(comparator));
			}
			// Removing and then appending each node in sorted order leaves the children in that
			// order; text and other child nodes are sorted along with elements.
			for (Node childNode : sortedList){
				node.removeChild(childNode);
				// Node will be added as last child again which finally 
				// orders nodes in sorted order
				node.appendChild(childNode);
			}
		}
	}

	/**
	 * Gets soap element from xml document
	 * @param document
	 * @param soapProtocol
	 * @return
	 * @throws SOAPException
	 */
	public static SOAPElement XMLDocToSOAPElement(Document document, String soapProtocol) throws SOAPException{
		// Only the SOAP 1.1 and 1.2 protocol constants pass; any other value, null included,
		// throws.
		if (!javax.xml.soap.SOAPConstants.SOAP_1_1_PROTOCOL.equals(soapProtocol) &&
				!javax.xml.soap.SOAPConstants.SOAP_1_2_PROTOCOL.equals(soapProtocol) ){
			throw new SOAPException("SOAP Protocol " + soapProtocol + "is not supported");
		}
		MessageFactory mf = MessageFactory.newInstance(soapProtocol);
		SOAPMessage message = mf.createMessage();
		message.saveChanges();
		// addDocument moves the document's root element into the new message body and returns the
		// element it added there.
		return message.getSOAPBody().addDocument( document );
	}

	/**
	 * Creates soap element from xml file
	 * @param xsltFile
	 * @param soapProtocol
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws SOAPException
	 */
	public static SOAPElement XMLFileToSOAPElement(String xsltFile, String soapProtocol) throws ParserConfigurationException, SAXException, IOException, SOAPException{

		if (!javax.xml.soap.SOAPConstants.SOAP_1_1_PROTOCOL.equals(soapProtocol) &&
				!javax.xml.soap.SOAPConstants.SOAP_1_2_PROTOCOL.equals(soapProtocol) ){
			throw new SOAPException("SOAP Protocol " + soapProtocol + "is not supported");
		}
		// The whole file is read into memory and then parsed from the bytes; files over
		// Integer.MAX_VALUE bytes are rejected before allocating.
		File xsltfile = new File(xsltFile);
		DataInputStream dis = new DataInputStream(new FileInputStream(xsltfile));
		byte[] bytes = null;
		try {
			long len = xsltfile.length();
			if (len > Integer.MAX_VALUE) {
				throw new IOException("File size is too large");
			}
			bytes = new byte[(int) len ];
			// Read in the bytes
			dis.readFully(bytes);
		} finally {
			dis.close();
		}
		DocumentBuilderFactory dbf =DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// Do not resolve external entities
		try {
			// External general and parameter entities are turned off where the parser supports
			// these features; when it does not, the exception is ignored and parsing goes on.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}
		dbf.setExpandEntityReferences(false);
		ByteArrayInputStream byteArrayInputStream = 
				new ByteArrayInputStream(bytes);
		Document document = (dbf.newDocumentBuilder()).parse(byteArrayInputStream);
		return XMLDocToSOAPElement(document,soapProtocol);
	}
	

	/**
	 * Creates URL Object from String that is either specified as URL or File
	 * @param filePath
	 * @return
	 */
	public static URL createURL(String filePath){
		URL fileURL = null;
		try {
			fileURL = new URL(filePath);
		} catch (MalformedURLException initialException) {
			File file = new File(filePath);
			try {
				String path = file.getAbsolutePath();
				String prop = System.getProperty("file.separator");
				if (prop.length() ==1){
					char c = prop.charAt(0);
					if (c != '/'){
						path = path.replace(c,'/');
					}
					if (path.charAt(0) != '/'){
						path = '/' + path;
					}
				}
				String act_path = "file://" + path;
				fileURL = new URL(act_path);   
			} catch (MalformedURLException ex) {
				logger.error("Cannot create url for: " + filePath);
				logger.error(ex);
			}
		}
		return fileURL;
	}


    /**
     * Prints each outer key, then every inner key and value on tab-indented lines; an outer value
     * that is not a Hashtable causes a ClassCastException.
     */
    public static void printTwoLevelStringHashTable(Hashtable h)
    {
        Enumeration outerEnum = h.keys();
        while (outerEnum.hasMoreElements()) {
        	String key = (String)outerEnum.nextElement();
        	System.out.println(key);
        	Hashtable inner = (Hashtable)h.get(key) ;
            Enumeration innerEnum = inner.keys();
            while (innerEnum.hasMoreElements()) {
            	String field = (String)innerEnum.nextElement();
            	Object type = inner.get(field) ;
            	System.out.println("\t" +field + " : " + type);
            }
        }
    }
    
    /**
     * Serializes the node indented and without an XML declaration, then logs it at finest level;
     * transform errors are printed rather than thrown.
     */
    public static void printNode(Node node)
    {
	    Transformer transformer;
		try {
			transformer = TransformerFactory.newInstance().newTransformer();
		    transformer.setOutputProperty( OutputKeys.INDENT, "yes" );
		    transformer.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, "yes" );
		    StringWriter writer = new StringWriter();
		    StreamResult strResult = new StreamResult( writer );
		    transformer.transform( new DOMSource( node ), strResult );
		    String xmlElem = writer.toString();
			logger.finest("Node: " + xmlElem);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
    }

	/**
	 * The result set is closed before its statement, null arguments are skipped, and close
	 * failures are ignored, so this never throws SQLException.
	 */
	public static void close(ResultSet rs, Statement stat) {
		if (rs != null){
	          try {
	        	  rs.close(); 
	          } catch (SQLException e) {;}
        }
        if (stat != null){
        	try {
        		stat.close();
			} catch (SQLException e) {;}
        }
	}

	/**
	 * Passes a null result set, so only the statement is closed.
	 */
	public static void close(Statement stat) {
		close(null, stat);
	}
}
