/*
 * Holds the English text and icon paths for list-editing and new-file dialogs in one array that is
 * read by position. The int constants are the indexes, 0 through 41, and getContents passes the
 * array to the ArrayResourceBundle base class. Nothing ties a constant to its text except order.
 * Adding, removing or moving an entry therefore means renumbering every constant after it, and
 * each language class in this package must follow the same 42-slot order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb_en
  extends ArrayResourceBundle
{
  /**
   * The trailing comment on each entry names the constant meant to address it. Those comments are
   * not checked, so the int values below are what actually select a slot. The letter after &
   * varies per string, such as A in &Add Path... and Z in Add &ZIP/JAR.... Braces mark argument
   * positions that whoever formats the text fills in.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "/oracle/ide/icons/images/ShuttleOrderUp.gif",            // UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDown.gif",          // DOWN_ICON
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif",    // DISABLED_UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif",  // DISABLED_DOWN_ICON
    "Move Up",                                  // BUTTON_UP_TOOLTIP
    "Move Down",                                // BUTTON_DOWN_TOOLTIP
    "&Add Path...",                             // BUTTON_ADD_PATH
    "Add Path",                                 // TITLE_ADD_PATH
    "Add &ZIP/JAR...",                          // BUTTON_ADD_ARCHIVE
    "Add ZIP/JAR",                              // TITLE_ADD_ARCHIVE
    "&Remove",                                  // BUTTON_REMOVE
    "Archive Files",                            // ARCHIVE_FILTER_LABEL
    "&Add Entry...",                            // BUTTON_ADD_ENTRY
    "Add &URL...",                              // BUTTON_ADD_URL
    "&Edit Entry...",                           // BUTTON_EDIT_ENTRY
    "\"{0}\" is not a valid URL.",              // MSG_BAD_URL
    "Add URL",                                  // ADD_URL_TITLE
    "Enter a new &URL:",                        // LABEL_NEW_URL
    "Select Path Entry",                        // TITLE_BROWSE
    "&Directory:",                              // NEWFILE_LABEL_DIRECTORY
    "B&rowse...",                               // NEWFILE_LABEL_BROWSE
    "&File Name:",                              // NEWFILE_LABEL_FILE
    "&Application Name:",                       // NEWFILE_LABEL_WORKSPACE
    "&Project Name:",                           // NEWFILE_LABEL_PROJECT
    "Invalid Directory Name",                   // NEWFILE_MSG_DIRECTORY_ERROR_TITLE
    "Invalid File Name",                        // NEWFILE_MSG_FILE_ERROR_TITLE
    "Confirm Overwrite",                        // NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE
    "\"{0}\" is not a valid directory name.",   // NEWFILE_MSG_INVALID_DIRECTORY_NAME
    "A valid directory name is required.",      // NEWFILE_MSG_NULL_DIRECTORY_NAME
    "The {0} {1} is invalid. The path may contain illegal characters, may be "+
    "too long, or may not be accessible.",      // INVALID_PATH
    "The file \"{0}\" is read-only.",           // NEWFILE_MSG_FILE_IS_READ_ONLY
    "The {0} \"{1}\" exists. Do you want to overwrite it?", // NEWFILE_MSG_CONFIRM_OVERWRITE
    "The {0} \"{1}\" is currently open and cannot be overwritten.",    // NEWFILE_MSG_NEWFILE_ALREADY_OPEN
    "{0}...",                                   // NEWFILE_MSG_TOO_LONG_FILENAME
    "A valid file name is required.",           // NEWFILE_MSG_NEED_NEWFILE_NAME
    "The file name cannot contain path separators.",   // NEWFILE_MSG_FILENAME_PATH_SEPARATOR
    "Cannot Create File",                       // NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE
    "The {0} \"{1}\" cannot be created. Verify that the file name is valid " +
      "and check the permissions of the file and its parent directories.", // NEWFILE_MSG_CANNOT_CREATE_FILE
    "directory name",                           // NEWFILE_DIRECTORY_FILE
    "File",                                     // FILE
    "&Select All",                              // CHECKBOX_LIST_SELECT_ALL
    "&Deselect All"                             // CHECKBOX_LIST_DESELECT_ALL
    // STOP LOCALIZING
  };

  /**
   * Slots 0 to 3 hold resource path strings for the up and down images in enabled and disabled
   * forms, rather than translatable words, and every locale here repeats the same four paths.
   */
  public static final int UP_ICON                               = 0;
  public static final int DOWN_ICON                             = 1;
  public static final int DISABLED_UP_ICON                      = 2;
  public static final int DISABLED_DOWN_ICON                    = 3;
  public static final int BUTTON_UP_TOOLTIP                     = 4;
  public static final int BUTTON_DOWN_TOOLTIP                   = 5;
  public static final int BUTTON_ADD_PATH                       = 6;
  public static final int TITLE_ADD_PATH                        = 7;
  public static final int BUTTON_ADD_ARCHIVE                    = 8;
  public static final int TITLE_ADD_ARCHIVE                     = 9;
  public static final int BUTTON_REMOVE                         =10;
  public static final int ARCHIVE_FILTER_LABEL                  =11;
  public static final int BUTTON_ADD_ENTRY                      =12;
  public static final int BUTTON_ADD_URL                        =13;
  public static final int BUTTON_EDIT_ENTRY                     =14;
  /**
   * Slot 15 with {0} = htp:/x reads "htp:/x" is not a valid URL., with the quotes supplied by the
   * escaped \" in the entry.
   */
  public static final int MSG_BAD_URL                           =15;
  public static final int ADD_URL_TITLE                         =16;
  public static final int LABEL_NEW_URL                         =17;
  public static final int TITLE_BROWSE                          =18;
  public static final int NEWFILE_LABEL_DIRECTORY               =19;
  public static final int NEWFILE_LABEL_BROWSE                  =20;
  public static final int NEWFILE_LABEL_FILE                    =21;
  public static final int NEWFILE_LABEL_WORKSPACE               =22;
  public static final int NEWFILE_LABEL_PROJECT                 =23;
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE     =24;
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE          =25;
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE   =26;
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME    =27;
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME       =28;
  /**
   * Slot 29 starts "The {0} {1} is invalid". With {0} = directory name from slot 38 and {1} =
   * C:\tmp it reads: The directory name C:\tmp is invalid. The path may contain illegal
   * characters, may be too long, or may not be accessible. The + only splits the source line.
   */
  public static final int INVALID_PATH                          =29;
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY         =30;
  /**
   * Slot 31 quotes its second argument: {0} = directory name and {1} = src yield The directory
   * name "src" exists. Do you want to overwrite it? Slots 32 and 37 use the same two-argument
   * shape.
   */
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE         =31;
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN      =32;
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME         =33;
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME         =34;
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR   =35;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE  =36;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE        =37;

  /**
   * Slots 38 and 39 are nouns rather than messages, and they read as the {0} of slots 29, 31, 32
   * and 37.
   */
  public static final int NEWFILE_DIRECTORY_FILE                =38;
  public static final int FILE                                  =39;
  public static final int CHECKBOX_LIST_SELECT_ALL              =40;
  /**
   * 41 is the last index, so the array must keep 42 entries for this index to stay in range.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL            =41;

  // Return the actual data array for the real ResourceBundle to use.
  @Override
  protected Object[] getContents()
  {
    // Hands back the one shared array, not a copy. The field is final but its elements are not, so
    // a write through the result would alter every later lookup.
    return contents;
  }
}
