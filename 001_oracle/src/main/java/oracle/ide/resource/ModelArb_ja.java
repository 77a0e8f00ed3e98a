/*
 * Holds a fixed, positional table of display text, file and folder names and icon resource paths,
 * and hands it out through getContents as an ArrayResourceBundle. The public int constants name
 * positions in that table: the value of each constant is the index of its entry in contents,
 * running from 0 to 73 with no gaps, so the array must hold exactly 74 elements in the same order.
 * Nothing changes after class initialization, because contents is a static final array shared by
 * every instance. Many entries come in groups of label, one-letter mnemonic and icon path at
 * consecutive positions.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Only getContents is overridden, so everything beyond handing out the array is inherited from
 * ArrayResourceBundle.
 */
public final class ModelArb_ja extends ArrayResourceBundle
{
  /**
   * Constants 0 to 8 cover default document, project, package, workspace and class values; entries
   * 3, 6 and 7 are plain ASCII words rather than escaped text.
   */
  public static final int SYSTEM_DOC = 0;
  public static final int DEFAULT_PRJ_DOC = 1;
  public static final int DEFAULT_WORKSPACE_DOC = 2;
  public static final int DEFAULT_PRJ_NAME = 3;
  public static final int DEFAULT_PRJ_PACKAGE = 4;
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
  public static final int DEFAULT_WORKSPACE_NAME = 6;
  public static final int DEFAULT_CLASS_NAME = 7;
  /**
   * The entry here is "_html", the same text that ends the PUBLIC_HTML and COMMON_HTML entries at
   * 19 and 20.
   */
  public static final int HTML_DIR_SUFFIX = 8;

  /**
   * Positions 9 to 22 mix two kinds of value: IMAGE_ entries are absolute resource paths starting
   * with /oracle/ide/icons/images/, while SRC, CLASSES, PUBLIC_HTML and COMMON_HTML are bare
   * directory names; MISC_FOLDER at 21 holds escaped text, not a path.
   */
  public static final int IMAGE_SYSTEM = 9;
  public static final int IMAGE_PREFERENCES = 10;
  public static final int IMAGE_PROJECT = 11;
  public static final int IMAGE_WORKSPACE = 12;
  public static final int IMAGE_WORKSPACES = 13;
  public static final int IMAGE_GLOBAL_LIBRARIES = 14;
  public static final int IMAGE_FILENODE = 15;
  public static final int IMAGE_JAVANODE = 16;
  public static final int SRC = 17;
  public static final int CLASSES = 18;
  public static final int PUBLIC_HTML = 19;
  public static final int COMMON_HTML = 20;
  public static final int MISC_FOLDER = 21;
  public static final int IMAGE_UNKNOWN_NODE = 22;


  /**
   * Each view takes three consecutive positions, label, mnemonic and icon: ALL_FILES is 23, its
   * letter 24 and its icon 25, and the same step of three gives PACKAGE_TREE 26 and DIRECTORY_TREE
   * 29.
   */
  public static final int ALL_FILES = 23;
  public static final int ALL_FILES_MNEMONIC = 24; //MSG_NO_TRANSLATION
  public static final int ALL_FILES_ICON = 25;

  public static final int PACKAGE_TREE = 26;
  public static final int PACKAGE_TREE_MNEMONIC = 27; //MSG_NO_TRANSLATION
  public static final int PACKAGE_TREE_ICON = 28;

  public static final int DIRECTORY_TREE = 29;
  public static final int DIRECTORY_TREE_MNEMONIC = 30; //MSG_NO_TRANSLATION
  public static final int DIRECTORY_TREE_ICON = 31;
  /**
   * PACKAGE_LIST and FILE_LIST continue the triples at 32 to 34 and 35 to 37; the mnemonic letters
   * of the five views are A, T, D, P and L, all distinct.
   */
  public static final int PACKAGE_LIST = 32;
  public static final int PACKAGE_LIST_MNEMONIC = 33; //MSG_NO_TRANSLATION
  public static final int PACKAGE_LIST_ICON = 34;
  public static final int FILE_LIST = 35;
  public static final int FILE_LIST_MNEMONIC = 36; //MSG_NO_TRANSLATION
  public static final int FILE_LIST_ICON = 37;

  /**
   * Both entries carry a {0} slot, but only the label at 38 ends with (&A); the title at 39 has
   * the same text without it.
   */
  public static final int ADD_TO_PROJECT = 38;
  public static final int ADD_TO_PROJECT_TITLE = 39;
  public static final int IMAGE_FILTER = 40;

