/*
 * Supplies the English strings, one-letter mnemonics, image paths and message patterns for the
 * IDE's project and workspace model, along with a static facade to read them. contents lists 74
 * entries in the order of the int constants 0 to 73, and getContents hands that array to the
 * ArrayResourceBundle base. At class initialization the resources field is filled once from
 * BundleLoader, using this class's name and class loader. Every static getter and format overload
 * then simply forwards to the matching Impl method on that one bundle, so callers write
 * ModelArb.getString(ModelArb.SRC) and never create an instance.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Plays two roles: as a bundle object it supplies contents through getContents, and as a class its
 * static methods forward to the bundle held in resources. Being final, it cannot be extended by
 * subclassing to add keys. New entries go here, with a new constant whose value equals its
 * position in contents.
 */
public final class ModelArb
  extends ArrayResourceBundle
{
  /**
   * Looked up exactly once, during static initialization of this class, by the class's fully
   * qualified name and through the loader that loaded it. The cast requires the returned object to
   * be an ArrayResourceBundle. Any failure here, whether in the lookup or the cast, is thrown from
   * a static initializer, so it surfaces as ExceptionInInitializerError on the first use of
   * ModelArb. Later uses in the same class loader then fail with NoClassDefFoundError instead of
   * retrying.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)
    BundleLoader.getBundle(ModelArb.class.getName(),
                           ModelArb.class.getClassLoader());

  // Internal resource definitions **********************************************
  /** The "System" doc name */
  public static final int SYSTEM_DOC = 0;
  /** The "Default Project" doc name */
  public static final int DEFAULT_PRJ_DOC = 1;
  /** The "Default Workspace" doc name */
  public static final int DEFAULT_WORKSPACE_DOC = 2;
  /** The "Project" name template to use when creating a project via the wizard. */
  public static final int DEFAULT_PRJ_NAME = 3;
  /** The default package for a Project */
  public static final int DEFAULT_PRJ_PACKAGE = 4;
  /** The default package prefix to use when creating a package from the file
   * name of some other file (Workspace, Project, or Java Node). */
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
  /** The "Application" name template to use when creating a Workspace via the wizard. */
  public static final int DEFAULT_WORKSPACE_NAME = 6;
  /** The "Class" name template to use when creating a class via the wizard. */
  public static final int DEFAULT_CLASS_NAME = 7;
  /** The suffix to use when creating directory (i.e., /example/common_html) */
  public static final int HTML_DIR_SUFFIX = 8;

  /** The system image */
  public static final int IMAGE_SYSTEM = 9;
  /** The preferences image */
  public static final int IMAGE_PREFERENCES = 10;
  /** The project icon */
  public static final int IMAGE_PROJECT = 11;
  /** The workspace icon */
  public static final int IMAGE_WORKSPACE = 12;
  /** The workspaces image */
  public static final int IMAGE_WORKSPACES = 13;
  /** The global libraries image */
  public static final int IMAGE_GLOBAL_LIBRARIES = 14;
  /** The file node image */
  public static final int IMAGE_FILENODE = 15;
  /** The java node image */
  public static final int IMAGE_JAVANODE = 16;

  /** The default path/directory to use for source files (Java, etc). */
  public static final int SRC = 17;
  /** The default path/directory to use for compiled classes (Java, etc). */
  public static final int CLASSES = 18;
  /** The default path/directory to use for web deployment content. */
  public static final int PUBLIC_HTML = 19;
  /** The default path/directory to use for shared web deployment content. */
  public static final int COMMON_HTML = 20;
  /** The name of the miscellaneous folder to use when a folder must be created or
   * found for use with miscellaenous files. */
  public static final int MISC_FOLDER = 21;
  /** The image for unknown nodes */
  public static final int IMAGE_UNKNOWN_NODE = 22;

  // All Files Tree *************************************************************
  /** The text for the All Files tree menu item */
  public static final int ALL_FILES = 23;
  /** The mnemoni for the All Files tree menu item */
  public static final int ALL_FILES_MNEMONIC = 24;
  /** The icon for the All Files tree menu item */
  public static final int ALL_FILES_ICON = 25;

  // Package Tree Tree **********************************************************
  /** The text for the Package Tree tree menu item */
  public static final int PACKAGE_TREE = 26;
  /** The mnemoni for the Package Tree tree menu item */
  public static final int PACKAGE_TREE_MNEMONIC = 27;
  /** The icon for the Package Tree tree menu item */
  public static final int PACKAGE_TREE_ICON = 28;

  // Directory Tree Tree ********************************************************
  /** The text for the Directory Tree tree menu item */
  public static final int DIRECTORY_TREE = 29;
  /** The mnemoni for the Directory Tree tree menu item */
  public static final int DIRECTORY_TREE_MNEMONIC = 30;
  /** The icon for the Directory Tree tree menu item */
  public static final int DIRECTORY_TREE_ICON = 31;

  // Package List Tree **********************************************************
  /** The text for the Package List tree menu item */
  public static final int PACKAGE_LIST = 32;
  /** The mnemoni for the Package List tree menu item */
  public static final int PACKAGE_LIST_MNEMONIC = 33;
  /** The icon for the Package List tree menu item */
  public static final int PACKAGE_LIST_ICON = 34;

  // File List Tree **********************************************************
  /** The text for the File List tree menu item */
  public static final int FILE_LIST = 35;
  /** The mnemoni for the File List tree menu item */
  public static final int FILE_LIST_MNEMONIC = 36;
  /** The icon for the File List tree menu item */
  public static final int FILE_LIST_ICON = 37;

  /**
   * Add to project name resource bundle - the format arg will be replaced with
   * the name of the project, eg. &quot;Add to Project {projectName}&quot;.
   */
  public static final int ADD_TO_PROJECT = 38;

  /**
   * Title for the dialog which adds nodes to a project - the format arg will be
   * replaced with the name of the project.
   */
  public static final int ADD_TO_PROJECT_TITLE = 39;

  /** The filter image */
  public static final int IMAGE_FILTER = 40;

   /** The short label for workspaces*/
  public static final int WORKSPACES_SHORT_LABEL = 41;

  /** The short label for application*/
  public static final int APPLICATION_SHORT_LABEL = 42;

  /** The plural short label for application*/
  public static final int APPLICATIONS_SHORT_LABEL = 43;

  /** The warning added to workspaces that define references on projects
   * that have conflict state. */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;

  /** The preferences context label */
  public static final int PREFERENCES_SHORT_LABEL = 45;

  /** The short label for connection*/
  public static final int CONNECTION_SHORT_LABEL = 46;

  /** The short label for connections*/
  public static final int CONNECTIONS_SHORT_LABEL = 47;

  /** The connections image */
  public static final int IMAGE_CONNECTIONS = 48;

  /** The text for the misc packages dataconsumer */
  public static final int MISC_PACKAGES_LABEL = 49;

  /** The text title for a textnode error dialog */
  public static final int TEXTNODE_ERROR_TITLE = 50;

  /**
   * Error dialog message shown when opening a text node fails.
   */
  public static final int TEXTNODE_ERROR_OPENING = 51;

  /** Text for application/workspaces migration on install */
  public static final int IDE_SYSTEM_MIGRATION = 52;

  /** Text for the default project migration message on install */
  public static final int MIGRATE_DEFAULT_PROJECT = 53;

  /** Text for the default application migration message on install */
  public static final int MIGRATE_DEFAULT_WORKSPACE = 54;

  /** Warning on install that application and project data stays where it was created */
  public static final int WARN_WSP_LOCATIONS = 55;

  // Sort by type
  /** The text for the sort by type tree menu item */
  public static final int SORT_BY_TYPE = 56;
  /** The mnemoni for the sort by type tree menu item */
  public static final int SORT_BY_TYPE_MNEMONIC = 57;
  /** The icon for the sort by type tree menu item */
  public static final int SORT_BY_TYPE_ICON = 58;

  /** The default working set. */
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
  /** The all files working set. */
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;

  // -- Content Set Remove --
  /** Warning shown prior to removal of a content set entry from a project. */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
  /** Warning message title. */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;

  // -- Content Set Add --
  /** Entry name for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
  /** Entry mnemonic for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
  /** Starting message for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
  /** Feedback message for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
  /** Help text for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
  /** Continuation Help text for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
  /** Content paths prompt for the Add to Project Content context menu command */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
  /** Entry name for the Add to this Project context menu command */
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;

  /** The label for a project */
  public static final int PROJECT = 71;
  /** The label for an application */
  public static final int WORKSPACE = 72;

  /**
   * Highest key: contents ends with its entry, "Text Document", at index 73, so the array has 74
   * entries. A new key takes 74, with its value appended after that entry; inserting anywhere else
   * shifts every later index so that each following key reads its neighbour's value. The entry
   * kinds match the getter to use: display text, one-letter strings for the *_MNEMONIC keys,
   * slash-rooted image paths for every *_ICON key and most IMAGE_* keys, and patterns containing
   * {0} or {1} for format. Equal texts, such as "Applications" at 41, 43 and 52, are still
   * separate entries.
   */
  public static final int DEPLOYABLE_TEXT_NODE = 73;
  
  /**
   * @return The shared resource bundle instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the same bundle object on every call, the one held in resources, rather than a new
    // ModelArb. Code that needs the ArrayResourceBundle API directly, or wants to pass the bundle
    // along, uses this instead of the static forwarders.
    return resources;
  }

  // The formal string resources **********************************************************
  private static final Object[] contents =
  {
    //
    // SYSTEM_DOC
    //
    "System",

    //
    // DEFAULT_PRJ_DOC
    //
    "Default Project",

    //
    // DEFAULT_WORKSPACE_DOC
    //
    "Default Workspace",

    //
    // DEFAULT_PRJ_NAME
    //
    "Project",

    //
    // DEFAULT_PRJ_PACKAGE
    //
    "",

    //
    // DEFAULT_PRJ_PACKAGE_PREFIX
    //
    "pkg",

    //
    // DEFAULT_WORKSPACE_NAME
    //
    "Application",

    //
    // DEFAULT_CLASS_NAME
    //
    "Class",

    //
    // HTML_DIR_SUFFIX
    //
    "_html",

    //
    // IMAGE_SYSTEM
    //
    "/oracle/ide/icons/images/system.gif",

    //
    // IMAGE_PREFERENCES
    //
    "", // We do not use this image

    //
    // IMAGE_PROJECT
    //
    "/oracle/ide/icons/images/project.png",                 // P R O J E C T

    //
    // IMAGE_WORKSPACE
    //
    "/oracle/ide/icons/images/workspace.png",              // W O R K S P A C E

    //
    // IMAGE_WORKSPACES
    //
    "/oracle/ide/icons/images/workspaces.gif",

    //
    // IMAGE_GLOBAL_LIBRARIES
    //
    "/oracle/ide/icons/images/glibraries.gif",

    //
    // IMAGE_FILENODE
    //
    "/oracle/ide/icons/images/filenode.png",

    //
    // IMAGE_JAVANODE
    //
    "/oracle/ide/icons/images/javanode.png",

    //
    // SRC
    //
    "src",

    //
    // CLASSES
    //
    "classes",

    //
    // PUBLIC_HTML
    //
    "public_html",

    //
    // COMMON_HTML
    //
    "common_html",

    //
    // MISC_FOLDER
    //
    "Miscellaneous Files",

    // IMAGE_UNKNOWN_NODE
    "/oracle/ide/icons/images/unknownnode.gif",

    // All Files Tree ********************************************************************

    // ALL_FILES
    "Show All Files",

    // ALL_FILES_MNEMONIC
    "A",

    // ALL_FILES_ICON
    "/oracle/ide/icons/images/viewall.gif",

    // Package Tree Tree *****************************************************************

    // PACKAGE_TREE
    "Package Tree",

    // PACKAGE_TREE_MNEMONIC
    "T",

    // PACKAGE_TREE_ICON
    "/oracle/ide/icons/images/packagetreeview.png",


    // Directory Tree Tree ****************************************************************

    // DIRECTORY_TREE
    "Directory Tree",

    // DIRECTORY_TREE_MNEMONIC
    "D",

    // DIRECTORY_TREE_ICON
    "/oracle/ide/icons/images/directorytreeview.png",


    // Package List Tree ******************************************************************

    // PACKAGE_LIST
    "Package List",

    // PACKAGE_LIST_MNEMONIC
    "P",

    // PACKAGE_LIST_ICON
    "/oracle/ide/icons/images/packagelistview.png",


    // File List Tree **********************************************************************

    // FILE_LIST
    "File List",

    // FILE_LIST_MNEMONIC
    "L",

    // FILE_LIST_ICON
    "/oracle/ide/icons/images/filelistview.png",

    // ADD_TO_PROJECT
    "&Add to project {0}",

    // ADD_TO_PROJECT_TITLE
    "Add to Project {0}",
    
    //
    // IMAGE_FILTER
    //
    "Image",

    //
    // WORKSPACES_SHORT_LABEL
    //
    "Applications",

    //
    // APPLICATION_SHORT_LABEL
    //
    "Application",

    //
    // APPLICATIONS_SHORT_LABEL
    //
    "Applications",

    //
    // MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING
    //
    "The project {0} is in a merge conflict state.  Please resolve the merge conflicts in the project file before attempting to save further changes.",

    //
    // PREFERENCES_SHORT_LABEL
    //
    "Preferences",

    //
    // CONNECTION_SHORT_LABEL
    //
    "Connection",

    //
    // CONNECTIONS_SHORT_LABEL
    //
    "Connections",

    // IMAGE_CONNECTIONS
    "/oracle/ide/icons/images/connections.gif",

    //
    // MISC_PACKAGES_LABEL
    //
    "Miscellaneous Packages",

    //
    // TEXTNODE_ERROR_TITLE
    //
    "Open Error",

    //
    // TEXTNODE_ERROR_OPENING
    //
    "An error occurred while opening {0}",

    //
    // IDE_SYSTEM_MIGRATION
    //
    "Applications",

    //
    // MIGRATE_DEFAULT_PROJECT
    //
    "Default Project Settings",

    //
    // MIGRATE_DEFAULT_WORKSPACE
    //
    "Default Application Settings",

    //
    // WARN_WSP_LOCATIONS
    //
    "All application and project data will remain in the locations in which "
    + "they were created by the previous install.  The new install will not "
    + "copy this data.  Do not delete the application and project data "
    + "produced by the previous install if you wish to have continued access "
    + "to it from the new install.",

    //
    // SORT_BY_TYPE
    //
    "Sort by Type",

    //
    // SORT_BY_TYPE_MNEMONIC
    //
    "S",

    //
    // SORT_BY_TYPE_ICON
    //
    "/oracle/ide/icons/images/sortbytype.png",
    
    //
    // WORKING_SETS_DEFAULT_WORKING_SET_LABEL
    //
    "Default",
    
    //
    // WORKING_SETS_ALL_FILES_WORKING_SET_LABEL
    //
    "(All Files)",

    //
    // CONTENT_SET_EXCLUDE_MESSAGE
    //
    "Do you want to remove the selected file(s) from your project?\n\n" +
    "Note: You can modify the contents of your project in the " +
    "Project Properties dialog under {0}.",

    //
    // CONTENT_SET_EXCLUDE_MESSAGE_TITLE
    //
    "Exclude Project Content",

    //
    // CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL
    //
    "Add to Project Content",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC
    "A",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK
    "Adding {0} to project, {1}.",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK
    "Added {0} to project, {1}.",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT
    "Choose the content path to which you want to add",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT
    "the selected files or folders",

    // CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT
    "Content Paths:",

    // CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL
    "Add to {0}",

    // PROJECT
    "Project",

    // WORKSPACE
    "Application",
    
    // DEPLOYABLE_TEXT_NODE
    "Text Document"
    
  };

  /**
   * Called by the ArrayResourceBundle class.
   * Please do not call directly.
   * @return The array object containing the resource bundle contents.
   */
  protected Object[] getContents()
  {
    // Hands over the 74-entry array by reference; because it is static, every instance shares it.
    // Index i must hold the value for the constant whose value is i: index 17 is "src" for SRC,
    // and index 19 is "public_html" for PUBLIC_HTML. The static getters never read this array
    // themselves and reach values only through resources.
    return contents;
  }

  // Delegate methods to the resource instance --------------


  /**
   * Obtain the value of a string resource.
   * @param messageKey The key of the resource.
   * @return The string value of the requested string resource.
   * @see #getString(int)
   */
  public static String getString(int messageKey)
  {
    // Forwards to getStringImpl on the shared bundle. When that bundle is backed by this class's
    // array, getString(CLASSES) reads index 18 and yields "classes", and getString(MISC_FOLDER)
    // reads index 21 and yields "Miscellaneous Files".
    return resources.getStringImpl(messageKey);
  }

  /**
   * Obtain the value of a character resource.
   * @param messageKey The key of the resource.
   * @return The char value of the requested character resource.
   * @see #getChar(int)
   */
  public static char getChar(int messageKey)
  {
    // Forwards to getCharImpl. Every entry in contents is a String literal and none is a
    // Character, so the char returned for a key such as ALL_FILES_MNEMONIC (the string "A" at
    // index 24) depends on how getCharImpl treats a one-character String.
    return resources.getCharImpl(messageKey);
  }

  /**
   * Obtain the value of an Integer resource.
   * @param messageKey The key of the resource.
   * @return The int value of the requested integer resource.
   * @see #getInteger(int)
   */
  public static Integer getInteger(int messageKey)
  {
    // Forwards to getIntegerImpl. contents holds only String values, so no key declared here is
    // stored as a number, and what comes back for any of them is decided by getIntegerImpl alone.
    return resources.getIntegerImpl(messageKey);
  }

  /**
   * Obtain a formatted string, replacing any tokens as needed.
   * @param messageKey The key of the pattern resource.
   * @param args The array of objects to substitute into the string.
   * @return The formatted string from substituting the supplied objects into
   *         the pattern.
   * @see #format(int,Object[])
   */
  public static String format(int messageKey, Object[] args)
  {
    // Forwards the key and the whole argument array to formatImpl. The patterns in contents use
    // numbered placeholders, with {0} taken from args[0] and {1} from args[1]. For example,
    // CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK, "Added {0} to project, {1}.", with args
    // {"Foo.java", "Demo"} is meant to read "Added Foo.java to project, Demo."
    return resources.formatImpl(messageKey,  args);
  }
  /**
   * Convenience version of format() that takes exactly one argument.
   * @param messageKey The key of the pattern resource.
   * @param arg0 The objects to substitute into the string.
   * @return The formatted string.
   * @see #format(int,Object)
   */
  public static String format(int messageKey, Object arg0)
  {
    // One-argument form for patterns that use only {0}. For example, TEXTNODE_ERROR_OPENING with
    // "notes.txt" gives "An error occurred while opening notes.txt". ADD_TO_PROJECT,
    // ADD_TO_PROJECT_TITLE, CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL, CONTENT_SET_EXCLUDE_MESSAGE
    // and MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING are the other single-placeholder patterns.
    return resources.formatImpl(messageKey, arg0);
  }
  /**
   * Convenience version of format() that takes exactly two arguments.
   * @param messageKey The key of the pattern resource.
   * @param arg0 The first object to substitute into the string.
   * @param arg1 The second object to substitute into the string.
   * @return The formatted string.
   * @see #format(int,Object,Object)
   */
  public static String format(int messageKey, Object arg0, Object arg1)
  {
    // Two-argument form. In contents, only the two CONTENT_SET_ADD_TO_PROJECT_CMD feedback
    // patterns use both {0} and {1}; for example, START_FEEDBACK with "src" and "Demo" gives
    // "Adding src to project, Demo."
    return resources.formatImpl(messageKey, arg0, arg1);
  }
  /**
   * Convenience version of format() that takes exactly three arguments.
   * @param messageKey The key of the pattern resource.
   * @param arg0 The first object to substitute into the string.
   * @param arg1 The second object to substitute into the string.
   * @param arg2 The third object to substitute into the string.
   * @return The formatted string.
   * @see #format(int,Object,Object,Object)
   */
  public static String format(int messageKey,
                      Object arg0, Object arg1, Object arg2)
  {
    // Three-argument form. No pattern in contents goes beyond {1}, so with this class's own
    // entries the third argument has no placeholder to fill.
    return resources.formatImpl(messageKey, arg0, arg1, arg2);
  }

  /**
   * Obtain the value of an icon resource.
   * @param messageKey The key of the resource.
   * @return The requested icon resource.
   * @see #getIcon(int)
   */
  public static Icon getIcon(int messageKey)
  {
    // Forwards to getIconImpl. For this class the useful keys are those whose entries are
    // slash-rooted resource paths, such as IMAGE_PROJECT (a path ending in project.png) or
    // SORT_BY_TYPE_ICON. Turning the path into a Swing Icon, and what happens when the file is
    // absent, belongs to getIconImpl.
    return resources.getIconImpl(messageKey);
  }

  /**
   * Obtain the value of an image resource.
   * @param messageKey The key of the resource.
   * @return The requested image resource.
   * @see #getImage(int)
   */
  public static Image getImage(int messageKey)
  {
    // Uses the same path entries as getIcon, but the result is an AWT Image rather than a Swing
    // Icon. For example, getImage(IMAGE_WORKSPACE) starts from the path at index 12, which ends in
    // workspace.png.
    return resources.getImageImpl(messageKey);
  }

  /**
   * Obtain the mnemonic value associated with the resource.
   * @param messageKey The key of the resource.
   * @return The character to use as the mnemonic field for the resource.
   * @see #getMnemonic(int)
   */
  public static char getMnemonic(int messageKey)
  {
    // Forwards to getMnemonicImpl. The *_MNEMONIC keys hold one-letter strings: ALL_FILES_MNEMONIC
    // "A" (24), PACKAGE_TREE_MNEMONIC "T" (27), DIRECTORY_TREE_MNEMONIC "D" (30),
    // PACKAGE_LIST_MNEMONIC "P" (33), FILE_LIST_MNEMONIC "L" (36) and SORT_BY_TYPE_MNEMONIC "S"
    // (57). The same letter can recur across keys, as "A" does again for key 64.
    return resources.getMnemonicImpl(messageKey);
  }

}
