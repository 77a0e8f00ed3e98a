/*
 * Holds the Italian texts for the keyboard shortcut panel and its import, export and
 * scheme-loading dialogs in an array of forty strings, each reached through a public int constant
 * that gives its position. getContents supplies that array to the ArrayResourceBundle base class,
 * which does the lookup. The constants repeat the English class value for value, so the same index
 * selects the Italian form of the same text. The array must keep the same order and length as
 * every other language class, or the wrong text appears for a constant.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This is the Italian resource bundle for Keyboard Shortcut Keys.
 */
public final class KeyStrokeArb_it
extends ArrayResourceBundle {

  /**
   * Each value must equal the element's position and match the other language classes; for example
   * KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE is 20, which selects "Carica schema tastiera" here.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  = 0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   = 1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  = 2;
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
   * The letters at 352, 354 and 356 are separate strings, not taken from the labels before them,
   * so each language can pick its own; this class uses "H" at 356 where the other classes use "L",
   * and that choice stands apart from the label text at 355.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 = 15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET                          = 16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 = 17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET                            = 18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   = 19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  = 20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT                       = 21;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              = 22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         = 23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           = 24;
  public static final int KEYSTROKE_PANEL_OK                                     = 25;
  public static final int KEYSTROKE_PANEL_CANCEL                                 = 26;
  public static final int KEYSTROKE_IMPORT_DLG_TITLE                             = 27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE                          = 28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG                            = 29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    = 30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG                      = 31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE                             = 32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE                          = 33;
  /**
   * Both placeholders appear in the same order as in the English pattern, so a caller passing a
   * file name and then an error text fills them the same way for every language; unlike the French
   * patterns, the Italian _FMT entries contain no apostrophes, and any apostrophe added to one
   * should be doubled in the same way the French class does it.
   */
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
    // Returns the same static array on every call rather than a copy, so all readers share one set
    // of forty elements and a change written by any of them would show for all later lookups.
    return contents;
  }


  /**
   * Accented letters such as è and à are written directly in these strings, so the source must be
   * compiled with the encoding it was saved in or they come out wrong at run time. The comment
   * beside each element gives the index its constant must equal, since the compiler does not link
   * the two.
   */
  private static final Object[] contents = {
    /*  0 KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  */ "Categoria",
    /*  1 KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   */ "Comando",
    /*  2 KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  */ "Scelta rapida",
    /*  3 KEYSTROKE_PANEL_TABLE_LABEL                            */ "Comandi &disponibili:",
    /*  4 KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    */ "Categoria, nome comando o tasto di scelta rapida di ricerca",
    /*  5 KEYSTROKE_PANEL_NEW_SHORTCUT                           */ "&Nuova scelta rapida:",
    /*  6 KEYSTROKE_PANEL_CONFLICT                               */ "Conflitti:",
    /*  7 KEYSTROKE_PANEL_CONFLICT_HINT                          */ "Le scelte rapide in conflitto verranno rimosse se la combinazione di tasti viene riassegnata.",
    /*  8 KEYSTROKE_PANEL_OTHER_CATEGORY                         */ "Altro",
    /*  9 KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 */ "Nascondi comandi non &mappati",
    /* 10 KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      */ "Duplica",
    /* 11 KEYSTROKE_PANEL_REMOVE_TOOLTIP                         */ "Rimuovi",
    /* 12 KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        */ "A&ssegna",
    /* 13 KEYSTROKE_PANEL_MORE_ACTIONS                           */ "Altre a&zioni",
    /* 14 KEYSTROKE_PANEL_IMPORT_PRESET                          */ "Importa...",
    /* 15 KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 */ "I",
    /* 16 KEYSTROKE_PANEL_EXPORT_PRESET                          */ "Esporta...",
    /* 17 KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 */ "E",
    /* 18 KEYSTROKE_PANEL_LOAD_PRESET                            */ "Carica schema tastiera...",
    /* 19 KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   */ "H",
    /* 20 KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  */ "Carica schema tastiera",
    /* 21 KEYSTROKE_PANEL_LOAD_PRESET_HINT                       */ "Scegliere uno degli schemi di tastiera predefiniti per sostituire "
                                                                  +"le scelte rapide attive con quelle definite nello schema selezionato.",
    /* 22 KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              */ "&Schemi:",
    /* 23 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         */ "Sostituisci schema attivo",
    /* 24 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           */ "Le modifiche apportate alle scelte rapide attive verranno "
                                                                  +"sovrascritte. Continuare?",
    /* 25 KEYSTROKE_PANEL_OK                                     */ "OK",
    /* 26 KEYSTROKE_PANEL_CANCEL                                 */ "Annulla",
    /* 27 KEYSTROKE_IMPORT_DLG_TITLE                             */ "Importa scelte rapide",
    /* 28 KEYSTROKE_IMPORT_FAILED_TITLE                          */ "Nessuna scelta rapida trovata.",
    /* 29 KEYSTROKE_IMPORT_FAILED_MSG                            */ "Il file selezionato non contiene definizioni di tasti di scelta rapida.",
    /* 30 KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    */ "Conferma importazione",
    /* 31 KEYSTROKE_IMPORT_CONFIRMATION_MSG                      */ "Le scelte rapide attive verranno sostituite da quelle definite nel file "
                                                                  +"selezionato. Continuare?",
    /* 32 KEYSTROKE_EXPORT_DLG_TITLE                             */ "Esporta scelte rapide",
    /* 33 KEYSTROKE_EXPORT_FAILED_TITLE                          */ "Esportazione non riuscita",
    /* 34 KEYSTROKE_EXPORT_FAILED_MSG_FMT                        */ "Si è verificato un errore durante il salvataggio del file \"{0}\".\n\n{1}",
    /* 35 KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     */ "Sovrascrivi file",
    /* 36 KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   */ "Il file \"{0}\" esiste già. "
                                                                  +"Sostituirlo?",
    /* 37 KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  */ "File di sola lettura",
    /* 38 KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                */ "Il file \"{0}\" è di sola lettura. Impossibile sovrascriverlo.",
    /* 39 KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 */ "Tasti di scelta rapida",
  };
}
