/*
 * German text table for the environment preferences page. contents lists 40 labels and messages,
 * and getContents returns that array to the ArrayResourceBundle base. The int constants repeat the
 * positions declared in EnvironOptionsArb, so entry n here must carry the same meaning as entry n
 * in the English table, and a missing or extra entry shifts every later label. Unlike
 * EnvironOptionsArb, this class has no static accessors and does no bundle loading of its own.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EnvironOptionsArb_de extends ArrayResourceBundle {
  /**
   * These values are positions in contents and mirror the EnvironOptionsArb constants one for one.
   * Any edit to one set needs the same edit in the other.
   */
  public static final int IDE_SETTINGS_TITLE = 0;
  public static final int LL_SYSTEM_FLAGS = 1;
  public static final int LL_SHOW_SPLASH_SCREEN = 2;
  public static final int LL_AUTORELOADEXTMOD = 3;
  public static final int LL_SILENTRELOAD = 4;
  public static final int LL_LAF = 5;
  public static final int LL_LAF_THEME = 6;
  public static final int LL_REQUIRES_RESTART = 7;
  public static final int LL_SAVE_LOG = 8;
  public static final int LL_LOG_PREFFIX = 9;
  public static final int LL_BROWSE = 10;
  public static final int LL_MAX_LOG_LINES = 11;
  public static final int LL_UNDO_LEVEL = 12;
  public static final int LL_SAVEBEFORECOMPILE = 13;
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING = 14;
  public static final int LL_SAVEONDEACTIVATION = 15;
  public static final int LL_SHOWCOMPILEPROGRESS = 16;
  public static final int LL_FLOATONTOP = 17;
  public static final int LL_ENCODING = 18;
  /**
   * The German text at this position keeps the {0} slot, so a value passed to format still has a
   * place to appear.
   */
  public static final int LL_USEDEFAULTENCODING = 19;
  public static final int LL_LINETERMINATOR = 20;
  public static final int LL_LINETERMINATOR_DETAIL = 21;
  public static final int LL_LINE_PLATFORM = 22;
  public static final int LL_LINE_WINDOWS = 23;
  public static final int LL_LINE_UNIX = 24;
  public static final int LL_LINE_MACINTOSH = 25;
  public static final int LL_LOGHREFCOLOR = 26;
  public static final int LL_LOGSYSTEMOUTCOLOR = 27;
  public static final int LL_LOGSYSTEMERRCOLOR = 28;
  public static final int LL_LOGSYSTEMINCOLOR = 29;
  public static final int LL_BADLOGFILE_MESSAGE_TITLE = 30;
  /**
   * The German message at position 31 is built from four literals joined by +, which count as one
   * element. The next entry, at 32, is the navigation level label.
   */
  public static final int LL_BADLOGFILE_MESSAGE = 31;
  public static final int LL_NAVIGATION_LEVEL = 32;
  public static final int LL_RESETSKIPPEDMSG = 33;
  public static final int LL_VERIFYFILEDATA = 34;
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD = 35;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE = 36;
  /**
   * Positions 37 and 39 each keep a {0} for the folder value, matching the one-value format call
   * used with the English text.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT = 37;
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;
  /**
   * This is the last index, so contents must hold exactly 40 entries for every constant to reach
   * its own text.
   */
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT = 39;

  /**
   * Returns the shared static array itself, so every caller reads the same 40 entries.
   */
  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents =
    {
      "Voreinstellungen",
      "System-Flags",
      "&Startbildschirm anzeigen", 
      "&Dateien, die von einer externen Anwendung modifiziert wurden, automatisch neu laden", 
      "&Keine Meldung anzeigen, wenn Datei nicht modifiziert wurde", 
      "&Look and Feel:", 
      "The&me:", 
      "Look and Feel-Änderungen, die nach dem Neustart angewendet werden", 
      "&Protokolle speichern in Datei", 
      "&Verzeichnis für Protokolle:", 
      "&Durchsuchen...", 
      "&Maximale Anzahl Zeilen pro Protokoll:",
      "&Anzahl Rückgängig-Schritte:",
      "&Vor dem Kompilieren alle speichern",
      "&Vor dem Kompilieren Compiler-Protokoll leeren",
      "&Vor dem Deaktivieren/Beenden alle speichern",
      "&Fortschrittsanzeige für Kompiliervorgang",
      "&Andockbare Fenster immer im Vordergrund", 
      "&Codierung:",
      "Standard-&Codierung ({0}) verwenden",
      "&Zeilenabschlusszeichen:",
      "Nur bei neu erstellten Dateien",
      "Plattformstandard",
      "\"Carriage Return\" und \"Line Feed\" (Windows)",
      "\"Line Feed\" (Unix/Mac)",
      "\"Carriage Return\"",
      "Farbe H&yperlinks:",
      "&Farbe Programmausgaben:",
      "Farbe &Programmfehlermeldungen:",
      "Farbe Programm&eingaben:",
      "Protokolldatei kann nicht geöffnet werden",
      "Die Log-Datei\"{0}\" kann nicht geöffnet werden; eventuell kann auf den Pfad nicht zugegriffen werden.\n\n" +
      "Die Einstellung \"Log-Verzeichnis\" muss auf einen gültigen Speicherort verweisen. " +
      "So ändern Sie diese Einstellung: Wählen Sie Voreinstellungen aus dem " +
      "Menü \"Extras\" aus und navigieren Sie zu \"Umgebung > Log-Einstellungen\".",
      "&Navigationsebene:",
      "&Übersprungene Meldungen zurücksetzen",
      "&Beim Starten prüfen, ob Dateien durch externe Anwendungen modifiziert wurden",
      "Projekt bereinigen, bevor Projekt &neu erstellt wird",
      "Zugriff auf Log-Verzeichnis nicht möglich",
      "\"{0}\" ist kein gültiger Ordner. Der Pfad enthält möglicherweise unzulässige Zeichen oder ist nicht zugänglich.",
      "Ungültiger Pfad zur Log-Datei",
      "\"{0}\" ist kein gültiger Ordner. Der Pfad enthält möglicherweise unzulässige Zeichen oder ist nicht zugänglich."
    };
}
