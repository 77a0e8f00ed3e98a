/* Stand-in for the XML parser's oracle.xml.parser.v2.XSLException, written from its callers: an XPath or XSLT
   failure. */
package oracle.xml.parser.v2;

/** Stand-in: XPath/XSLT error. */
public class XSLException extends Exception {
    /** An error with the given message and cause. */
    public XSLException(String message, Throwable cause) {
        super(message, cause);
    }
}
