/*
 * Base of the Sybase tree passes: holds the translation helper and walks a tree depth first, calling enter before
 * a node's children (which are skipped when enter says so) and leave after them. Passes that only read or mark
 * the tree return it unchanged; the transformation passes return a new tree.
 */
package oracle.dbtools.migration.parser.grammar;

import antlr.ASTFactory;
import antlr.RecognitionException;
import antlr.TreeParser;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.RosettaTreeWalker;
import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.TranslationHelper;

/**
 * A pass over a source or PL/SQL tree.
 */
public abstract class PLSQLTranslation extends TreeParser implements RosettaTreeWalker, SybaseTokenTypes {
	private TranslationHelper m_helper;

	/** New nodes of the pass are TranslationAST nodes. */
	protected PLSQLTranslation() {
		astFactory = new ASTFactory();
		astFactory.setASTNodeClass(TranslationAST.class);
	}

	public TranslationHelper getHelper() {
		return m_helper;
	}

	public void setHelper(TranslationHelper helper) {
		m_helper = helper;
	}

	public AST walkTree(AST tree) throws RecognitionException {
		visit((TranslationAST) tree);
		return tree;
	}

	/** Visits the node and its subtree. */
	protected void visit(TranslationAST node) throws RecognitionException {
		if (enter(node)) {
			for (AST c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
				visit((TranslationAST) c);
			}
		}
		leave(node);
	}

	/** Called before the children; false skips them. */
	protected boolean enter(TranslationAST node) throws RecognitionException {
		return true;
	}

	/** Called after the children. */
	protected void leave(TranslationAST node) throws RecognitionException {
	}

	/** An error at the node's statement line. */
	protected RecognitionException error(TranslationAST node, String message) {
		Object line = node.getAttribute("line");
		return new RecognitionException(message, null, line == null ? -1 : ((Integer) line).intValue(), -1);
	}
}
