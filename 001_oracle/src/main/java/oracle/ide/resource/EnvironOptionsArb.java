/*
 * Supplies the English text for the environment preferences page and sends every lookup through
 * one bundle that is loaded once, when the class is initialized. The static block asks
 * BundleLoader for a bundle under this class's name and class loader. The static getString,
 * getChar, getInteger and format methods then delegate to that bundle's *Impl methods, with the
 * int constants below as positions. Because each constant is a position, contents must keep
 * exactly one entry per constant, in the same order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class EnvironOptionsArb extends ArrayResourceBundle {
  /**
   * All the static helpers share this field. It is set once in the static block and never
   * reassigned, so every caller sees the same bundle, which getInstance also exposes.
   */
  private static final ArrayResourceBundle resources;

  static {
    // The cast expects the loader to return an ArrayResourceBundle. Any other type throws a
    // ClassCastException during class initialization, and the class cannot then be used.
    resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
            EnvironOptionsArb.class.getName(),
            EnvironOptionsArb.class.getClassLoader());
  }

  //
  // Constants for use with the methods of this class
  //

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
   * The text for this position carries a {0} slot, so it is meant to go through a one-value format
   * call rather than getString.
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
   * Position 31 holds a message written as several literals joined with +. They fold into one
   * array element, so the entries after it still start at 32. A stray comma in that chain would
   * shift every later constant by one.
   */
  public static final int LL_BADLOGFILE_MESSAGE = 31;
  public static final int LL_NAVIGATION_LEVEL = 32;
  public static final int LL_RESETSKIPPEDMSG = 33;
  public static final int LL_VERIFYFILEDATA = 34;
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD = 35;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE = 36;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT = 37;
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;
  /**
   * This is the highest position. contents has 40 entries, 0 through 39, so a new label needs both
   * a new constant here and an entry appended at the same position.
   */
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT = 39;

  //
  // Unless access to the underlying resources is needed directly,
  // the methods below should be preferred.
  //

  public static final ArrayResourceBundle getInstance() {
    // Returns the loaded bundle, which is what the static helpers consult, not necessarily an
    // instance of this class.
    return resources;
  }

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Reads from the loaded bundle rather than from this class's own contents. The key should be one
   * of the constants above.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  //
  // The entries MUST match the corresponding constants above.
  //

  private static final Object[] contents =
    {
    "Preferences", // 0
    "System Flags", // 1
    "Sho&w Splash Screen at Startup",  // 2
    "&Automatically Reload Externally Modified Files", // 3
    "&Silently Reload When File Is Unmodified",  // 4
    "&Look and Feel:", // 5
    "The&me:", // 6
    "Look and feel changes applied after restart", // 7
    "Save Logs to &File", // 8
    "Log &Directory:", // 9
    "&Browse...", // 10
    "&Maximum Log Lines:", // 11
    "&Undo Level:", // 12
    "Sa&ve All Before Compiling", // 13
    "Clear Compiler Log &Before Compiling", // 14
    "Save All When &Deactivating or Exiting", // 15
    "Sh&ow Compile Progress", // 16
    "Dockable Windows Always on &Top", // 17
    "&Encoding:", // 18
    "Use Default En&coding ({0})", // 19
    "Line &Terminator:", // 20
    "Applies to new files only", // 21
    "Platform Default", // 22
    "Carriage Return and Line Feed (Windows)", // 23
    "Line Feed (Unix/Mac)", // 24
    "Carriage Return", // 25
    "H&yperlink Color:", // 26
    "Program &Output Color:", // 27
    "Program &Error Color:", // 28
    "Program &Input Color:", // 29
    "Cannot Open Log File",  // 30
    "The log file \"{0}\" cannot be opened; the path may not be accessible.\n\n" +
    "The \"Log Directory\" setting must point to a valid location. " +
    "To change this setting, choose Preferences from the Tools menu " +
    "and navigate to the Environment > Log settings.",
    "&Navigation Level:",
    "&Reset Skipped Messages",
    "Check &for Externally Modified Files on Startup",
    "Clean Project Before Project &Rebuild",
    "Cannot Access Log Directory",
    "\"{0}\" is not a valid folder; the path may contain illegal characters or it may not be accessible.",
    "Invalid Log File Path",
    "\"{0}\" is not a valid folder; the path may contain illegal characters."
  };

  /**
   * The format overloads pass the entry at id and the given values to formatImpl. Pick the
   * overload that matches the entry's placeholders: for example, format(LL_BADLOGFILE_MESSAGE,
   * path) supplies path for the {0} in entry 31.
   */
  public static String format(int id, Object[] value) {
    return resources.formatImpl(id, value);
  }

  public static String format(int id, Object value) {
    return resources.formatImpl(id, value);
  }

  public static String format(int id, Object value1, Object value2) {
    return resources.formatImpl(id, value1, value2);
  }

  public static String format(int id, Object value1, Object value2, Object value3) {
    return resources.formatImpl(id, value1, value2, value3);
  }
}
