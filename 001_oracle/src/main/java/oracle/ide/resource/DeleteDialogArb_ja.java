/*
 * Supplies a fixed table of 42 display strings for the confirmations, progress notes and failure
 * messages that go with deleting projects, applications and files, looked up by int key instead of
 * string key. Each public constant is the one before it plus one, so the keys run from 0 to 41 in
 * declaration order. The private contents array lists its texts in that same order, so each key
 * equals the position of its text. getContents is the only method overridden from
 * ArrayResourceBundle, and it returns that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and without instance state; every value it exposes is either a static constant or the
 * shared static array.
 */
public final class DeleteDialogArb_ja extends ArrayResourceBundle {
  /**
   * Starts the chain at 0. Every later key is its predecessor plus one, so inserting or removing a
   * constant mid-chain renumbers every key after it, and contents must gain or lose an entry at
   * the same spot. These are compile-time constants, so classes that use them hold the numbers
   * themselves and must be recompiled when the chain changes.
   */
  public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;

  /**
   * Key 1. Its text has one {0} placeholder, so the caller must supply one argument.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = CONFIRM_DELETE_PROJECT_TITLE + 1;

  /**
   * Key 2, which also has a single {0} placeholder.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG = CONFIRM_DELETE_PROJECT_MSG_HEADER + 1;

  /**
   * Key 3. The label ends with the marker (&R), and the same letter is stored on its own at key 4.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG =
    CONFIRM_DELETE_PROJECT_MSG + 1;

  /**
   * Key 4 holds only "R". It must stay the same letter as the marker in key 3, or the keyboard
   * hint and the shown label disagree.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC =
    CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG + 1;

  /**
   * Key 5. The label ends with (&D), and key 6 repeats that letter.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG =
    CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC + 1;

  /**
   * Key 6 holds only "D", matching the marker in key 5.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC =
    CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG + 1;

  /**
   * Key 7. This text ends with ">>" and key 8 starts with "<<", so the two form a toggle pair for
   * one button.
   */
  public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON =
    CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC +
    1;

  /**
   * Key 8 carries the same (&P) marker as key 7, so one mnemonic serves both states of the button.
   */
  public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON =
    CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON + 1;

  /**
   * Key 9 holds "P", shared by keys 7 and 8.
   */
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC =
    CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON + 1;

  /**
   * Key 10, which starts the project-contents confirmation texts at keys 10 and 11.
   */
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE =
    CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC + 1;

  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG =
    CONFIRM_DELETE_PROJECT_CONTENTS_TITLE + 1;

  /**
   * Key 12. Its {0} placeholder sits inside parentheses, so the argument is embedded mid-text
   * rather than appended.
   */
  public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH =
    CONFIRM_DELETE_PROJECT_CONTENTS_MSG + 1;

  /**
   * Key 13, the project-contents progress text.
   */
  public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS =
    CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH + 1;

  /**
   * Key 14, the first of the plural texts at keys 14 to 17, which parallel keys 1, 2, 3 and 5. It
   * takes one {0} argument.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL =
    CONFIRM_DELETE_PROJECT_FINDING_CONTENTS + 1;

  /**
   * Key 15, which has one {0} placeholder, like its singular counterpart at key 2.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL =
    CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL + 1;

  /**
   * Key 16 carries the same text as key 3, including the (&R) marker. No plural mnemonic key
   * exists, so key 4 is the matching letter.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL =
    CONFIRM_DELETE_PROJECT_MSG_PLURAL + 1;

  /**
   * Key 17 carries the same text as key 5 with (&D), so key 6 is its matching letter.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL =
    CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL + 1;

  /**
   * Key 18 closes the project group at 0 to 18.
   */
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT =
    CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL +
    1;

  /**
   * Key 19 starts the application group at 19 to 28. It mirrors the project group but has no
   * remove-only or plural texts.
   */
  public static final int CONFIRM_DELETE_APPLICATION_TITLE =
    CONFIRM_DELETE_PROJECT_DETAILS_HINT + 1;

  /**
   * Key 20 takes one {0} argument.
   */
  public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER =
    CONFIRM_DELETE_APPLICATION_TITLE + 1;

  public static final int CONFIRM_DELETE_APPLICATION_MSG =
    CONFIRM_DELETE_APPLICATION_MSG_HEADER + 1;

  /**
   * Keys 22 and 23 form a second ">>" and "<<" toggle pair, both marked (&A).
   */
  public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON =
    CONFIRM_DELETE_APPLICATION_MSG + 1;

  public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON =
    CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON + 1;

  /**
   * Key 24 holds "A", the letter shared by keys 22 and 23.
   */
  public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC =
    CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON + 1;

  public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE =
    CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC + 1;

  public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG =
    CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE + 1;

  /**
   * Key 27 is the application counterpart of the progress text at key 13.
   */
  public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS =
    CONFIRM_DELETE_APPLICATION_CONTENTS_MSG + 1;

  public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT =
    CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS + 1;

