/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLParseException, written from its callers: a parse or
   validation failure with its place in the text. */
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/** Stand-in: XML parse/validation error. */
public class XMLParseException extends SAXParseException {
    /** An error with the given message, at no known place. */
    public XMLParseException(String message) {
        super(message, null, null, -1, -1);
    }

    /** An error with the place of a SAX parse error. */
    public XMLParseException(SAXParseException e) {
        super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber(), e);
    }
}
