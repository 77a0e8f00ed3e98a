/*
 * Holds the Italian environment option strings in one static array, where the position of each
 * string matches the value of the constant that names it. The base ArrayResourceBundle gets the
 * array through getContents. Because the constants repeat the values used by the French and
 * Japanese bundles, the order of contents is fixed by the constants, not by the translation.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Environ UI strings for Italian.
 *
 */
public final class EnvironOptionsArb_it
  extends ArrayResourceBundle
{
  /**
   * Returns the shared contents array directly, so every lookup reads from the same 40 elements.
   * The array must keep one string per constant, 0 through 39, in constant order.
   */
  @Override
  protected Object[] getContents()
  {
    // Nothing here copies the array, so it must stay unmodified after class initialisation; the
    // warning on its declaration keeps it private static final.
    return contents;
  }

  // ============================================================
  // Constants for accessing the strings in the ArrayResourceBundle.
  // ============================================================

  // Environ Title.
  public static final int IDE_SETTINGS_TITLE                      = 0;

  // Labels for JLabel components.
  public static final int LL_SYSTEM_FLAGS           = 1;      // &System Flags:
  public static final int LL_SHOW_SPLASH_SCREEN     = 2;
  public static final int LL_AUTORELOADEXTMOD       = 3;
  public static final int LL_SILENTRELOAD           = 4;
  public static final int LL_LAF                    = 5;      // Look and &Feel:
  public static final int LL_LAF_THEME              = 6;      // Theme:
  /**
   * Entry 7 is a plain sentence with no & and no colon. Most labels that end in a colon here have
   * no space before it, unlike the French bundle.
   */
  public static final int LL_REQUIRES_RESTART       = 7;
  public static final int LL_SAVE_LOG               = 8;
  public static final int LL_LOG_PREFFIX            = 9;      // Log &Directory:
  public static final int LL_BROWSE                 = 10;      // Browse...
  public static final int LL_MAX_LOG_LINES          = 11;      // Ma&ximum Log Lines:
  public static final int LL_UNDO_LEVEL             = 12;      // &Undo Level:
  public static final int LL_SAVEBEFORECOMPILE      = 13;
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING = 14;
  public static final int LL_SAVEONDEACTIVATION     = 15;
  public static final int LL_SHOWCOMPILEPROGRESS    = 16;      // Show C&ompilation Progress
  public static final int LL_FLOATONTOP             = 17;      // Dockable Windows Always on T&op
  public static final int LL_ENCODING               = 18;      // &Encoding:
  /**
   * Entry 19 keeps the {0} placeholder inside parentheses. This Italian text has no apostrophe to
   * double, but any added apostrophe in an entry with {0} should be written '' as entry 31 does.
   */
  public static final int LL_USEDEFAULTENCODING     = 19;      // Use &Default Encoding ({0})
  public static final int LL_LINETERMINATOR         = 20;      // Line &Terminator:
  public static final int LL_LINETERMINATOR_DETAIL  = 21;      // Applies to new files only
  public static final int LL_LINE_PLATFORM          = 22;      // Platform Default
  /**
   * Entries 22 through 25 must stay in this order in contents: platform default, CR-LF, LF, then
   * CR.
   */
  public static final int LL_LINE_WINDOWS           = 23;      // CR-LF (Windows)
  public static final int LL_LINE_UNIX              = 24;      // LF (Unix/Mac)
  public static final int LL_LINE_MACINTOSH         = 25;      // CR

  public static final int LL_LOGHREFCOLOR           = 26;      // Hypertext Colo&r:
  public static final int LL_LOGSYSTEMOUTCOLOR     = 27;      // Program &Output Color:
  public static final int LL_LOGSYSTEMERRCOLOR     = 28;      // Program &Error Color:
  public static final int LL_LOGSYSTEMINCOLOR      = 29;      // Progra&m Input Color:
  public static final int LL_BADLOGFILE_MESSAGE_TITLE      = 30;      // Cannot Open Log File
  /**
   * Entry 31 is three literals joined by + into one element, so it uses a single index. The first
   * piece ends in \n\n, and the later pieces begin with a space so that the joined sentences stay
   * separated. L''impostazione shows the doubled apostrophe used in the strings that carry {0},
   * while entries without a placeholder, such as entry 2, keep a single one.
   */
  public static final int LL_BADLOGFILE_MESSAGE            = 31;      // Cannot open log file "{0}".  The path may not
                                                  // be accessible.  The Log Directory setting
                                                  // must point to a valid location.  To change
                                                  // this setting, choose Tools | Preferences
                                                  // and go to Environment | Logs settings.
  public static final int LL_NAVIGATION_LEVEL              = 32;      // Navigation Level:
  public static final int LL_RESETSKIPPEDMSG               = 33;      // &Reset Skipped Messages
  public static final int LL_VERIFYFILEDATA                = 34;      // &Verify Externally Modified Files at Startup
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD  = 35;      // Clean &Project Before Rebuild

  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE = 36;    // Cannot access the log directory
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT   = 37;    // "{0}" is not a valid folder, the path may
                                                  // contain illegal characters or may not
                                                  // be accessible.

  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;        // Invalid Log File Path
  /**
   * Index 39 is the last element of contents. Any addition goes at 40, at the end, here and in the
   * other locale bundles together.
   */
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT   = 39;        // "{0}" is not a valid folder, the path may
                                                  // contain illegal chars.

  // ============================================================
  // Contents.
  // ============================================================

  // WARNING: DO NOT MODIFY ACCESS MODIFIER (private static final)
  private static final Object[] contents =
  {
    "Preferenze",  // IDE_SETTINGS_TITLE
    "Flag di sistema",  // LL_SYSTEM_FLAGS
    "&Mostra schermata iniziale all'avvio", // LL_SHOW_SPLASH_SCREEN
    "Ricarica &automaticamente i file modificati esternamente", // LL_AUTORELOADEXTMOD
    "Ricarica in &background quando il file rimane invariato", // LL_SILENTRELOAD
    "&Aspetto:",  // LL_LAF
    "Te&ma:",  // LL_LAF_THEME
    "Modifiche all'aspetto applicate dopo il riavvio",  // LL_REQUIRES_RESTART
    "Salva log nel &file",  // LL_SAVE_LOG
    "&Directory di log:",  // LL_LOG_PREFFIX
    "&Sfoglia...",  // LL_BROWSE
    "Numero &massimo righe di log:",  // LL_MAX_LOG_LINES
    "Livello di &undo:",  // LL_UNDO_LEVEL
    "Sal&va tutto prima della compilazione",  // LL_SAVEBEFORECOMPILE
    "Cancella log del compilatore &prima della compilazione",  // LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING
    "Salva tutto alla &disattivazione o all'uscita",  // LL_SAVEONDEACTIVATION
    "M&ostra stato di avanzamento compilazione",  // LL_SHOWCOMPILEPROGRESS
    "Finestre scollegabili sempre in &primo piano",  // LL_FLOATONTOP
    "&Codifica:",  // LL_ENCODING
    "Usa &codifica predefinita ({0})",  // LL_USEDEFAULTENCODING
    "&Carattere di fine riga:",  // LL_LINETERMINATOR
    "Valido solo per i nuovi file",  // LL_LINETERMINATOR_DETAIL
    "Valore predefinito piattaforma",  // LL_LINE_PLATFORM
    "Ritorno a capo e avanzamento riga (Windows)",  // LL_LINE_WINDOWS
    "Avanzamento riga (Unix/Mac)",  // LL_LINE_UNIX
    "Ritorno a capo",  // LL_LINE_MACINTOSH
    "Colore collegamento &ipertestuale:",  // LL_LOGHREFCOLOR
    "Colore &output programma:",  // LL_LOGSYSTEMOUTCOLOR
    "Colore &errore programma:",  // LL_LOGSYSTEMERRCOLOR
    "Colore i&nput programma:",  // LL_LOGSYSTEMINCOLOR
    "Impossibile aprire il file di log",  // LL_BADLOGFILE_MESSAGE_TITLE
    // LL_BADLOGFILE_MESSAGE
    "Impossibile aprire il file di log \"{0}\". Il percorso potrebbe non essere accessibile.\n\n" +
    "L''impostazione \"Directory di log\" deve puntare a una posizione valida." +
    " Per modificare questa impostazione, scegliere Preferenze dal menu Strumenti" +
    " e andare alle impostazioni Ambiente > Log.",
    "Livello di &navigazione:", // LL_NAVIGATION_LEVEL
    "&Reimposta messaggi saltati", // LL_RESETSKIPPEDMSG
    "Verifica &file modificati esternamente all'avvio", // LL_VERIFYFILEDATA
    "Cleanup del p&rogetto prima della nuova creazione", // LL_CLEAN_PROJECT_BEFORE_REBUILD
    "Impossibile accedere alla directory di log", // LL_BADLOGFILELOCATION_MESSAGE_TITLE
    // LL_BADLOGFILELOCATION_MESSAGE_FMT
    "\"{0}\" non \u00e8 una cartella valida. \u00c8 possibile che il percorso contenga caratteri non validi" +
    " o non sia accessibile.",
    "Percorso del file di log non valido", // LL_BADLOGFILEPATH_MESSAGE_TITLE
    "\"{0}\" non \u00e8 una cartella valida. \u00c8 possibile che il percorso contenga caratteri non validi." // LL_BADLOGFILEPATH_MESSAGE_FMT
  };
}
