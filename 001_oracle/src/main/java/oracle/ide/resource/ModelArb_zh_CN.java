/*
 * Supplies the zh_CN table of model-layer resources as one fixed array. Each public int constant
 * is the position of one entry, and getContents passes that array to the ArrayResourceBundle base.
 * There are four kinds of entry: Unicode-escaped display text, untranslated folder and suffix
 * names, absolute classpath paths to icon images, and one-letter strings in the _MNEMONIC slots.
 * Nothing is computed at run time. The one rule is that constant values and array positions stay
 * in step, entry for entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, so no subclass can alter the table. Its constants match those of ModelArb_zh_TW value for
 * value, so one key selects the corresponding entry in either locale's table.
 */
public final class ModelArb_zh_CN extends ArrayResourceBundle {
  /**
   * Keys run from 0 to 73 without gaps, and each equals the index of its entry in contents. Add a
   * key by appending an entry at the matching position: inserting one in the middle would shift
   * every later key onto the wrong text.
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
   * Points to the literal suffix _html, which is left untranslated like the folder names at keys
   * 17 to 20.
   */
  public static final int HTML_DIR_SUFFIX=8;
  /**
   * Most IMAGE_* keys, and the *_ICON keys further down, resolve to absolute paths under
   * /oracle/ide/icons/images, identical to those in ModelArb_zh_TW. IMAGE_PREFERENCES and
   * IMAGE_FILTER are exceptions and do not hold paths.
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
   * Keys 17 to 20 hold directory names such as src and classes verbatim, the same as in
   * ModelArb_zh_TW. Editing one here makes only this locale differ.
   */
  public static final int SRC=17;
  public static final int CLASSES=18;
  public static final int PUBLIC_HTML=19;
  public static final int COMMON_HTML=20;
  public static final int MISC_FOLDER=21;
  public static final int IMAGE_UNKNOWN_NODE=22;
  /**
   * Each view option takes three consecutive keys: label, one-letter mnemonic string, icon path.
   * For example, ALL_FILES=23 is the label, 24 holds "A" and 25 holds viewall.gif. The pattern
   * repeats through FILE_LIST_ICON=37 and again at SORT_BY_TYPE, keys 56 to 58.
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
   * ADD_TO_PROJECT and ADD_TO_PROJECT_TITLE hold the same text with one {0} placeholder; only the
   * first adds a trailing (&A).
   */
  public static final int ADD_TO_PROJECT=38;
  public static final int ADD_TO_PROJECT_TITLE=39;
  public static final int IMAGE_FILTER=40;
  /**
   * Keys 41 to 43 hold three identical strings in this table, and keys 46 and 47 hold two
   * identical strings. They are still separate entries, so editing one leaves the others
   * unchanged.
   */
  public static final int WORKSPACES_SHORT_LABEL=41;
  public static final int APPLICATION_SHORT_LABEL=42;
  public static final int APPLICATIONS_SHORT_LABEL=43;
  /**
   * Its text has one {0} placeholder in MessageFormat style, so whoever formats it must supply one
   * argument.
   */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING=44;
  public static final int PREFERENCES_SHORT_LABEL=45;
  public static final int CONNECTION_SHORT_LABEL=46;
  public static final int CONNECTIONS_SHORT_LABEL=47;
  public static final int IMAGE_CONNECTIONS=48;
  public static final int MISC_PACKAGES_LABEL=49;
  public static final int TEXTNODE_ERROR_TITLE=50;
  /**
   * TEXTNODE_ERROR_OPENING carries a single {0} placeholder; TEXTNODE_ERROR_TITLE has none.
   */
  public static final int TEXTNODE_ERROR_OPENING=51;
  public static final int IDE_SYSTEM_MIGRATION=52;
  public static final int MIGRATE_DEFAULT_PROJECT=53;
  public static final int MIGRATE_DEFAULT_WORKSPACE=54;
  public static final int WARN_WSP_LOCATIONS=55;
  public static final int SORT_BY_TYPE=56;
  public static final int SORT_BY_TYPE_MNEMONIC=57;
  public static final int SORT_BY_TYPE_ICON=58;
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL=59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL=60;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE=61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE=62;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL=63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC=64;
  /**
   * Keys 65 and 66 each take two arguments, with {0} appearing before {1} in the text. A formatter
   * must supply both, or {1} stays unfilled.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK=65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK=66;
  /**
   * The help text is split across keys 67 and 68, each fetched as its own entry.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT=67;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT=68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT=69;
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL=70;
  /**
   * Both PROJECT and DEFAULT_PRJ_NAME hold the ASCII word Project in this table, as
   * DEFAULT_WORKSPACE_NAME and DEFAULT_CLASS_NAME also hold ASCII words; ModelArb_zh_TW uses
   * escaped text for all four.
   */
  public static final int PROJECT=71;
  public static final int WORKSPACE=72;
  /**
   * Last key: contents must hold exactly 74 entries, and no key past 73 has an entry.
   */
  public static final int DEPLOYABLE_TEXT_NODE=73;

