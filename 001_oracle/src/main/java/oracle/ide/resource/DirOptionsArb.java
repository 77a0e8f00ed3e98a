/*
 * Supplies the text for a directory and file selection dialog as a fixed array of 32 entries
 * addressed by int constants. The static field resources is loaded once, during class
 * initialization, through BundleLoader using this class's name and class loader. Every static
 * accessor (getString, getChar, getInteger and the format overloads) forwards to that bundle
 * rather than reading contents directly, while getContents hands the array to the
 * ArrayResourceBundle superclass. Each index constant must stay equal to its string's position in
 * contents, and the sibling classes with language suffixes repeat the same constants over
 * translated arrays.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 *  This class is used for Externalization support of Directory Option Panel.
 *  The class contains public int static constant fields,
 *  which are integer indexes to strings.
 *
 */
public final class DirOptionsArb extends ArrayResourceBundle {
    /**
     * Returns the one shared bundle held in resources, so every call yields the same instance,
     * created when this class was first initialized.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Superclass hook exposing this class's own English array; the static accessors below never
     * read it directly, only through the bundle loaded into resources.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Looks up the entry at index through the shared bundle; pass one of the constants below,
     * since this array only covers positions 0 to 31.
     */
    public static String getString(int index) {
        return resources.getStringImpl(index);
    }

    /**
     * Forwards its argument unchanged to getCharImpl on the shared bundle; nothing entry-specific
     * happens here.
     */
    public static char getChar(int mnemonic) {
        return resources.getCharImpl(mnemonic);
    }

    public static Integer getInteger(int mnemonic) {
        return resources.getIntegerImpl(mnemonic);
    }

    /* Index Enums for strings in Directory Dialog UI */
    public static final int TITLE = 0;

    // Titles and Labels for UI components or modal dialogs
    public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
    /**
     * Constants 1 to 7 follow the order of the seven strings after the progress-bar marker in
     * contents; inserting a string there shifts every later index, including all constants below.
     */
    public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
    public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
    public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
    public static final int PROGRESS_BAR_FOUND_FILE = 5;
    public static final int PROGRESS_BAR_COPYING_FILE = 6;
    public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;

    public static final int DIRECTORY_FILTER_BUTTON = 8;
    public static final int FILE_FILTER_BUTTON = 9;
    public static final int ADD_BUTTON = 10;
    public static final int REMOVE_BUTTON = 11;
    public static final int URL_CHOOSER_TITLE = 12;
    public static final int COPY_CHECKBOX_LABEL = 13;

    public static final int CHECKBOX_TREE_LABEL_ADD = 14;
    public static final int CHECKBOX_TREE_LABEL_OPEN = 15;
    public static final int BROWSE_BUTTON_LABEL = 16;
    
    // Error messages related to file copy problems
    public static final int USER_CANCELLED_COPY_MSG = 17;
    public static final int USER_CANCELLED_COPY_TITLE = 18;
    
    public static final int NOT_ALL_FILES_COPIED_MSG = 19;
    public static final int NOT_ALL_FILES_COPIED_TITLE = 20;
    
    // Error messages related to issues with tree
    public static final int NO_FILES_SELECTED_ERROR_TITLE = 21;
    public static final int NO_FILES_SELECTED_ERROR_MSG = 22;
    /**
     * Entry 23 contains {0}, the first-argument slot in java.text.MessageFormat syntax, and entry
     * 25 has the same slot, while titles 24 and 26 have none.
     */
    public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
    public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
    
    // Error messages related to JDeveloper JPR and JPS files found in list
    public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
    public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
    public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
    public static final int REFINE_PROJECT_FILES_SELECTION = 30;
    /**
     * Entry 31 marks its argument with %s, java.util.Formatter syntax, unlike the {0} slots in 23
     * and 25, so one substitution routine cannot be assumed to fill both.
     */
    public static final int CREATE_DIRECTORY_CONFIRM = 31;

