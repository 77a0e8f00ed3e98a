/*
 * Builds WFS 1.1 exception reports in the OWS format. A single shared handler instance wraps an
 * OWSException in an ows:ExceptionReport root, either in a new UTF-8 document or in one the caller
 * supplies, and leaves the inner ows:Exception element to the exception itself. Logging through
 * this handler does nothing.
 */
package oracle.spatial.wfs;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.ows.exception.OWSExceptionHandler;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class is a WFS 1.1 ExceptionHandler Handler
 */
public class WFS11ExceptionHandler implements OWSExceptionHandler {

  // WFS exception handler instance
  private static final WFS11ExceptionHandler INSTANCE = new WFS11ExceptionHandler();
  
  /**
   * Private so that getInstance always hands out the one instance created when the class loads.
   */
  private WFS11ExceptionHandler(){
    super();
  }

  /**
   * returns the exception handler instance
   */
  public static WFS11ExceptionHandler getInstance() {
    return INSTANCE;
  }

  /**
   * Does nothing; this handler does not log exceptions.
   *
   * @param exceptionCode the OGC valid exception code
   * @param message the exception message
   * @param exc the exception
   */
  public void logException(String exceptionCode, String message, OWSException exc){
  }

  /**
   * Creates a new XML Element for exception report in a new document
   * @param  exc the exception to report
   * @return the new XMLElement object
   */
  public XMLElement createExceptionReport(OWSException exc) {

    // create ExceptionReport element, required as root element
    XMLDocument doc = new XMLDocument();
    doc.setEncoding("UTF-8");
    XMLElement exceptionReport =
        (XMLElement)doc.createElementNS("http://www.opengis.net/ows",
                                        "ows:ExceptionReport");
    // Declaring the ows and xsi prefixes as xmlns attributes makes the serialized document bind
    // them, so the prefixed names set here resolve.
    exceptionReport.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ows",
                                   "http://www.opengis.net/ows");
    exceptionReport.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                   "xmlns:xsi", CacheConstants.XSI_URL);
    // Set without a namespace URI; the qualified name relies on the xsi prefix declared just
    // above.
    exceptionReport.setAttribute("xsi:schemaLocation",
                                 "http://www.opengis.net/ows http://localhost:7001/SpatialWS-SpatialWS-context-root/xsds/owsExceptionReport.xsd");
    exceptionReport.setAttribute("version", "1.0.0");
    // The report becomes the document element of the new document, and the inner Exception element
    // is created in that same document so it can be appended.
    doc.appendChild(exceptionReport);

    // create and append inner Exception element
    exceptionReport.appendChild(exc.createExceptionReportElement(doc,
                                                                 "http://www.opengis.net/ows",
                                                                 "ows:Exception"));

    return exceptionReport;
  }

  /**
   * Creates a new XML Element for exception report in the given document
   *
   * @param exc the exception to report
   * @param doc the document the report is appended to
   * @return the new XMLElement object
   */
  public XMLElement createExceptionReport(OWSException exc, XMLDocument doc) {

    // create ExceptionReport element, required as root element
    doc.setEncoding("UTF-8");
    // The supplied document must not already have a document element, because DOM allows only one
    // and appending the report as a second root would fail; any encoding it had is overwritten
    // with UTF-8.
    XMLElement exceptionReport =
        (XMLElement)doc.createElementNS("http://www.opengis.net/ows",
                                        "ows:ExceptionReport");
    exceptionReport.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ows",
                                   "http://www.opengis.net/ows");
    exceptionReport.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                   "xmlns:xsi", CacheConstants.XSI_URL);
    exceptionReport.setAttribute("xsi:schemaLocation",
                                 "http://www.opengis.net/ows http://localhost:7001/SpatialWS-SpatialWS-context-root/xsds/owsExceptionReport.xsd");
    exceptionReport.setAttribute("version", "1.0.0");
    doc.appendChild(exceptionReport);

    // create and append inner Exception element
    exceptionReport.appendChild(exc.createExceptionReportElement(doc,
                                                                 "http://www.opengis.net/ows",
                                                                 "ows:Exception"));

    // Returns the root element; its owner document is the one the caller passed in.
    return exceptionReport;
  }

}
