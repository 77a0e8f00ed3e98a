/*
 * Test of the WFS 1.1 exception reports (WFS11ExceptionHandler).
 */
package oracle.spatial.wfs;

import static org.junit.jupiter.api.Assertions.*;

import oracle.spatial.ows.exception.OWSException;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class WFS11ExceptionHandlerTest {

    @Test
    void reportWrapsTheExceptionInANewOrAGivenDocument() {
        // The first three arguments come back below as the exception text, the exceptionCode
        // attribute and the locator attribute.
        OWSException exc = new OWSException("Unknown feature type", "InvalidParameterValue", "typeName", "400", null);
        // The one-argument form builds its own document, so the report must be that document's
        // root element.
        XMLElement report = WFS11ExceptionHandler.getInstance().createExceptionReport(exc);
        assertEquals("http://www.opengis.net/ows", report.getNamespaceURI());
        assertEquals("ExceptionReport", report.getLocalName());
        assertSame(report, report.getOwnerDocument().getDocumentElement());
        Element e = (Element) report.getElementsByTagNameNS("http://www.opengis.net/ows", "Exception").item(0);
        assertEquals("InvalidParameterValue", e.getAttribute("exceptionCode"));
        assertEquals("typeName", e.getAttribute("locator"));
        assertEquals("Unknown feature type", e.getTextContent());

        XMLDocument doc = new XMLDocument();
        // The two-argument form places the report in the given empty document, where it becomes
        // the document element.
        XMLElement inGiven = WFS11ExceptionHandler.getInstance().createExceptionReport(exc, doc);
        assertSame(doc, inGiven.getOwnerDocument());
        assertSame(inGiven, doc.getDocumentElement());
    }
}
