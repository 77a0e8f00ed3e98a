/*
 * Base bundle of the database creation assistant's messages: the locale bundles beside it
 * (MessageList_xx) hold the translated texts. The base holds the English names of the steps,
 * which DBCAStepID looks up here; other keys are reported missing outside the locales that
 * translate them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/** Base of the MessageList locale bundles. */
public class MessageList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"COPY_JAR", "Copying database files"},
        {"CUSTOM_SCRIPT_NAME", "Running custom scripts"},
        {"CLONE_DB_CREATION_RMAN_RESTORE", "Restoring the database files"},
        {"PLUG_DATABASE_NAME", "Plugging in the pluggable database"},
        {"POST_CDB_PDB_CREATION", "Creating the pluggable databases"},
        {"FRA_SIZE_WARNING", "The fast recovery area size \"{0} {1}\" is smaller than recommended: it should be at least twice the database size \"{2} {3}\". Do you want to continue?"},
    };

    /** The step names. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
