/*
 * Parses a DOM node holding a WCS 2.0 GetCapabilities request into a GetCapabilitiesRequestV200
 * bean. JAXB validates it against getCapabilities.xsd, and then the bean's own validate method
 * runs. Any input that is not a Node is rejected with IllegalArgumentException.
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
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.util.Constants;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class XMLGetCapabilitiesV200 implements OperationParser {

  private static Logger logger = Logger.getLogger(XMLGetCapabilitiesV200.class.getName());
  /**
   * Created on the first call and then reused by every later call on the same parser instance, so
   * the context and schema are built once per instance.
   */
  private Unmarshaller u;

  public WCSRequest getRequest(Object req) throws OWSException {
    GetCapabilitiesRequestV200 r = null;
    if (req instanceof Node) {
      try {
        if (u == null) {
          u = JAXBContext.newInstance(GetCapabilitiesRequestV200.class).createUnmarshaller();
          SchemaFactory sf = SchemaFactory.newInstance(Constants.W3C_XML_SCHEMA_NS_URI);
          Schema schema = sf.newSchema(GetCapabilitiesRequestV200.class.getResource("getCapabilities.xsd"));
          u.setSchema(schema);
        }
        r = (GetCapabilitiesRequestV200) u.unmarshal((Node) req);
        // Runs only after unmarshalling and schema validation have succeeded, so it always sees a
        // structurally valid request.
        r.validate();
      } catch (JAXBException e) {
        // JAXB failures, schema-validation errors included, are mapped by ExceptionHandler; a
        // SAXException comes from loading the schema and becomes a bare OWSException after it is
        // logged.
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
