/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLText:
   a Xerces text node of an XMLDocument, so callers can treat text children as XMLNode. */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/** Stand-in: text node of the parser's DOM. */
public class XMLText extends TextImpl implements XMLNode {
    /** A text node of the document. */
    public XMLText(CoreDocumentImpl owner, String data) {
        super(owner, data);
    }
}
