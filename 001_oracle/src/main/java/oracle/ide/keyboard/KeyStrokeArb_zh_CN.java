/*
 * Provides the zh_CN strings for the keyboard shortcuts dialog, stored in a positional table
 * instead of a keyed map. The forty public int constants are the only addresses into that table:
 * constant n picks element n of contents, which getContents passes to the ArrayResourceBundle base
 * class whenever it asks. Because the numbering matches the pt_BR and zh_TW classes slot for slot,
 * a caller can use one constant for any of these locales. Adding or reordering a string means
 * renumbering the constants in step, here and in each sibling locale.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Manage Keyboard Shortcuts dialog resource bundle for
 * locale "zh_CN".
 */
public final class KeyStrokeArb_zh_CN extends ArrayResourceBundle
{
  /**
   * Numbering is dense from 0, so a constant's value equals the position of its string in
   * contents; a gap or a duplicate number would point two names at one string or leave a string
   * unreachable.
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
   * The mnemonic slots 15, 17 and 19 hold single Latin letters that stand apart from the labels at
   * 14, 16 and 18. Other labels such as 3, 5, 9, 12, 13 and 22 carry their marker inline as an
   * ampersand-letter pair in parentheses after the text.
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
   * Entry 34 takes two arguments, {0} between quotes and {1} after two newlines. Entries 36 and 38
   * take only {0}, so a caller passing a second argument to them has it ignored by the text.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT = 34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE = 35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT = 36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE = 37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT = 38;
  /**
   * The highest index, 39, requires contents to have length 40. Being compile-time constants,
   * these values are copied into calling code, so changing one without recompiling callers leaves
   * them on the old slot.
   */
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER = 39;

  /**
   * Overrides the base class hook that supplies the array of localized values.
   */
  @Override
  protected Object[] getContents()
  {
    // No copy is made; each call returns the single static array shared by every instance.
    return contents;
  }

  private static final Object[] contents =
  {
    /* 0 */ "\u7C7B\u522B",
    /* 1 */ "\u547D\u4EE4",
    /* 2 */ "\u5FEB\u6377\u65B9\u5F0F",
    /* 3 */ "\u53EF\u7528\u547D\u4EE4(&A):",
    /* 4 */ "\u641C\u7D22\u7C7B\u522B, \u547D\u4EE4\u540D\u6216\u5FEB\u6377\u952E",
    /* 5 */ "\u65B0\u5FEB\u6377\u65B9\u5F0F(&N):",
    /* 6 */ "\u51B2\u7A81:",
    /* 7 */ "\u5982\u679C\u91CD\u65B0\u5206\u914D\u7EC4\u5408\u952E, "
      + "\u5C06\u5220\u9664\u51B2\u7A81\u7684\u5FEB\u6377\u65B9\u5F0F\u3002",
    /* 8 */ "\u5176\u4ED6",
    /* 9 */ "\u9690\u85CF\u672A\u6620\u5C04\u7684\u547D\u4EE4(&U)",
    /* 10 */ "\u590D\u5236",
    /* 11 */ "\u5220\u9664",
    /* 12 */ "\u5206\u914D(&S)",
    /* 13 */ "\u66F4\u591A\u64CD\u4F5C(&M)",
    /* 14 */ "\u5BFC\u5165...",
    /* 15 */ "I",
    /* 16 */ "\u5BFC\u51FA...",
    /* 17 */ "E",
    /* 18 */ "\u52A0\u8F7D\u952E\u76D8\u65B9\u6848...",
    /* 19 */ "L",
    /* 20 */ "\u52A0\u8F7D\u952E\u76D8\u65B9\u6848",
    /* 21 */ "\u9009\u62E9\u4E00\u4E2A\u9884\u5B9A\u4E49\u7684\u952E\u76D8\u65B9\u6848\u4EE5\u5C06\u6D3B\u52A8\u5FEB\u6377\u65B9\u5F0F"
      + "\u66FF\u6362\u4E3A\u6240\u9009\u65B9\u6848\u4E2D\u5B9A\u4E49\u7684\u90A3\u4E9B\u5FEB\u6377\u65B9\u5F0F\u3002",
    /* 22 */ "\u65B9\u6848(&S):",
    /* 23 */ "\u66FF\u6362\u6D3B\u52A8\u65B9\u6848",
    /* 24 */ "\u5C06\u8986\u76D6\u5BF9\u6D3B\u52A8\u5FEB\u6377\u65B9\u5F0F\u6240\u505A\u7684\u66F4\u6539\u3002\u662F\u5426\u7EE7\u7EED?",
    /* 25 */ "\u786E\u5B9A",
    /* 26 */ "\u53D6\u6D88",
    /* 27 */ "\u5BFC\u5165\u5FEB\u6377\u65B9\u5F0F",
    /* 28 */ "\u627E\u4E0D\u5230\u5FEB\u6377\u65B9\u5F0F",
    /* 29 */ "\u6240\u9009\u6587\u4EF6\u4E0D\u5305\u542B\u4EFB\u4F55\u5FEB\u6377\u952E\u5B9A\u4E49\u3002",
    /* 30 */ "\u786E\u8BA4\u5BFC\u5165",
    /* 31 */ "\u6D3B\u52A8\u5FEB\u6377\u65B9\u5F0F\u5C06\u88AB\u66FF\u6362\u4E3A\u6240\u9009\u6587\u4EF6\u4E2D\u5B9A\u4E49\u7684\u90A3\u4E9B\u5FEB\u6377\u65B9\u5F0F\u3002"
      + "\u662F\u5426\u7EE7\u7EED?",
    /* 32 */ "\u5BFC\u51FA\u5FEB\u6377\u65B9\u5F0F",
    /* 33 */ "\u5BFC\u51FA\u5931\u8D25",
    /* 34 */ "\u4FDD\u5B58\u6587\u4EF6 \"{0}\" \u65F6\u51FA\u9519\u3002" + "\n\n{1}",
    /* 35 */ "\u8986\u76D6\u6587\u4EF6",
    /* 36 */ "\u6587\u4EF6 \"{0}\" \u5DF2\u5B58\u5728\u3002\u662F\u5426\u8981\u8986\u76D6\u8BE5\u6587\u4EF6?",
    /* 37 */ "\u53EA\u8BFB\u6587\u4EF6",
    /* 38 */ "\u6587\u4EF6 \"{0}\" \u662F\u53EA\u8BFB\u7684, \u56E0\u800C\u65E0\u6CD5\u8986\u76D6\u3002",
    /* 39 */ "\u5FEB\u6377\u952E",
  };
}
