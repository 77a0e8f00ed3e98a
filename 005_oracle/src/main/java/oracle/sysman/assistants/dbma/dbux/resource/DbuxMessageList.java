/*
 * Base bundle of the upgrade checks' messages: the locale bundles beside it (DbuxMessageList_xx) hold the translated texts. The base
 * holds the English texts of the keys the upgrade checks use; other keys are reported missing
 * outside the locales that translate them.
 */
package oracle.sysman.assistants.dbma.dbux.resource;

import java.util.ListResourceBundle;

/** Base of the DbuxMessageList locale bundles. */
public class DbuxMessageList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"DB_UPGRADABLE_STATUS_CHECK_SHORT", "Source database upgradable status check"},
        {"DB_UPGRADABLE_STATUS_CHECK_PASSED", "The source database can be upgraded."},
        {"ERROR_UPGRADE_RUNNING", "The database cannot be upgraded because it is open in migrate mode. An upgrade or downgrade may be in progress."},
        {"ERROR_BACKUP_RUNNING", "The database cannot be upgraded because a database backup is running or pending."},
        {"ERROR_UNSUPPORTED_SOURCE_VERSION", "Upgrade from database version {0} is not supported."},
        {"DB_OPTION_CHECK_SHORT", "Database options check"},
        {"DIAG_DEST_CHECK_SHORT", "Diagnostic destination check"},
        {"ORACLE_HOME_OWNER_CHECK_SHORT", "Oracle home owner check"}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
