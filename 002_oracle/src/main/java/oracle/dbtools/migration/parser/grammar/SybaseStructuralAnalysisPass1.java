/*
 * Collects the declarations of the Sybase source tree: the procedure's parameters and every DECLAREd variable,
 * with their source data types, into the symbol table of the unit (the procedure, trigger, or the script). A name
 * declared twice in one unit is an error, as in Sybase.
 */
package oracle.dbtools.migration.parser.grammar;

import java.util.LinkedHashMap;
import java.util.Map;

import antlr.RecognitionException;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

/**
 * Declaration pass of the Sybase translator; the table is the "symbols" attribute of the unit node.
 */
public class SybaseStructuralAnalysisPass1 extends PLSQLTranslation {
	private Map<String, TranslationDataType> m_symbols;

	protected boolean enter(TranslationAST node) throws RecognitionException {
		if (node.getType() == SCRIPT || node.getType() == CREATE_PROCEDURE || node.getType() == CREATE_TRIGGER) {
			m_symbols = new LinkedHashMap<String, TranslationDataType>();
			node.setAttribute("symbols", m_symbols);
		}
		else if (node.getType() == PARAMETER || node.getType() == VAR_DECL) {
			String name = node.getChild(0).getText().toLowerCase();
			if (m_symbols.containsKey(name)) {
				throw error(node, "variable " + node.getChild(0).getText() + " is declared twice");
			}
			m_symbols.put(name, (TranslationDataType) node.getChild(1).getAttribute("dataType"));
		}
		return true;
	}
}
