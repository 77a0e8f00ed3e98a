/*
 * Renames in the PL/SQL tree what Sybase names otherwise: @variables and named EXEC parameters through the
 * variable name translator; the globals @@rowcount, @@error, @@sqlstatus and @@identity (SQL%ROWCOUNT, SQLCODE,
 * the status the FETCH translation keeps, the emulation package's IDENTITY); the trigger pseudo tables through the
 * trigger context, and update(column) (UPDATING('column')); [bracketed] names (plain where they are plain
 * identifiers, else "quoted"); owner parts (db.owner.object and dbo.object lose the database and the dbo owner);
 * "double-quoted" strings (as 'strings'), $money literals (the number) and 0x hex literals (HEXTORAW).
 */
package oracle.dbtools.migration.parser.grammar;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.parser.helper.ITriggerContext;
import oracle.dbtools.migration.parser.plugin.IVariableNameTranslator;

/**
 * Target tree translator of the Sybase translator.
 */
public class SybaseTransformation extends PLSQLTranslation {
	protected boolean enter(TranslationAST node) {
		IVariableNameTranslator names = getHelper().getVariableNameTranslator();
		String text = node.getText();
		switch (node.getType()) {
		case VARIABLE:
			node.setText(names.translateVariableName(text));
			break;
		case ARGUMENT:
			String parameter = (String) node.getAttribute("parameter");
			if (parameter != null) {
				node.setAttribute("parameter", names.translateVariableName(parameter));
			}
			break;
		case GLOBAL_VARIABLE:
			String g = text.toLowerCase();
			if (g.equals("@@rowcount")) {
				node.setText("SQL%ROWCOUNT");
			}
			else if (g.equals("@@error")) {
				node.setText("SQLCODE");
			}
			else if (g.equals("@@sqlstatus")) {
				node.setText("v_sqlstatus");
			}
			else if (g.equals("@@identity")) {
				node.setText(getHelper().getTranslationContext().getEmulationPackageName() + ".IDENTITY");
			}
			break;
		case NAME:
			node.setText(name(text));
			break;
		case FUNCTION_CALL:
			// update(column) in a trigger tests whether the statement updates the column
			if (text.equalsIgnoreCase("update") && node.getNumberOfChildren() == 1) {
				node.setText("UPDATING");
				node.getChild(0).setType(STRING);
				node.getChild(0).setText("'" + node.getChild(0).getText() + "'");
			}
			break;
		case ALIAS:
			node.setText(quoted(text));
			break;
		case DQ_STRING:
			node.setText("'" + text.substring(1, text.length() - 1).replace("\"\"", "\"").replace("'", "''") + "'");
			break;
		case MONEY:
			node.setText(text.substring(1));
			break;
		case HEX:
			node.setText("HEXTORAW('" + text.substring(2) + "')");
			break;
		default:
		}
		return true;
	}

	private String name(String text) {
		String[] parts = text.split("\\.", -1);
		int from = 0;
		if (parts.length == 3) {
			from = parts[1].isEmpty() || parts[1].equalsIgnoreCase("dbo") ? 2 : 1;
		}
		else if (parts.length == 2 && parts[0].equalsIgnoreCase("dbo")) {
			from = 1;
		}
		ITriggerContext triggers = getHelper().getTriggerHelper().getTriggerContext();
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < parts.length; i++) {
			String part = quoted(parts[i]);
			if (i == from && i < parts.length - 1 && triggers != null && triggers.getRowReference(part) != null) {
				part = triggers.getRowReference(part);
			}
			sb.append(i > from ? "." : "").append(part);
		}
		return sb.toString();
	}

	/** A [bracketed] name as a plain one where it is a plain identifier, else as a "quoted" one; other names as they are. */
	private static String quoted(String part) {
		if (part.startsWith("[") && part.endsWith("]")) {
			String name = part.substring(1, part.length() - 1);
			return name.matches("[A-Za-z][A-Za-z0-9_$#]*") ? name : "\"" + name + "\"";
		}
		return part;
	}
}
