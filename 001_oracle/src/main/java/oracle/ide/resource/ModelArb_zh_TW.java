/*
 * Supplies the zh_TW table of model-layer resources as a single static array indexed by the public
 * int constants, and getContents hands it to the ArrayResourceBundle base. The keys have the same
 * names and values as in ModelArb_zh_CN, and the paths, folder names and one-letter mnemonics are
 * identical. Only the escaped display text differs. Lookup is purely positional, so the array's
 * order and its length of 74 must match the constants exactly.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, so no subclass can replace the table. Keeping its constants equal to ModelArb_zh_CN's is
 * what lets one key work against either table.
 */
public final class ModelArb_zh_TW extends ArrayResourceBundle {
  /**
   * Each constant is an index into contents. For example, SYSTEM_DOC=0 reads the first entry and
   * DEPLOYABLE_TEXT_NODE=73 the last, so renumbering any key without moving its entry returns
   * unrelated text.
   */
  public static final int SYSTEM_DOC=0;
  public static final int DEFAULT_PRJ_DOC=1;
  public static final int DEFAULT_WORKSPACE_DOC=2;
  public static final int DEFAULT_PRJ_NAME=3;
  public static final int DEFAULT_PRJ_PACKAGE=4;
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX=5;
  public static final int DEFAULT_WORKSPACE_NAME=6;
  public static final int DEFAULT_CLASS_NAME=7;
  /**
   * HTML_DIR_SUFFIX stays the literal _html here, as in ModelArb_zh_CN.
   */
  public static final int HTML_DIR_SUFFIX=8;
  /**
   * Icon keys here point to absolute classpath paths under /oracle/ide/icons/images, some .gif and
   * some .png. IMAGE_PREFERENCES and IMAGE_FILTER are the IMAGE_* keys that hold no path.
   */
  public static final int IMAGE_SYSTEM=9;
  public static final int IMAGE_PREFERENCES=10;
  public static final int IMAGE_PROJECT=11;
  public static final int IMAGE_WORKSPACE=12;
  public static final int IMAGE_WORKSPACES=13;
  public static final int IMAGE_GLOBAL_LIBRARIES=14;
  public static final int IMAGE_FILENODE=15;
  public static final int IMAGE_JAVANODE=16;
  /**
   * Keys 17 to 20 are untranslated directory names such as src and public_html, identical in both
   * Chinese tables.
   */
  public static final int SRC=17;
  public static final int CLASSES=18;
  public static final int PUBLIC_HTML=19;
  public static final int COMMON_HTML=20;
  public static final int MISC_FOLDER=21;
  public static final int IMAGE_UNKNOWN_NODE=22;
  /**
   * View options take three consecutive keys: label, one-letter mnemonic string, icon path. For
   * instance, PACKAGE_TREE=26 is the label, 27 holds "T" and 28 holds packagetreeview.png.
   */
  public static final int ALL_FILES=23;
  public static final int ALL_FILES_MNEMONIC=24;
  public static final int ALL_FILES_ICON=25;
  public static final int PACKAGE_TREE=26;
  public static final int PACKAGE_TREE_MNEMONIC=27;
  public static final int PACKAGE_TREE_ICON=28;
  public static final int DIRECTORY_TREE=29;
  public static final int DIRECTORY_TREE_MNEMONIC=30;
  public static final int DIRECTORY_TREE_ICON=31;
  public static final int PACKAGE_LIST=32;
  public static final int PACKAGE_LIST_MNEMONIC=33;
  public static final int PACKAGE_LIST_ICON=34;
  public static final int FILE_LIST=35;
  public static final int FILE_LIST_MNEMONIC=36;
  public static final int FILE_LIST_ICON=37;
  /**
   * ADD_TO_PROJECT differs from ADD_TO_PROJECT_TITLE only by a trailing (&A); both keep one {0}
   * placeholder.
   */
  public static final int ADD_TO_PROJECT=38;
  public static final int ADD_TO_PROJECT_TITLE=39;
  public static final int IMAGE_FILTER=40;
  /**
   * In this table, keys 41, 42, 43, 52 and 72 hold the same escaped text, as does
   * DEFAULT_WORKSPACE_NAME at key 6. They remain separate entries that can be edited one at a
   * time.
   */
  public static final int WORKSPACES_SHORT_LABEL=41;
  public static final int APPLICATION_SHORT_LABEL=42;
  public static final int APPLICATIONS_SHORT_LABEL=43;
  /**
   * Contains one {0} placeholder for a formatter to fill.
   */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING=44;
  public static final int PREFERENCES_SHORT_LABEL=45;
  public static final int CONNECTION_SHORT_LABEL=46;
  public static final int CONNECTIONS_SHORT_LABEL=47;
  public static final int IMAGE_CONNECTIONS=48;
  public static final int MISC_PACKAGES_LABEL=49;
  public static final int TEXTNODE_ERROR_TITLE=50;
  /**
   * TEXTNODE_ERROR_OPENING carries one {0} placeholder.
   */
  public static final int TEXTNODE_ERROR_OPENING=51;
  public static final int IDE_SYSTEM_MIGRATION=52;
  public static final int MIGRATE_DEFAULT_PROJECT=53;
  public static final int MIGRATE_DEFAULT_WORKSPACE=54;
  public static final int WARN_WSP_LOCATIONS=55;
  public static final int SORT_BY_TYPE=56;
  public static final int SORT_BY_TYPE_MNEMONIC=57;
  /**
   * SORT_BY_TYPE_ICON ends the last label, mnemonic and icon triple, with the "S" mnemonic at key
   * 57.
   */
  public static final int SORT_BY_TYPE_ICON=58;
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL=59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL=60;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE=61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE=62;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL=63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC=64;
  /**
   * Keys 65 and 66 each embed {0} then {1}, so two arguments are needed in that order.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK=65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK=66;
  /**
   * The help text spans keys 67 and 68 as two separate strings.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT=67;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT=68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT=69;
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL=70;
  /**
   * Here PROJECT and DEFAULT_PRJ_NAME hold the same escaped text, whereas ModelArb_zh_CN stores
   * the ASCII word Project for both.
   */
  public static final int PROJECT=71;
  public static final int WORKSPACE=72;
  /**
   * Highest key, so contents must have 74 entries.
   */
  public static final int DEPLOYABLE_TEXT_NODE=73;

