/* Stand-in for the XML parser's oracle.xml.parser.schema.XSDValidator, written from its callers: validates DOM
   content against a fixed compiled schema (javax.xml.validation), recording messages in an XMLError. */
package oracle.xml.parser.schema;

import java.io.IOException;

import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Validator;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import oracle.xml.parser.v2.XMLError;
import oracle.xml.parser.v2.XMLParseException;

/** Stand-in: XML schema validator. */
public class XSDValidator {
    private XMLSchema schema;
    private XMLError error;

    /** A validator with no schema yet. */
    public XSDValidator() throws XSDException {
    }

    /** Sets a property; "fixedSchema" takes the XMLSchema to validate against. */
    public void setXMLProperty(String name, Object value) {
        if ("fixedSchema".equals(name)) {
            schema = (XMLSchema) value;
        }
    }

    /** Sets where messages are recorded. */
    public void setError(XMLError error) {
        this.error = error;
    }

    /** Validates the node; each problem is recorded, and any error ends in an XMLParseException. */
    public void validate(Node node) throws XMLParseException {
        if (schema == null) {
            throw new XMLParseException("No schema set for validation");
        }
        Validator v = schema.getSchema().newValidator();
        final SAXParseException[] first = new SAXParseException[1];
        v.setErrorHandler(new ErrorHandler() {
            @Override
            public void warning(SAXParseException e) {
                record(e, false);
            }

            @Override
            public void error(SAXParseException e) {
                record(e, true);
                if (first[0] == null) {
                    first[0] = e;
                }
            }

            @Override
            public void fatalError(SAXParseException e) {
                error(e);
            }
        });
        try {
            v.validate(new DOMSource(node));
        } catch (SAXParseException e) {
            if (first[0] == null) {
                record(e, true);
                first[0] = e;
            }
        } catch (SAXException | IOException e) {
            record(new SAXParseException(e.getMessage(), null), true);
            throw new XMLParseException(String.valueOf(e.getMessage()));
        }
        if (first[0] != null) {
            throw new XMLParseException(first[0]);
        }
    }

    private void record(SAXParseException e, boolean isError) {
        if (error != null) {
            error.addMessage(e.getMessage(), isError);
        }
    }
}
