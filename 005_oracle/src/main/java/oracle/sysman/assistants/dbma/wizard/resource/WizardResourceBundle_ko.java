/*
 * Supplies Korean-locale text for the wizard as a fixed table of key and value pairs that the
 * standard ResourceBundle machinery reads. ResourceBundle.getBundle picks this class by the _ko
 * suffix when the requested locale is Korean, creates it through the public no-argument
 * constructor, and ListResourceBundle then calls getContents to build its key lookup. Callers ask
 * for a string by key, so every key used by wizard code must match an entry here or in a parent
 * bundle of the same family. All state is the one static array shared by every instance.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Adds no lookup logic of its own: handleGetObject and getKeys come from ListResourceBundle, which
 * reads the pairs from getContents the first time a key is requested and keeps them in its own
 * map. A key absent from this table is not an error at this level, because ResourceBundle then
 * searches the parent bundle in the locale chain. A MissingResourceException is thrown only when
 * no bundle in that chain has the key.
 */
public class WizardResourceBundle_ko extends ListResourceBundle {
    /**
     * Must stay public and take no arguments, because ResourceBundle.getBundle creates locale
     * bundles reflectively through exactly this constructor; removing it or narrowing its access
     * would make the Korean bundle fail to load and fall back to another locale.
     */
    public WizardResourceBundle_ko() {
    }

