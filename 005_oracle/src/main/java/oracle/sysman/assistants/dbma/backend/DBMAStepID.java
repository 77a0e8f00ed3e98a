/*
 * The ids of the upgrade assistant's steps, and their display names (from the StringList bundle,
 * under the name given; the name itself when the bundle lacks it).
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.MissingResourceException;

/** Step ids of the upgrade assistant. */
public final class DBMAStepID {
    public static final String BACKUP = "BACKUP";
    public static final String CLONE_DATA_GATHERING = "CLONE_DATA_GATHERING";
    public static final String CLONE_DB_SWITCH = "CLONE_DB_SWITCH";
    public static final String CLONE_INSTANCE = "CLONE_INSTANCE";
    public static final String CLONE_POST_CLONING = "CLONE_POST_CLONING";
    public static final String CLONE_RMAN_COPY = "CLONE_RMAN_COPY";
    public static final String CUSTOM_SCRIPT = "CUSTOM_SCRIPT";
    public static final String DB_MOVE_STEP = "DB_MOVE_STEP";
    public static final String EM_CONFIGURATION = "EM_CONFIGURATION";
    public static final String GENERATE_SUMMARY = "GENERATE_SUMMARY";
    public static final String POST_DB_MOVE_CUSTOM_SCRIPTS_STEP = "POST_DB_MOVE_CUSTOM_SCRIPTS_STEP";
    public static final String POST_DB_MOVE_STEP = "POST_DB_MOVE_STEP";
    public static final String POST_MIG = "POST_MIG";
    public static final String PRE_MIG = "PRE_MIG";
    public static final String PRE_UPG_CUSTOM_SCRIPT = "PRE_UPG_CUSTOM_SCRIPT";
    public static final String RDBMS_UPG = "RDBMS_UPG";
    public static final String RESTORE_DATABASE_STEP = "RESTORE_DATABASE_STEP";
    public static final String UPGRADE_TZ = "UPGRADE_TZ";

    private DBMAStepID() {
    }

    /** The display text of a step name key. */
    public static String getString(String key) {
        try {
            return BackendResource.getBackendResource().getStringResource().getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
