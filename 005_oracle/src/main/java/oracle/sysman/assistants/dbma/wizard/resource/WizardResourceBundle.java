/*
 * Serves the user-facing text of a database upgrade and move wizard as a fixed table of keys and
 * strings, read through the standard java.util.ResourceBundle lookup. The class only hands its
 * static two-column array to ListResourceBundle. ListResourceBundle builds a lookup map from that
 * array the first time any key is requested, then answers getString and getObject calls from the
 * map. Callers fetch labels, button captions, status words and messages by key. A key missing from
 * this table and from any parent bundle raises MissingResourceException. Some values are patterns
 * with a "{0}" slot that the caller must fill in, because getString returns them unchanged with
 * the braces intact.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 *         WizardResourceBundle
 *         contains the key value table for the wizard
 */

public class WizardResourceBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs its lookup table; the wizard does not call
     * it directly. Each row must be a two-element array holding a non-null String key and a
     * non-null value, or the base class throws NullPointerException while loading. When a key
     * occurs in more than one row, the map keeps the value from the later row, so row order
     * decides which text is shown.
     */
    public Object[][] getContents()
    {
      // Returns the shared static array itself rather than a copy. The base class reads it only
      // once per bundle instance and caches the result, so changes made to the array after the
      // first lookup are not seen by that bundle. A new message therefore means a new row in the
      // array below, not a change at run time.
      return contents;
    }
    
    
    /**
    * key/value pairs of the bundle
    */
    static Object[][] contents={
    {"LABEL_DESC1","\n\n\nThe Database Upgrade Assistant (DBUA) interactively steps you through the process of upgrading your Oracle database to Oracle Database 12c Release 1 (12.1)."},
    {"LABEL_DESC2","\n\nDBUA performs major release upgrades of Oracle Database that are supported for direct upgrade. Additionally, DBUA can be used to upgrade databases created using any edition of Oracle Database, including Oracle Express Edition (Oracle XE)."},
    {"LABEL_DESC3","\n\nDBUA can also be used to move an Oracle database from different Oracle home within the same release.\n\n\n"},
    {"LABEL_DESC","Select the operation that you want to perform:"},
    {"LABEL_UPGRADE_DB","Upgrade Oracle Database"},
    {"LABEL_MIGRATE_DB","Move Database from a Different Release 12.1 Oracle Home"},
    {"LABEL_ORACLE_HOME","Target Oracle Home"},
    {"LABEL_SELECT_DB","Select Database"},
            
    {"LABEL_TARGET_ORACLE_HOME","Target Oracle Home"},
    {"LABEL_TARGET_ORACLE_HOME_VERSION","Target Oracle Home Release"},
    {"LABEL_SOURCE_ORACLE_HOME","Source Oracle Home"},
    {"LABEL_SOURCE_ORACLE_HOME_VERSION","Source Oracle Home Release"},
    
    {"LABEL_SELECT","Select"},
    {"LABEL_NAME_SID","Name/SID"},
    {"LABEL_VERSION","Release"},
    {"LABEL_DB_STATUS","Status"},
    {"LABEL_TYPE","Type"},
    {"DB_TYPE_SI","Single Instance"},
    {"DB_TYPE_SIHA","Oracle Restart"},
    {"DB_TYPE_RAC","RAC"},
    {"DB_TYPE_RACONE","RAC One"},
    {"DB_STATUS_UP","Up"},
    {"DB_STATUS_DOWN","Down"},
    
    {"LABEL_PASSWORD","Password"},
    {"LABEL_PASSWORD_TITLE","Specify Credentials"},
    {"LABEL_WINDOWS_SER_USER","Oracle Home User"},
    {"LABEL_SYSDBA_USER_NAME","SYSDBA user name"},
    
    {"SHOW_TYPE_ALL", "All"},
    {"SHOW_TYPE_WARNING_AND_FAILURE", "Warning and Failure"},
    {"SHOW_TYPE_FAILURE_ONLY", "Failure only"},
    {"ACTION_FIX", "Fix"},
    {"ACTION_IGNORE", "Ignore"},
    {"ACTION_REVALIDATE", "Revalidate"},
    {"LABEL_SHOW", "Show"},// Label for the 'Show' combobox in validation panel
    {"LABEL_SET_ACTION", "Set Action"},// Label for the 'Set Action' combobox in validation panel
    {"LABEL_VALIDATION", "Validation"},// Label for the validation column name
    {"LABEL_STATUS", "Severity"},// Label for status column name
    {"LABEL_FIXABLE", "Fixable"},// Label for fixable column name
    {"LABEL_ACTION", "Action"},// Label for action column name
    {"ABEL_VALIDATION_RESULT","Validation Results"},
    {"LABEL_VALIDATION_DETAIL","Validation Details"},
    {"LABEL_CHECK_AGAIN","Check Again"},
    {"LABEL_FIX_CHECK","Apply Action"},
    {"STATUS_SUCCESS", "Success"}, // Status string of a validation result
    {"STATUS_WARNING", "Warning"}, // Status string of a validation result
    {"STATUS_FAILURE", "Failure"}, // Status string of a validation result
    {"STATUS_ALERT", "Alert"}, // Status string of a validation result
    {"FIXABLE_YES", "Yes"}, // Fixable string of a validation result
    {"FIXABLE_NO", "No"}, // Fixable string of a validation result
    {"FIXUP_STAGE_VALIDATION", "Now"},// Label for the stage value in validation result
    {"FIXUP_STAGE_PREUPGRADE", "Pre Upgrade"},// Label for the stage value in validation result
    {"FIXUP_STAGE_POSTUPGRADE", "Post Upgrade"},// Label for the stage value in validation result
    {"FIXUP_DETAIL_DESC", "Fixup"},// Label for the fixup description
    {"FIXUP_DETAIL_STATUS", "Status"},// Label for the status of fixup 
    {"FIXUP_DETAIL_OUTPUT", "Output"},// Label for the output of fixup
    
    
    
    {"RUN_PRE_UPGRADE_UTILITY","Run Pre Upgrade Utility ..."},
    
    {"TITLE_PRE_UPGRADE_UTILITY","Pre Upgrade Utility Checks"},
    {"TITLE_RAC_DB_CHECK","RAC Database Upgrade Checks"},
    {"RUN_RAC_HOME_CHECK","Run RAC Home Check ..."},
    {"RUN_RAC_LSNR_CHECK","Run RAC Listener Check ..."},
    {"RUN_RAC_DB_CHECK","Run RAC Database Check .."},

    {"TITLE_DB_UPGRADE_CHECK","Database Upgrade Checks"},
    {"RUN_DB_OPTION_CHECK","Run Database Options Check ..."},
    {"RUN_UPGRADE_PERMISSION_CHECK","Run Upgrade Permission Check ..."},
    {"RUN_HOME_OWNER_CHECK","Run Oracle Home Owner Check ..."},
    {"RUN_SUPPORTED_VERSION_CHECK","Run Supported Upgrade Version Check ..."},
    {"RUN_ASM_UPGRADE_FEASIBLE_CHECK","Run ASM Upgrade Feasible Check ..."},
    {"NEED_HANDLE_ERR_WARN", "The following error(s) and warning(s) need to be handled:"},
    {"NEED_HANDLE_ERR", "The following error(s) need to be handled:"},
    {"NEED_HANDLE_WARN", "The following warning(s) need to be handled:"},
    
    {"DETAIL_WINDOW_TITLE", "Validation Details"},
    {"DETAIL_WINDOW_CLOSE", "Close"},
    {"DETAIL", "Details: "},
    {"CAUSE", "Cause: "},
    {"ACTION", "Action: "},
    {"EXPECTED", "Expected: "},
    {"ACTUAL", "Actual: "},
    
    {"LABEL_METHOD", "Upgrade Parallelism"},
    {"LABEL_OPTION", "Upgrade Options"},
    {"LABEL_TIMEZONE", "Timezone Upgrade"},
    {"LABEL_SCRIPTS", "Custom SQL Scripts"},
    {"LABEL_LOCATION", "File Locations"},
    {"LABEL_PARALLELISM", "Select Upgrade Parallelism:"},
    {"LABEL_PARALLELISM_RECOMPILE", "        Select Recompilation Parallelism:"},
    {"LABEL_STATISTICS","Gather Statistics Before Upgrade"},
    {"LABEL_OFFLINE","Set User Tablespaces Read Only During Upgrade"},
    {"LABEL_RECOMPILE","Recompile Invalid Objects During Post Upgrade."},
    {"LABEL_ARCHIVELOG","Keep Archive Log ON During Upgrade"},
    {"LABEL_TIMEZONE_UPGRADE","Upgrade Timezone Data"},
    {"LABEL_BEFORE_UPGRADE","Before Upgrade"},
    {"LABEL_AFTER_UPGRADE","After Upgrade"},
    {"LABEL_BROWSE","Browse"},
    {"LABEL_DIAGDEST","Diagnostic Destination"},
    {"LABEL_AUDITDEST","Audit File Destination"},
    {"LABEL_SCRIPTDESC","Specify custom SQL scripts you want to run before and/or after upgrade:"},
    
    {"LABEL_BACKUP_RESTORE","Select an option to recover database in case of upgrade problem:"},
    {"LABEL_GRP","Use Flashback and Guaranteed Restore Point"},
    {"LABEL_BACKUP","Use RMAN Backup"},
    {"LABEL_NOTHING","I have my own backup and restore strategy"},
    
    {"LABEL_CREATE_GRP","Create a New Guaranteed Restore Point"},
    {"LABEL_EXIST_GRP","Use Existing Guaranteed Restore Point"},
    {"LABEL_CREATE_BACKUP","Create a New Offline RMAN Backup"},
    {"LABEL_BACKUP_LOC","Backup Location"},
    {"LABEL_EXIST_BACKUP","Use Existing RMAN Backup"},
    {"LABEL_RESTORE_LOC","Restore Script Location"},
	{"LABEL_RESTORE_SCRIPT","View/Edit Restore Script"},
    {"LABEL_BACKUP_TS","Latest RMAN Backup Timestamp: "},
    { "OK_BUTTON", "OK" },  // OK button
    { "CANCEL_BUTTON", "Cancel" }, // cancel button 
    {"MORE_DETAILS","more details"}, 
    {"SPECIFY_BACKUP_LOCATION","Please specify backup location"},
    {"SPECIFY_ABSOLUTE_PATH", "The specified path \"{0}\" is relative. Please specify absolute path"},
    
    // Migration assistant details
    {"MIGRATION_COMPLETION_MESSAGE", "Upgrade is complete. Click \"OK\" to see the results of the upgrade."},
    {"DB_MOVE_COMPLETION_MESSAGE", "Moving Database is complete. Click \"OK\" to see the results of the moving database."},

    {"UPGRADE_COMPLETION_MESSAGE", "Upgrade is complete. Click \"{0}\" to see the results of the upgrade."},
    {"DATABASE_MOVE_COMPLETION_MESSAGE", "Moving Database is complete. Click \"{0}\"  to see the results of the moving database."},
    {"LABEL_FRA_SIZE"         ,"Fast Recovery Area Size"},
    {"LABEL_FRA_LOCATION"     ,"Fast Recovery Area Location"},
    {"LABEL_MAPPING_FILE_LOCATION"  ,"Mapping File"},
    {"LABEL_COMMON_DATABASE_FILES_LOCATION"   , "Use Common Location for All Database Files"},
    {"LABEL_MOVE_DATABASE_FILES"   , "Move Database Files as Part of Upgrade"},
    {"LABEL_MOVE_DATABASE_FILES_TITLE" , "Move Database Files"},
    {"LABEL_MOVE_FRA" , "Move Fast Recovery Area as Part of Upgrade"},
    {"LABEL_DATABASE_FILES_LOCATION" , "Database Files Location"},
    {"LABEL_FILE_SYSTEM" , "File System"},
    {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT" , "Automatic Storage Management"},
    {"LABEL_MULTIPLEX_REDO_CNTL" , "Multiplex Redo Logs and Control Files"},
    {"LABEL_USE_OMF" , "Use Oracle Managed Files"},
    {"LABEL_SPECIFY_MAPPING_FILE" , "Use a Mapping File to Specify Location of Database Files"},
    {"LABEL_RENAME_DATABASE" , "Rename Database"},
    {"LABEL_STORAGE_TYPE" , "Storage Type"},
    {"LABEL_GLOBAL_DATABASE_NAME","Global Database Name"},
    {"DIRECTORY_DATAFILELOC_NOT_EXITST","Directory \"{0}\" at datafiles location does not exist"},
    {"DATAFILELOC_NOT_DIRECTORY","\"{0}\" is not a directory"},
    {"DIRECTORY_FRALOC_NOT_EXIST","Directory \"{0}\" at FRA location does not exist"},
    {"FRALOC_NOT_DIRECTORY","\"{0}\" at FRA location is not a directory"},
    {"FILE_MAPFILELOC_NOT_EXIST","File \"{0}\" at Mapping file location does not exist"},
    {"MAPFILELOC_NOT_FILE","\"{0}\" at mapping file location is not a file"},
    {"DATAFILELOC_NOT_FILE","\"{0}\" is not a file"},
    {"DIRECTORY_DATAFILELOC_NOT_WRITABLE","\"{0}\" is not writable"},
    {"SID_NULL","Speficied SID is  empty"},
    {"GDBNAME_NULL","Speficied Global Database name is empty"},
    {"MAPFILE_SOURCE_DEST_SAME_FILE","The new file location \"{0}\" in map file is same as source location. Please change the destination file location."},
    
    {"MOVE_DATABASE_ROLLING_FASHION"        ,"Move Database in Rolling Fashion"},
    {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC"    ,"Specify custom SQL scripts to run after moving database"},
    {"MOVE_DATABASE_OPTIONS_TITLE"          ,"Move Database Options"},
    {"HOME_VERSION_DIFFERENT", "Selected database home version should be same as current oracle home version"},
            {"DB_INFO_MSG", "Getting database information. Please wait..."},
    {"RMAN_RESTORE_SCRIPT_NOTE","Please specify restore script for your existing RMAN backup."},
    {"RMAN_RESTORE_SCRIPT_TITLE","RMAN restore script"},
            {"SPACE_USAGE_ERROR_MSG", "You can view the detailed space analysis report in the details panel below."},
   {"RESTORE_DB_BTN", "Restore Database"},
    {"RESTORE_SETTINGS_BTN", "Restore Settings Only"},
        { "APPLYING_ACTION", "Applying selected actions"}
        
        };
}
