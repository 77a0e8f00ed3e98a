/*
 * Supplies the Japanese strings for the keystroke mapping panel, its keyboard-scheme loading
 * dialog and the shortcut import and export dialogs as one fixed array held by an
 * ArrayResourceBundle subclass. Each public int constant is the position of its string in that
 * array, so callers look a message up by passing the constant to the base bundle, which reaches
 * the strings only through getContents. The numbering runs from 0 to 39 without gaps, and the
 * array must keep exactly that order and length for every lookup to land on the intended text.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese resource bundle for KeyStroke classes.
 * @hidden
 */
public final class KeyStrokeArb_ja extends ArrayResourceBundle
{
  /**
   * Index 0 selects the first array element and each later constant is one higher, so constant n
   * always names element n of contents.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY=0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND=1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT=2;
  /**
   * Labels like this one end in a parenthesized ampersand and Latin letter, such as (&A), kept
   * next to the Japanese text instead of being translated.
   */
  public static final int KEYSTROKE_PANEL_TABLE_LABEL=3;
  public static final int KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT=4;
  public static final int KEYSTROKE_PANEL_NEW_SHORTCUT=5;
  public static final int KEYSTROKE_PANEL_CONFLICT=6;
  public static final int KEYSTROKE_PANEL_CONFLICT_HINT=7;
  public static final int KEYSTROKE_PANEL_OTHER_CATEGORY=8;
  public static final int KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS=9;
  public static final int KEYSTROKE_PANEL_DUPLICATE_TOOLTIP=10;
  public static final int KEYSTROKE_PANEL_REMOVE_TOOLTIP=11;
  public static final int KEYSTROKE_PANEL_ASSIGN_SHORTCUT=12;
  public static final int KEYSTROKE_PANEL_MORE_ACTIONS=13;
  /**
   * The import, export and load-preset labels at 14, 16 and 18 carry no ampersand marker; their
   * letters "I", "E" and "L" are stored on their own in the entries 15, 17 and 19 that directly
   * follow each label.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET=14;
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC=15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET=16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC=17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET=18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC=19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE=20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT=21;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL=22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE=23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG=24;
  /**
   * Element 25 is the plain ASCII string OK, the one button label in this array written without
   * escape sequences.
   */
  public static final int KEYSTROKE_PANEL_OK=25;
  public static final int KEYSTROKE_PANEL_CANCEL=26;
  public static final int KEYSTROKE_IMPORT_DLG_TITLE=27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE=28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG=29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE=30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG=31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE=32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE=33;
  /**
   * Constants ending in _FMT name patterns with {0} and {1} placeholders in
   * java.text.MessageFormat syntax; this one puts {1} after two line feeds, so the second argument
   * appears as its own paragraph below the sentence naming file {0}.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT=34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE=35;
  /**
   * Takes a single {0} argument, the file name quoted inside the sentence; a caller passing extra
   * arguments sees them ignored by MessageFormat.
   */
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT=36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE=37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT=38;
  /**
   * The highest index, 39, matches the last element; a new string has to be appended after it and
   * given 40, since inserting it earlier would shift every following lookup.
   */
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER=39;

  /**
   * Overrides the ArrayResourceBundle hook that hands the base class its backing array.
   */
  @Override
  protected Object[] getContents()
  {
    // Returns the same static array on every call rather than building a copy.
    return contents;
  }

