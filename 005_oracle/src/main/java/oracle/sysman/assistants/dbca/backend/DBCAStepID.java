/*
 * The ids of the database creation assistant's steps, and their display names (from the
 * MessageList bundle, under the name given; the name itself when the bundle lacks it).
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Step ids of the database creation assistant. */
public final class DBCAStepID {
    public static final String CLONE_DATA_GATHERING = "CLONE_DATA_GATHERING";
    public static final String CLONE_DB_CREATION_RMAN_RESTORE = "CLONE_DB_CREATION_RMAN_RESTORE";
    public static final String COPY_JAR = "COPY_JAR";
    public static final String CUSTOM_SCRIPT = "CUSTOM_SCRIPT";
    public static final String INSTANCE_CREATION = "INSTANCE_CREATION";
    public static final String INSTANCE_CREATION_OPS = "INSTANCE_CREATION_OPS";
    public static final String PLUG_DATABASE = "PLUG_DATABASE";
    public static final String POST_CDB_PDB_CREATION = "POST_CDB_PDB_CREATION";
    public static final String POST_PDB_CREATION = "POST_PDB_CREATION";

    private DBCAStepID() {
    }

    /** The display text of a step name key. */
    public static String getString(String key) {
        try {
            return ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.MessageList").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
