/*
 * Turns a DOM node holding a GetCoverage request into a GetCoverageRequestV200 by JAXB
 * unmarshalling validated against getCoverage.xsd. It is the XML counterpart of the KVP
 * GetCoverage parser. The shared JAXBContext is created once when the class loads, and the
 * unmarshaller and schema are recreated per call. A JAXBException goes through ExceptionHandler,
 * while a SAXException from loading the schema is logged and replaced by a plain OWSException.
 */
package oracle.spatial.wcs.protocol.xml;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.util.Logger;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This protocol parses the XML formatted WCS GetCoverage operation request
 * according to the GetCoverage XML schema. 
 * 
 */
public class XMLGetCoverageV200 implements OperationParser {

	private static Logger logger = Logger.getLogger(XMLGetCoverageV200.class.getName());
	private static JAXBContext jaxbContext = initJaxbContext();
	
	private static JAXBContext initJaxbContext() {
		try {
			return JAXBContext.newInstance(GetCoverageRequestV200.class);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Parses XML formatted WCS GetCoverage request into a GetCoverageRequestV200.
	 */
	@Override
	public WCSRequest getRequest(Object requestObject) throws OWSException {
		// Only DOM nodes are accepted; anything else is raised as an IllegalArgumentException
		// rather than an OWS exception.
		if (!(requestObject instanceof Node))
			throw new IllegalArgumentException();
		try {
			
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();	
		    SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		    Schema schema = sf.newSchema(GetCoverageRequestV200.class.getResource("getCoverage.xsd"));
			unmarshaller.setSchema(schema);	
			return (GetCoverageRequestV200) unmarshaller.unmarshal((Node)requestObject);
		} catch (JAXBException e) {
			throw ExceptionHandler.generateException(e);
		} catch (SAXException e) {
			logger.error(e);
			throw new OWSException();
		}
		
	}

}
