/*
 * Checks the PL/SQL tree made from Sybase against PL/SQL's own rules: a body (of the unit, an IF branch or a loop)
 * that holds no executable statement gets NULL, since PL/SQL requires one, and EXIT or CONTINUE outside a loop (a
 * BREAK or CONTINUE outside WHILE in the source) is an error.
 */
package oracle.dbtools.migration.parser.grammar;

import antlr.RecognitionException;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.TranslationAST;

/**
 * Target tree walker of the Sybase translator.
 */
public class PLSQLFromSybaseTreeParser extends PLSQLTranslation {
	private int m_loopDepth;

	protected boolean enter(TranslationAST node) throws RecognitionException {
		switch (node.getType()) {
		case PLSQL_LOOP:
			m_loopDepth++;
			break;
		case PLSQL_EXIT:
		case PLSQL_CONTINUE:
			if (m_loopDepth == 0) {
				throw new RecognitionException(node.getText() + " outside a loop");
			}
			break;
		case PLSQL_BODY:
			boolean executable = false;
			for (AST c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
				executable |= c.getType() != PLSQL_COMMENT;
			}
			if (!executable) {
				node.addChild(astFactory.create(PLSQL_NULL, "NULL"));
			}
			break;
		default:
		}
		return true;
	}

	protected void leave(TranslationAST node) {
		if (node.getType() == PLSQL_LOOP) {
			m_loopDepth--;
		}
	}
}
