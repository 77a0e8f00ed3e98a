/* The migration framework's recognizer base, written from its callers in 002_oracle: an ANTLR 2
   LL(k) parser that builds a tree of TranslationAST nodes from a script. */
package oracle.dbtools.migration.parser.ext;

import antlr.ASTFactory;
import antlr.LLkParser;
import antlr.RecognitionException;
import antlr.TokenStream;
import antlr.TokenStreamException;

/** Base of the dialect recognizers. */
public abstract class RosettaRecognizer extends LLkParser {
    protected RosettaRecognizer(TokenStream in, int k) {
        super(in, k);
        ASTFactory factory = new ASTFactory();
        factory.setASTNodeClass(TranslationAST.class);
        setASTFactory(factory);
    }

    /** Parses the whole script; getAST() then returns its tree. */
    public abstract void parseScript() throws RecognitionException, TokenStreamException;
}
