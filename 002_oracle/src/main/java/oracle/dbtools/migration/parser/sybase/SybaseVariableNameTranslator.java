/*
 * Names Sybase variables and parameters in PL/SQL: the leading @ becomes the prefix v_, so @dept gives v_dept;
 * names without @ are kept.
 */
package oracle.dbtools.migration.parser.sybase;

import oracle.dbtools.migration.parser.plugin.IVariableNameTranslator;

/**
 * Variable naming of the Sybase translator.
 */
public class SybaseVariableNameTranslator implements IVariableNameTranslator {
	public String translateVariableName(String sourceName) {
		if (sourceName.startsWith("@")) {
			return "v_" + sourceName.substring(1);
		}
		return sourceName;
	}
}
