/*
 * Base bundle of the database creation assistant's messages: the locale bundles beside it
 * (MessageList_xx) hold the translated texts. The base holds the English texts of the keys the
 * code in the build uses (the step names DBCAStepID looks up, the identifier rules, the recovery
 * area warning); other keys are reported missing outside the locales that translate them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/** Base of the MessageList locale bundles. */
public class MessageList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"COPY_JAR", "Copying database files"},
        {"ATLEAST_ONE_CREATE_OPTION", "At least one creation option must be selected."},
        {"CUSTOM_SCRIPT_NAME", "Running custom scripts"},
        {"CLONE_DB_CREATION_RMAN_RESTORE", "Restoring the database files"},
        {"PLUG_DATABASE_NAME", "Plugging in the pluggable database"},
        {"POST_CDB_PDB_CREATION", "Creating the pluggable databases"},
        {"FRA_SIZE_WARNING", "The fast recovery area size \"{0} {1}\" is smaller than recommended: it should be at least twice the database size \"{2} {3}\". Do you want to continue?"},
        {"SID_EMPTY", "The Oracle system identifier (SID) is not given. Specify a valid SID."},
        {"SID_EXISTS", "The Oracle system identifier (SID) \"{0}\" already exists. Specify another SID."},
        {"SID_LENGTH_UNIX", "The SID must be 1 to 12 alphanumeric characters."},
        {"CLUSTDB_SID_LENGTH_UNIX", "The SID prefix must be 1 to 8 alphanumeric characters."},
        {"SID_LENGTH_VALID_CHARS", "The SID can hold only alphanumeric characters."},
        {"SID_NAME_START_ALPHA", "The SID must start with a letter."},
        {"GDB_NAME_LENGTH", "The global database name must not be longer than 128 characters."},
        {"DB_DOMAIN_LENGTH", "The database domain name must be 0 to 128 characters."},
        {"DB_DOMAIN_START_ALPHA", "Invalid database domain name. It must start with a letter."},
        {"DB_DOMAIN_VALID_CHARS", "Invalid database domain name. It can hold only alphanumeric characters and '.', '-', '_', '#' or '$'."},
        {"PDB_NAME_LENGTH", "The pluggable database name must be 1 to 30 characters."},
        {"INVALID_PDB_NAME", "Invalid pluggable database name."},
        {"INVALID_PDB_NAME_PREFIX", "Invalid pluggable database name prefix."},
        {"PDB_GDB_NAME_MATCH", "The pluggable database name cannot be the same as the container database name."},
        {"INVALID_USER_NAME", "Invalid user name."},
        {"INVALID_VALUE", "Enter a valid value for {0}."},
        {"POLICY_DB_OMF_WARN", "Policy-managed databases need Oracle-Managed Files: select Use Oracle-Managed Files."},
        {"PATH_NOT_WRITABLE", "The directory \"{0}\" cannot be written."},
        {"NO_ARCHIVE_DEST_SET", "With archiving enabled and no fast recovery area, set at least one archive log destination in Edit Archive Mode Parameters."},
        {"CAN_NOT_USE_ASM", "ASM cannot be used to store the database: "},
        {"NO_DISKGROUPS_FOUND", "No disk groups were found."},
    };

    /** The step names. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