  /**
   * Several constants share identical text: positions 41, 42, 43, 52 and 72 hold the same escaped
   * string, so editing one entry leaves the others unchanged.
   */
  public static final int WORKSPACES_SHORT_LABEL = 41;
  public static final int APPLICATION_SHORT_LABEL = 42;
  public static final int APPLICATIONS_SHORT_LABEL = 43;
  /**
   * This entry carries a {0} slot inside a long escaped sentence.
   */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;
  public static final int PREFERENCES_SHORT_LABEL = 45;
  /**
   * CONNECTION_SHORT_LABEL and CONNECTIONS_SHORT_LABEL hold the same text at 46 and 47.
   */
  public static final int CONNECTION_SHORT_LABEL = 46;
  public static final int CONNECTIONS_SHORT_LABEL = 47;
  public static final int IMAGE_CONNECTIONS = 48;
  public static final int MISC_PACKAGES_LABEL = 49;
  /**
   * The error title at 50 has no slot, while the message at 51 begins with {0}.
   */
  public static final int TEXTNODE_ERROR_TITLE = 50;
  public static final int TEXTNODE_ERROR_OPENING = 51;


  /**
   * Positions 52 to 55 form this group; WARN_WSP_LOCATIONS at 55 holds the longest entry in the
   * table.
   */
  public static final int IDE_SYSTEM_MIGRATION = 52;
  public static final int MIGRATE_DEFAULT_PROJECT = 53;
  public static final int MIGRATE_DEFAULT_WORKSPACE = 54;
  public static final int WARN_WSP_LOCATIONS = 55;

  /**
   * This is another label, mnemonic and icon triple at 56, 57 and 58, with the letter S.
   */
  public static final int SORT_BY_TYPE = 56;
  public static final int SORT_BY_TYPE_MNEMONIC = 57; //MSG_NO_TRANSLATION
  public static final int SORT_BY_TYPE_ICON = 58;

  /**
   * The two labels sit at 59 and 60; the second is wrapped in parentheses inside the string
   * itself.
   */
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;

