/* Stand-in for the XML parser's oracle.xml.parser.schema.XSDException, written from its callers: a schema
   compile failure. */
package oracle.xml.parser.schema;

/** Stand-in: schema error. */
public class XSDException extends Exception {
    /** An error with the given message and cause. */
    public XSDException(String message, Throwable cause) {
        super(message, cause);
    }
}
