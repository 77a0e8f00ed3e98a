package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Environ UI strings for Japanese
 *
 */
public final class EnvironOptionsArb_ja
  extends ArrayResourceBundle
{
  /**
   * Gives back the single static contents array itself rather than a copy. It must contain exactly
   * 40 elements, indexed 0 through 39, to match the constants.
   */
  @Override
  protected Object[] getContents()
  {
    // Since callers receive the array itself, a write into it would change what every later lookup
    // returns. The private static final declaration, guarded by its warning, means that only this
    // class can reach the field.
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
   * In this bundle the & is not placed inside the text. Instead each label ends with a
   * parenthesised ASCII letter such as (&W), placed before the colon when there is one. The letter
   * need not match the one marked in the English hint.
   */
  public static final int LL_SHOW_SPLASH_SCREEN     = 2;
  public static final int LL_AUTORELOADEXTMOD       = 3;
  public static final int LL_SILENTRELOAD           = 4;
  public static final int LL_LAF                    = 5;      // Look and &Feel:
  public static final int LL_LAF_THEME              = 6;      // Theme:
  /**
   * Entry 7 is a plain note with no parenthesised & letter, like entries 21 through 25.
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
   * Entry 19 keeps its {0} inside ASCII parentheses, followed by the text and then the (&C) marker
   * at the very end. None of these Japanese strings contains an apostrophe, so the
   * doubled-apostrophe form used in the French and Italian placeholder entries never comes up
   * here.
   */
  public static final int LL_USEDEFAULTENCODING     = 19;      // Use &Default Encoding ({0})
  public static final int LL_LINETERMINATOR         = 20;      // Line &Terminator:
  public static final int LL_LINETERMINATOR_DETAIL  = 21;      // Applies to new files only
  public static final int LL_LINE_PLATFORM          = 22;      // Platform Default
  /**
   * Values 22 through 25 stay in this order in contents: platform default, CR-LF, LF, then CR.
   * None of them carries an & marker.
   */
  public static final int LL_LINE_WINDOWS           = 23;      // CR-LF (Windows)
  public static final int LL_LINE_UNIX              = 24;      // LF (Unix/Mac)
  public static final int LL_LINE_MACINTOSH         = 25;      // CR

  /**
   * The four colour labels, 26 through 29, each end with an (&X) marker followed by an ASCII
   * colon.
   */
  public static final int LL_LOGHREFCOLOR           = 26;      // Hypertext Colo&r:
  public static final int LL_LOGSYSTEMOUTCOLOR     = 27;      // Program &Output Color:
  public static final int LL_LOGSYSTEMERRCOLOR     = 28;      // Program &Error Color:
  public static final int LL_LOGSYSTEMINCOLOR      = 29;      // Progra&m Input Color:
  public static final int LL_BADLOGFILE_MESSAGE_TITLE      = 30;      // Cannot Open Log File
  /**
   * Entry 31 is three literals joined with +, so it stays one element; its index comment sits
   * after the last piece rather than above the first. The first piece ends in \n\n, and {0} is
   * wrapped in escaped ASCII double quotes. The text uses no apostrophe, so no doubling is needed.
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
  /**
   * Entry 37 is a single literal with its own index comment above it, and entries 36 through 39
   * form two title-and-message pairs.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT   = 37;    // "{0}" is not a valid folder, the path may
                                                  // contain illegal characters or may not
                                                  // be accessible.

  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;        // Invalid Log File Path
  /**
   * 39 is the last index. A new string must take 40 and be appended at the end of contents here
   * and in every other locale bundle, keeping all arrays the same length.
   */
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT   = 39;        // "{0}" is not a valid folder, the path may
                                                  // contain illegal chars.

  // ============================================================
  // Contents.
  // ============================================================

  // WARNING: DO NOT MODIFY ACCESS MODIFIER (private static final)
  private static final Object[] contents =
  {
   "\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9",  // IDE_SETTINGS_TITLE
   "\u30b7\u30b9\u30c6\u30e0\u30fb\u30d5\u30e9\u30b0", // LL_SYSTEM_FLAGS
   "\u30b9\u30d7\u30e9\u30c3\u30b7\u30e5\u753b\u9762\u3092\u8d77\u52d5\u6642\u306b\u8868\u793a(&W)",  // LL_SHOW_SPLASH_SCREEN
   "\u5916\u90e8\u3067\u5909\u66f4\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u3092\u81ea\u52d5\u7684\u306b\u30ea\u30ed\u30fc\u30c9(&A)",  // LL_AUTORELOADEXTMOD
   "\u672a\u4fee\u6b63\u30d5\u30a1\u30a4\u30eb\u306e\u5834\u5408\u3001\u8b66\u544a\u306a\u3057\u3067\u30ea\u30ed\u30fc\u30c9(&S)", // LL_SILENTRELOAD
   "\u30eb\u30c3\u30af\u30fb\u30a2\u30f3\u30c9\u30fb\u30d5\u30a3\u30fc\u30eb(&L):", // LL_LAF
   "\u30c6\u30fc\u30de(&M):", // LL_LAF_THEME
   "\u518d\u8d77\u52d5\u5f8c\u306b\u9069\u7528\u3055\u308c\u305f\u30eb\u30c3\u30af\u30fb\u30a2\u30f3\u30c9\u30fb\u30d5\u30a3\u30fc\u30eb\u306e\u5909\u66f4", // LL_REQUIRES_RESTART
   "\u30d5\u30a1\u30a4\u30eb\u306b\u30ed\u30b0\u3092\u4fdd\u5b58(&F)", // LL_SAVE_LOG
   "\u30ed\u30b0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea(&D):", // LL_LOG_PREFFIX
   "\u53c2\u7167(&B)...",  // LL_BROWSE
   "\u6700\u5927\u30ed\u30b0\u884c\u6570(&M):",  // LL_MAX_LOG_LINES
   "\u53d6\u6d88\u30ec\u30d9\u30eb(&U):",  // LL_UNDO_LEVEL
   "\u30b3\u30f3\u30d1\u30a4\u30eb\u306e\u524d\u306b\u3059\u3079\u3066\u3092\u4fdd\u5b58(&V)",  // LL_SAVEBEFORECOMPILE
   "\u30b3\u30f3\u30d1\u30a4\u30eb\u524d\u306b\u30b3\u30f3\u30d1\u30a4\u30e9\u30fb\u30ed\u30b0\u306e\u30af\u30ea\u30a2(&B)",  // LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING
   "\u975e\u30a2\u30af\u30c6\u30a3\u30d6\u6642\u307e\u305f\u306f\u7d42\u4e86\u6642\u306b\u3059\u3079\u3066\u3092\u4fdd\u5b58(&D)",  // LL_SAVEONDEACTIVATION
   "\u30b3\u30f3\u30d1\u30a4\u30eb\u306e\u9032\u884c\u72b6\u6cc1\u306e\u8868\u793a(&O)",  // LL_SHOWCOMPILEPROGRESS
   "\u30c9\u30c3\u30ad\u30f3\u30b0\u53ef\u80fd\u306a\u30a6\u30a3\u30f3\u30c9\u30a6\u3092\u5e38\u306b\u4e0a\u306b\u8868\u793a(&T)",  // LL_FLOATONTOP
   "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0(&E):",  // LL_ENCODING
   "\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0({0})\u306e\u4f7f\u7528(&C)", // LL_USEDEFAULTENCODING
   "\u884c\u306e\u7d42\u4e86\u6587\u5b57(&T):",  // LL_LINETERMINATOR
   "\u65b0\u898f\u30d5\u30a1\u30a4\u30eb\u306b\u306e\u307f\u9069\u7528",  // LL_LINETERMINATOR_DETAIL
   "\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0\u306e\u30c7\u30d5\u30a9\u30eb\u30c8",  // LL_LINE_PLATFORM
   "\u6539\u884c\u3068\u884c\u9001\u308a(Windows)",  // LL_LINE_WINDOWS
   "\u884c\u9001\u308a(Unix/Mac)",  // LL_LINE_UNIX
   "\u6539\u884c", // LL_LINE_MACINTOSH
   "\u30cf\u30a4\u30d1\u30fc\u30ea\u30f3\u30af\u306e\u8272(&Y):", // LL_LOGHREFCOLOR
   "\u30d7\u30ed\u30b0\u30e9\u30e0\u51fa\u529b\u306e\u8272(&O):", // LL_LOGSYSTEMOUTCOLOR
   "\u30d7\u30ed\u30b0\u30e9\u30e0\u30fb\u30a8\u30e9\u30fc\u306e\u8272(&E):", // LL_LOGSYSTEMERRCOLOR
   "\u30d7\u30ed\u30b0\u30e9\u30e0\u5165\u529b\u306e\u8272(&I):", // LL_LOGSYSTEMINCOLOR
   "\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093", // LL_BADLOGFILE_MESSAGE_TITLE
   "\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\"{0}\"\u3092\u958b\u3051\u307e\u305b\u3093\u3002\u30d1\u30b9\u304c\u30a2\u30af\u30bb\u30b9\u4e0d\u53ef\u306e\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002\n\n" +
   "\"\u30ed\u30b0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\"\u8a2d\u5b9a\u306f\u6709\u52b9\u306a\u5834\u6240\u3092\u6307\u3057\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" +
   "\u3053\u306e\u8a2d\u5b9a\u3092\u5909\u66f4\u3059\u308b\u306b\u306f\u3001\u30c4\u30fc\u30eb\u30fb\u30e1\u30cb\u30e5\u30fc\u306e\u30d7\u30ea\u30d5\u30a1\u30ec\u30f3\u30b9\u3092\u9078\u629e\u3057\u3066\u3001\u74b0\u5883 > \u30ed\u30b0\u8a2d\u5b9a\u3078\u79fb\u52d5\u3057\u307e\u3059\u3002", // LL_BADLOGFILE_MESSAGE
   "\u30ca\u30d3\u30b2\u30fc\u30b7\u30e7\u30f3\u30fb\u30ec\u30d9\u30eb(&N):", // LL_NAVIGATION_LEVEL
   "\u30b9\u30ad\u30c3\u30d7\u3057\u305f\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u30ea\u30bb\u30c3\u30c8(&R)", // LL_RESETSKIPPEDMSG
   "\u5916\u90e8\u3067\u5909\u66f4\u3055\u308c\u305f\u30d5\u30a1\u30a4\u30eb\u3092\u8d77\u52d5\u6642\u306b\u30c1\u30a7\u30c3\u30af(&F)", // LL_VERIFYFILEDATA
   "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u518d\u30d3\u30eb\u30c9\u524d\u306b\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u30af\u30ea\u30fc\u30f3(&R)", // LL_CLEAN_PROJECT_BEFORE_REBUILD
   "\u30ed\u30b0\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u30a2\u30af\u30bb\u30b9\u3067\u304d\u307e\u305b\u3093", // LL_BADLOGFILELOCATION_MESSAGE_TITLE
   // LL_BADLOGFILELOCATION_MESSAGE_FMT
   "\"{0}\"\u306f\u6709\u52b9\u306a\u30d5\u30a9\u30eb\u30c0\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u30d1\u30b9\u306b\u7121\u52b9\u306a\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u308b\u304b\u3001\u30d1\u30b9\u304c\u30a2\u30af\u30bb\u30b9\u4e0d\u53ef\u306e\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002",
   "\u7121\u52b9\u306a\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30d1\u30b9", // LL_BADLOGFILEPATH_MESSAGE_TITLE
   "\"{0}\"\u306f\u6709\u52b9\u306a\u30d5\u30a9\u30eb\u30c0\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u30d1\u30b9\u306b\u7121\u52b9\u306a\u6587\u5b57\u304c\u542b\u307e\u308c\u3066\u3044\u308b\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002"   // LL_BADLOGFILEPATH_MESSAGE_FMT
  };
}
