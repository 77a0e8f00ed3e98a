/*
 * Base bundle of the upgrade assistant's strings: the locale bundles beside it (StringList_xx) hold the translated texts. The base
 * holds the English texts of the keys the upgrade checks use; other keys are reported missing
 * outside the locales that translate them.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/** Base of the StringList locale bundles. */
public class StringList extends ListResourceBundle {
    /**
     * Each row is a key and its English text, the two-element form ListResourceBundle reads; a
     * null key or value makes the first lookup fail. Texts with {0}, such as DIR_CREATE_ERROR and
     * RAC_INSTANCES_ACTIVE, expect one argument in that place, and RESTORE_SID_FAIL and
     * RESTORE_SID_COMMAND end in ": " so that text can follow. The CLONE_* keys equal the
     * DBMAStepID constants of the same name, so DBMAStepID.getString finds their text; without the
     * entry it returns the raw id.
     */
    private static final Object[][] CONTENTS = {
        {"DIR_IS_EMPTY", "Specify a folder."},
        {"DIR_CREATE_ERROR", "The folder {0} cannot be created or written."},
        {"ORACLE_USER_ERROR1", "Run the upgrade as the owner of the target Oracle home."},
        {"ORACLE_USER_ERROR2", "Run the upgrade as the owner of the source Oracle home, which the cluster software uses."},
        {"ORACLE_USER_ERROR3", "The source Oracle home belongs to another user; its files must be readable by the upgrade."},
        {"DBMA_TITLE", "Database Upgrade Assistant"},
        {"STEP_PRE_UPG_STEPS", "Pre-upgrade steps"},
        {"STEP_PRE_UPG_SCRIPT", "Running the pre-upgrade custom scripts"},
        {"STEP_PRE_UPG", "Pre-upgrade step"},
        {"STEP_DB_UPG_STEPS", "Database upgrade steps"},
        {"STEP_DB_COMP_UPG", "Upgrading the database and its components"},
        {"STEP_POST_UPG_STEPS", "Post-upgrade steps"},
        {"STEP_POST_UPG", "Post-upgrade step"},
        {"STEP_POST_UPG_SCRIPT", "Running the post-upgrade custom scripts"},
        {"STEP_TZ_UPG", "Upgrading the time zone data"},
        {"STEP_GEN_SUMMARY", "Generating the summary"},
        {"STEP_MOVE_DATABASE_FILES", "Moving the database files"},
        {"CLONE_DATA_GATHERING", "Gathering information from the database"},
        {"CLONE_INSTANCE", "Changing and starting the instance"},
        {"CLONE_RMAN_COPY", "Copying the database files"},
        {"CLONE_DB_SWITCH", "Switching the database files"},
        {"CLONE_POST_CLONING", "Cleaning up the database"},
        {"STEP_DBMOVE_STEPS", "Database move steps"},
        {"STEP_DB_MOVE", "Starting the database from the new Oracle home"},
        {"STEP_POST_DB_MOVE", "Running the post-move operation"},
        {"STEP_CUSTOM_SCRIPTS", "Running the custom scripts"},
        {"STEP_BACKUP_DATABASE", "Backing up the database"},
        {"STEP_LSNR_CONFIG", "Configuring the listener"},
        {"STEP_EM_CONFIG", "Configuring the management console"},
        {"PRE_MIG_NAME", "Pre Upgrade"},
        {"PRE_MIG_OP_NAME", "Performing Pre Upgrade"},
        {"RDBMS_UPG_NAME", "RDBMS Upgrade"},
        {"RDBMS_UPG_OP_NAME", "Performing RDBMS Upgrade"},
        {"STEP_CFG_DB_IN_NEW_HOME", "Configuring the database in the new Oracle home"},
        {"STEP_POST_DB_UPG_SCRIPTS", "Running the post-upgrade scripts"},
        {"EM_STOP_FAILED", "The database console could not be stopped; stop it by hand."},
        {"RAC_SHUTDOWN_FAILED", "The cluster database could not be shut down; these instances are still active: {0}"},
        {"RAC_INSTANCES_ACTIVE", "These instances of the cluster database are still active: {0}"},
        {"COULD_NOT_DROP_REDOLOG", "The redo log files could not be resized for the upgrade. Go on with the upgrade?"},
        {"CHECK_LOGS_LOCATION", "The upgrade failed. See the logs in {0}."},
        {"RESTORE_SID_FAIL", "The instance entry could not be restored: "},
        {"RESTORE_SID_COMMAND", "Restore it with this command: "}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        // The shared static array is returned itself. ListResourceBundle reads it once, at the
        // first lookup, into its own key map, so keys must stay unique and entries changed later
        // are not seen. The StringList_xx bundles for other locales have this bundle as their
        // parent, so any key they do not translate falls back to the English text here.
        return CONTENTS;
    }
}
