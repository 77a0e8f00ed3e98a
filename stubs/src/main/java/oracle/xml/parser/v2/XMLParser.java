/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLParser, written from its callers: the settings shared by
   the parsers (validation mode, whitespace, entity resolver, named attributes). */
package oracle.xml.parser.v2;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.EntityResolver;

/** Stand-in: base of the parsers. */
public abstract class XMLParser {
    /** Validation mode: none. */
    public static final int NONVALIDATING = 0;
    /** Validation mode: against the schema the document names. */
    public static final int SCHEMA_VALIDATION = 3;
    /** Attribute: whether entity references are expanded (Boolean). */
    public static final String EXPAND_ENTITYREF = "oracle.xml.parser.EXPAND_ENTITYREF";
    /** Attribute: the base URL for relative references (URL). */
    public static final String BASE_URL = "oracle.xml.parser.BASE_URL";

    protected int validationMode = NONVALIDATING;
    protected boolean preserveWhitespace = true;
    protected EntityResolver entityResolver;
    protected final Map<String, Object> attributes = new HashMap<>();

    /** Sets the validation mode. */
    public void setValidationMode(int mode) {
        this.validationMode = mode;
    }

    /** Sets whether whitespace-only text is kept. */
    public void setPreserveWhitespace(boolean preserve) {
        this.preserveWhitespace = preserve;
    }

    /** Sets the resolver of external entities. */
    public void setEntityResolver(EntityResolver resolver) {
        this.entityResolver = resolver;
    }

    /** Sets a named parser attribute. */
    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /** A named parser attribute. */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /** Forgets the last parse. */
    public void reset() {
    }
}
