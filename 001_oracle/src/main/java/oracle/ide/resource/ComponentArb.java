/*
 * Supplies labels, titles, messages and image paths whose texts cover path entries, URLs, new
 * files and checkbox lists, as one array bundle addressed by integer constants 0 to 41. The bundle
 * is loaded once at class initialization. Every static accessor, whether for a plain string, a
 * char, an Integer, a formatted message, an Icon or an Image, reads from that single shared
 * instance. Each constant must equal the position of its entry in contents, and the format
 * overloads pair with entries that carry numbered placeholders.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ComponentArb extends ArrayResourceBundle {
  /**
   * Fetched by this class's own name and loader; the static accessors never touch contents
   * directly, so they see whatever bundle BundleLoader returns.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(ComponentArb.class.getName(),
                                                                                                   ComponentArb.class.getClassLoader());
  /**
   * The entries selected by keys 0 to 3 are absolute resource paths of .gif images rather than
   * display text, which is what getIcon and getImage take.
   */
  public static final int UP_ICON = 0;
  public static final int DOWN_ICON = 1;
  public static final int DISABLED_UP_ICON = 2;
  public static final int DISABLED_DOWN_ICON = 3;
  public static final int BUTTON_UP_TOOLTIP = 4;
  public static final int BUTTON_DOWN_TOOLTIP = 5;
  public static final int BUTTON_ADD_PATH = 6;
  public static final int TITLE_ADD_PATH = 7;
  public static final int BUTTON_ADD_ARCHIVE = 8;
  public static final int TITLE_ADD_ARCHIVE = 9;
  public static final int BUTTON_REMOVE = 10;
  public static final int ARCHIVE_FILTER_LABEL = 11;
  public static final int BUTTON_ADD_ENTRY = 12;
  public static final int BUTTON_ADD_URL = 13;
  public static final int BUTTON_EDIT_ENTRY = 14;
  /**
   * Entry 15 contains a {0} slot, so it is read through format rather than getString.
   */
  public static final int MSG_BAD_URL = 15;
  public static final int ADD_URL_TITLE = 16;
  public static final int LABEL_NEW_URL = 17;
  public static final int TITLE_BROWSE = 18;
  public static final int NEWFILE_LABEL_DIRECTORY = 19;
  public static final int NEWFILE_LABEL_BROWSE = 20;
  public static final int NEWFILE_LABEL_FILE = 21;
  public static final int NEWFILE_LABEL_WORKSPACE = 22;
  public static final int NEWFILE_LABEL_PROJECT = 23;
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = 24;
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE = 25;
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = 26;
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = 27;
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = 28;
  /**
   * INVALID_PATH takes two arguments, since both {0} and {1} appear in its text.
   */
  public static final int INVALID_PATH = 29;
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = 30;
  /**
   * Example: format(NEWFILE_MSG_CONFIRM_OVERWRITE, a, b) selects entry 31, whose {0} and {1} are
   * paired with a and b in that order.
   */
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = 31;
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = 32;
  /**
   * Entry 33 is just {0} followed by three dots, so all of its visible text comes from the
   * argument.
   */
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME = 33;
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = 34;
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = 35;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = 36;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = 37;
  /**
   * Entries 38 and 39 are short nouns with no placeholders.
   */
  public static final int NEWFILE_DIRECTORY_FILE = 38;
  public static final int FILE = 39;
  /**
   * These two keys hold the highest indices; a new key would take 42, and its string must be
   * appended at the end of contents.
   */
  public static final int CHECKBOX_LIST_SELECT_ALL = 40;
  public static final int CHECKBOX_LIST_DESELECT_ALL = 41;

  /**
   * A public no-argument constructor lets the class be created by name through reflection.
   */
  public ComponentArb() {
  }

  /**
   * Returns the shared bundle held in resources rather than a new instance.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  protected Object[] getContents() {
    return contents;
  }

  /**
   * The static helpers pass the key to the shared bundle's Impl methods; a key is an index into
   * contents.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  private static final Object[] contents = {/* 0, UP_ICON */
                                            "/oracle/ide/icons/images/ShuttleOrderUp.gif", /* 1, DOWN_ICON */
                                            "/oracle/ide/icons/images/ShuttleOrderDown.gif", /* 2, DISABLED_UP */
                                            "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", /* 3, DISABLED_DOWN */
                                            "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", /* 4, BUTTON_UP_TOOLTIP */
                                            "Move Up", /* 5, BUTTON_DOWN_TOOLTIP */
                                            "Move Down", /* 6, BUTTON_ADD_PATH */
                                            "&Add Path...", /* 7, TITLE_ADD_PATH */
                                            "Add Path", /* 8, BUTTON_ADD_ARCHIVE */
                                            "Add &ZIP/JAR...", /* 9, TITLE_ADD_ARCHIVE */
                                            "Add ZIP/JAR", /* 10, BUTTON_REMOVE */
                                            "&Remove", /* 11, ARCHIVE_FILTER_LABEL */
                                            "Archive Files", /* 12, BUTTON_ADD_ENTRY */
                                            "&Add Entry...", /* 13, BUTTON_ADD_URL */
                                            "Add &URL...", /* 14, BUTTON_EDIT_ENTRY */
                                            "&Edit Entry...", /* 15, MSG_BAD_URL */
                                            "\"{0}\" is not a valid URL.", /* 16, ADD_URL_TITLE */
                                            "Add URL", /* 17, LABEL_NEW_URL */
                                            "Enter a new &URL:", /* 18, TITLE_BROWSE */
                                            "Select Path Entry", /* 19, NEWFILE_LABEL_DIRECTORY */
                                            "&Directory:", /* 20, NEWFILE_LABEL_BROWSE */
                                            "B&rowse...", /* 21, NEWFILE_LABEL_FILE */
                                            "&File Name:", /* 22, NEWFILE_LABEL_WORKSPACE */
                                            "&Application Name:", /* 23, NEWFILE_LABEL_PROJECT */
                                            "&Project Name:", /* 24, NEWFILE_MSG_DIRECTORY_ERROR_TITLE */
                                            "Invalid Directory Name", /* 25, NEWFILE_MSG_FILE_ERROR_TITLE */
                                            "Invalid File Name", /* 26, NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE */
                                            "Confirm Overwrite", /* 27, NEWFILE_MSG_INVALID_DIRECTORY_NAME */
                                            "\"{0}\" is not a valid directory name.", /* 28, NEWFILE_MSG_NULL_DIRECTORY_NAME */
                                            "A valid directory name is required.", /* 29, INVALID_PATH */
                                            "The {0} {1} is invalid. The path may contain illegal characters, may be too long, or may not be accessible.", /* 30, NEWFILE_MSG_FILE_IS_READ_ONLY */
                                            "The file \"{0}\" is read-only.", /* 31, NEWFILE_MSG_CONFIRM_OVERWRITE */
                                            "The {0} \"{1}\" exists. Do you want to overwrite it?", /* 32, NEWFILE_MSG_NEWFILE_ALREADY_OPEN */
                                            "The {0} \"{1}\" is currently open and cannot be overwritten.", /* 33, NEWFILE_MSG_TOO_LONG_FILENAME */
                                            "{0}...", /* 34, NEWFILE_MSG_NEED_NEWFILE_NAME */
                                            "A valid file name is required.", /* 35, NEWFILE_MSG_FILENAME_PATH_SEPARATOR */
                                            "The file name cannot contain path separators.", /* 36, NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE */
                                            "Cannot Create File", /* 37, NEWFILE_MSG_CANNOT_CREATE_FILE */
                                            "The {0} \"{1}\" cannot be created. Verify that the file name is valid and check the permissions of the file and its parent directories.", /* 38, NEWFILE_DIRECTORY_FILE */
                                            "directory name", /* 39, FILE */
                                            "File", /* 40, CHECKBOX_LIST_SELECT_ALL */
                                            "&Select All", /* 41, CHECKBOX_LIST_DESELECT_ALL */
                                            "&Deselect All"};

  /**
   * The array overload passes any number of arguments. The one-, two- and three-argument forms
   * hand their values to formatImpl in order, so format(INVALID_PATH, x, y) passes x then y,
   * matching {0} then {1} in entry 29.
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
   * Only keys 0 to 3 hold image paths; any other key selects display text.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Takes the same image-path keys as getIcon.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }
}
