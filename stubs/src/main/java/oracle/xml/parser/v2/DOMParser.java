/* Stand-in for the XML parser's oracle.xml.parser.v2.DOMParser, written from its callers: parses XML text into an
   XMLDocument through the Xerces DOM parser (namespace-aware; DTD or schema validation as the mode says). */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Stand-in: DOM parser. */
public class DOMParser extends XMLParser {
    private XMLDocument document;

    /** A parser with the default settings (no validation, whitespace kept). */
    public DOMParser() {
    }

    /** Parses the stream. */
    public void parse(InputStream in) throws XMLParseException, SAXException, IOException {
        parse(new InputSource(in));
    }

    /** Parses the reader's text. */
    public void parse(Reader in) throws XMLParseException, SAXException, IOException {
        parse(new InputSource(in));
    }

    /** Parses the document at the URL. */
    public void parse(URL url) throws XMLParseException, SAXException, IOException {
        parse(new InputSource(url.toExternalForm()));
    }

    /** Parses the document at the system ID (a URL or file name). */
    public void parse(String systemId) throws XMLParseException, SAXException, IOException {
        parse(new InputSource(systemId));
    }

    /** Parses the input source. */
    public void parse(InputSource in) throws XMLParseException, SAXException, IOException {
        org.apache.xerces.parsers.DOMParser p = new org.apache.xerces.parsers.DOMParser();
        p.setFeature("http://xml.org/sax/features/namespaces", true);
        p.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
        p.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
        boolean validate = validationMode != NONVALIDATING;
        p.setFeature("http://xml.org/sax/features/validation", validate);
        p.setFeature("http://apache.org/xml/features/validation/schema", validationMode == SCHEMA_VALIDATION);
        if (Boolean.FALSE.equals(attributes.get(EXPAND_ENTITYREF))) {
            p.setFeature("http://apache.org/xml/features/dom/create-entity-ref-nodes", true);
        }
        if (attributes.get(BASE_URL) != null && in.getSystemId() == null) {
            in.setSystemId(attributes.get(BASE_URL).toString());
        }
        if (entityResolver != null) {
            p.setEntityResolver(entityResolver);
        }
        p.setErrorHandler(new ErrorHandler() {
            @Override
            public void warning(SAXParseException e) {
            }

            @Override
            public void error(SAXParseException e) throws SAXException {
                if (validate) {
                    throw new XMLParseException(e);
                }
            }

            @Override
            public void fatalError(SAXParseException e) throws SAXException {
                throw new XMLParseException(e);
            }
        });
        try {
            p.parse(in);
        } catch (XMLParseException e) {
            throw e;
        } catch (SAXParseException e) {
            throw new XMLParseException(e);
        }
        document = (XMLDocument) p.getDocument();
        if (!preserveWhitespace) {
            stripWhitespace(document);
        }
    }

    private static void stripWhitespace(Node n) {
        Node c = n.getFirstChild();
        while (c != null) {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().isEmpty()) {
                n.removeChild(c);
            } else if (c.getNodeType() == Node.ELEMENT_NODE) {
                stripWhitespace(c);
            }
            c = next;
        }
    }

    /** The document of the last parse. */
    public XMLDocument getDocument() {
        return document;
    }

    @Override
    public void reset() {
        document = null;
    }
}
