/*
 * Supplies English text for the directory selection dialog as a 32-entry array that getContents
 * hands to ArrayResourceBundle. The strings match those in DirOptionsArb word for word, and the
 * constants repeat the base indices. The name is the base name plus an _en suffix, the pattern
 * java.util.ResourceBundle uses for language variants.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  This class is used for Externalization support of Directory Option Panel.
 *  The class contains public int static constant fields,
 *  which are integer indexes to strings.
 *
 */
public final class DirOptionsArb_en extends ArrayResourceBundle
{
  /**
   * Returns the same static array on every call; callers receive the array itself, so writing into
   * it would change the English text for every user of this bundle.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /* Index Enums for strings in Directory Dialog UI */
  public static final int TITLE = 0;

  // Titles and Labels for UI components or modal dialogs
  public static final int PROGRESS_BAR_DIALOG_TITLE = 1;

  /**
   * Indices 2 through 7 follow TITLE and the dialog title in array order; the array packs several
   * of these strings on one source line, so counting commas, not lines, gives each index.
   */
  public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;

  public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;

  public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;

  public static final int PROGRESS_BAR_FOUND_FILE = 5;

  public static final int PROGRESS_BAR_COPYING_FILE = 6;

  public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;

  /**
   * 8 to 11 are the four button labels that share a single source line in the array; their &
   * positions match the base class exactly.
   */
  public static final int DIRECTORY_FILTER_BUTTON = 8;

  public static final int FILE_FILTER_BUTTON = 9;

  public static final int ADD_BUTTON = 10;

  public static final int REMOVE_BUTTON = 11;

  /**
   * Index 12 is the first element after that line; from here through 30, each entry sits below its
   * own explanatory comment.
   */
  public static final int URL_CHOOSER_TITLE = 12;

  public static final int COPY_CHECKBOX_LABEL = 13;

  public static final int CHECKBOX_TREE_LABEL_ADD = 14;

  public static final int CHECKBOX_TREE_LABEL_OPEN = 15;

  public static final int BROWSE_BUTTON_LABEL = 16;

  // Error messages related to file copy problems
  public static final int USER_CANCELLED_COPY_MSG = 17;

  public static final int USER_CANCELLED_COPY_TITLE = 18;

  /**
   * 19 and 20 pair a message with its title; the order flips to title first at 21 and back to
   * message first at 23, so adjacent constants cannot be assumed to follow one pattern.
   */
  public static final int NOT_ALL_FILES_COPIED_MSG = 19;

  public static final int NOT_ALL_FILES_COPIED_TITLE = 20;

  // Error messages related to issues with tree
  public static final int NO_FILES_SELECTED_ERROR_TITLE = 21;

  public static final int NO_FILES_SELECTED_ERROR_MSG = 22;

  public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;

  public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;

  /**
   * Entry 25 carries one {0} slot, like 23, which stands for the directory being added.
   */
  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;

  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;

  // Error messages related to JDeveloper JPR and JPS files found in list
  public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;

  /**
   * Entry 28 spans four source lines joined by +, forming one element, so the next comma after it
   * ends index 28.
   */
  public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;

  public static final int REFINE_WORKSPACE_FILES_TITLE = 29;

  public static final int REFINE_PROJECT_FILES_SELECTION = 30;

  /**
   * Entry 31 is the last element and closes the array on the same line; its %s placeholder uses
   * Formatter syntax, unlike the {0} slots.
   */
  public static final int CREATE_DIRECTORY_CONFIRM = 31;


  /**
   * Only element order, not line layout or indentation, sets each index; the array holds 32
   * elements, 0 to 31.
   */
  private static final Object[] contents = { /*TITLE*/
        "Refine File Selection",
            // Progress Bar
            "File Selection Progress",
            "Expanding directory choices", "Processing selected directories",
            "Found directory to recurse", "Found file", "Copying files",
            "File Copy Progress",

            // Directory Dialog Panel: Buttons
            "&Directory Filter...", "F&ile Filter...", "&Add...", "Re&move",

            // Open/Save URL chooser title, used for file
            // and directory choosers.
            "Select Files or Directories",

            // Label describing the checkbox that
            // tells whether to copy files into
            // project directory.
            "&Copy Files to Project Directory:",

            // Label for check box tree: Add option
            "&Refine Files to Be Added:",

            // Label for check box tree: Open option
            "&Refine Files to Be Opened:",

            // Button label to browse for URLs
            "Bro&wse...",

            // Message displayed to the user when
            // they cancel a file copy into project
            // directory.
            "Delete files already copied?",

            // Title displayed to the user when
            // they cancel a file copy into project
            // directory.
            "File Copy Cancelled",

            // Message displayed to the user when
            // an IOException occurs trying to copy
            // files to the project directory.
            // Means that some files in the dialog
            // where's not copied.
            "Not all files were successfully copied",

            // Title displayed to the user when
            // an IOException occurs trying to copy
            // files to the project directory.
            "Copy Files Warning",

            // Title displayed to the user when
            // files in the dialog haven't been
            // set to be added or opened.
            "No Files Selected",

            // Description displayed to the user when
            // files in the dialog haven't been
            // set to be added or opened.
            "All files have been excluded either explicitly or through filters",

            // Error message used to inform the user that a parent
            // directory already exists in the chooser.
            "Parent directory already exists, cannot add \"{0}\"",

            // Title used in modal dialogs when directory inclusion causes an error
            "Error Adding Directory",

            // Message used to inform the user that a child
            // directory already exists in the chooser.
            "Child directories of this directory already exist.  Adding \"{0}\" will remove these children.  Do you want to add the directory anyway?",

            // Title used for confirmation messages related to child directories.
            "Warning:  Child Directories Already in Tree",

            // Title to be used when a progress bar is processing through a
            // directory and it encounters workspace or project files.
            "Workspace or Project Files Encountered While Processing Directory",

            // Error message used to inform the user that a Workspace or project file
            // has been detected in the add or open directory files lists
            "There are workspace or project files included in the file list.\n"
                + " You can either open these pre-existing workspaces or projects or you can\n"
                + " ignore the workspace and project files and work with the other files in the directory.\n\n"
                + " Is your intent to open the pre-existing workspace(s) or projects(s)? ",

            // Refine Workspace File Selection Dialog Title
            "Refine Workspace File Selection",

            // Refine Project File Selection Dialog Title
            "Refine Project File Selection",

        "Directory %s does not exist. Do you want to create the directory now?" };

}
