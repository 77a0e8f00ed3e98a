/*
 * Supplies the French text for the environment options as one fixed array, where each string is
 * found through the int constant whose value is its position. getContents hands that array to the
 * ArrayResourceBundle base, so the constants and the order of contents must change together:
 * element 0 is the title, and elements 1 through 39 follow the constants in order. The Italian and
 * Japanese bundles declare the same constants with the same values, so an index names the same
 * entry in every locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Environ UI strings for French.
 *
 */
public final class EnvironOptionsArb_fr
  extends ArrayResourceBundle
{
  /**
   * Returns the one static contents array, not a copy, so every call sees the same 40 strings. The
   * array must hold exactly one more element than the highest constant, 39, because dropping an
   * element would shift every later string onto the wrong constant.
   */
  @Override
  protected Object[] getContents()
  {
    // The array is handed out as it is, so anything written into it would change the text that
    // every later caller gets. The warning at its declaration keeps it private static final, so no
    // other class can replace it.
    return contents;
  }

  // ============================================================
  // Constants for accessing the strings in the ArrayResourceBundle.
  // ============================================================

  // Environ Title.
  public static final int IDE_SETTINGS_TITLE                      = 0;

  // Labels for JLabel components.
  public static final int LL_SYSTEM_FLAGS           = 1;      // &System Flags:
  /**
   * Entries 2 through 4 have no English hint, but their French text in contents still puts an &
   * before one letter, as the hinted labels do.
   */
  public static final int LL_SHOW_SPLASH_SCREEN     = 2;
  public static final int LL_AUTORELOADEXTMOD       = 3;
  public static final int LL_SILENTRELOAD           = 4;
  public static final int LL_LAF                    = 5;      // Look and &Feel:
  public static final int LL_LAF_THEME              = 6;      // Theme:
  /**
   * Entry 7 is a full sentence with neither an & nor a trailing colon, unlike the labels around
   * it.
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
   * Entry 19 carries a {0} placeholder and writes its apostrophe doubled (l''en&codage). Every
   * entry here with a {0} writes '' for an apostrophe, while entries without one, such as entry 2,
   * use a single apostrophe. Keep that split when editing a translation.
   */
  public static final int LL_USEDEFAULTENCODING     = 19;      // Use &Default Encoding ({0})
  public static final int LL_LINETERMINATOR         = 20;      // Line &Terminator:
  public static final int LL_LINETERMINATOR_DETAIL  = 21;      // Applies to new files only
  /**
   * Values 22 through 25 appear in contents in this same order: platform default, CR-LF, LF, then
   * CR. Reordering either the constants or the strings alone would pair a constant with the wrong
   * terminator text.
   */
  public static final int LL_LINE_PLATFORM          = 22;      // Platform Default
  public static final int LL_LINE_WINDOWS           = 23;      // CR-LF (Windows)
  public static final int LL_LINE_UNIX              = 24;      // LF (Unix/Mac)
  public static final int LL_LINE_MACINTOSH         = 25;      // CR

  /**
   * Each French label that ends in a colon, including these four colour labels, has a space before
   * the colon.
   */
  public static final int LL_LOGHREFCOLOR           = 26;      // Hypertext Colo&r:
  public static final int LL_LOGSYSTEMOUTCOLOR     = 27;      // Program &Output Color:
  public static final int LL_LOGSYSTEMERRCOLOR     = 28;      // Program &Error Color:
  public static final int LL_LOGSYSTEMINCOLOR      = 29;      // Progra&m Input Color:

  public static final int LL_BADLOGFILE_MESSAGE_TITLE      = 30;      // Cannot Open Log File
  /**
   * Entry 31 is a single element built from three literals joined with +, so it takes only one
   * index; a comma in place of a + would add elements and shift entries 32 through 39. The first
   * piece ends in \n\n, the second ends with a space so the joined sentences stay apart, and {0}
   * sits inside escaped double quotes.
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
                                                                       // contain illegal characters or may not be
                                                                       // accessible.

  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;        // Invalid Log File Path
  /**
   * 39 is the last index. A new string must take 40 and be appended at the end of contents in this
   * bundle and in the other locale bundles, which repeat these constants with the same values.
   */
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT   = 39;        // "{0}" is not a valid folder, the path may
                                                                       // contain illegal chars.

  // ============================================================
  // Contents.
  // ============================================================

  // WARNING: DO NOT MODIFY ACCESS MODIFIER (private static final)
  private static final Object[] contents =
  {
    "Pr\u00e9f\u00e9rences",  // IDE_SETTINGS_TITLE
    "Indicateurs syst\u00e8me",  // LL_SYSTEM_FLAGS
    "&Afficher l'\u00e9cran d'accueil au d\u00e9marrage", // LL_SHOW_SPLASH_SCREEN
    "Recharger &automatiquement les fichiers modifi\u00e9s en externe", // LL_AUTORELOADEXTMOD
    "Recharger sans invite lorsque le fichier n'est pas modifi\u00e9", // LL_SILENTRELOAD
    "&Pr\u00e9sentation :",  // LL_LAF
    "Th\u00e8&me :",  // LL_LAF_THEME
    "Les modifications de pr\u00e9sentation sont appliqu\u00e9es apr\u00e8s red\u00e9marrage",  // LL_REQUIRES_RESTART
    "Enregistrer les journaux dans un &fichier",  // LL_SAVE_LOG
    "R\u00e9pertoire &de journalisation :",  // LL_LOG_PREFFIX
    "&Parcourir...",  // LL_BROWSE
    "Nombre &maximal de lignes du journal :",  // LL_MAX_LOG_LINES
    "Ann&uler le niveau :",  // LL_UNDO_LEVEL
    "Tout enregistrer a&vant compilation", // LL_SAVEBEFORECOMPILE
    "&Effacer le journal du compilateur avant compilation", // LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING
    "Tout enregistrer lors de la &d\u00e9sactivation ou de la fermeture de l'application", // LL_SAVEONDEACTIVATION
    "Afficher la pr&ogression de la compilation", // LL_SHOWCOMPILEPROGRESS
    "Fen\u00eatres ancrables &toujours dans la partie sup\u00e9rieure",  // LL_FLOATONTOP
    "&Encodage :",  // LL_ENCODING
    "Utiliser l''en&codage par d\u00e9faut ({0})",  // LL_USEDEFAULTENCODING
    "Carac&t\u00e8re de fin de ligne :",  // LL_LINETERMINATOR
    "S'applique aux nouveaux fichiers uniquement",  // LL_LINETERMINATOR_DETAIL
    "Valeur par d\u00e9faut de la plate-forme",  // LL_LINE_PLATFORM
    "Retour chariot et retour \u00e0 la ligne (Windows)",  // LL_LINE_WINDOWS
    "Retour \u00e0 la ligne (Unix/Mac)",  // LL_LINE_UNIX
    "Retour chariot",  // LL_LINE_MACINTOSH
    "Couleur de lien h&ypertexte :",  // LL_LOGHREFCOLOR
    "Couleur de s&ortie de programme :",  // LL_LOGSYSTEMOUTCOLOR
    "Couleur d'&erreur de programme :",  // LL_LOGSYSTEMERRCOLOR
    "&Couleur d'entr\u00e9e de programme :",  // LL_LOGSYSTEMINCOLOR
    "Impossible d'ouvrir le fichier journal", // LL_BADLOGFILE_MESSAGE_TITLE
    // LL_BADLOGFILE_MESSAGE
    "Impossible d''ouvrir le fichier journal \"{0}\" ; le chemin n''est peut-\u00eatre pas accessible.\n\n" +
    "Le param\u00e8tre R\u00e9pertoire de journalisation doit pointer vers un emplacement valide. " +
    "Pour modifier ce param\u00e8tre, s\u00e9lectionnez Pr\u00e9f\u00e9rences dans le menu Outils et acc\u00e9dez aux param\u00e8tres Environnement > Journal.",
    "Niveau de &navigation :", // LL_NAVIGATION_LEVEL
    "&R\u00e9initialiser les messages ignor\u00e9s", // LL_RESETSKIPPEDMSG
    "V\u00e9ri&fier les fichiers modifi\u00e9s en externe au d\u00e9marrage", // LL_VERIFYFILEDATA
    "Nettoyer le projet avant sa &reconstruction", // LL_CLEAN_PROJECT_BEFORE_REBUILD
    "Impossible d'acc\u00e9der au r\u00e9pertoire de journalisation",  // LL_BADLOGFILELOCATION_MESSAGE_TITLE
    // LL_BADLOGFILELOCATION_MESSAGE_FMT
    "\"{0}\" n''est pas un dossier valide ; le chemin contient peut-\u00eatre des caract\u00e8res " +
    "interdits ou n''est peut-\u00eatre pas accessible.",
    "Chemin de fichier journal non valide", // LL_BADLOGFILEPATH_MESSAGE_TITLE
    "\"{0}\" n''est pas un dossier valide ; le chemin contient peut-\u00eatre des caract\u00e8res interdits." // LL_BADLOGFILEPATH_MESSAGE_FMT
  };
}
