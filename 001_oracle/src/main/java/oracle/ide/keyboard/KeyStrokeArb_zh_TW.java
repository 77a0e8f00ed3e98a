/*
 * Holds the zh_TW strings for the keyboard shortcuts dialog in a table addressed purely by index.
 * Each public int constant is the position of one string in the private contents array, and
 * getContents returns that array to the ArrayResourceBundle base class for lookups. Index n must
 * always land on the text meant for constant n, so the constant list and the array are kept in the
 * same order. The same forty names and numbers appear in the pt_BR and zh_CN classes, which lets
 * one constant serve every locale.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Manage Keyboard Shortcuts dialog resource bundle for
 * locale "zh_TW".
 */
public final class KeyStrokeArb_zh_TW extends ArrayResourceBundle
{
  /**
   * Values count up by one from 0 with no gaps, mirroring array positions; any entry added or
   * removed mid-array would require shifting every later constant by the same amount.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY = 0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND = 1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT = 2;
  public static final int KEYSTROKE_PANEL_TABLE_LABEL = 3;
  public static final int KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT = 4;
  public static final int KEYSTROKE_PANEL_NEW_SHORTCUT = 5;
  public static final int KEYSTROKE_PANEL_CONFLICT = 6;
  public static final int KEYSTROKE_PANEL_CONFLICT_HINT = 7;
  public static final int KEYSTROKE_PANEL_OTHER_CATEGORY = 8;
  public static final int KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS = 9;
  public static final int KEYSTROKE_PANEL_DUPLICATE_TOOLTIP = 10;
  public static final int KEYSTROKE_PANEL_REMOVE_TOOLTIP = 11;
  public static final int KEYSTROKE_PANEL_ASSIGN_SHORTCUT = 12;
  public static final int KEYSTROKE_PANEL_MORE_ACTIONS = 13;
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET = 14;
  /**
   * Entries 15, 17 and 19 hold a single Latin letter each, kept outside the labels at 14, 16 and
   * 18. Labels such as 3, 5, 9, 12, 13 and 22 instead end with a parenthesised ampersand-letter
   * pair.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC = 15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET = 16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC = 17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET = 18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC = 19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE = 20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT = 21;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL = 22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE = 23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG = 24;
  public static final int KEYSTROKE_PANEL_OK = 25;
  public static final int KEYSTROKE_PANEL_CANCEL = 26;
  public static final int KEYSTROKE_IMPORT_DLG_TITLE = 27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE = 28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG = 29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE = 30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG = 31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE = 32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE = 33;
  /**
   * Entry 34 expects two arguments, {0} quoted in the sentence and {1} on its own after a blank
   * line; 36 and 38 expect only {0}, likewise shown between quotes.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT = 34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE = 35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT = 36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE = 37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT = 38;
  /**
   * Index 39 is last, so contents needs exactly 40 elements. These int constants are inlined by
   * the compiler into the code that uses them, so changing a value also means recompiling every
   * caller.
   */
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER = 39;

  /**
   * Overrides the base class hook that returns the locale's values.
   */
  @Override
  protected Object[] getContents()
  {
    // Hands back the one static array each time without copying, so every instance and every
    // lookup shares it.
    return contents;
  }

