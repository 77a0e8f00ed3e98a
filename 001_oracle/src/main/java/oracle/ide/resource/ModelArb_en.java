/*
 * Supplies English strings and icon resource paths for IDE model labels, messages and icons,
 * stored in one static array that getContents returns. The int constants double as positions in
 * that array, so the value behind a name is whatever sits at that index. The same constant set
 * appears in the de and es classes, which keeps one index valid across all three arrays.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and stateless; the array is the only data.
 */
public final class ModelArb_en extends ArrayResourceBundle {
   public static final int SYSTEM_DOC = 0;
   public static final int DEFAULT_PRJ_DOC = 1;
   public static final int DEFAULT_WORKSPACE_DOC = 2;
   public static final int DEFAULT_PRJ_NAME = 3;
   public static final int DEFAULT_PRJ_PACKAGE = 4;
   public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
   public static final int DEFAULT_WORKSPACE_NAME = 6;
   public static final int DEFAULT_CLASS_NAME = 7;
   public static final int HTML_DIR_SUFFIX = 8;
   public static final int IMAGE_SYSTEM = 9;
   public static final int IMAGE_PREFERENCES = 10;
   public static final int IMAGE_PROJECT = 11;
   public static final int IMAGE_WORKSPACE = 12;
   public static final int IMAGE_WORKSPACES = 13;
   public static final int IMAGE_GLOBAL_LIBRARIES = 14;
   public static final int IMAGE_FILENODE = 15;
   public static final int IMAGE_JAVANODE = 16;
   public static final int SRC = 17;
   /**
    * Entry 18 is the lowercase folder-style "classes", whereas src, public_html and common_html at
    * 17, 19 and 20 are spelled the same in every locale array.
    */
   public static final int CLASSES = 18;
   public static final int PUBLIC_HTML = 19;
   public static final int COMMON_HTML = 20;
   public static final int MISC_FOLDER = 21;
   public static final int IMAGE_UNKNOWN_NODE = 22;
   public static final int ALL_FILES = 23;
   public static final int ALL_FILES_MNEMONIC = 24;
   public static final int ALL_FILES_ICON = 25;
   public static final int PACKAGE_TREE = 26;
   public static final int PACKAGE_TREE_MNEMONIC = 27;
   public static final int PACKAGE_TREE_ICON = 28;
   public static final int DIRECTORY_TREE = 29;
   public static final int DIRECTORY_TREE_MNEMONIC = 30;
   public static final int DIRECTORY_TREE_ICON = 31;
   public static final int PACKAGE_LIST = 32;
   public static final int PACKAGE_LIST_MNEMONIC = 33;
   public static final int PACKAGE_LIST_ICON = 34;
   public static final int FILE_LIST = 35;
   public static final int FILE_LIST_MNEMONIC = 36;
   public static final int FILE_LIST_ICON = 37;
   /**
    * Entry 38 is entry 39 with a leading '&' and different capitalisation of "project". Both carry
    * a {0} slot for a project.
    */
   public static final int ADD_TO_PROJECT = 38;
   public static final int ADD_TO_PROJECT_TITLE = 39;
   public static final int IMAGE_FILTER = 40;
   public static final int WORKSPACES_SHORT_LABEL = 41;
   public static final int APPLICATION_SHORT_LABEL = 42;
   public static final int APPLICATIONS_SHORT_LABEL = 43;
   /**
    * Entry 44 carries a {0} slot for the project, and its text asks for the merge conflicts to be
    * resolved before saving.
    */
   public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;
   public static final int PREFERENCES_SHORT_LABEL = 45;
   public static final int CONNECTION_SHORT_LABEL = 46;
   public static final int CONNECTIONS_SHORT_LABEL = 47;
   public static final int IMAGE_CONNECTIONS = 48;
   public static final int MISC_PACKAGES_LABEL = 49;
   public static final int TEXTNODE_ERROR_TITLE = 50;
   public static final int TEXTNODE_ERROR_OPENING = 51;
   public static final int IDE_SYSTEM_MIGRATION = 52;
   public static final int MIGRATE_DEFAULT_PROJECT = 53;
   public static final int MIGRATE_DEFAULT_WORKSPACE = 54;
   public static final int WARN_WSP_LOCATIONS = 55;
   public static final int SORT_BY_TYPE = 56;
   public static final int SORT_BY_TYPE_MNEMONIC = 57;
   public static final int SORT_BY_TYPE_ICON = 58;
   public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
   public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;
   /**
    * Entry 61 has an embedded blank line (\n\n) between its question and its note, plus a {0}
    * slot. Entries 65 and 66 take two slots, {0} for the item and {1} for the project.
    */
   public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
   public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
   public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;
   public static final int PROJECT = 71;
   public static final int WORKSPACE = 72;
   public static final int DEPLOYABLE_TEXT_NODE = 73;
   /**
    * Entry i is the value for the constant equal to i. For example, SORT_BY_TYPE (56) is "Sort by
    * Type", SORT_BY_TYPE_MNEMONIC (57) is "S" and SORT_BY_TYPE_ICON (58) is the sortbytype.png
    * path. Adding, dropping or reordering any entry shifts every later value onto the wrong
    * constant. Entries 67 and 68 are one sentence split across two slots.
    */
   private static final Object[] contents = new Object[]{"System", "Default Project", "Default Workspace", "Project", "", "pkg", "Application", "Class", "_html", "/oracle/ide/icons/images/system.gif", "", "/oracle/ide/icons/images/project.png", "/oracle/ide/icons/images/workspace.png", "/oracle/ide/icons/images/workspaces.gif", "/oracle/ide/icons/images/glibraries.gif", "/oracle/ide/icons/images/filenode.png", "/oracle/ide/icons/images/javanode.png", "src", "classes", "public_html", "common_html", "Miscellaneous Files", "/oracle/ide/icons/images/unknownnode.gif", "Show All Files", "A", "/oracle/ide/icons/images/viewall.gif", "Package Tree", "T", "/oracle/ide/icons/images/packagetreeview.png", "Directory Tree", "D", "/oracle/ide/icons/images/directorytreeview.png", "Package List", "P", "/oracle/ide/icons/images/packagelistview.png", "File List", "L", "/oracle/ide/icons/images/filelistview.png", "&Add to project {0}", "Add to Project {0}", "Image", "Applications", "Application", "Applications", "The project {0} is in a merge conflict state.  Please resolve the merge conflicts in the project file before attempting to save further changes.", "Preferences", "Connection", "Connections", "/oracle/ide/icons/images/connections.gif", "Miscellaneous Packages", "Open Error", "An error occurred while opening {0}", "Applications", "Default Project Settings", "Default Application Settings", "All application and project data will remain in the locations in which they were created by the previous install.  The new install will not copy this data.  Do not delete the application and project data produced by the previous install if you wish to have continued access to it from the new install.", "Sort by Type", "S", "/oracle/ide/icons/images/sortbytype.png", "Default", "(All Files)", "Do you want to remove the selected file(s) from your project?\n\nNote: You can modify the contents of your project in the Project Properties dialog under {0}.", "Exclude Project Content", "Add to Project Content", "A", "Adding {0} to project, {1}.", "Added {0} to project, {1}.", "Choose the content path to which you want to add", "the selected files or folders", "Content Paths:", "Add to {0}", "Project", "Application", "Text Document"};

   /**
    * Hands out the same static array on every call, not a copy, so changes made through the
    * returned reference are visible to every later caller.
    */
   protected Object[] getContents() {
      return contents;
   }
}
