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
        {"ORACLE_HOME_OWNER_CHECK_SHORT", "Oracle home owner check"},
        {"NEW_UPGRADE_STORAGE_CHECK_SHORT", "Upgrade storage space check"},
        {"SPACE_USAGE_SUMMARY", "Space usage summary"},
        {"SPACE_USAGE_REASON_UPGRADE", "Reason for space usage: upgrade"},
        {"SPACE_USAGE_TABLESPACE_NAME", "Tablespace name:  "},
        {"SPACE_USAGE_ADDITIONAL_SPACE", "Additional space required:  "},
        {"SPACE_USAGE_ADDITIONAL_SPACE_MSG", "The additional space required exceeds the maximum space allowed for these data files"},
        {"SPACE_USAGE_DATAFILE", "Data file:  "},
        {"SPACE_USAGE_DATAFILE_SIZE", "Maximum space allowed on a data file:  "},
        {"SPACE_USAGE_AUTOEXTENSIBLE_YES", "Autoextensible: yes"},
        {"SPACE_USAGE_AUTOEXTENSIBLE_NO", "Autoextensible: no"},
        {"SPACE_USAGE_UNIT_MB", " MB"},
        {"SPACE_USAGE_BACKUP_LOCATION", "Reason for space usage: backup "},
        {"SPACE_USAGE_DIRECTORY", "Directory:  "},
        {"SPACE_USAGE_REQUIRED_SPACE", "Space required:  "},
        {"SPACE_USAGE_REQUIRED_SPACE2", "Estimated space required:"},
        {"SPACE_USAGE_LOG_DIRECTORY", "Reason for space usage: log and trace files"},
        {"SPACE_USAGE_FRA", "Reason for space usage: archive logs and flashback logs"},
        {"SPACE_USAGE_FRA_DEST", "Fast recovery area:"},
        {"SPACE_USAGE_FRA_SIZE_MESSAGE", "The recovery area size is less than the size required for the archive logs and flashback logs generated during the upgrade. Required size: {0}, actual size: {1}"},
        {"SPACE_USAGE_FRA_SUMMARY", "Archive logs and flashback logs space usage summary"},
        {"SPACE_USAGE_DISK_SUMMARY", "Disk space usage summary"},
        {"SPACE_USAGE_ERROR_MESSAGE_COMMON", "You do not have enough tablespace space or free disk space to perform the upgrade."},
        {"SPACE_USAGE_ERROR_MESSAGE_COMMON2", "You do not have enough disk space for the archive logs and flashback logs generated during the upgrade."},
        {"RDBMS_UTILITY_CHECK_SHORT", "Pre-upgrade tool checks"},
        {"RDBMS_UTILITY_CHECK_SUCCESS", "No warnings or errors were found."},
        {"RDBMS_UTILITY_RUN_ERROR", "Error running the pre-upgrade tool."},
        {"SUPPORTED_VERSION_CHECK_SHORT", "Supported upgrade version check"},
        {"SUPPORTED_VERSION_CHECK_SUCCEED", "The supported upgrade version check succeeded."},
        {"RAC_UPGRADE_CHECK_SHORT", "RAC database upgrade check"},
        {"RAC_UPGRADE_CHECK_VER_SUCCEED", "The database resource version check succeeded."},
        {"RAC_UPGRADE_CHECK_NOT_SUPPORTED_VER", "Upgrade from version {0} is not supported."},
        {"ASM_UPG_FEASIBLE_CHK_SHORT", "ASM upgrade feasibility check"},
        {"ASM_UPG_FEASIBLE_CHK_SUCCEED", "The ASM upgrade feasibility check succeeded."},
        {"NOT_ASM_DB", "The database does not use ASM storage."}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        // The array itself is handed out, not a copy. ListResourceBundle reads it once, on the
        // first lookup, to build its key map, so later changes to the array would not be seen. A
        // locale bundle that lacks a key falls back to this base through the ResourceBundle parent
        // chain. A key found in neither makes getString throw MissingResourceException, which
        // SourceDatabaseCheck.newResult does not catch.
        return CONTENTS;
    }
}
