/*
 * Turns a DOM node holding a WCS 2.0 DescribeCoverage request into a DescribeCoverageRequestV200
 * bean by JAXB unmarshalling with XML Schema validation. Any input that is not a Node is rejected
 * with IllegalArgumentException.
 */
package oracle.spatial.wcs.protocol.xml;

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
import oracle.spatial.wcs.util.Constants;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class XMLDescribeCoverageV200 implements OperationParser {
  private static Logger logger = Logger.getLogger(XMLDescribeCoverageV200.class.getName());

  public WCSRequest getRequest(Object req) throws OWSException {
    DescribeCoverageRequestV200 r = null;
    if (req instanceof Node) {
      try {
        // A new context, unmarshaller and schema are built on every call, so no parsing state is
        // shared between requests.
        Unmarshaller u = JAXBContext.newInstance(DescribeCoverageRequestV200.class).createUnmarshaller();
        SchemaFactory sf = SchemaFactory.newInstance(Constants.W3C_XML_SCHEMA_NS_URI);
        // The schema is read from a resource next to the bean class; a SAXException can only come
        // from this load, and it is logged and turned into a plain OWSException.
        Schema schema = sf.newSchema(DescribeCoverageRequestV200.class.getResource("describeCoverageSchema1.xsd"));
        u.setSchema(schema);
        r = (DescribeCoverageRequestV200) u.unmarshal((Node) req);
      } catch (JAXBException e) {
        // With a schema set, validation errors during unmarshal surface as JAXBException, so both
        // malformed and invalid requests go through ExceptionHandler.
        throw ExceptionHandler.generateException(e);
      } catch (SAXException e) {
        logger.error(e);
        throw new OWSException();
      }
    } else
      throw new IllegalArgumentException();
    return r;
  }

}
