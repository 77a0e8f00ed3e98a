/*
 * Holds the Italian texts for the dialog keys, kept as an array that the ArrayResourceBundle base
 * class reads by index. The constants have the same values as in DialogsArb, and the strings are
 * in the same order, so each key selects its Italian message. The class defines no static
 * accessors and gives its table to the base class only through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_it extends ArrayResourceBundle
{
  /**
   * Keys must keep the values used by DialogsArb, 0 through 35, because the array below is matched
   * to them purely by position.
   */
  public static final int OK = 0;
  public static final int FSB_FILTER_DESCRIPTION = 1;
  public static final int MD_YES = 2;
  public static final int MD_YES_MNEMONIC = 3;
  public static final int MD_NO = 4;
  public static final int MD_NO_MNEMONIC = 5;
  public static final int MD_DEFAULT_INFORMATION = 6;
  public static final int MD_DEFAULT_ERROR = 7;
  public static final int MD_DEFAULT_CONFIRM = 8;
  public static final int MD_DEFAULT_CRITICAL = 9;
  public static final int WW_TITLE = 10;
  public static final int WW_LIST_LABEL = 11;
  public static final int WW_ACTIVATE = 12;
  public static final int WW_CLOSE = 13;
  public static final int LRU_TITLE = 14;
  public static final int LRU_LIST_LABEL = 15;
  public static final int LRU_SHOW_ALL = 16;
  public static final int PROJECT_SHORTCUT_LABEL = 17;
  public static final int WORKSPACE_SHORTCUT_LABEL = 18;
  public static final int HOME_SHORTCUT_LABEL = 19;
  public static final int WORK_SHORTCUT_LABEL = 20;
  public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;
  public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;
  public static final int DIR_FILTER_NAMES = 23;
  public static final int DIR_FILTER_RECURSE_DIRS = 24;
  public static final int DIR_FILTER_TITLE = 25;
  public static final int FILE_FILTER_EXTENSIONS = 26;
  public static final int FILE_FILTER_TITLE = 27;
  public static final int FILE_FILTER_ADD_LABEL = 28;
  public static final int FILE_FILTER_REMOVE_LABEL = 29;
  public static final int FILTER_ALREADY_IN_LIST_MSG = 30;
  public static final int FAILED_FAILED_ADD_TITLE = 31;
  public static final int INCLUDE_ALL_FILE_TYPES = 32;
  public static final int INCLUDE_SELECTED_FILE_TYPES = 33;
  public static final int FILE_TYPES_PANEL_LABEL = 34;
  public static final int OSD_OPTIONS = 35;
  
  /**
   * The yes mnemonic "S" matches "Sì", and "No" with "N" is unchanged from English. Home and work
   * shortcuts become "Abitazione" and "Ufficio". The accented letter is written directly, so the
   * source has to be compiled with an encoding that reads it correctly.
   */
  protected Object[] getContents() 
  {
    return contents;
  }
  
  // These must be in the same order as declared above.
  private static final Object[] contents = {
    "OK",
    "{0} (*{1})",
    "Sì",
    "S",
    "No",
    "N",
    "Informazioni",
    "Errore",
    "Conferma",
    "Stato critico",
    "Finestre",
    "&Finestre:",
    "&Attiva",
    "&Chiudi",
    "File recenti",
    "&File:",
    "&Mostra tutto",
    "Progetto",
    "Applicazione",
    "Abitazione",
    "Ufficio",
    "Applica alla d&irectory \"{0}\"",
    "Applica alle directory di &livello superiore",
    "&Nomi directory:",
    "&Ricorsività sottodirectory",
    "Directory da escludere",
    "&Inclusioni aggiuntive",
    "Tipi di file da includere",
    "Aggiungi alla &lista",
    "Ri&muovi dalla lista",
    "Impossibile aggiungere un filtro alla lista per: {0}",
    "Errore durante l'aggiunta del filtro alla lista",
    "Tutti i tipi di &file",
    "Tipi di file sele&zionati",
    "Tipi di &file:",
    "Opzioni"
  };
}
