/* The migration framework's tree node, written from its callers: an ANTLR 2 tree node that also
   carries the facts the analysis passes attach to it (data types, kinds, target names, warnings). */
package oracle.dbtools.migration.parser.ext;

import java.util.HashMap;
import java.util.Map;

import antlr.CommonAST;
import antlr.Token;
import antlr.collections.AST;

/** Tree node with named attributes. */
public class TranslationAST extends CommonAST {
    private Map<String, Object> attributes;

    /** Takes the token's type and text, and keeps its line as the "line" attribute. */
    public void initialize(Token token) {
        super.initialize(token);
        setAttribute("line", Integer.valueOf(token.getLine()));
    }

    public Object getAttribute(String name) {
        return attributes == null ? null : attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        if (attributes == null) {
            attributes = new HashMap<String, Object>();
        }
        attributes.put(name, value);
    }

    /** The i-th child (from 0), or null. */
    public TranslationAST getChild(int i) {
        AST c = getFirstChild();
        while (c != null && i-- > 0) {
            c = c.getNextSibling();
        }
        return (TranslationAST) c;
    }
}
