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
    /**
     * Each row pairs a key with its English text, and the keys must be distinct non-null strings.
     * The {0}, {1} markers follow the MessageFormat convention, so a caller has to fill them with
     * as many arguments as the highest index plus one. For example, FRA_SIZE_WARNING takes four
     * arguments: the recovery area size and its unit, then the database size and its unit. Entries
     * with no marker, such as SID_EMPTY, can be shown as they are. CAN_NOT_USE_ASM ends in ": " so
     * that a reason can be appended after it.
     */
    private static final Object[][] CONTENTS = {
        {"COPY_JAR", "Copying database files"},
        {"LOCAL_INSTANCE_NULL_ALL_OP", "The operation needs the database's instance on the local node. No instance is configured on the local node \"{0}\"."},
        {"LOCAL_INSTANCE_NULL", "The \"{0}\" operation on the admin managed database {1} needs the instance configured on the local node. No instance is configured on the local node \"{2}\"."},
        {"SELECTED_DB_NOT_CDB", "The selected database {0} is not a container database."},
        {"NO_PDB_FOUND_ERR", "The database {0} has no pluggable database."},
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
        {"NO_CONF_SEL_PDB", "No configuration change is selected for the pluggable database."},
        {"DV_OWNER_MESSAGE", "Specify a valid vault owner."},
        {"DV_OWNER_LENGTH", "The vault owner's user name must be 2 to 30 characters, with no special characters (such as $ or %)."},
        {"VALID_DV_OWNER_PASSWORD", "Specify valid passwords for the vault owner."},
        {"DV_OWNER_PASSWORD_MATCH", "The vault owner's passwords do not match. Confirm the vault owner's password again."},
        {"DV_OWNER_PASSWORD_RULE", "The vault owner's password must be 8 to 30 characters and hold at least one letter, one digit and one of # % ^ - _ + ~ [ ] . ,"},
        {"DV_MANAGER_MESSAGE", "Specify a valid vault account manager."},
        {"DV_MANAGER_LENGTH", "The vault account manager's user name must be 2 to 30 characters, with no special characters (such as $ or %)."},
        {"DV_MANAGER_SAME", "The vault account manager cannot be the same as the vault owner."},
        {"VALID_DV_MANAGER_PASSWORD", "Specify valid passwords for the account manager."},
        {"DV_MANAGER_PASSWORD_MATCH", "The account manager's passwords do not match. Confirm the account manager's password again."},
        {"DV_MANAGER_PASSWORD_SAME", "The account manager's password cannot be the same as the vault owner's."},
        {"DV_MANAGER_PASSWORD_RULE", "The account manager's password must be 8 to 30 characters and hold at least one letter, one digit and one of # % ^ - _ + ~ ? [ ] . ,"},
        {"INVALID_DS_CREDENTIALS", "Invalid directory service credentials."},
    };

    /** The step names. */
    protected Object[][] getContents() {
        // ListResourceBundle reads these rows into its lookup table the first time a key is asked
        // for. A key missing from the rows is passed to the parent bundle. When no bundle in the
        // chain holds the key, getString throws MissingResourceException instead of returning
        // null. The same static array is returned on each call rather than a copy.
        return CONTENTS;
    }
}
