/*
 * Gives English texts for the same 42 keys as DeleteDialogArb, contributing only its contents
 * array to the ArrayResourceBundle base. Its name follows the java.util.ResourceBundle
 * locale-suffix convention. Its array matches the base class array entry for entry. It has no
 * static lookup methods, so it serves only as data for a bundle lookup that selects it. A text
 * change made in one of the two arrays does not appear through the other.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with no loader field of its own.
 */
public final class DeleteDialogArb_en extends ArrayResourceBundle {
    /**
     * Hands the English array to the base class, which resolves each key by its position.
     */
    protected Object[] getContents() {
        return contents;
    }


    /**
     * These key values duplicate DeleteDialogArb's and must stay identical, since the same numbers
     * index this array too.
     */
    public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;
    public static final int CONFIRM_DELETE_PROJECT_MSG = 2;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG = 3;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC = 4;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG = 5;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC = 6;
    public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON = 7;
    public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON = 8;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC = 9;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE = 10;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG = 11;
    public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
    public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS = 13;
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL = 14;
    public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL = 15;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL = 16;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL = 17;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;

    /**
     * In the application group, key 24 "A" is the letter marked by & in keys 22 and 23, just as
     * key 9 "P" serves keys 7 and 8.
     */
    public static final int CONFIRM_DELETE_APPLICATION_TITLE = 19;
    public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER = 20;
    public static final int CONFIRM_DELETE_APPLICATION_MSG = 21;
    public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON = 22;
    public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON = 23;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC = 24;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE = 25;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG = 26;
    public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS = 27;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT = 28;

    public static final int DELETE_FAILED_DIALOG = 29;
    public static final int DELETE_FAILED_TITLE = 30;
    public static final int DELETE_FAILED_MESSAGE = 31;

    /**
     * Key 41 is the highest value, so the array below needs exactly 42 entries.
     */
    public static final int DELETE_FILE_TITLE = 32;
    public static final int DELETE_FILE_SHOW_USAGES = 33;
    public static final int DELETE_FILE_HIDE_USAGES = 34;
    public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;
    public static final int DELETE_FILE_FINDING_USAGES = 36;
    public static final int DELETE_FILE_X_USAGES_FOUND = 37;
    public static final int DELETE_PROJECT_ACTION_TEXT = 38;
    public static final int DELETE_APPLICATION_ACTION_TEXT = 39;
    public static final int DELETE_MNEMONIC = 40;
    public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;


    /**
     * Entry n answers key n; the unmarked line is position 18, and the trailing comma adds no
     * element. Entries with {0} (1, 2, 12, 14, 15, 20, 35, 37 and 41) take one format argument.
     * For example, format(DELETE_FILES_CONFIRM_MESSAGE, 3) on a bundle using this array passes 3
     * for the {0} slot in entry 41.
     */
    private static final Object[] contents = {
        "Confirm Delete Project",  /* 0 */
        "Are you sure you want to delete this project: {0}?",  /* 1 */
        "If so, decide whether to simply remove the project from the current application ({0}), or remove it and delete all of its associated contents on the file system.",  /* 2 */
        "&Remove project from application",  /* 3 */
        "R",  /* 4 */
        "Remove project and &delete all of its contents (including source directories)",  /* 5 */
        "D",  /* 6 */
        "Show &Project Files >>",  /* 7 */
        "<< Hide &Project Files",   /* 8 */
        "P",  /* 9 */
        "Confirm Project Contents Delete",   /* 10 */
        "You can't undo a delete project contents action. Delete anyway?",  /* 11 */
        "({0} source path)",  /* 12 */
        "Finding project contents ...",   /* 13 */
        "Are you sure you want to delete these projects: {0}?",  /* 14 */
        "If so, decide whether to simply remove these projects from the current application ({0}), or remove them and delete all of their associated contents on the file system.",  /* 15 */
        "&Remove projects from application",  /* 16 */
        "Remove projects and &delete all of their contents (including source directories)",  /* 17 */
        "Optionally exclude source directories that are outside this project's folder.",
        "Confirm Delete Application",  /* 19 */
        "Are you sure you want to delete this application: {0}?",  /* 20 */
        "This includes all its projects and their directories.", /* 21 */
        "Show &Application Files >>",  /* 22 */
        "<< Hide &Application Files",    /* 23 */
        "A",  /* 24 */
        "Confirm Application Delete",    /* 25 */
        "You can't undo a delete application action. Delete anyway?",  /* 26 */
        "Finding application contents ...",  /* 27 */
        "Optionally exclude source directories that are outside the associated project folder.",    /* 28 */
        "File Delete Error",  /* 29 */
        "Unable to delete files.",  /* 30 */
        "The following files and/or directories cannot be deleted (likely sources include permission violations, use by another program and source control state violations). You will need to delete these items directly from the file system.",  /* 31 */
        "Confirm Delete",  /* 32 */
        "Show &Usages >>", /* 33 */
        "<< Hide &Usages", /* 34 */
        "Are you sure you want to delete {0}?", /* 35 */
        "Finding usages ...", /* 36 */
        "{0} usages found", /* 37 */
        "Delete Project", /* 38 */
        "Delete Application", /* 39 */
        "D", /* 40 */
        "Are you sure you want to delete these {0} files?", /* 41 */
    };
}
