/*
 * Holds the English texts of the delete confirmations for projects, applications and files, and
 * hands them out through static lookups keyed by int constants. At class initialization the static
 * field asks BundleLoader for the bundle named after this class, using this class's loader. Every
 * static getter and format overload then delegates to that one shared bundle, not to the
 * instance's own array. Each int constant is a position in the contents array, so the constants,
 * the array order and every localized copy of the array must stay aligned.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle for the Delete Dialog.
 */
public final class DeleteDialogArb extends ArrayResourceBundle {
    /**
     * Built once during class initialization and shared by every caller, and all static methods
     * below read it. The cast means a loaded bundle of any other type makes class initialization
     * fail.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(DeleteDialogArb.class.getName(), DeleteDialogArb.class.getClassLoader());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Supplies the raw array to the ArrayResourceBundle base. Position in the array is the lookup
     * key, so inserting an entry shifts the meaning of every later constant.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Looks the key up through the shared bundle field rather than this instance. For example,
     * getString(DELETE_PROJECT_ACTION_TEXT) asks for position 38, which is "Delete Project" in
     * this array.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Delegates char lookups to the shared bundle; single-letter entries such as "D" at position
     * 40 hold one character.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Keys 0 to 18 serve the project delete dialog, and the _PLURAL keys 14 to 17 mirror keys 1 to
     * 3 and 5 for several projects. Each _MNEMONIC key directly follows the label whose letter
     * after & it repeats, e.g. 3 "&Remove..." with 4 "R".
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
     * Keys 19 to 28 lay out the application group like the project group, but without the
     * remove-only options.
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
     * Key 41 is the highest value, so contents must hold exactly 42 entries for every key to
     * resolve.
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
     * The format overloads pass the key and arguments to the shared bundle's formatImpl. Entries
     * with a {0} slot, such as 37 "{0} usages found", take one argument, so
     * format(DELETE_FILE_X_USAGES_FOUND, count) supplies the count for that slot.
     */
    public static String format(int index, Object[] params) {
        return resources.formatImpl(index, params);
    }

    public static String format(int index, Object param1) {
        return resources.formatImpl(index, param1);
    }

    public static String format(int index, Object param1, Object param2) {
        return resources.formatImpl(index, param1, param2);
    }

    public static String format(int index, Object param1, Object param2, Object param3) {
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Delegated to the shared bundle under its own name. Mnemonic keys here hold one plain letter,
     * e.g. key 9 holds "P", the letter marked with & in the labels at keys 7 and 8.
     */
    public static char getMnemonic(int key) {
        return resources.getMnemonicImpl(key);
    }

    /**
     * Order is the contract: entry n answers the constant with value n. The trailing comma adds no
     * element, so the array has 42 entries for keys 0 to 41. The entry without a position marker
     * sits at position 18, the project details hint.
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
