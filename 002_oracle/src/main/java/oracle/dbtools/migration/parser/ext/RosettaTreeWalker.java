/* The migration framework's tree walker contract, written from its callers: what the parser main
   calls on each analysis, transformation and generation pass. */
package oracle.dbtools.migration.parser.ext;

import antlr.RecognitionException;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.helper.TranslationHelper;

/** One pass over a tree. */
public interface RosettaTreeWalker {
    /** Walks the tree and returns the tree the next pass reads (the same tree, or a new one). */
    AST walkTree(AST tree) throws RecognitionException;

    TranslationHelper getHelper();

    void setHelper(TranslationHelper helper);
}
