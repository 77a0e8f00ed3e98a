/*
 * Checks the identifiers of the source database of a configuration context: its SID (see
 * DBIdentificationHelper; its own oratab entry, under its own home, is no clash), its global name
 * (at most 128 characters) and its domain (at most 128 characters, starting with a letter, of
 * letters, digits and . - _ # $).
 */
package oracle.sysman.assistants.common.validation;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** Database identifier check. */
public class DBIdentificationCheck extends ValidationTask {
    @Override
    public ValidationResultSet validate(ConfigContext context) {
        ValidationResultSet rs = new ValidationResultSet(this);
        rs.setMessageBundle(null);
        DatabaseInfo db = context.getSourceDbInfo();
        String error = DBIdentificationHelper.getSIDError(db.getOracleHome(), db.getDbSid(), db.getDBType());
        // the source database's own oratab entry (its own home) is no clash
        if (error != null && error.equals(DBIdentificationHelper.text("SID_EXISTS", db.getDbSid()))
                && !DBIdentificationHelper.isInOratab(db.getDbSid(), db.getOracleHome())) {
            error = null;
        }
        String name = db.getDbUniqueName();
        String domain = db.getDBDomain();
        if (error == null && name != null && (name.length() + (domain == null ? 0 : domain.length() + 1)) > 128) {
            error = DBIdentificationHelper.text("GDB_NAME_LENGTH");
        }
        if (error == null && domain != null && !domain.isEmpty()) {
            if (domain.length() > 128) {
                error = DBIdentificationHelper.text("DB_DOMAIN_LENGTH");
            } else if (!Character.isLetter(domain.charAt(0))) {
                error = DBIdentificationHelper.text("DB_DOMAIN_START_ALPHA");
            } else if (!domain.chars().allMatch(c -> Character.isLetterOrDigit(c) || ".-_#$".indexOf(c) >= 0)) {
                error = DBIdentificationHelper.text("DB_DOMAIN_VALID_CHARS");
            }
        }
        if (error == null) {
            rs.setStatus("SUCCESS");
        } else {
            rs.setStatus("FAILED_ERROR");
            rs.addValidationMsg("Error", error);
        }
        return rs;
    }

    @Override
    public String getTaskDescription() {
        return "Database identification check";
    }
}
