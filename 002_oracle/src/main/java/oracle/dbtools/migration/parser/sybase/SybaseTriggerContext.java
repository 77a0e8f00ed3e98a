/*
 * Gives the PL/SQL row references of the Sybase trigger pseudo tables: inserted is the new row (:NEW), deleted the
 * old one (:OLD).
 */
package oracle.dbtools.migration.parser.sybase;

import oracle.dbtools.migration.parser.helper.ITriggerContext;

/**
 * Trigger pseudo tables of the Sybase translator.
 */
public class SybaseTriggerContext implements ITriggerContext {
	public String getRowReference(String tableName) {
		if (tableName.equalsIgnoreCase("inserted")) {
			return ":NEW";
		}
		if (tableName.equalsIgnoreCase("deleted")) {
			return ":OLD";
		}
		return null;
	}
}