  /**
   * Key 29 starts the three failure texts at keys 29 to 31.
   */
  public static final int DELETE_FAILED_DIALOG =
    CONFIRM_DELETE_APPLICATION_DETAILS_HINT + 1;

  public static final int DELETE_FAILED_TITLE = DELETE_FAILED_DIALOG + 1;

  /**
   * Key 31 has no placeholder, so the failing paths are not part of this text and must be shown
   * separately.
   */
  public static final int DELETE_FAILED_MESSAGE = DELETE_FAILED_TITLE + 1;

  /**
   * Key 32 starts the single-file texts at keys 32 to 37.
   */
  public static final int DELETE_FILE_TITLE = DELETE_FAILED_MESSAGE + 1;

  /**
   * Keys 33 and 34 form a toggle pair marked (&U). Unlike the project and application pairs, no
   * standalone mnemonic key follows them.
   */
  public static final int DELETE_FILE_SHOW_USAGES = DELETE_FILE_TITLE + 1;

  public static final int DELETE_FILE_HIDE_USAGES =
    DELETE_FILE_SHOW_USAGES + 1;

  /**
   * Key 35 has one {0} placeholder.
   */
  public static final int DELETE_FILE_CONFIRM_MESSAGE =
    DELETE_FILE_HIDE_USAGES + 1;

  public static final int DELETE_FILE_FINDING_USAGES =
    DELETE_FILE_CONFIRM_MESSAGE + 1;

  /**
   * Key 37 takes one {0} argument, placed at the start of its text.
   */
  public static final int DELETE_FILE_X_USAGES_FOUND =
    DELETE_FILE_FINDING_USAGES + 1;

  /**
   * Keys 38 and 39 carry no mnemonic marker.
   */
  public static final int DELETE_PROJECT_ACTION_TEXT =
    DELETE_FILE_X_USAGES_FOUND + 1;

  public static final int DELETE_APPLICATION_ACTION_TEXT =
    DELETE_PROJECT_ACTION_TEXT + 1;

  /**
   * Key 40 holds "D", the same letter as key 6, but it is a separate entry. Changing one does not
   * change the other.
   */
  public static final int DELETE_MNEMONIC =
    DELETE_APPLICATION_ACTION_TEXT + 1;

  /**
   * Key 41 is the last key, so contents must hold exactly 42 entries. Adding a key after this one
   * means appending a text at the end of the array.
   */
  public static final int DELETE_FILES_CONFIRM_MESSAGE =
    DELETE_MNEMONIC + 1;