  /**
   * Position is the only link between a constant and its string: the comment above each element
   * names the constant that reaches it, so KEYSTROKE_PANEL_CONFLICT, value 6, reads the seventh
   * element. Removing, reordering or inserting an element without renumbering the constants would
   * make every later lookup return the wrong message.
   */
  private static final Object[] contents =
  {
    // KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY
    "\u30ab\u30c6\u30b4\u30ea",         //NO18N
    // KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND
    "\u30b3\u30de\u30f3\u30c9",       //NO18N
    // KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT
    "\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8",       //NO18N
    // KEYSTROKE_PANEL_TABLE_LABEL
    "\u4f7f\u7528\u53ef\u80fd\u306a\u30b3\u30de\u30f3\u30c9(&A):",       //NO18N
    // KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT
    "\u691c\u7d22\u30ab\u30c6\u30b4\u30ea\u3001\u30b3\u30de\u30f3\u30c9\u540d\u307e\u305f\u306f\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u30fb\u30ad\u30fc", //NO18N
    // KEYSTROKE_PANEL_NEW_SHORTCUT
    "\u65B0\u3057\u3044\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8(&N):", //NO18N
    // KEYSTROKE_PANEL_CONFLICT
    "\u7af6\u5408:",       //NO18N
    // KEYSTROKE_PANEL_CONFLICT_HINT
    "\u30ad\u30fc\u306e\u7d44\u5408\u305b\u304c\u518d\u5272\u5f53\u3066\u3055\u308c\u308b\u3068\u3001\u7af6\u5408\u3059\u308b\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u306f\u524a\u9664\u3055\u308c\u307e\u3059\u3002", //NO18N
    // KEYSTROKE_PANEL_OTHER_CATEGORY
    "\u305d\u306e\u4ed6",//NO18N
    // KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS
    "\u30A2\u30F3\u30DE\u30C3\u30D7\u30FB\u30B3\u30DE\u30F3\u30C9\u306E\u975E\u8868\u793A(&U)", //NO18N
    // KEYSTROKE_PANEL_DUPLICATE_TOOLTIP
    "\u8907\u88fd",        //NO18N
    // KEYSTROKE_PANEL_REMOVE_TOOLTIP
    "\u524A\u9664", //NO18N
    // KEYSTROKE_PANEL_ASSIGN_SHORTCUT
    "\u5272\u5f53\u3066(&S)",//NO18N
    // KEYSTROKE_PANEL_MORE_ACTIONS
    "\u305D\u306E\u4ED6\u306E\u30A2\u30AF\u30B7\u30E7\u30F3(&M)",//NO18N
    // KEYSTROKE_PANEL_IMPORT_PRESET
    "\u30A4\u30F3\u30DD\u30FC\u30C8...",//NO18N
    // KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC
    "I", //NO18N
    // KEYSTROKE_PANEL_EXPORT_PRESET
    "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8...",//NO18N
    // KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC
    "E", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET
    "\u30AD\u30FC\u30DC\u30FC\u30C9\u30FB\u30B9\u30AD\u30FC\u30E0\u306E\u30ED\u30FC\u30C9...", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC
    "L",//NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE
    "\u30AD\u30FC\u30DC\u30FC\u30C9\u30FB\u30B9\u30AD\u30FC\u30E0\u306E\u30ED\u30FC\u30C9", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_HINT
    "\u4E8B\u524D\u5B9A\u7FA9\u6E08\u30AD\u30FC\u30DC\u30FC\u30C9\u30FB\u30B9\u30AD\u30FC\u30E0\u306E1\u3064\u3092\u9078\u629E\u3057\u3066\u3001\u30A2\u30AF\u30C6\u30A3\u30D6\u306A\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u3092\u9078\u629E\u3057\u305F\u30B9\u30AD\u30FC\u30E0\u3067\u5B9A\u7FA9\u3055\u308C\u305F\u3082\u306E\u306B\u7F6E\u63DB\u3057\u307E\u3059\u3002", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL
    "\u30B9\u30AD\u30FC\u30E0(&S):",//NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE
    "\u30A2\u30AF\u30C6\u30A3\u30D6\u306A\u30B9\u30AD\u30FC\u30E0\u306E\u7F6E\u63DB", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG
    "\u30A2\u30AF\u30C6\u30A3\u30D6\u306A\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u3078\u306E\u5909\u66f4\u304c\u4e0a\u66f8\u304d\u3055\u308c\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //NO18N
    // KEYSTROKE_PANEL_OK
    "OK",//NO18N
    // KEYSTROKE_PANEL_CANCEL
    "\u53D6\u6D88", //NO18N
    // KEYSTROKE_IMPORT_DLG_TITLE
    "\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u306E\u30A4\u30F3\u30DD\u30FC\u30C8", //NO18N
    // KEYSTROKE_IMPORT_FAILED_TITLE
    "\u30B7\u30E7\u30FC\u30C8\u30AB\u30C3\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093", //NO18N
    // KEYSTROKE_IMPORT_FAILED_MSG
    "\u9078\u629e\u3057\u305F\u30d5\u30a1\u30a4\u30eb\u306b\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u30fb\u30ad\u30fc\u5b9a\u7fa9\u304c\u3042\u308a\u307e\u305b\u3093\u3002", //NO18N
    // KEYSTROKE_IMPORT_CONFIRMATION_TITLE
    "\u30A4\u30F3\u30DD\u30FC\u30C8\u306E\u78BA\u8A8D", //NO18N
    // KEYSTROKE_IMPORT_CONFIRMATION_MSG
    "\u30A2\u30AF\u30c6\u30a3\u30d6\u306a\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u306f\u9078\u629e\u3057\u305f\u30d5\u30a1\u30a4\u30eb\u3067\u5b9a\u7fa9\u3055\u308c\u305f\u3082\u306e\u306b\u7f6e\u304d\u63db\u3048\u3089\u308c\u307e\u3059\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002", //NO18N
    // KEYSTROKE_EXPORT_DLG_TITLE
    "\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8", //NO18N
    // KEYSTROKE_EXPORT_FAILED_TITLE
    "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u306b\u5931\u6557\u3057\u307e\u3057\u305f",//NO18N
    // KEYSTROKE_EXPORT_FAILED_MSG_FMT
    "\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306e\u4fdd\u5b58\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\n\n{1}",        //NO18N
    // KEYSTROKE_EXPORT_FILE_EXISTS_TITLE
    "\u30d5\u30A1\u30A4\u30EB\u306E\u4E0A\u66F8\u304D",//NO18N
    // KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT
    "\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b\u3002", //NO18N
    // KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE
    "\u8aad\u53d6\u308a\u5c02\u7528\u30d5\u30A1\u30A4\u30EB",//NO18N
    // KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT
    "\u30d5\u30a1\u30a4\u30eb\"{0}\"\u306f\u8aad\u53d6\u308a\u5c02\u7528\u3067\u3042\u308a\u3001\u4e0a\u66f8\u304d\u3067\u304d\u307e\u305b\u3093\u3002", //NO18N
    // KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER
    "\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u30fb\u30ad\u30fc" //NO18N
  };
}
