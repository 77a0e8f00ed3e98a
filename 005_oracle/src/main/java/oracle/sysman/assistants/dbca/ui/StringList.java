/*
 * Base bundle of the database creation assistant's screen strings: the locale bundles beside it (StringList_xx) hold the translated texts.
 * It holds the English texts of the keys the wizard's pages and validators in the build use; a
 * key only the locale bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/** Base of the StringList locale bundles. */
public class StringList extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        {"CLONE_SOURCE_DB_DESC", "Select the database to make the template from. The database must be on this machine.\nNote: the source database is shut down while the template is made."},
        {"CLONE_SOURCE_INSTANCE_LABEL", "Database instance:"},
        {"SOURCE_DB_DESC", "Select the source database."},
        {"BYTES", "Bytes"},
        {"K_BYTES", "K Bytes"},
        {"M_BYTES", "M Bytes"},
        {"G_BYTES", "G Bytes"},
        {"T_BYTES", "T Bytes"},
        {"DB_NAME_PAGE_TITLE", "Database Identification"},
        {"SELECT_DATABASE_TYPE", "Select the database type"},
        {"SELECT_TEMPLATE", "Select a template"},
        {"TEMPLATE_PAGE_DESC", "Templates that include datafiles hold a copy of a database and are restored; the others are built by scripts."},
        {"SHOW_DETAILS_BUTTON", "Show Details..."},
        {"DATABASE_TYPE", "Database type:"},
        {"ENABLE_LARGE_CLUSTER", "Configuration type:"},
        {"NON_OPS_RADIO", "Single instance database"},
        {"OPS_RADIO", "Cluster database"},
        {"RAC_ONE_RADIO", "Cluster one-node database"},
        {"DB_CENTRIC_DATABASE", "Admin managed"},
        {"SERVICE_CENTRIC_DATABASE", "Policy managed"},
        {"TEMPLATE_LOADING", "Loading the template..."},
        {"CREATION_OPTION_PAGE_DESC", "Select what the assistant does with the settings."},
        {"CREATE_DATABASE", "Create database"},
        {"SAVE_AS_TEMPLATE", "Save as a database template"},
        {"GENERATE_SCRIPTS", "Generate database creation scripts"},
        {"SCRIPTS_DESTINATION", "Destination directory:"},
        {"SCRIPTS_DEST_DLG_TITLE", "Scripts destination"},
        {"TEMPLATE_NAME", "Name:"},
        {"TEMPLATE_DESC", "Description:"},
        {"CLONED_TEMPLATE_DESC", "A template made from the existing template {0}."},
        {"CUSTOMIZE_STORAGE", "Customize Storage Locations..."},
        {"GDB_NAME_LABEL", "Global database name:"},
        {"OPS_SID_LABEL", "SID prefix:"},
        {"SERV_LABEL", "Service name:"},
        {"SYS_USER_PWD", "SYS user password:"},
        {"ENABLE_DB_CONSOLIDATION", "Create as container database"},
        {"DB_CONSOLIDATION_DESC", "A container database can hold pluggable databases."},
        {"CREATE_PDB_LBL", "Create a container database with one or more pluggable databases"},
        {"CREATE_PDB_LBL_SE", "Create a container database with one pluggable database"},
        {"ADD_PDB_LBL", "Number of pluggable databases:"},
        {"DO_NOT_CREATE_PDB_LBL", "Create an empty container database"},
        {"PDB_NAME_LBL", "Pluggable database name:"},
        {"PDB_NAMKE_PREFIX", "Pluggable database name prefix:"},
        {"CUSTOM_SCRIPT_TAB_TITLE", "Custom Scripts"},
        {"CUSTOM_SCRIPT_TAB_DESC", "Specify the SQL scripts to run after the database is created."},
        {"SCRIPT_SELECT_LABEL", "Run the following scripts"},
        {"ADD_SCRIPT_DLG_TITLE", "Add Script"},
        {"BROWSE_BTN", "Browse..."},
        {"PLUGIN_TBS_TAB_TITLE", "Sample Schemas"},
        {"DB_OPTION_TAB_CLONE_DB_DESC", "Add the sample schemas to the database."},
        {"FILE_SYSTEM", "File System"},
        {"ORACLE_STORAGE_MANAGER", "Automatic Storage Management (ASM)"},
        {"DATABASE_FILES", "Database Files"},
        {"RECOVERY_RELATED_FILES", "Recovery Related Files"},
        {"VARIABLES_BUTTON", "File Location Variables..."},
        {"STORAGE_TYPE", "Storage type:"},
        {"RECOVERY_AREA_OPTION", "Specify Fast Recovery Area"},
        {"RECOVERY_AREA", "Fast Recovery Area:"},
        {"RECOVERY_AREA_SIZE", "Fast Recovery Area size:"},
        {"ENABLE_ARCHIVE_MODE", "Enable Archiving"},
        {"EDIT_ARCHIVE_PARAMS_TITLE", "Edit Archive Mode Parameters"},
        {"TEMPALTE_LOCATIONS_OPTION", "Use Database File Locations from Template"},
        {"DATABASE_AREA_OPTION", "Use Common Location for All Database Files"},
        {"DATABASE_AREA_TITLE", "Database files location:"},
        {"DATABASE_DEST_LABEL", "Database Files Location"},
        {"USE_OMF", "Use Oracle-Managed Files"},
        {"MULTIPLEX_REDO", "Multiplex Redo Logs and Control Files..."},
        {"FS_DEFAULT_LOADING", "Loading cluster file system"},
        {"ASM_DEFAULT_LOADING", "Loading disk groups"},
        {"DEFAULT_PATH_LOAD_TIMEOUT", "The default storage locations could not be loaded."},
        {"SELECT_DB_AREA", "Select Database Area"},
        {"SELECT_FRA_AREA", "Select Fast Recovery Area"},
        {"ASNMP_PWD_DIALOG_TITLE", "ASMSNMP Password"},
        {"ASMSNMP_SPECIFIC_CREDENTIALS", "Specify the ASMSNMP password of ASM:"},
        {"OK_BUTTON", "OK"}
    };

    /** The English texts. */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
