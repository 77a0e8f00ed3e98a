/*
 * Supplies the Korean strings for the keystroke mapping panel, its keyboard-scheme loading dialog
 * and the shortcut import and export dialogs, using the same indexed-array layout as the Japanese
 * bundle. Its constants carry the same names and numbers as KeyStrokeArb_ja, so an index that is
 * valid for one bundle picks the matching message in the other. The ArrayResourceBundle base class
 * reads the array through getContents, and the 40 elements must stay in the order of constants 0
 * to 39.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Korean resource bundle for KeyStroke classes.
 * @hidden
 */
public final class KeyStrokeArb_ko extends ArrayResourceBundle
{
  /**
   * Each value is a zero-based position in contents; keeping these numbers identical to the
   * Japanese bundle lets callers use either class's constants.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY=0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND=1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT=2;
  /**
   * Element 3 keeps the (&A) ampersand-letter suffix in Latin characters after the Korean label,
   * as do the entries at 5, 9, 12, 13 and 22.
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
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET=14;
  /**
   * Mnemonic entries 15, 17 and 19 hold only the Latin letters "I", "E" and "L", separate from the
   * menu labels before them, which end in an ellipsis.
   */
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
   * Unlike the Japanese bundle, where element 25 is the ASCII string OK, this bundle stores an
   * escaped Korean label here.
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
   * The {0} placeholder takes the file name and {1} follows two line feeds, giving the second
   * argument a paragraph of its own in java.text.MessageFormat output.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT=34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE=35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT=36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE=37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT=38;
  /**
   * Element 39, the last one, is also the filter description for the import and export file
   * dialogs; any new entry goes after it as 40.
   */
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER=39;

  /**
   * Hands the base ArrayResourceBundle its message array.
   */
  @Override
  protected Object[] getContents()
  {
    // Every call returns the one static array without copying it.
    return contents;
  }