  /**
   * The message at 61 has two embedded \n breaks and a {0} slot; its title at 62 has no slot.
   */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
  /**
   * Position 64 uses the letter A, the same as ALL_FILES_MNEMONIC at 24; nothing in this class
   * keeps mnemonic letters unique.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64; //MSG_NO_TRANSLATION
  /**
   * The entries at 65 and 66 are the only ones with two slots, {0} and {1}, and in both {0} comes
   * first.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;

  /**
   * PROJECT at 71 holds the same plain "Project" as DEFAULT_PRJ_NAME at 3. DEPLOYABLE_TEXT_NODE at
   * 73 is the last index, so a new constant would take 74 and its entry would have to be appended
   * after the final array element.
   */
  public static final int PROJECT = 71;
  public static final int WORKSPACE = 72;
  public static final int DEPLOYABLE_TEXT_NODE = 73;

 
  /**
   * Returns the shared static array itself, not a copy, so every caller receives the same array
   * object.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Only element order gives an entry its index; blank lines and comments in the initializer have
   * no effect, and the trailing comma after the last element adds nothing. For example, removing
   * the entry at 10 would move every later entry down by one, out of line with its constant.
   */
  private static final Object[] contents = {
      "\u30B7\u30B9\u30C6\u30E0",
      "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8",
      "\u30C7\u30D5\u30A9\u30EB\u30C8\u30FB\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9",
      "Project",
      "",
      "pkg",
      "Application",
      "Class",
      "_html",
      "/oracle/ide/icons/images/system.gif",
      "",
      "/oracle/ide/icons/images/project.png",
      "/oracle/ide/icons/images/workspace.png",
      "/oracle/ide/icons/images/workspaces.gif",
      "/oracle/ide/icons/images/glibraries.gif",
      "/oracle/ide/icons/images/filenode.png",
      "/oracle/ide/icons/images/javanode.png",
      "src",
      "classes",
      "public_html",
      "common_html",
       "\u305D\u306E\u4ED6\u306E\u30D5\u30A1\u30A4\u30EB",
      "/oracle/ide/icons/images/unknownnode.gif",

      "\u3059\u3079\u3066\u306E\u30D5\u30A1\u30A4\u30EB\u306E\u8868\u793A",
      "A", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/viewall.gif",

      "\u30D1\u30C3\u30B1\u30FC\u30B8\u30FB\u30C4\u30EA\u30FC",
      "T", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/packagetreeview.png",

      "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30C4\u30EA\u30FC",
      "D", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/directorytreeview.png",

      "\u30D1\u30C3\u30B1\u30FC\u30B8\u30FB\u30EA\u30B9\u30C8",
      "P", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/packagelistview.png",

      "\u30D5\u30A1\u30A4\u30EB\u30FB\u30EA\u30B9\u30C8",
      "L", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/filelistview.png",

      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{0}\u306B\u8FFD\u52A0(&A)",
      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{0}\u306B\u8FFD\u52A0",

      "\u30A4\u30E1\u30FC\u30B8",
      
      "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",

      "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",
      "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",
      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{0}\u306F\u30DE\u30FC\u30B8\u306E\u7AF6\u5408\u72B6\u614B\u3067\u3059\u3002\u3055\u3089\u306B\u5909\u66F4\u5185\u5BB9\u306E\u4FDD\u5B58\u3092\u8A66\u307F\u308B\u524D\u306B\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u30DE\u30FC\u30B8\u306E\u7AF6\u5408\u3092\u89E3\u6C7A\u3057\u3066\u304F\u3060\u3055\u3044\u3002",

      "\u30D7\u30EA\u30D5\u30A1\u30EC\u30F3\u30B9",

      "\u63A5\u7D9A",
      "\u63A5\u7D9A",
      "/oracle/ide/icons/images/connections.gif",

      "\u305D\u306E\u4ED6\u306E\u30D1\u30C3\u30B1\u30FC\u30B8",

      "\u30AA\u30FC\u30D7\u30F3\u30FB\u30A8\u30E9\u30FC",

      "{0}\u3092\u958B\u3044\u3066\u3044\u308B\u969B\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F",

      "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",

      "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u8A2D\u5B9A",
      "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u8A2D\u5B9A",

      "\u3059\u3079\u3066\u306E\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u304A\u3088\u3073\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30C7\u30FC\u30BF\u306F\u3001\u524D\u56DE\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3067\u4F5C\u6210\u3055\u308C\u305F\u5834\u6240\u306B\u4FDD\u6301\u3055\u308C\u307E\u3059\u3002\u65B0\u898F\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3067\u306F\u3001\u3053\u306E\u30C7\u30FC\u30BF\u306F\u30B3\u30D4\u30FC\u3055\u308C\u307E\u305B\u3093\u3002\u65B0\u898F\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u304B\u3089\u5F15\u304D\u7D9A\u304D\u30A2\u30AF\u30BB\u30B9\u3059\u308B\u5834\u5408\u306B\u306F\u3001\u524D\u56DE\u306E\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3067\u4F5C\u6210\u3055\u308C\u305F\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u304A\u3088\u3073\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30C7\u30FC\u30BF\u3092\u524A\u9664\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044\u3002",

      "\u30BF\u30A4\u30D7\u3067\u30BD\u30FC\u30C8",
      "S", //MSG_NO_TRANSLATION
      "/oracle/ide/icons/images/sortbytype.png",

      "\u30C7\u30D5\u30A9\u30EB\u30C8",
      "(\u3059\u3079\u3066\u306E\u30D5\u30A1\u30A4\u30EB)",

      "\u9078\u629E\u3057\u305F\u30D5\u30A1\u30A4\u30EB\u3092\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u304B\u3089\u524A\u9664\u3057\u307E\u3059\u304B\u3002\n\n\u6CE8\u610F: \u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u306F\u3001{0}\u306E\u4E0B\u306E\u300C\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u300D\u30C0\u30A4\u30A2\u30ED\u30B0\u3067\u5909\u66F4\u3067\u304D\u307E\u3059\u3002",
      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u306E\u9664\u5916",

      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u306B\u8FFD\u52A0",
      "A", //MSG_NO_TRANSLATION
      "{0}\u3092\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{1}\u306B\u8FFD\u52A0\u3057\u3066\u3044\u307E\u3059\u3002",
      "{0}\u3092\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8{1}\u306B\u8FFD\u52A0\u3057\u307E\u3057\u305F\u3002",
      "\u8FFD\u52A0\u5148\u306E\u30B3\u30F3\u30C6\u30F3\u30C4\u30FB\u30D1\u30B9\u3092\u9078\u629E\u3057\u307E\u3059",
      "\u9078\u629E\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB\u307E\u305F\u306F\u30D5\u30A9\u30EB\u30C0",
      "\u30B3\u30F3\u30C6\u30F3\u30C4\u30FB\u30D1\u30B9:",
      "{0}\u306B\u8FFD\u52A0",

      "Project",
      "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",
      "\u30C6\u30AD\u30B9\u30C8\u30FB\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8",

  };
}
