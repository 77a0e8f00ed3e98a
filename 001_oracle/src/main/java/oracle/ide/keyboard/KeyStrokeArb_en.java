/*
 * Supplies the English texts for the keyboard shortcut settings panel and its import, export and
 * scheme-loading dialogs as one fixed array of forty strings. Each public int constant is a
 * position in that array, and getContents hands the array to the ArrayResourceBundle base class,
 * which does the lookup. Callers read a text by passing one of these constants, so each constant's
 * value, the array order and the array length must stay in step with each other. They must also
 * match the other language classes in this package, which declare the same constants with the same
 * values.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This is the default (English) resource bundle for Keyboard Shortcut Keys.
 */
public final class KeyStrokeArb_en
extends ArrayResourceBundle {

  /**
   * Values run from 0 to 39 with no gaps, and each must equal the position of its text in
   * contents; for example KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT is 2, so it selects the third
   * element, "Shortcut". Adding a text means adding a constant and an array element at the same
   * place in every language class, not only here.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  = 0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   = 1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  = 2;
  /**
   * The letter for Import is kept as its own one-character string rather than as an ampersand
   * inside "Import...", so index 14 and index 15 must be edited together; 16 with 17 and 18 with
   * 19 are paired the same way.
   */
  public static final int KEYSTROKE_PANEL_TABLE_LABEL                            = 3;
  public static final int KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    = 4;
  public static final int KEYSTROKE_PANEL_NEW_SHORTCUT                           = 5;
  public static final int KEYSTROKE_PANEL_CONFLICT                               = 6;
  public static final int KEYSTROKE_PANEL_CONFLICT_HINT                          = 7;
  public static final int KEYSTROKE_PANEL_OTHER_CATEGORY                         = 8;
  public static final int KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 = 9;
  public static final int KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      = 10;
  public static final int KEYSTROKE_PANEL_REMOVE_TOOLTIP                         = 11;
  public static final int KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        = 12;
  public static final int KEYSTROKE_PANEL_MORE_ACTIONS                           = 13;
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET                          = 14;
  /**
   * Indices 27 to 31 hold the title and messages of the import flow and 32 to 38 those of export,
   * while 39 is one text that both flows share.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 = 15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET                          = 16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 = 17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET                            = 18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   = 19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  = 20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT                       = 21;
  /**
   * Names ending in _FMT point at patterns with numbered placeholders; this one takes two, so
   * filling it with a file name and an error text gives the name in quotes, a blank line, then the
   * error.
   */
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              = 22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         = 23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           = 24;
  public static final int KEYSTROKE_PANEL_OK                                     = 25;
  public static final int KEYSTROKE_PANEL_CANCEL                                 = 26;
  /**
   * As the highest constant, 39 sets the array length that every language class must reach: 40
   * elements.
   */
  public static final int KEYSTROKE_IMPORT_DLG_TITLE                             = 27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE                          = 28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG                            = 29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    = 30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG                      = 31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE                             = 32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE                          = 33;
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT                        = 34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     = 35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   = 36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  = 37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                = 38;
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 = 39;


  /**
   * Returns the array of resources contained in this ResourceBundle.
   */
  protected Object[] getContents() {
    // Returns the same array held in the static field on every call, not a copy, so all instances
    // share it and anything written into it would change the text for every later reader.
    return contents;
  }


  /**
   * The comment before each element restates its index and constant name, and it is the only guard
   * on the order, because the compiler ties nothing here to the constants. Strings split with +
   * are compile-time constants and still count as one element each, and the comma after the last
   * element adds no entry.
   */
  private static final Object[] contents = {
    /*  0 KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  */ "Category",
    /*  1 KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   */ "Command",
    /*  2 KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  */ "Shortcut",
    /*  3 KEYSTROKE_PANEL_TABLE_LABEL                            */ "&Available Commands:",
    /*  4 KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    */ "Search category, command name, or shortcut key",
    /*  5 KEYSTROKE_PANEL_NEW_SHORTCUT                           */ "&New Shortcut:",
    /*  6 KEYSTROKE_PANEL_CONFLICT                               */ "Conflicts:",
    /*  7 KEYSTROKE_PANEL_CONFLICT_HINT                          */ "Conflicting shortcuts will be removed if the key combination is reassigned.",
    /*  8 KEYSTROKE_PANEL_OTHER_CATEGORY                         */ "Other",
    /*  9 KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 */ "Hide &Unmapped Commands",
    /* 10 KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      */ "Duplicate",
    /* 11 KEYSTROKE_PANEL_REMOVE_TOOLTIP                         */ "Remove",
    /* 12 KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        */ "A&ssign",
    /* 13 KEYSTROKE_PANEL_MORE_ACTIONS                           */ "&More Actions",
    /* 14 KEYSTROKE_PANEL_IMPORT_PRESET                          */ "Import...",
    /* 15 KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 */ "I",
    /* 16 KEYSTROKE_PANEL_EXPORT_PRESET                          */ "Export...",
    /* 17 KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 */ "E",
    /* 18 KEYSTROKE_PANEL_LOAD_PRESET                            */ "Load Keyboard Scheme...",
    /* 19 KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   */ "L",
    /* 20 KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  */ "Load Keyboard Scheme",
    /* 21 KEYSTROKE_PANEL_LOAD_PRESET_HINT                       */ "Choose one of the predefined keyboard schemes to replace "
                                                                  +"the active shortcuts with those defined in the selected scheme.",
    /* 22 KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              */ "&Schemes:",
    /* 23 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         */ "Replace Active Scheme",
    /* 24 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           */ "The changes you have made to the active shortcuts will be overwritten. "
                                                                  +"Do you want to continue?",
    /* 25 KEYSTROKE_PANEL_OK                                     */ "OK",
    /* 26 KEYSTROKE_PANEL_CANCEL                                 */ "Cancel",
    /* 27 KEYSTROKE_IMPORT_DLG_TITLE                             */ "Import Shortcuts",
    /* 28 KEYSTROKE_IMPORT_FAILED_TITLE                          */ "No Shortcuts Found",
    /* 29 KEYSTROKE_IMPORT_FAILED_MSG                            */ "The selected file contains no shortcut key definitions.",
    /* 30 KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    */ "Confirm Import",
    /* 31 KEYSTROKE_IMPORT_CONFIRMATION_MSG                      */ "The active shortcuts will be replaced by those defined in the selected file. "
                                                                  +"Do you want to continue?",
    /* 32 KEYSTROKE_EXPORT_DLG_TITLE                             */ "Export Shortcuts",
    /* 33 KEYSTROKE_EXPORT_FAILED_TITLE                          */ "Export Failed",
    /* 34 KEYSTROKE_EXPORT_FAILED_MSG_FMT                        */ "An error occurred while saving file \"{0}\".\n\n{1}",
    /* 35 KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     */ "Overwrite File",
    /* 36 KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   */ "The file \"{0}\" already exists. "
                                                                  +"Do you want to overwrite it?",
    /* 37 KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  */ "Read-only File",
    /* 38 KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                */ "The file \"{0}\" is read-only and cannot be overwritten.",
    /* 39 KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 */ "Shortcut Keys",
  };
}