  /**
   * The comment above each string names the constant whose value is its position, e.g.
   * KEYSTROKE_EXPORT_FAILED_TITLE, value 33, is the thirty-fourth element; the final element has
   * no trailing comma.
   */
  private static final Object[] contents =
  {
    // KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY
    "\ubc94\uc8fc",         //NO18N
    // KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND
    "\uba85\ub839",       //NO18N
    // KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT
    "\ub2e8\ucd95\ud0a4",       //NO18N
    // KEYSTROKE_PANEL_TABLE_LABEL
    "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uba85\ub839(&A):",       //NO18N
    // KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT
    "\uac80\uc0c9 \ubc94\uc8fc, \uba85\ub839 \uc774\ub984 \ub610\ub294 \ub2e8\ucd95\ud0a4", //NO18N
    // KEYSTROKE_PANEL_NEW_SHORTCUT
    "\uC0C8 \uB2E8\uCD95\uD0A4(&N):", //NO18N
    // KEYSTROKE_PANEL_CONFLICT
    "\ucda9\ub3cc:",       //NO18N
    // KEYSTROKE_PANEL_CONFLICT_HINT
    "\ud0a4 \uc870\ud569\uc774 \uc7ac\uc9c0\uc815\ub41c \uacbd\uc6b0 \ucda9\ub3cc\ud558\ub294 \ub2e8\ucd95\ud0a4\uac00 \uc81c\uac70\ub429\ub2c8\ub2e4.", //NO18N
    // KEYSTROKE_PANEL_OTHER_CATEGORY
    "\uae30\ud0c0",//NO18N
    // KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS
    "\ub9e4\ud551\ub418\uc9c0 \uc54a\uc740 \uba85\ub839 \uc228\uae30\uae30(&U)", //NO18N
    // KEYSTROKE_PANEL_DUPLICATE_TOOLTIP
    "\ubcf5\uc81c",        //NO18N
    // KEYSTROKE_PANEL_REMOVE_TOOLTIP
    "\uC81C\uAC70", //NO18N
    // KEYSTROKE_PANEL_ASSIGN_SHORTCUT
    "\uc9c0\uc815(&S)",//NO18N
    // KEYSTROKE_PANEL_MORE_ACTIONS
    "\ucd94\uac00 \uc791\uc5c5(&M)",//NO18N
    // KEYSTROKE_PANEL_IMPORT_PRESET
    "\uc784\ud3ec\ud2b8...",//NO18N
    // KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC
    "I", //NO18N
    // KEYSTROKE_PANEL_EXPORT_PRESET
    "\uc775\uc2a4\ud3ec\ud2b8...",//NO18N
    // KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC
    "E", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET
    "\ud0a4\ubcf4\ub4dc \uccb4\uacc4 \ub85c\ub4dc...", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC
    "L",//NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE
    "\ud0a4\ubcf4\ub4dc \uccb4\uacc4 \ub85c\ub4dc", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_HINT
    "\ud65c\uc131 \ub2e8\ucd95\ud0a4\ub97c \uc120\ud0dd\ub41c \uccb4\uacc4\uc5d0 \uc815\uc758\ub418\uc5b4 \uc788\ub294 \ub2e8\ucd95\ud0a4\ub85c \ubc14\uafb8\ub824\uba74 \ubbf8\ub9ac \uc815\uc758\ub41c \ud0a4\ubcf4\ub4dc \uccb4\uacc4 \uc911 \ud558\ub098\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL
    "\uccb4\uacc4(&S):",//NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE
    "\ud65c\uc131 \uccb4\uacc4 \ubc14\uafb8\uae30", //NO18N
    // KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG
    "\ud65c\uc131 \ub2e8\ucd95\ud0a4\uc5d0 \ub300\ud574 \uc801\uc6a9\ub41c \ubcc0\uacbd \uc0ac\ud56d\uc774 \uacb9\uccd0 \uc4f0\uc5ec\uc9d1\ub2c8\ub2e4. \uacc4\uc18d\ud558\uaca0\uc2b5\ub2c8\uae4c?", //NO18N
    // KEYSTROKE_PANEL_OK
    "\ud655\uc778",//NO18N
    // KEYSTROKE_PANEL_CANCEL
    "\ucde8\uc18c", //NO18N
    // KEYSTROKE_IMPORT_DLG_TITLE
    "\ub2e8\ucd95\ud0a4 \uc784\ud3ec\ud2b8", //NO18N
    // KEYSTROKE_IMPORT_FAILED_TITLE
    "\ub2e8\ucd95\ud0a4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc74c", //NO18N
    // KEYSTROKE_IMPORT_FAILED_MSG
    "\uc120\ud0dd\ub41c \ud30c\uc77c\uc5d0 \ub2e8\ucd95\ud0a4 \uc815\uc758\uac00 \ud3ec\ud568\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", //NO18N
    // KEYSTROKE_IMPORT_CONFIRMATION_TITLE
    "\uc784\ud3ec\ud2b8 \ud655\uc778", //NO18N
    // KEYSTROKE_IMPORT_CONFIRMATION_MSG
    "\ud65c\uc131 \ub2e8\ucd95\ud0a4\uac00 \uc120\ud0dd\ub41c \ud30c\uc77c\uc5d0 \uc815\uc758\ub418\uc5b4 \uc788\ub294 \ub2e8\ucd95\ud0a4\ub85c \ubc14\ub01d\ub2c8\ub2e4. \uacc4\uc18d\ud558\uaca0\uc2b5\ub2c8\uae4c?", //NO18N
    // KEYSTROKE_EXPORT_DLG_TITLE
    "\ub2e8\ucd95\ud0a4 \uc775\uc2a4\ud3ec\ud2b8", //NO18N
    // KEYSTROKE_EXPORT_FAILED_TITLE
    "\uc775\uc2a4\ud3ec\ud2b8 \uc2e4\ud328",//NO18N
    // KEYSTROKE_EXPORT_FAILED_MSG_FMT
    "\"{0}\" \ud30c\uc77c\uc744 \uc800\uc7a5\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n\n{1}",        //NO18N
    // KEYSTROKE_EXPORT_FILE_EXISTS_TITLE
    "\uD30C\uC77C \uACB9\uCCD0\uC4F0\uAE30",//NO18N
    // KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT
    "\"{0}\" \ud30c\uc77c\uc774 \uc874\uc7ac\ud569\ub2c8\ub2e4. \uacb9\uccd0 \uc4f0\uaca0\uc2b5\ub2c8\uae4c?", //NO18N
    // KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE
    "\uc77d\uae30 \uc804\uc6a9 \ud30c\uc77c",//NO18N
    // KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT
    "\"{0}\" \ud30c\uc77c\uc740 \uc77d\uae30 \uc804\uc6a9\uc774\ubbc0\ub85c \uacb9\uccd0 \uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", //NO18N
    // KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER
    "\ub2e8\ucd95\ud0a4" //NO18N
  };
}