  /**
   * Entries 3 and 4 sit on one source line but stay separate elements because of the comma between
   * them, so index 4 still holds its own string. Escapes become single chars at compile time, and
   * literals joined with + fold into one string, including the leading space on the second piece
   * of entry 7. The comma after entry 39 adds no element.
   */
  private static final Object[] contents =
  {
    /* 0 */ "\u985E\u5225",
    /* 1 */ "\u547D\u4EE4",
    /* 2 */ "\u6377\u5F91",
    /* 3 */ "\u53EF\u7528\u7684\u547D\u4EE4(&A):",/* 4 */ "\u641C\u5C0B\u985E\u5225\u3001\u547D\u4EE4\u540D\u7A31\u6216\u5FEB\u901F\u9375",
    /* 5 */ "\u65B0\u5EFA\u6377\u5F91(&N):",
    /* 6 */ "\u885D\u7A81:",
    /* 7 */ "\u91CD\u65B0\u6307\u5B9A\u6309\u9375\u7D44\u5408,"
      + " \u5373\u53EF\u79FB\u9664\u885D\u7A81\u7684\u6377\u5F91.",
    /* 8 */ "\u5176\u4ED6",
    /* 9 */ "\u96B1\u85CF\u6C92\u6709\u5C0D\u61C9\u7684\u547D\u4EE4(&U)",
    /* 10 */ "\u8907\u88FD",
    /* 11 */ "\u79FB\u9664",
    /* 12 */ "\u6307\u5B9A(&S)",
    /* 13 */ "\u5176\u4ED6\u52D5\u4F5C(&M)",
    /* 14 */ "\u532F\u5165...",
    /* 15 */ "I",
    /* 16 */ "\u532F\u51FA...",
    /* 17 */ "E",
    /* 18 */ "\u8F09\u5165\u9375\u76E4\u914D\u7F6E...",
    /* 19 */ "L",
    /* 20 */ "\u8F09\u5165\u9375\u76E4\u914D\u7F6E",
    /* 21 */ "\u82E5\u8981\u7528\u9078\u53D6\u7684\u914D\u7F6E\u53D6\u4EE3\u4F5C\u7528\u4E2D\u7684"
      + "\u6377\u5F91, \u8ACB\u9078\u64C7\u4E00\u500B\u9810\u5148\u5B9A\u7FA9"
      + "\u7684\u9375\u76E4\u914D\u7F6E.",
    /* 22 */ "\u914D\u7F6E(&S):",
    /* 23 */ "\u53D6\u4EE3\u4F5C\u7528\u4E2D\u7684\u914D\u7F6E",
    /* 24 */ "\u60A8\u5C0D\u4F5C\u7528\u4E2D\u6377\u5F91\u6240\u505A\u7684\u8B8A\u66F4\u5C07\u6703\u88AB"
      + "\u8986\u5BEB. \u8981\u7E7C\u7E8C\u55CE?",
    /* 25 */ "\u78BA\u5B9A",
    /* 26 */ "\u53D6\u6D88",
    /* 27 */ "\u532F\u5165\u6377\u5F91",
    /* 28 */ "\u627E\u4E0D\u5230\u6377\u5F91",
    /* 29 */ "\u9078\u53D6\u7684\u6A94\u6848\u672A\u5305\u542B\u5FEB\u901F\u9375\u5B9A\u7FA9.",
    /* 30 */ "\u78BA\u8A8D\u532F\u5165",
    /* 31 */ "\u4F5C\u7528\u4E2D\u7684\u6377\u5F91\u5C07\u6703\u88AB\u6240\u9078\u6A94\u6848"
      + "\u5B9A\u7FA9\u7684\u6377\u5F91\u53D6\u4EE3. \u8981\u7E7C\u7E8C\u55CE?",
    /* 32 */ "\u532F\u51FA\u6377\u5F91",
    /* 33 */ "\u532F\u51FA\u5931\u6557",
    /* 34 */ "\u5132\u5B58\u6A94\u6848 \"{0}\" \u6642\u767C\u751F\u932F\u8AA4." + "\n\n{1}",
    /* 35 */ "\u8986\u5BEB\u6A94\u6848",
    /* 36 */ "\u6A94\u6848 \"{0}\" \u5DF2\u7D93\u5B58\u5728. \u8981\u8986\u5BEB\u55CE?",
    /* 37 */ "\u552F\u8B80\u6A94\u6848",
    /* 38 */ "\u6A94\u6848 \"{0}\" \u662F\u552F\u8B80\u7684, \u4E0D\u80FD\u88AB\u8986\u5BEB.",
    /* 39 */ "\u5FEB\u901F\u9375",
  };
}