    /**
     * Array form for any number of arguments; the three overloads below cover one to three
     * arguments without building an array, and all of them end in formatImpl on the shared bundle.
     */
    public static String format(int index, Object[] args) {
        return resources.formatImpl(index, args);
    }

    public static String format(int index, Object arg0) {
        return resources.formatImpl(index, arg0);
    }

    public static String format(int index, Object arg0, Object arg1) {
        return resources.formatImpl(index, arg0, arg1);
    }
    
    public static String format(int index, Object arg0, Object arg1, Object arg2) {
        return resources.formatImpl(index, arg0, arg1, arg2);
    }

    /**
     * Runs during static initialization; if BundleLoader returns a bundle of another type, the
     * cast throws ClassCastException and the class fails to initialize. Static fields initialize
     * in textual order, so this is assigned before contents.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(DirOptionsArb.class.getName(),
                                                    DirOptionsArb.class.getClassLoader());

    /**
     * Element order is the index scheme: 32 entries, 0 to 31. Entry 28 is four literals joined by
     * +, which form one compile-time constant and one element; a missing comma anywhere would
     * instead merge two entries and shift every later index, leaving CREATE_DIRECTORY_CONFIRM past
     * the end.
     */
    private static final Object[] contents =
    {
        //TITLE
        "Refine File Selection",
        // Progress Bar
        "File Selection Progress", 
        "Expanding directory choices",
        "Processing selected directories",
        "Found directory to recurse",
        "Found file",
        "Copying files",
        "File Copy Progress",

        // Directory Dialog Panel: Buttons
        "&Directory Filter...",
        "F&ile Filter...",
        "&Add...",
        "Re&move",

        /**
         * Open/Save URL chooser title, used for file
         * and directory choosers.
         */
        "Select Files or Directories",

        /**
         * Label describing the checkbox that
         * tells whether to copy files into
         * project directory.
         */
        "&Copy Files to Project Directory:",

        // Label for check box tree: Add option
        "&Refine Files to Be Added:",

        // Label for check box tree: Open option
        "&Refine Files to Be Opened:",

        // Button label to browse for URLs
        "Bro&wse...",

        /**
         * Message displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Delete files already copied?",

        /**
         * Title displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "File Copy Cancelled",

        /**
         * Message displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         * Means that some files in the dialog
         * where's not copied.
         */
        "Not all files were successfully copied",

        /**
         * Title displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         */
        "Copy Files Warning",

        /**
        * Title displayed to the user when
        * files in the dialog haven't been
        * set to be added or opened.
        */
        "No Files Selected",

        /**
        * Description displayed to the user when
        * files in the dialog haven't been
        * set to be added or opened.
        */
        "All files have been excluded either explicitly or through filters",

        /**
        * Error message used to inform the user that a parent
        * directory already exists in the chooser.
        */
        "Parent directory already exists, cannot add \"{0}\"",

        // Title used in modal dialogs when directory inclusion causes an error
        "Error Adding Directory",

        /**
        * Message used to inform the user that a child
        * directory already exists in the chooser.
        */
        "Child directories of this directory already exist.  Adding \"{0}\" will remove these children.  Do you want to add the directory anyway?",

        /**
        * Title used for confirmation messages related to child directories.
        */
         "Warning:  Child Directories Already in Tree",

        /**
         * Title to be used when a progress bar is processing through a
         * directory and it encounters workspace or project files.
         */
         "Workspace or Project Files Encountered While Processing Directory",

        /**
         * Error message used to inform the user that a Workspace or project file
         * has been detected in the add or open directory files lists
        */
        "There are workspace or project files included in the file list.\n" +
        " You can either open these pre-existing workspaces or projects or you can\n" +
        " ignore the workspace and project files and work with the other files in the directory.\n\n" +
        " Is your intent to open the pre-existing workspace(s) or projects(s)? ",

        // Refine Workspace File Selection Dialog Title
        "Refine Workspace File Selection",

        // Refine Project File Selection Dialog Title
        "Refine Project File Selection",
        
        "Directory %s does not exist. Do you want to create the directory now?"
    };

}
