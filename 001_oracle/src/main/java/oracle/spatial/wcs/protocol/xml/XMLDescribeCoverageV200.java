/*
 * Turns a DOM node holding a DescribeCoverage request into a DescribeCoverageRequestV200 by JAXB
 * unmarshalling against a schema stored beside that bean class. The JAXBContext is built once when
 * the class loads and is shared by all calls, while a new unmarshaller and schema are made on each
 * request. JAXB errors, including schema validation failures, are mapped by ExceptionHandler. A
 * failure to load the schema is logged and raised as a bare OWSException.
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
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This protocol parses the XML formatted WCS DescribeCoverage request
 * according to the DescribeCoverage XML schema. 
 * 
 */
public class XMLDescribeCoverageV200 implements OperationParser{

	private static Logger logger = Logger.getLogger(XMLDescribeCoverageV200.class.getName());
	private static JAXBContext jaxbContext = initJaxbContext();
	
	/**
	 * A creation failure is printed and leaves the shared context null.
	 */
	private static JAXBContext initJaxbContext() {
		try {
			return JAXBContext.newInstance(DescribeCoverageRequestV200.class);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Parses XML formatted WCS DescribeCoverage request into a DescribeCoverageRequestV200.
	 */
	@Override
	public WCSRequest getRequest(Object requestObject) throws OWSException {
		if (!(requestObject instanceof Node))
			throw new IllegalArgumentException();
		try {
			
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();	
		    SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		    // The schema is resolved relative to the bean class's package on the classpath.
		    Schema schema = sf.newSchema(DescribeCoverageRequestV200.class.getResource("describeCoverageSchema1.xsd"));
			unmarshaller.setSchema(schema);	
			return (DescribeCoverageRequestV200) unmarshaller.unmarshal((Node)requestObject);
			
		} catch (JAXBException e) {
			throw ExceptionHandler.generateException(e);
		} catch (SAXException e) {
			logger.error(e);
			throw new OWSException();
		}
		
	}

}
