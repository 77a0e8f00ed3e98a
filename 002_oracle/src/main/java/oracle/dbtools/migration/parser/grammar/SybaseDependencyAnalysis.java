/*
 * Lists the database objects the Sybase source reads or calls: the tables of FROM, INSERT, UPDATE and DELETE
 * (not the trigger pseudo tables) and the procedures EXEC calls, as "TABLE name" and "PROCEDURE name".
 */
package oracle.dbtools.migration.parser.grammar;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.ITriggerContext;

/**
 * Dependency pass of the Sybase translator.
 */
public class SybaseDependencyAnalysis extends PLSQLTranslation {
	protected boolean enter(TranslationAST node) {
		TranslationAST first = node.getChild(0);
		if (first == null || first.getType() != NAME) {
			return true;
		}
		if (node.getType() == TABLE_REF || node.getType() == INSERT) {
			ITriggerContext triggers = getHelper().getTriggerHelper().getTriggerContext();
			if (triggers == null || triggers.getRowReference(first.getText()) == null) {
				getHelper().addDependency("TABLE " + first.getText());
			}
		}
		else if (node.getType() == EXEC) {
			getHelper().addDependency("PROCEDURE " + first.getText());
		}
		return true;
	}
}
