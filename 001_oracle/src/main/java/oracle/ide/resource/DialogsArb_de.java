/*
 * Holds the German texts for the dialog keys in an array that the ArrayResourceBundle base class
 * reads by index. The key constants repeat those of DialogsArb with the same values, and the array
 * follows the same order, so a key chosen against the base class lands on the matching German
 * message. This class has no static accessors of its own and only supplies its table through
 * getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_de extends ArrayResourceBundle
{
  /**
   * Values must stay equal to those in DialogsArb: OK is 0 and OSD_OPTIONS is 35, so the 36
   * entries below line up one to one with the keys.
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
   * Some entries stay as in English, such as "OK", "Windows" and "Home", and the placeholder
   * pattern "{0} (*{1})" is kept unchanged. The yes mnemonic is "J" to match "Ja". Umlauts and ß
   * are written directly, so the source must be compiled with an encoding that reads them as
   * intended.
   */
  protected Object[] getContents() 
  {
    return contents;
  }
  
  // These must be in the same order as declared above.
  private static final Object[] contents = {
    "OK",
    "{0} (*{1})",
    "Ja",
    "J",
    "Nein",
    "N",
    "Informationen",
    "Fehler",
    "Bestätigen",
    "Kritisch",
    "Windows",
    "&Windows:",
    "&Aktivieren",
    "&Schließen",
    "Zuletzt geöffnete Dateien",
    "&Dateien:",
    "&Alle anzeigen",
    "Projekt",
    "Anwendung",
    "Home",
    "Arbeit",
    "&Auf Verzeichnis \"{0}\" anwenden",
    "Auf &Oberste Verzeichnisse anwenden",
    "&Verzeichnisnamen:",
    "&Unterverzeichnisse einbeziehen",
    "Verzeichnisse ausschließen",
    "&Zusätzlich einschließen",
    "Dateitypen einschließen",
    "Zu &Liste hinzufügen",
    "Aus Liste ent&fernen",
    "Hinzufügen eines Filters zur Liste für {0} nicht möglich",
    "Fehler beim Hinzufügen eines Filters zur Liste",
    "&Alle Dateitypen",
    "&Gewählte Dateitypen",
    "Dateity&pen:",
    "Optionen"
  };
}
