/* The migration framework's lexer base, written from its callers in 002_oracle: an ANTLR 2 character
   scanner over a reader whose tokens can be hidden by a TokenStreamHiddenTokenFilter (comments). */
package oracle.dbtools.migration.parser.ext;

import java.io.Reader;

import antlr.CharBuffer;
import antlr.CharScanner;

/** Base of the dialect lexers. */
public abstract class RosettaLexer extends CharScanner {
    protected RosettaLexer(Reader in) {
        super(new CharBuffer(in));
        setTokenObjectClass("antlr.CommonHiddenStreamToken");
    }
}
