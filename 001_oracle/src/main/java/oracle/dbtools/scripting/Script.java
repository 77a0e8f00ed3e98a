/*
 * Holds a piece of script code and its language, read from the "script" child of a given XML node,
 * and both can be replaced later through the setters.
 */
package oracle.dbtools.scripting;

import oracle.dbtools.raptor.utils.XMLHelper;

import org.w3c.dom.Node;

public class Script {

    private String _lang;
    private String _script;
    
    public Script( Node node ) {
        Node sNode = XMLHelper.getChildNode( node, "script");
        String lang = XMLHelper.getAttributeNode( sNode, "language" );
        // A missing or blank language attribute falls back to "js", so getLanguage never returns
        // null unless setLanguage is later given null.
        if( lang == null || lang.trim().length() == 0 ) {
            _lang = "js";
        } else {
            _lang = lang;
        }
        // The text is read with node as the parent and "script" as the child name, the same child
        // whose attribute was read above.
        _script = XMLHelper.getNodeValue(node, "script");
    }

    public void setScript( String in ) {
        _script = in;
    }

    public String getScript() {
        return _script;
    }
    
    public String getLanguage() {
        return _lang;
    }
    
    public void setLanguage( String in ) {
        _lang = in;
    }
}
