/*
 * Chooses the PL/SQL data type of every Sybase type named in the source tree (parameters, variables, CAST and
 * CONVERT) through the translation context's type table, and keeps it on the type node as "targetType". A
 * character type without length in CAST or CONVERT takes Sybase's default of 30.
 */
package oracle.dbtools.migration.parser.grammar;

import oracle.dbtools.migration.parser.ext.TranslationAST;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;

/**
 * Data type pass of the Sybase translator.
 */
public class SybaseMetaDataAnalysis extends PLSQLTranslation {
	protected boolean enter(TranslationAST node) {
		if (node.getType() == CAST) {
			// CONVERT and CAST to a character type without length make 30 characters in Sybase
			TranslationDataType source = (TranslationDataType) node.getChild(1).getAttribute("dataType");
			if (source.getPrecision() == null && source.getDataType().toLowerCase().contains("char")) {
				source.setPrecision("30");
			}
		}
		else if (node.getType() == DATATYPE) {
			TranslationDataType source = (TranslationDataType) node.getAttribute("dataType");
			node.setAttribute("targetType", getHelper().getTranslationContext().getTargetDataType(source, node));
		}
		return true;
	}
}