  /**
   * Hands back the shared static array, not a copy, so all instances read the same entries.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Entry n answers key n. Non-ASCII text is kept as Unicode escapes, while paths, folder names
   * and mnemonic letters are plain ASCII strings.
   */
  private static final Object[] contents={
  "\u7CFB\u7D71",
  "\u9810\u8A2D\u5C08\u6848",
  "\u9810\u8A2D\u5DE5\u4F5C\u5340",
  "\u5C08\u6848",
  "",
  "pkg",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u985E\u5225",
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
  "\u5176\u4ED6\u6A94\u6848",
  "/oracle/ide/icons/images/unknownnode.gif",
  "\u986F\u793A\u6240\u6709\u6A94\u6848",
  "A",
  "/oracle/ide/icons/images/viewall.gif",
  "\u5957\u88DD\u7A0B\u5F0F\u6A39\u72C0\u7D50\u69CB",
  "T",
  "/oracle/ide/icons/images/packagetreeview.png",
  "\u76EE\u9304\u6A39\u72C0\u7D50\u69CB",
  "D",
  "/oracle/ide/icons/images/directorytreeview.png",
  "\u5957\u88DD\u7A0B\u5F0F\u6E05\u55AE",
  "P",
  "/oracle/ide/icons/images/packagelistview.png",
  "\u6A94\u6848\u6E05\u55AE",
  "L",
  "/oracle/ide/icons/images/filelistview.png",
  "\u65B0\u589E\u81F3\u5C08\u6848 {0}(&A)",
  "\u65B0\u589E\u81F3\u5C08\u6848 {0}",
  "\u5F71\u50CF",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u5c08\u6848 {0} \u8655\u65bc\u5408\u4f75\u885d\u7a81\u72c0\u614b. \u8acb\u5148\u89e3\u6c7a\u5c08\u6848\u6a94\u6848\u4e2d\u7684\u5408\u4f75\u885d\u7a81, \u518d\u5617\u8a66\u5132\u5b58\u9032\u4e00\u6b65\u7684\u8b8a\u66f4.",
  "\u504F\u597D\u8A2D\u5B9A",
  "\u9023\u7DDA",
  "\u9023\u7DDA",
  "/oracle/ide/icons/images/connections.gif",
  "\u5176\u4ED6\u5957\u88DD\u7A0B\u5F0F",
  "\u958B\u555F\u932F\u8AA4",
  "\u958B\u555F {0} \u6642\u767C\u751F\u932F\u8AA4",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u9810\u8A2D\u5C08\u6848\u8A2D\u5B9A\u503C",
  "\u9810\u8A2D\u61C9\u7528\u7A0B\u5F0F\u8A2D\u5B9A\u503C",
  "\u6240\u6709\u61c9\u7528\u7a0b\u5f0f\u8207\u5c08\u6848\u8cc7\u6599\u5747\u6703\u4fdd\u7559\u5728\u5148\u524d\u5b89\u88dd\u6642\u7684\u5efa\u7acb\u4f4d\u7f6e. \u65b0\u5b89\u88dd\u4e0d\u6703\u8907\u88fd\u6b64\u8cc7\u6599. \u5982\u679c\u60a8\u5e0c\u671b\u5728\u65b0\u5b89\u88dd\u5f8c\u4ecd\u7136\u53ef\u4ee5\u7e7c\u7e8c\u5b58\u53d6, \u8acb\u52ff\u522a\u9664\u5148\u524d\u5b89\u88dd\u6240\u7522\u751f\u7684\u61c9\u7528\u7a0b\u5f0f\u548c\u5c08\u6848\u8cc7\u6599.",
  "\u6309\u985E\u578B\u6392\u5E8F",
  "S",
  "/oracle/ide/icons/images/sortbytype.png",
  "\u9810\u8A2D",
  "(\u6240\u6709\u6A94\u6848)",
  "\u8981\u5f9e\u5c08\u6848\u79fb\u9664\u9078\u53d6\u7684\u6a94\u6848?\n\n\u6ce8\u610f: \u60a8\u53ef\u4ee5\u5728 {0} \u5e95\u4e0b\u7684\u300c\u5c08\u6848\u7279\u6027\u300d\u5c0d\u8a71\u65b9\u584a\u4e2d\u4fee\u6539\u5c08\u6848\u7684\u5167\u5bb9.",
  "\u6392\u9664\u5C08\u6848\u5167\u5BB9",
  "\u65B0\u589E\u81F3\u5C08\u6848\u5167\u5BB9",
  "A",
  "\u6b63\u5728\u5c07 {0} \u65b0\u589e\u81f3\u5c08\u6848 {1}.",
  "\u5df2\u5c07 {0} \u65b0\u589e\u81f3\u5c08\u6848 {1}.",
  "\u9078\u64C7\u8981\u65B0\u589E\u4E4B\u6240\u9078\u6A94\u6848\u6216",
  "\u8CC7\u6599\u593E\u6240\u5728\u7684\u5167\u5BB9\u8DEF\u5F91",
  "\u5167\u5BB9\u8DEF\u5F91:",
  "\u65B0\u589E\u81F3 {0}",
  "\u5C08\u6848",
  "\u61C9\u7528\u7A0B\u5F0F",
  "\u6587\u5B57\u6587\u4EF6"};
}
