/*
 * Provides the French texts for the keyboard shortcut panel and its import, export and
 * scheme-loading dialogs as an array of forty strings, with the public int constants giving each
 * string's position. getContents returns that array to the ArrayResourceBundle base class, which
 * does the lookup, so the constants here carry the same values as in the English class and select
 * the French counterpart of each English text. The _FMT entries are patterns with numbered
 * placeholders and write apostrophes differently from the plain entries, so edits must follow the
 * style of the entry being changed. Order and length of the array must match every other language
 * class.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This is the French resource bundle for Keyboard Shortcut Keys.
 */
public final class KeyStrokeArb_fr
extends ArrayResourceBundle {

  /**
   * Each value must equal the position of its text and must match the English class; for example
   * KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND is 1, so it selects "Commande" here and "Command" there.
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
  /**
   * The letters at 244, 246 and 248 are entries of their own, apart from their labels at 243, 245
   * and 247; they are not drawn from an ampersand in the label, so changing a label leaves its
   * letter as it was.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET                          = 14;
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
   * Apostrophes are doubled in this pattern and at 265, while the plain texts at 250, 257, 259 and
   * 262 keep single ones; that follows java.text.MessageFormat, where one apostrophe starts a
   * quoted section that would hide {0} and {1}, so an apostrophe added to any _FMT entry must be
   * doubled as well.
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
    // Returns the one static array, not a copy, so every call shares the same forty elements and a
    // write by any reader would change the French texts for all.
    return contents;
  }


  /**
   * Accented letters such as é and è are typed directly into these strings, so this source must be
   * compiled with the encoding it was saved in or they will be garbled. The space before each
   * colon and question mark is part of the French text, and each element's comment gives the index
   * its constant must equal.
   */
  private static final Object[] contents = {
    /*  0 KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  */ "Catégorie",
    /*  1 KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   */ "Commande",
    /*  2 KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  */ "Raccourci",
    /*  3 KEYSTROKE_PANEL_TABLE_LABEL                            */ "&Commandes disponibles :",
    /*  4 KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    */ "Catégorie de recherche, nom de commande ou touche de raccourci",
    /*  5 KEYSTROKE_PANEL_NEW_SHORTCUT                           */ "&Nouveau raccourci :",
    /*  6 KEYSTROKE_PANEL_CONFLICT                               */ "Conflits :",
    /*  7 KEYSTROKE_PANEL_CONFLICT_HINT                          */ "Les raccourcis en conflit seront supprimés si la combinaison de touches est réaffectée.",
    /*  8 KEYSTROKE_PANEL_OTHER_CATEGORY                         */ "Autre",
    /*  9 KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 */ "Masquer les commandes non &mises en correspondance",
    /* 10 KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      */ "Dupliquer",
    /* 11 KEYSTROKE_PANEL_REMOVE_TOOLTIP                         */ "Enlever",
    /* 12 KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        */ "A&ffecter",
    /* 13 KEYSTROKE_PANEL_MORE_ACTIONS                           */ "&Actions supplémentaires",
    /* 14 KEYSTROKE_PANEL_IMPORT_PRESET                          */ "Importer...",
    /* 15 KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 */ "I",
    /* 16 KEYSTROKE_PANEL_EXPORT_PRESET                          */ "Exporter...",
    /* 17 KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 */ "E",
    /* 18 KEYSTROKE_PANEL_LOAD_PRESET                            */ "Charger un modèle de clavier...",
    /* 19 KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   */ "L",
    /* 20 KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  */ "Charger un modèle de clavier",
    /* 21 KEYSTROKE_PANEL_LOAD_PRESET_HINT                       */ "Sélectionnez l'un des modèles de clavier prédéfinis pour remplacer les "
                                                                  +"raccourcis actifs par ceux qui y sont définis.",
    /* 22 KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              */ "&Modèles :",
    /* 23 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         */ "Remplacer le modèle actif",
    /* 24 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           */ "Les modifications que vous avez apportées aux raccourcis actifs "
                                                                  +"seront écrasées. Voulez-vous continuer ?",
    /* 25 KEYSTROKE_PANEL_OK                                     */ "OK",
    /* 26 KEYSTROKE_PANEL_CANCEL                                 */ "Annuler",
    /* 27 KEYSTROKE_IMPORT_DLG_TITLE                             */ "Importer des raccourcis",
    /* 28 KEYSTROKE_IMPORT_FAILED_TITLE                          */ "Aucun raccourci n'a été trouvé.",
    /* 29 KEYSTROKE_IMPORT_FAILED_MSG                            */ "Le fichier sélectionné ne contient pas de définitions de raccourcis clavier.",
    /* 30 KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    */ "Confirmer l'import",
    /* 31 KEYSTROKE_IMPORT_CONFIRMATION_MSG                      */ "Les raccourcis actifs seront remplacés par ceux définis dans le fichier sélectionné. "
                                                                  +"Voulez-vous continuer ?",
    /* 32 KEYSTROKE_EXPORT_DLG_TITLE                             */ "Exporter des raccourcis",
    /* 33 KEYSTROKE_EXPORT_FAILED_TITLE                          */ "Echec de l'export",
    /* 34 KEYSTROKE_EXPORT_FAILED_MSG_FMT                        */ "Une erreur s''est produite lors de l''enregistrement du fichier \"{0}\".\n\n{1}",
    /* 35 KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     */ "Ecraser le fichier",
    /* 36 KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   */ "Le fichier \"{0}\" existe déjà. "
                                                                  +"Voulez-vous l''écraser ?",
    /* 37 KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  */ "Fichier en lecture seule",
    /* 38 KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                */ "Le fichier \"{0}\" est en lecture seule ; il ne peut pas être écrasé.",
    /* 39 KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 */ "Raccourcis clavier",
  };
}
