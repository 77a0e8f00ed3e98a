/*
 * Resolves the Sybase source tree against the declarations of pass 1: each @variable reference gets the source
 * data type of its declaration (an undeclared variable is an error, as in Sybase), and each SELECT that returns a
 * result set to the caller (a statement-level SELECT without @variable assignments) is numbered, so that the
 * transformation can open a cursor for it.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.Map;

import antlr.RecognitionException;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

/**
 * Reference pass of the Sybase translator.
 */
public class SybaseStructuralAnalysisPass2 extends PLSQLTranslation {
	private Map<String, TranslationDataType> m_symbols;
	private int m_resultSets;

	@SuppressWarnings("unchecked")
	protected boolean enter(TranslationAST node) throws RecognitionException {
		switch (node.getType()) {
		case SCRIPT:
		case CREATE_PROCEDURE:
		case CREATE_TRIGGER:
			m_symbols = (Map<String, TranslationDataType>) node.getAttribute("symbols");
			m_resultSets = 0;
			break;
		case VARIABLE:
			TranslationDataType type = m_symbols.get(node.getText().toLowerCase());
			if (type == null) {
				throw error(node, "Must declare variable '" + node.getText() + "'");
			}
			node.setAttribute("dataType", type);
			break;
		case SELECT:
			if (isStatement(node) && node.getAttribute("resultSet") == null && !assigns(node)) {
				node.setAttribute("resultSet", Integer.valueOf(++m_resultSets));
			}
			break;
		case SUBQUERY:
		case INSERT:
		case UNION:
		case CURSOR_DECL:
			// SELECTs below these nodes are parts of another statement.
			for (TranslationAST c = node.getChild(0); c != null; c = (TranslationAST) c.getNextSibling()) {
				if (c.getType() == SELECT) {
					c.setAttribute("nested", Boolean.TRUE);
				}
			}
			break;
		default:
		}
		return true;
	}

	/** Whether the SELECT stands as a statement (not in an expression, INSERT, UNION or cursor). */
	private static boolean isStatement(TranslationAST select) {
		return !Boolean.TRUE.equals(select.getAttribute("nested"));
	}

	private static boolean assigns(TranslationAST select) {
		for (TranslationAST c = select.getChild(0); c != null; c = (TranslationAST) c.getNextSibling()) {
			if (c.getType() == SELECT_LIST) {
				return c.getChild(0).getType() == SELECT_ASSIGN;
			}
		}
		return false;
	}

}