  /**
   * Texts are matched to keys only by position. The comment above each entry names its key, but
   * nothing checks it, so moving an entry without moving its constant yields the wrong text under
   * that key with no error. Texts use Unicode escapes, which keeps the source file in plain ASCII.
   * Placeholders such as {0} and markers such as (&R) must survive any edit of an entry.
   */
  private static final Object[] contents = {

      // LOCALIZE THIS
//  CONFIRM_DELETE_PROJECT_TITLE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u524a\u9664\u306e\u78ba\u8a8d",
//  CONFIRM_DELETE_PROJECT_MSG_HEADER
    "\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u307e\u3059\u304b: {0}\u3002",
//  CONFIRM_DELETE_PROJECT_MSG
    "\u305d\u306e\u5834\u5408\u3001\u5358\u306b\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u73fe\u5728\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3({0})\u304b\u3089\u524a\u9664\u3059\u308b\u306e\u304b\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u3066\u3055\u3089\u306b\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u4e0a\u306e\u95a2\u9023\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u3059\u3079\u3066\u524a\u9664\u3059\u308b\u306e\u304b\u3092\u6c7a\u5b9a\u3057\u307e\u3059\u3002",
//  CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u307e\u3059(&R)",
//  CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC
    "R",
//  CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u3066\u305d\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u3059\u3079\u3066\u524a\u9664\u3057\u307e\u3059(\u30bd\u30fc\u30b9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u542b\u3080)(&D)",
//  CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC
    "D",
//  CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u8868\u793a(&P)>>",
//  CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON
    "<<\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u975e\u8868\u793a(&P)",
//  CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC
    "P",
//  CONFIRM_DELETE_PROJECT_CONTENTS_TITLE
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u524a\u9664\u306e\u78ba\u8a8d",
//  CONFIRM_DELETE_PROJECT_CONTENTS_MSG
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u524a\u9664\u51e6\u7406\u306f\u53d6\u6d88\u304c\u3067\u304d\u307e\u305b\u3093\u3002\u524a\u9664\u3057\u307e\u3059\u304b\u3002",
//  CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH
    "({0}\u30bd\u30fc\u30b9\u30fb\u30d1\u30b9)",
//  CONFIRM_DELETE_PROJECT_FINDING_CONTENTS
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u691c\u7d22\u4e2d...",
//  CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL
    "\u3053\u308c\u3089\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u307e\u3059\u304b: {0}\u3002",
//  CONFIRM_DELETE_PROJECT_MSG_PLURAL
    "\u305d\u306e\u5834\u5408\u3001\u5358\u306b\u3053\u308c\u3089\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u73fe\u5728\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3({0})\u304b\u3089\u524a\u9664\u3059\u308b\u306e\u304b\u3001\u3053\u308c\u3089\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u3066\u3055\u3089\u306b\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u4e0a\u306e\u95a2\u9023\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u3059\u3079\u3066\u524a\u9664\u3059\u308b\u306e\u304b\u3092\u6c7a\u5b9a\u3057\u307e\u3059\u3002",
//  CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u307e\u3059(&R)",
//  CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u524a\u9664\u3057\u3066\u305d\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u3092\u3059\u3079\u3066\u524a\u9664\u3057\u307e\u3059(\u30bd\u30fc\u30b9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u542b\u3080)(&D)",
//  CONFIRM_DELETE_PROJECT_DETAILS_HINT
    "\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u3001\u3053\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u5916\u306b\u3042\u308b\u30bd\u30fc\u30b9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u9664\u5916\u3057\u307e\u3059\u3002",
//  CONFIRM_DELETE_APPLICATION_TITLE
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u524a\u9664\u306e\u78ba\u8a8d",
//  CONFIRM_DELETE_APPLICATION_MSG_HEADER
    "\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u524a\u9664\u3057\u307e\u3059\u304b: {0}\u3002",
//  CONFIRM_DELETE_APPLICATION_MSG
    "\u3053\u308c\u306b\u306f\u3001\u3059\u3079\u3066\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3068\u305d\u306e\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u304c\u542b\u307e\u308c\u307e\u3059\u3002",
//  CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u8868\u793a(&A)>>",
//  CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON
    "<<\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u975e\u8868\u793a(&A)",
//  CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC
    "A",
//  CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u524a\u9664\u306e\u78ba\u8a8d",
//  CONFIRM_DELETE_APPLICATION_CONTENTS_MSG
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u524a\u9664\u51e6\u7406\u306f\u53d6\u6d88\u304c\u3067\u304d\u307e\u305b\u3093\u3002\u524a\u9664\u3057\u307e\u3059\u304b\u3002",
//  CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u691c\u7d22\u4e2d...",
//  CONFIRM_DELETE_APPLICATION_DETAILS_HINT
    "\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u3001\u95a2\u9023\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30d5\u30a9\u30eb\u30c0\u306e\u5916\u306b\u3042\u308b\u30bd\u30fc\u30b9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u9664\u5916\u3057\u307e\u3059\u3002",
//  DELETE_FAILED_DIALOG
    "\u30d5\u30a1\u30a4\u30eb\u306e\u524a\u9664\u30a8\u30e9\u30fc",
//  DELETE_FAILED_TITLE
    "\u30d5\u30a1\u30a4\u30eb\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002",
//  DELETE_FAILED_MESSAGE
    "\u6b21\u306e\u30d5\u30a1\u30a4\u30eb\u307e\u305f\u306f\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3001\u3042\u308b\u3044\u306f\u305d\u306e\u4e21\u65b9\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093(\u30bd\u30fc\u30b9\u306b\u6a29\u9650\u9055\u53cd\u3001\u4ed6\u306e\u30d7\u30ed\u30b0\u30e9\u30e0\u306b\u3088\u308b\u4f7f\u7528\u304a\u3088\u3073\u30bd\u30fc\u30b9\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u72b6\u614b\u9055\u53cd\u304c\u5b58\u5728\u3059\u308b\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059)\u3002\u3053\u308c\u3089\u306e\u30a2\u30a4\u30c6\u30e0\u306f\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u304b\u3089\u76f4\u63a5\u524a\u9664\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
//  DELETE_FILE_TITLE
    "\u524a\u9664\u306e\u78ba\u8a8d",
//  DELETE_FILE_SHOW_USAGES
    "\u4f7f\u7528\u65b9\u6cd5\u306e\u8868\u793a(&U)>>",
//  DELETE_FILE_HIDE_USAGES
    "<<\u4f7f\u7528\u65b9\u6cd5\u306e\u975e\u8868\u793a(&U)",
//  DELETE_FILE_CONFIRM_MESSAGE
    "{0}\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002",
//  DELETE_FILE_FINDING_USAGES
    "\u4f7f\u7528\u65b9\u6cd5\u306e\u691c\u7d22\u4e2d...",
//  DELETE_FILE_X_USAGES_FOUND
    "{0}\u306e\u4f7f\u7528\u65b9\u6cd5\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f",
//  DELETE_PROJECT_ACTION_TEXT
    "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u524a\u9664",
//  DELETE_APPLICATION_ACTION_TEXT
    "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u524a\u9664",
//  DELETE_MNEMONIC
    "D",
//  DELETE_FILES_CONFIRM_MESSAGE
    "\u3053\u308c\u3089\u306e{0}\u30d5\u30a1\u30a4\u30eb\u3092\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\u3002"};

  /**
   * Returns the ResourceBundle contents.
   */
  @Override
  protected Object[] getContents() {
    // Returns the one static array itself on every call, not a fresh array, so all instances and
    // callers see the same 42 entries. No shown code writes to it.
    return contents;
  }
}
// End of DeleteDialogArb_ja.java
