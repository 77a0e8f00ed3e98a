/*
 * Turns a DOM node holding a GetCapabilities request into a GetCapabilitiesRequestV200 by JAXB
 * unmarshalling against getCapabilities.xsd, then runs the bean's own validate step. The
 * JAXBContext is built once when the class loads and is shared, while each call makes a fresh
 * unmarshaller and schema. JAXB errors are mapped by ExceptionHandler, and a schema that cannot be
 * loaded is logged and raised as a bare OWSException.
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
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * 
 * This protocol parses the XML formatted WCS GetCapabilities request
 * according to the GetCapabilities XML schema. 
 *
 */
public class XMLGetCapabilitiesV200 implements OperationParser{
	
	private static Logger logger = Logger.getLogger(XMLGetCapabilitiesV200.class.getName());
	private static JAXBContext jaxbContext = initJaxbContext();
	
	private static JAXBContext initJaxbContext() {
		try {
			return JAXBContext.newInstance(GetCapabilitiesRequestV200.class);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Parses XML formatted WCS GetCapabilities request into a GetCapabilitiesRequestV200.
	 */
	@Override
	public WCSRequest getRequest(Object requestObject) throws OWSException {
		if (!(requestObject instanceof Node))
			throw new IllegalArgumentException();
		try {
			
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();	
		    SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		    Schema schema = sf.newSchema(GetCapabilitiesRequestV200.class.getResource("getCapabilities.xsd"));
			// With a schema set, input that breaks the schema makes unmarshal throw a
			// JAXBException, which is handled in the first catch.
			unmarshaller.setSchema(schema);	
			GetCapabilitiesRequestV200 request = (GetCapabilitiesRequestV200) unmarshaller.unmarshal((Node)requestObject);
			// Checks beyond the schema run only after unmarshalling succeeds.
			request.validate();
			return request;
			
		} catch (JAXBException e) {
			throw ExceptionHandler.generateException(e);
		} catch (SAXException e) {
			logger.error(e);
			throw new OWSException();
		}
		
	}
}
