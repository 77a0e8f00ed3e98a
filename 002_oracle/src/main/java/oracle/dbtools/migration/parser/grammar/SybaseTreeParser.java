/*
 * First pass over the Sybase source tree: checks that a batch holding CREATE PROCEDURE or CREATE TRIGGER holds
 * nothing else (as Sybase requires) and records the object the script creates (a procedure, a trigger, or an
 * anonymous script) as the source object of the translation.
 */
package oracle.dbtools.migration.parser.grammar;

import antlr.RecognitionException;
import antlr.collections.AST;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;

/**
 * Source tree walker of the Sybase translator.
 */
public class SybaseTreeParser extends PLSQLTranslation {
	public AST walkTree(AST tree) throws RecognitionException {
		TranslationAST script = (TranslationAST) tree;
		TranslationAST first = script.getChild(0);
		if (first != null && (first.getType() == CREATE_PROCEDURE || first.getType() == CREATE_TRIGGER)) {
			if (first.getNextSibling() != null) {
				throw error((TranslationAST) first.getNextSibling(), first.getText() + " must be the only statement in its batch");
			}
			String[] parts = first.getChild(0).getText().split("\\.");
			String schema = parts.length > 1 && parts[parts.length - 2].length() > 0 ? parts[parts.length - 2] : null;
			String type = first.getType() == CREATE_PROCEDURE ? "PROCEDURE" : "TRIGGER";
			getHelper().setSourceObject(new TranslationDBObjectReference(schema, parts[parts.length - 1], type));
		}
		else {
			for (AST node = first; node != null; node = node.getNextSibling()) {
				if (node.getType() == CREATE_PROCEDURE || node.getType() == CREATE_TRIGGER) {
					throw error((TranslationAST) node, node.getText() + " must be the only statement in its batch");
				}
			}
			getHelper().setSourceObject(new TranslationDBObjectReference(null, "SCRIPT", "ANONYMOUS BLOCK"));
		}
		return tree;
	}
}