    /**
     * Hands back the shared static array itself, not a copy, so any caller that writes into the
     * returned rows changes the text seen by every later instance built from this class.
     * ListResourceBundle invokes this once per instance while building its lookup map. It casts
     * each row's first element to String and rejects a null key or value, so a malformed row
     * surfaces as an exception on first key access rather than at class load.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row must hold exactly two elements, a String key at index 0 and its display value at
     * index 1; row order does not matter for lookup, since keys are placed into a map. The Hangul
     * is written as Unicode escapes so the source stays ASCII while the compiled strings carry the
     * real characters. Values containing {0} are MessageFormat patterns that callers fill with a
     * path, name or button label. In those patterns a single quote would start quoted text, so any
     * new apostrophe must be doubled. Leading newlines in the LABEL_DESC1 to LABEL_DESC3 values
     * and the leading spaces in LABEL_PARALLELISM_RECOMPILE are part of the displayed text and
     * shape the layout. Changing them changes spacing on screen.
     */
    static Object[][] contents = {{"LABEL_DESC1", "\n\n\nDBUA(Database Upgrade Assistant)\ub294 Oracle \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c Oracle Database 12c \ub9b4\ub9ac\uc2a4 1(12.1)\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\ub294 \uacfc\uc815\uc744 \ub300\ud654\uc2dd\uc73c\ub85c \uc548\ub0b4\ud569\ub2c8\ub2e4."},
        {"LABEL_DESC2", "\n\nDBUA\ub294 \uc9c1\uc811 \uc5c5\uadf8\ub808\uc774\ub4dc\uac00 \uc9c0\uc6d0\ub418\ub294 Oracle Database\uc5d0 \ub300\ud574 \uc8fc\uc694 \ub9b4\ub9ac\uc2a4 \uc5c5\uadf8\ub808\uc774\ub4dc\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. \ub610\ud55c DBUA\ub97c \uc0ac\uc6a9\ud558\uc5ec Oracle XE(Oracle Express Edition)\ub97c \ud3ec\ud568\ud55c \ubaa8\ub4e0 Oracle Database \ubc84\uc804\uc73c\ub85c \uc0dd\uc131\ud55c \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"LABEL_DESC3", "\n\nDBUA\ub97c \uc0ac\uc6a9\ud558\uc5ec \ub3d9\uc77c\ud55c \ub9b4\ub9ac\uc2a4 \ub0b4 \ub2e4\ub978 Oracle \ud648\uc5d0\uc11c Oracle \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc774\ub3d9\ud560 \uc218\ub3c4 \uc788\uc2b5\ub2c8\ub2e4.\n\n\n"},
        {"LABEL_DESC", "\uc218\ud589\ud560 \uc791\uc5c5 \uc120\ud0dd:"},
        {"LABEL_UPGRADE_DB", "Oracle \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc5c5\uadf8\ub808\uc774\ub4dc"}, {"LABEL_MIGRATE_DB", "\ub2e4\ub978 \ub9b4\ub9ac\uc2a4 12.1 Oracle \ud648\uc5d0\uc11c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9"}, {"LABEL_ORACLE_HOME", "\ub300\uc0c1 Oracle \ud648"},
        {"LABEL_SELECT_DB", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc120\ud0dd"}, {"LABEL_TARGET_ORACLE_HOME", "\ub300\uc0c1 Oracle \ud648"}, {"LABEL_TARGET_ORACLE_HOME_VERSION", "\ub300\uc0c1 Oracle \ud648 \ub9b4\ub9ac\uc2a4"}, {"LABEL_SOURCE_ORACLE_HOME", "\uc18c\uc2a4 Oracle \ud648"},
        {"LABEL_SOURCE_ORACLE_HOME_VERSION", "\uc18c\uc2a4 Oracle \ud648 \ub9b4\ub9ac\uc2a4"}, {"LABEL_SELECT", "\uc120\ud0dd"}, {"LABEL_NAME_SID", "\uc774\ub984/SID"}, {"LABEL_VERSION", "\ub9b4\ub9ac\uc2a4"},
        {"LABEL_DB_STATUS", "\uc0c1\ud0dc"}, {"LABEL_TYPE", "\uc720\ud615"}, {"DB_TYPE_SI", "\ub2e8\uc77c \uc778\uc2a4\ud134\uc2a4"}, {"DB_TYPE_SIHA", "Oracle Restart"},
        {"DB_TYPE_RAC", "RAC"}, {"DB_TYPE_RACONE", "RAC One"}, {"DB_STATUS_UP", "\uc791\ub3d9 \uc911"}, {"DB_STATUS_DOWN", "\uc791\ub3d9 \uc911\uc9c0"},
        {"LABEL_PASSWORD", "\ube44\ubc00\ubc88\ud638"}, {"LABEL_PASSWORD_TITLE", "\uc778\uc99d\uc11c \uc9c0\uc815"}, {"LABEL_WINDOWS_SER_USER", "Oracle \ud648 \uc0ac\uc6a9\uc790"}, {"LABEL_SYSDBA_USER_NAME", "SYSDBA \uc0ac\uc6a9\uc790 \uc774\ub984"},
        {"SHOW_TYPE_ALL", "\ubaa8\ub450"}, {"SHOW_TYPE_WARNING_AND_FAILURE", "\uacbd\uace0 \ubc0f \uc2e4\ud328"}, {"SHOW_TYPE_FAILURE_ONLY", "\uc2e4\ud328\ub9cc"}, {"ACTION_FIX", "\uc218\uc815"},
        {"ACTION_IGNORE", "\ubb34\uc2dc"}, {"ACTION_REVALIDATE", "\uc7ac\uac80\uc99d"}, {"LABEL_SHOW", "\ud45c\uc2dc"}, {"LABEL_SET_ACTION", "\uc791\uc5c5 \uc124\uc815"},
        {"LABEL_VALIDATION", "\uac80\uc99d"}, {"LABEL_STATUS", "\uc2ec\uac01\ub3c4"}, {"LABEL_FIXABLE", "\uc218\uc815 \uac00\ub2a5"}, {"LABEL_ACTION", "\uc791\uc5c5"},
        {"ABEL_VALIDATION_RESULT", "\uac80\uc99d \uacb0\uacfc"}, {"LABEL_VALIDATION_DETAIL", "\uac80\uc99d \uc138\ubd80 \uc815\ubcf4"}, {"LABEL_CHECK_AGAIN", "\ub2e4\uc2dc \ud655\uc778"}, {"LABEL_FIX_CHECK", "\uc801\uc6a9 \uc791\uc5c5"},
        {"STATUS_SUCCESS", "\uc131\uacf5"}, {"STATUS_WARNING", "\uacbd\uace0"}, {"STATUS_FAILURE", "\uc2e4\ud328"}, {"STATUS_ALERT", "\uacbd\ubcf4"},
        {"FIXABLE_YES", "\uc608"}, {"FIXABLE_NO", "\uc544\ub2c8\uc624"}, {"FIXUP_STAGE_VALIDATION", "\uc9c0\uae08"}, {"FIXUP_STAGE_PREUPGRADE", "\uc0ac\uc804 \uc5c5\uadf8\ub808\uc774\ub4dc"},
        {"FIXUP_STAGE_POSTUPGRADE", "\uc0ac\ud6c4 \uc5c5\uadf8\ub808\uc774\ub4dc"}, {"FIXUP_DETAIL_DESC", "\uc218\uc815"}, {"FIXUP_DETAIL_STATUS", "\uc0c1\ud0dc"}, {"FIXUP_DETAIL_OUTPUT", "\ucd9c\ub825"},
        {"RUN_PRE_UPGRADE_UTILITY", "\uc0ac\uc804 \uc5c5\uadf8\ub808\uc774\ub4dc \uc720\ud2f8\ub9ac\ud2f0 \uc2e4\ud589..."}, {"TITLE_PRE_UPGRADE_UTILITY", "\uc0ac\uc804 \uc5c5\uadf8\ub808\uc774\ub4dc \uc720\ud2f8\ub9ac\ud2f0 \uac80\uc0ac"}, {"TITLE_RAC_DB_CHECK", "RAC \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc5c5\uadf8\ub808\uc774\ub4dc \uac80\uc0ac"}, {"RUN_RAC_HOME_CHECK", "RAC \ud648 \uac80\uc0ac \uc2e4\ud589..."},
        {"RUN_RAC_LSNR_CHECK", "RAC \ub9ac\uc2a4\ub108 \uac80\uc0ac \uc2e4\ud589..."}, {"RUN_RAC_DB_CHECK", "RAC \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uac80\uc0ac \uc2e4\ud589..."}, {"TITLE_DB_UPGRADE_CHECK", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc5c5\uadf8\ub808\uc774\ub4dc \uac80\uc0ac"}, {"RUN_DB_OPTION_CHECK", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc635\uc158 \uac80\uc0ac \uc2e4\ud589..."},
        {"RUN_UPGRADE_PERMISSION_CHECK", "\uc5c5\uadf8\ub808\uc774\ub4dc \uad8c\ud55c \uac80\uc0ac \uc2e4\ud589..."}, {"RUN_HOME_OWNER_CHECK", "Oracle \ud648 \uc18c\uc720\uc790 \uac80\uc0ac \uc2e4\ud589..."}, {"RUN_SUPPORTED_VERSION_CHECK", "\uc9c0\uc6d0\ub418\ub294 \uc5c5\uadf8\ub808\uc774\ub4dc \ubc84\uc804 \uac80\uc0ac \uc2e4\ud589..."}, {"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "ASM \uc5c5\uadf8\ub808\uc774\ub4dc \uac00\ub2a5\uc131 \uac80\uc0ac \uc2e4\ud589..."},
        {"NEED_HANDLE_ERR_WARN", "\ucc98\ub9ac\ud574\uc57c \ud558\ub294 \uc624\ub958 \ubc0f \uacbd\uace0:"}, {"NEED_HANDLE_ERR", "\ucc98\ub9ac\ud574\uc57c \ud558\ub294 \uc624\ub958:"}, {"NEED_HANDLE_WARN", "\ucc98\ub9ac\ud574\uc57c \ud558\ub294 \uacbd\uace0:"}, {"DETAIL_WINDOW_TITLE", "\uac80\uc99d \uc138\ubd80 \uc815\ubcf4"},
        {"DETAIL_WINDOW_CLOSE", "\ub2eb\uae30"}, {"DETAIL", "\uc138\ubd80 \uc815\ubcf4: "}, {"CAUSE", "\uc6d0\uc778: "}, {"ACTION", "\uc791\uc5c5: "},
        {"EXPECTED", "\uc608\uc0c1: "}, {"ACTUAL", "\uc2e4\uc81c: "}, {"LABEL_METHOD", "\uc5c5\uadf8\ub808\uc774\ub4dc \ubcd1\ub82c\ud654"}, {"LABEL_OPTION", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc635\uc158"},
        {"LABEL_TIMEZONE", "\uc2dc\uac04\ub300 \uc5c5\uadf8\ub808\uc774\ub4dc"}, {"LABEL_SCRIPTS", "\uc0ac\uc6a9\uc790 \uc815\uc758 SQL \uc2a4\ud06c\ub9bd\ud2b8"}, {"LABEL_LOCATION", "\ud30c\uc77c \uc704\uce58"}, {"LABEL_PARALLELISM", "\uc5c5\uadf8\ub808\uc774\ub4dc \ubcd1\ub82c\ud654 \uc120\ud0dd:"},
        {"LABEL_PARALLELISM_RECOMPILE", "        \uc7ac\ucef4\ud30c\uc77c \ubcd1\ub82c\ud654 \uc120\ud0dd:"}, {"LABEL_STATISTICS", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc804\uc5d0 \ud1b5\uacc4 \uc218\uc9d1"}, {"LABEL_OFFLINE", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc911 \uc0ac\uc6a9\uc790 \ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4\ub97c \uc77d\uae30 \uc804\uc6a9\uc73c\ub85c \uc124\uc815"}, {"LABEL_RECOMPILE", "\uc0ac\ud6c4 \uc5c5\uadf8\ub808\uc774\ub4dc \uc911 \ubd80\uc801\ud569\ud55c \uac1d\uccb4\ub97c \uc7ac\ucef4\ud30c\uc77c"},
        {"LABEL_ARCHIVELOG", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc911 \uc544\uce74\uc774\ube0c \ub85c\uadf8\ub97c \uacc4\uc18d \uc0ac\uc6a9"}, {"LABEL_TIMEZONE_UPGRADE", "\uc2dc\uac04\ub300 \ub370\uc774\ud130 \uc5c5\uadf8\ub808\uc774\ub4dc"}, {"LABEL_BEFORE_UPGRADE", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc804"}, {"LABEL_AFTER_UPGRADE", "\uc5c5\uadf8\ub808\uc774\ub4dc \ud6c4"},
        {"LABEL_BROWSE", "\ucc3e\uc544\ubcf4\uae30"}, {"LABEL_DIAGDEST", "\uc9c4\ub2e8 \ub300\uc0c1"}, {"LABEL_AUDITDEST", "\uac10\uc0ac \ud30c\uc77c \ub300\uc0c1"}, {"LABEL_SCRIPTDESC", "\uc5c5\uadf8\ub808\uc774\ub4dc \uc804\ud6c4\uc5d0 \uc2e4\ud589\ud560 \uc0ac\uc6a9\uc790 \uc815\uc758 SQL \uc2a4\ud06c\ub9bd\ud2b8 \uc9c0\uc815:"},
        {"LABEL_BACKUP_RESTORE", "\uc5c5\uadf8\ub808\uc774\ub4dc \ubb38\uc81c \ubc1c\uc0dd \uc2dc \uc0ac\uc6a9\ud560 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubcf5\uad6c \uc635\uc158 \uc120\ud0dd:"}, {"LABEL_GRP", "\ud50c\ub798\uc2dc\ubc31 \ubc0f \ubcf4\uc7a5\ub41c \ubcf5\uc6d0 \uc9c0\uc810 \uc0ac\uc6a9"}, {"LABEL_BACKUP", "RMAN \ubc31\uc5c5 \uc0ac\uc6a9"}, {"LABEL_NOTHING", "\uace0\uc720\ud55c \ubc31\uc5c5 \ubc0f \ubcf5\uc6d0 \uc804\ub7b5\uc774 \uc788\uc74c"},
        {"LABEL_CREATE_GRP", "\uc0c8 \ubcf4\uc7a5\ub41c \ubcf5\uc6d0 \uc9c0\uc810 \uc0dd\uc131"}, {"LABEL_EXIST_GRP", "\uae30\uc874 \ubcf4\uc7a5\ub41c \ubcf5\uc6d0 \uc9c0\uc810 \uc0ac\uc6a9"}, {"LABEL_CREATE_BACKUP", "\uc0c8 \uc624\ud504\ub77c\uc778 RMAN \ubc31\uc5c5 \uc0dd\uc131"}, {"LABEL_BACKUP_LOC", "\ubc31\uc5c5 \uc704\uce58"},
        {"LABEL_EXIST_BACKUP", "\uae30\uc874 RMAN \ubc31\uc5c5 \uc0ac\uc6a9"}, {"LABEL_RESTORE_LOC", "\ubcf5\uc6d0 \uc2a4\ud06c\ub9bd\ud2b8 \uc704\uce58"}, {"LABEL_RESTORE_SCRIPT", "\ubcf5\uc6d0 \uc2a4\ud06c\ub9bd\ud2b8 \ubcf4\uae30/\ud3b8\uc9d1"},
        {"LABEL_BACKUP_TS", "\ucd5c\uc2e0 RMAN \ubc31\uc5c5 \uc2dc\uac04 \uae30\ub85d: "}, {"OK_BUTTON", "\ud655\uc778"}, {"CANCEL_BUTTON", "\ucde8\uc18c"}, {"MORE_DETAILS", "\uc790\uc138\ud788"},
        {"SPECIFY_BACKUP_LOCATION", "\ubc31\uc5c5 \uc704\uce58\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, {"SPECIFY_ABSOLUTE_PATH", "\uc9c0\uc815\ub41c \uacbd\ub85c \"{0}\"\uc740(\ub294) \uc0c1\ub300 \uacbd\ub85c\uc785\ub2c8\ub2e4. \uc808\ub300 \uacbd\ub85c\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, {"MIGRATION_COMPLETION_MESSAGE", "\uc5c5\uadf8\ub808\uc774\ub4dc\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \"\ud655\uc778\"\uc744 \ub20c\ub7ec \uc5c5\uadf8\ub808\uc774\ub4dc \uacb0\uacfc\ub97c \ud655\uc778\ud558\uc2ed\uc2dc\uc624."},
        {"DB_MOVE_COMPLETION_MESSAGE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \"\ud655\uc778\"\uc744 \ub20c\ub7ec \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9 \uacb0\uacfc\ub97c \ud655\uc778\ud558\uc2ed\uc2dc\uc624."}, {"UPGRADE_COMPLETION_MESSAGE", "\uc5c5\uadf8\ub808\uc774\ub4dc\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc5c5\uadf8\ub808\uc774\ub4dc \uacb0\uacfc\ub97c \ubcf4\ub824\uba74 \"{0}\"\uc744(\ub97c) \ub204\ub974\uc2ed\uc2dc\uc624."}, {"DATABASE_MOVE_COMPLETION_MESSAGE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9 \uacb0\uacfc\ub97c \ubcf4\ub824\uba74 \"{0}\"\uc744(\ub97c) \ub204\ub974\uc2ed\uc2dc\uc624."}, {"LABEL_FRA_SIZE", "\ube60\ub978 \ubcf5\uad6c \uc601\uc5ed \ud06c\uae30"},
        {"LABEL_FRA_LOCATION", "\ube60\ub978 \ubcf5\uad6c \uc601\uc5ed \uc704\uce58"}, {"LABEL_MAPPING_FILE_LOCATION", "\ub9e4\ud551 \ud30c\uc77c"}, {"LABEL_COMMON_DATABASE_FILES_LOCATION", "\ubaa8\ub4e0 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c\uc5d0 \uacf5\ud1b5 \uc704\uce58 \uc0ac\uc6a9"},
        {"LABEL_MOVE_DATABASE_FILES", "\uc5c5\uadf8\ub808\uc774\ub4dc\uc758 \uc77c\ud658\uc73c\ub85c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \uc774\ub3d9"}, {"LABEL_MOVE_DATABASE_FILES_TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \uc774\ub3d9"}, {"LABEL_MOVE_FRA", "\uc5c5\uadf8\ub808\uc774\ub4dc\uc758 \uc77c\ud658\uc73c\ub85c \ube60\ub978 \ubcf5\uad6c \uc601\uc5ed \uc774\ub3d9"}, {"LABEL_DATABASE_FILES_LOCATION", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \uc704\uce58"},
        {"LABEL_FILE_SYSTEM", "\ud30c\uc77c \uc2dc\uc2a4\ud15c"}, {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "Automatic Storage Management"}, {"LABEL_MULTIPLEX_REDO_CNTL", "\ub9ac\ub450 \ub85c\uadf8 \ubc0f \uc81c\uc5b4 \ud30c\uc77c \ub2e4\uc911\ud654"}, {"LABEL_USE_OMF", "Oracle Managed Files \uc0ac\uc6a9"},
        {"LABEL_SPECIFY_MAPPING_FILE", "\ub9e4\ud551 \ud30c\uc77c\uc744 \uc0ac\uc6a9\ud558\uc5ec \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \uc704\uce58 \uc9c0\uc815"}, {"LABEL_RENAME_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984 \ubc14\uafb8\uae30"}, {"LABEL_STORAGE_TYPE", "\uc800\uc7a5 \uc601\uc5ed \uc720\ud615"}, {"LABEL_GLOBAL_DATABASE_NAME", "\uc804\uc5ed \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984"},
        {"DIRECTORY_DATAFILELOC_NOT_EXITST", "\ub370\uc774\ud130 \ud30c\uc77c \uc704\uce58\uc758 \"{0}\" \ub514\ub809\ud1a0\ub9ac\uac00 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."}, {"DATAFILELOC_NOT_DIRECTORY", "\"{0}\"\uc740(\ub294) \ub514\ub809\ud1a0\ub9ac\uac00 \uc544\ub2d9\ub2c8\ub2e4."}, {"DIRECTORY_FRALOC_NOT_EXIST", "FRA \uc704\uce58\uc758 \"{0}\" \ub514\ub809\ud1a0\ub9ac\uac00 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."}, {"FRALOC_NOT_DIRECTORY", "FRA \uc704\uce58\uc758 \"{0}\"\uc740(\ub294) \ub514\ub809\ud1a0\ub9ac\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
        {"FILE_MAPFILELOC_NOT_EXIST", "\ub9e4\ud551 \ud30c\uc77c \uc704\uce58\uc758 \"{0}\" \ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."}, {"MAPFILELOC_NOT_FILE", "\ub9e4\ud551 \ud30c\uc77c \uc704\uce58\uc758 \"{0}\"\uc740(\ub294) \ud30c\uc77c\uc774 \uc544\ub2d9\ub2c8\ub2e4."}, {"DATAFILELOC_NOT_FILE", "\"{0}\"\uc740(\ub294) \ud30c\uc77c\uc774 \uc544\ub2d9\ub2c8\ub2e4."}, {"DIRECTORY_DATAFILELOC_NOT_WRITABLE", "\"{0}\"\uc5d0 \uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"SID_NULL", "\uc9c0\uc815\ub41c SID\uac00 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."}, {"GDBNAME_NULL", "\uc9c0\uc815\ub41c \uc804\uc5ed \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."}, {"MOVE_DATABASE_ROLLING_FASHION", "\ub864\ub9c1 \ubc29\uc2dd\uc73c\ub85c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9"},
        {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub3d9 \ud6c4\uc5d0 \uc2e4\ud589\ud560 \uc0ac\uc6a9\uc790 \uc815\uc758 SQL \uc2a4\ud06c\ub9bd\ud2b8\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, {"MOVE_DATABASE_OPTIONS_TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc635\uc158 \uc774\ub3d9"}, {"HOME_VERSION_DIFFERENT", "\uc120\ud0dd\ub41c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud648 \ubc84\uc804\uc740 \ud604\uc7ac Oracle \ud648 \ubc84\uc804\uacfc \uac19\uc544\uc57c \ud569\ub2c8\ub2e4."}, {"DB_INFO_MSG", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc815\ubcf4\ub97c \uac00\uc838\uc624\ub294 \uc911\uc785\ub2c8\ub2e4. \uae30\ub2e4\ub9ac\uc2ed\uc2dc\uc624."},
        {"RMAN_RESTORE_SCRIPT_NOTE", "\uae30\uc874 RMAN \ubc31\uc5c5\uc5d0 \ub300\ud55c \ubcf5\uc6d0 \uc2a4\ud06c\ub9bd\ud2b8\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."}, {"RMAN_RESTORE_SCRIPT_TITLE", "RMAN \ubcf5\uc6d0 \uc2a4\ud06c\ub9bd\ud2b8"},
        {"SPACE_USAGE_ERROR_MSG", "\uc544\ub798 \uc138\ubd80 \uc815\ubcf4 \ud328\ub110\uc5d0\uc11c \uc790\uc138\ud55c \uacf5\uac04 \ubd84\uc11d \ubcf4\uace0\uc11c\ub97c \ubcfc \uc218 \uc788\uc2b5\ub2c8\ub2e4."}, {"RESTORE_DB_BTN", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubcf5\uc6d0"}, {"RESTORE_SETTINGS_BTN", "\uc124\uc815\ub9cc \ubcf5\uc6d0"}, {"APPLYING_ACTION", "\uc120\ud0dd\ud55c \uc791\uc5c5 \uc801\uc6a9"}};
}