  /**
   * Returns the static array itself, not a copy. Every instance and caller therefore shares one
   * table, and a write into it would appear in all later lookups.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Order is the contract: entry n answers key n. For example, index 5 is the literal pkg for
   * DEFAULT_PRJ_PACKAGE_PREFIX, and index 38 is the ADD_TO_PROJECT text. Non-ASCII text is written
   * as Unicode escapes, which the Java compiler turns into characters, so the source stays ASCII.
   */
  private static final Object[] contents={
  "\u7cfb\u7edf",
  "\u9ed8\u8ba4\u9879\u76ee",
  "\u9ed8\u8ba4\u5de5\u4f5c\u533a",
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
  "\u5176\u4ED6\u6587\u4EF6",
  "/oracle/ide/icons/images/unknownnode.gif",
  "\u663E\u793A\u6240\u6709\u6587\u4EF6",
  "A",
  "/oracle/ide/icons/images/viewall.gif",
  "\u7A0B\u5E8F\u5305\u6811",
  "T",
  "/oracle/ide/icons/images/packagetreeview.png",
  "\u76EE\u5F55\u6811",
  "D",
  "/oracle/ide/icons/images/directorytreeview.png",
  "\u7A0B\u5E8F\u5305\u5217\u8868",
  "P",
  "/oracle/ide/icons/images/packagelistview.png",
  "\u6587\u4EF6\u5217\u8868",
  "L",
  "/oracle/ide/icons/images/filelistview.png",
  "\u6DFB\u52A0\u5230\u9879\u76EE {0}(&A)",
  "\u6DFB\u52A0\u5230\u9879\u76EE {0}",
  "\u56FE\u50CF",
  "\u5E94\u7528\u7A0B\u5E8F",
  "\u5E94\u7528\u7A0B\u5E8F",
  "\u5E94\u7528\u7A0B\u5E8F",
  "\u9879\u76ee {0} \u5904\u4e8e\u5408\u5e76\u51b2\u7a81\u72b6\u6001\u3002\u8bf7\u5148\u89e3\u51b3\u9879\u76ee\u6587\u4ef6\u4e2d\u7684\u5408\u5e76\u51b2\u7a81, \u7136\u540e\u518d\u5c1d\u8bd5\u4fdd\u5b58\u8fdb\u4e00\u6b65\u7684\u66f4\u6539\u3002",
  "\u9996\u9009\u9879",
  "\u8FDE\u63A5",
  "\u8FDE\u63A5",
  "/oracle/ide/icons/images/connections.gif",
  "\u5176\u4ED6\u7A0B\u5E8F\u5305",
  "\u6253\u5F00\u9519\u8BEF",
  "\u6253\u5F00 {0} \u65F6\u51FA\u9519",
  "\u5E94\u7528\u7A0B\u5E8F",
  "\u9ED8\u8BA4\u9879\u76EE\u8BBE\u7F6E",
  "\u9ED8\u8BA4\u5E94\u7528\u7A0B\u5E8F\u8BBE\u7F6E",
  "\u6240\u6709\u5e94\u7528\u7a0b\u5e8f\u548c\u9879\u76ee\u6570\u636e\u90fd\u5c06\u4fdd\u7559\u5728\u4ee5\u524d\u5b89\u88c5\u6240\u521b\u5efa\u7684\u4f4d\u7f6e\u3002\u65b0\u5b89\u88c5\u4e0d\u4f1a\u590d\u5236\u6b64\u6570\u636e\u3002\u5982\u679c\u5e0c\u671b\u7ee7\u7eed\u4ece\u65b0\u5b89\u88c5\u8bbf\u95ee\u4ee5\u524d\u5b89\u88c5\u751f\u6210\u7684\u5e94\u7528\u7a0b\u5e8f\u548c\u9879\u76ee\u6570\u636e, \u5219\u4e0d\u8981\u5220\u9664\u8fd9\u4e9b\u6570\u636e\u3002",
  "\u6309\u7C7B\u578B\u6392\u5E8F",
  "S",
  "/oracle/ide/icons/images/sortbytype.png",
  "\u9ED8\u8BA4\u503C",
  "(\u6240\u6709\u6587\u4EF6)",
  "\u662f\u5426\u8981\u4ece\u9879\u76ee\u4e2d\u5220\u9664\u6240\u9009\u6587\u4ef6?\n\n\u6ce8\u610f: \u60a8\u53ef\u4ee5\u5728 {0} \u4e0b\u7684\u201c\u9879\u76ee\u5c5e\u6027\u201d\u5bf9\u8bdd\u6846\u4e2d\u4fee\u6539\u9879\u76ee\u7684\u5185\u5bb9\u3002",
  "\u6392\u9664\u9879\u76EE\u5185\u5BB9",
  "\u6DFB\u52A0\u5230\u9879\u76EE\u5185\u5BB9",
  "A",
  "\u6B63\u5728\u5C06 {0} \u6DFB\u52A0\u5230\u9879\u76EE {1}\u3002",
  "\u5DF2\u5C06 {0} \u6DFB\u52A0\u5230\u9879\u76EE {1}\u3002",
  "\u9009\u62E9\u8981\u6DFB\u52A0",
  "\u6240\u9009\u6587\u4EF6\u6216\u6587\u4EF6\u5939\u7684\u5185\u5BB9\u8DEF\u5F84",
  "\u5185\u5BB9\u8DEF\u5F84:",
  "\u6DFB\u52A0\u5230 {0}",
  "Project",
  "\u5E94\u7528\u7A0B\u5E8F",
  "\u6587\u672C\u6587\u6863"};
}
