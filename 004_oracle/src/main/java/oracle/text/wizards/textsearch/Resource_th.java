/*
 * Holds a table of 73 string entries and static helpers that look entries up by integer id and
 * fill message patterns with them. When the class is initialized, it loads the Class named by a
 * fixed string, passes its name to ResourceBundle.getBundle for the default locale, and keeps the
 * result in resources. That bundle, which is not necessarily this class's own table, then serves
 * every static accessor. The format methods read a pattern through getString and run it through
 * MessageFormat, printing a placeholder for null arguments. On the instance side, getContents
 * exposes contents, whose position n holds the value for the id constant equal to n.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Extends ArrayResourceBundle, whose lookup methods with the Impl suffix receive each id passed to
 * the static accessors below; the ids are plain array positions rather than string keys.
 */
public class Resource_th extends ArrayResourceBundle {
  /**
   * Resolves a class by fully qualified name through Class.forName. A ClassNotFoundException is
   * rethrown as NoClassDefFoundError carrying only the original message, so the failure is
   * unchecked and surfaces while this class is being initialized.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Cached Class object for the base bundle name. It is null until the initializer of resources
   * assigns it through the conditional below, so loadClass runs only once, during class
   * initialization.
   */
  private static Class resourceClass;
  /**
   * Resolved once, at class initialization, from the loaded class's getName and the default
   * locale. If no bundle exists for that base name, getBundle throws MissingResourceException. If
   * the bundle found is not an ArrayResourceBundle, the cast throws ClassCastException. Either way
   * class initialization fails, and later uses of the class then get NoClassDefFoundError.
   */
  private static final ArrayResourceBundle resources =
  (ArrayResourceBundle)(Object)ResourceBundle.getBundle((resourceClass != null
                                              ? resourceClass
                                              : (resourceClass =
                                                 loadClass("oracle.text.wizards.textsearch.Resource"))).getName());

  /**
   * Ids run from 0 to 72 with no gaps, and each one is the index of its value in contents; the
   * numbered markers in that array show the pairing. A new id takes the next number, 73, and its
   * value must go at that same position, or every later lookup shifts.
   */
  public static final int TEXTWIZARD_NAME = 0;
  public static final int WIZARDERR1 = 1;
  public static final int WIZARDERR2 = 2;
  public static final int INVOKE_TEXTWIZARD = 3;
  public static final int CURRENT_PROJECT = 4;
  public static final int NOT_FOUND = 5;
  public static final int WELCOME_TITLE = 6;
  public static final int WELCOME_TEXT = 7;
  public static final int WELCOME_ERROR = 8;
  public static final int SUMMARY = 9;
  public static final int SUMMARY_TITLE = 10;
  public static final int SUMMARY_TEXT = 11;
  public static final int SUMMARY_FINISH = 12;
  public static final int SUMMARY_FILE = 13;
  public static final int GENERATING_CODE = 14;
  public static final int SUMMARY_ERROR = 15;
  public static final int PANELONE_TITLE = 16;
  public static final int PANELONE_TEXT = 17;
  public static final int DIRECTORY_NAME = 18;
  public static final int BROWSER = 19;
  public static final int APPLICATION_NAME = 20;
  public static final int PANELTWO_TITLE = 21;
  public static final int BUTTON_NEW = 22;
  public static final int BUTTON_EDIT = 23;
  public static final int LABEL_DRIVER = 24;
  public static final int LABEL_USERNAME = 25;
  public static final int LABEL_URL = 26;
  public static final int LABEL_CONNECTION = 27;
  public static final int MESSAGE_CONNECTION_PROMPT = 28;
  public static final int PANELTHREE_TITLE = 29;
  public static final int TABLE_NAME = 30;
  public static final int COLUMN_NAME = 31;
  public static final int PANELTHREE_TEXT = 32;
  public static final int PANELFOUR_TITLE = 33;
  public static final int PANELFOUR_TEXT = 34;
  public static final int FROM_HEADER = 35;
  public static final int TO_HEADER = 36;
  public static final int PANELFIVE_TITLE = 37;
  public static final int PANELFIVE_TEXT = 38;
  public static final int DOC_SERVICE = 39;
  public static final int ITEM_NUM = 40;
  public static final int MARKUP = 41;
  public static final int HIGHLIGHT = 42;
  public static final int THEME = 43;
  public static final int GIST = 44;
  public static final int PANELSIX_TITLE = 45;
  public static final int PANELSIX_TEXT = 46;
  public static final int DOC_FORMAT = 47;
  public static final int SOURCE_TYPE = 48;
  public static final int JSP = 49;
  public static final int PSP = 50;
  public static final int HTML = 51;
  public static final int BINARY = 52;
  public static final int TEXT = 53;
  public static final int CONNECTION_ERROR = 54;
  public static final int SEARCH_FOR = 55;
  public static final int SCORE = 56;
  public static final int DOCU_SERVICE = 57;
  public static final int TEXT_SEARCH = 58;
  public static final int THEME_TITLE = 59;
  public static final int DOCUMENT_THEMES = 60;
  public static final int THEME_NAME = 61;
  public static final int THEME_WEIGHT = 62;
  public static final int PREVIOUS = 63;
  public static final int NEXT = 64;
  public static final int SEARCH = 65;
  public static final int FILE_NOT_OPEN = 66;
  public static final int RESULTS = 67;
  public static final int MATCH = 68;
  public static final int NO_MATCH = 69;
  /**
   * HTM and HTML name different slots: 70 holds the upper-case token and 51 the lower-case one.
   * Swapping them changes which spelling each caller gets.
   */
  public static final int HTM = 70;
  /**
   * Ids follow table position, not name order: WIZARDERR is 71, while WIZARDERR1, WIZARDERR2 and
   * WIZARDERR3 are 1, 2 and 72.
   */
  public static final int WIZARDERR = 71;
  public static final int WIZARDERR3 = 72;

  /**
   * Hands the id unchanged to the bundle resolved above and returns whatever it stores there. An
   * id only finds the intended value if that bundle's table uses the same order as the constants.
   */
  public static Object getObj(int id) {
    return resources.getObjectImpl(id);
  }

  /**
   * Same forwarding as getObj but through the base class's string accessor; each format method
   * reads its pattern through here.
   */
  public static String getString(int id) {
    return resources.getStringImpl(id);
  }

  /**
   * The character, Integer, mnemonic, accelerator, icon and image lookups from here on all follow
   * one pattern. Each passes the id to the matching accessor on resources, which decides how the
   * stored entry becomes that type.
   */
  public static char getChar(int id) {
    return resources.getCharImpl(id);
  }

  public static Integer getInteger(int id) {
    return resources.getIntegerImpl(id);
  }

  public static char getMnemonic(int id) {
    return resources.getMnemonicImpl(id);
  }

  /**
   * Returns the KeyStroke that the bundle's accelerator accessor derives from the entry at this
   * id.
   */
  public static KeyStroke getAccelerator(int id) {
    return resources.getAcceleratorImpl(id);
  }

  public static javax.swing.Icon getIcon(int id) {
    return resources.getIconImpl(id);
  }

  public static Image getImage(int id) {
    return resources.getImageImpl(id);
  }

  /**
   * Placeholder printed for null arguments by all four format methods. The array form also depends
   * on this exact instance to find which slots it replaced.
   */
  private static final String nullString = "(null)";
  /**
   * Fills the pattern stored under key with the elements of arg. Nulls are handled by writing the
   * placeholder into the caller's own array, formatting, then putting null back. Example: a
   * pattern {0}-{1} with arg {null, "x"} gives (null)-x, and arg reads {null, "x"} again
   * afterwards. A null array throws NullPointerException at arg.length, and an empty array formats
   * the pattern with no arguments.
   */
  public static String format(int key, Object[] arg) {
    // This loop changes the caller's array in place, so another thread reading the same array
    // during the call can see the placeholder instead of null.
    for (int i = 0; i < arg.length; ++i)
      if (arg[i] == null)
        arg[i] = nullString;

    // If MessageFormat throws here, for instance on a malformed pattern or an argument its format
    // element cannot handle, the restore loop below never runs and the placeholders stay in the
    // caller's array.
    String str = MessageFormat.format(getString(key), arg);
    // Restoring compares by identity (==), not equals, so only slots that hold the placeholder
    // instance go back to null; an equal string made elsewhere with new String stays as it is.
    for (int i = 0; i < arg.length; ++i)
      if (arg[i] == nullString)
        arg[i] = null;
    // The result already contains the placeholder text for each null argument; only the array is
    // restored.
    return str;
  }

  /**
   * The one-argument form applies the same null substitution without touching any caller array,
   * because the varargs call builds a fresh one-element array. The pattern's {0} receives arg1.
   */
  public static String format(int id, Object arg1) {
    return MessageFormat.format(getString(id), arg1 == null ? nullString : arg1);
  }

  /**
   * The two-argument form substitutes each null argument separately, so {0} and {1} in the pattern
   * receive arg1 and arg2 in that order, with the placeholder standing in for any null.
   */
  public static String format(int id, Object arg1, Object arg2) {
    return MessageFormat.format(getString(id), arg1 == null ? nullString : arg1,
                                arg2 == null ? nullString :arg2);
  }

  /**
   * The three-argument form follows the same scheme, with arg3 going to {2}. Patterns needing more
   * arguments must use the array form above.
   */
  public static String format(int id, Object arg1, Object arg2, Object arg3) {
    return MessageFormat.format(getString(id), arg1 == null ? nullString : arg1,
                                arg2 == null ? nullString :arg2, arg3 == null ? nullString : arg3);
  }


  /**
   * Returns the shared static table itself, not a copy, so a write into the returned array changes
   * the value for every later lookup through this bundle.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The table has seventy-three entries, at positions 0 to 72, matching the id constants one to
   * one, and every one is a String built with new String. Most values are non-ASCII text stored as
   * Unicode escapes. Entries 20, 26, 49 to 53 and 70 are plain ASCII tokens. Some values carry
   * leading or embedded newlines (entries 7, 11, 12 and 13) or trailing spaces (entry 4). These
   * characters are part of the stored text, so they reach whatever displays or concatenates the
   * value, and trimming them changes its spacing.
   */
  private static final Object[] contents  = {

      /* 0 */ new String("\u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14 Text"),
      /* 1 */ new String("\u0e42\u0e1b\u0e23\u0e14\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e42\u0e1b\u0e23\u0e40\u0e08\u0e04"),
      /* 2 */ new String("\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22"),
      /* 3 */ new String("\u0e40\u0e23\u0e35\u0e22\u0e01\u0e43\u0e0a\u0e49\u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14 Text..."),
      /* 4 */ new String("\u0e42\u0e1b\u0e23\u0e40\u0e08\u0e04\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19 : "),
      /* 5 */ new String("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e43\u0e19\u0e17\u0e23\u0e31\u0e1e\u0e22\u0e32\u0e01\u0e23..."),
      /* 6 */ new String("\u0e22\u0e34\u0e19\u0e14\u0e35\u0e15\u0e49\u0e2d\u0e19\u0e23\u0e31\u0e1a\u0e2a\u0e39\u0e48\u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14 Text"),
      /* 7 */ new String(
          "\u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14\u0e19\u0e35\u0e49\u0e43\u0e0a\u0e49\u0e43\u0e19\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e42\u0e14\u0e22\u0e43\u0e0a\u0e49 API \u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21 \u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e15\u0e2d\u0e1a\u0e04\u0e33\u0e16\u0e32\u0e21\u0e15\u0e48\u0e32\u0e07\u0e46 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19" +
          "\n\n\u0e04\u0e25\u0e34\u0e01\u0e17\u0e35\u0e48 '\u0e16\u0e31\u0e14\u0e44\u0e1b' \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e48\u0e2d"),
      /* 8 */ new String("\u0e44\u0e21\u0e48\u0e1e\u0e1a"),
      /* 9 */ new String("\u0e2a\u0e23\u0e38\u0e1b"),
      /* 10 */ new String("\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e41\u0e25\u0e49\u0e27"),
      /* 11 */ new String(
          "\n\n\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e43\u0e19\u0e44\u0e14\u0e40\u0e23\u0e04\u0e17\u0e2d\u0e23\u0e35\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49: \n\n"),
      /* 12 */ new String("\n\n\n\u0e04\u0e25\u0e34\u0e01\u0e17\u0e35\u0e48 '\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19' \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23"),
      /* 13 */ new String("\n\u0e44\u0e1f\u0e25\u0e4c: "),
      /* 14 */ new String("\u0e01\u0e33\u0e25\u0e31\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e2b\u0e31\u0e2a !"),
      /* 15 */ new String(
          "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e1e\u0e32\u0e23\u0e32\u0e21\u0e34\u0e40\u0e15\u0e2d\u0e23\u0e4c\u0e1a\u0e32\u0e07\u0e04\u0e48\u0e32 \u0e42\u0e1b\u0e23\u0e14\u0e22\u0e49\u0e2d\u0e19\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e30\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e04\u0e48\u0e32\u0e1e\u0e32\u0e23\u0e32\u0e21\u0e34\u0e40\u0e15\u0e2d\u0e23\u0e4c"),
      /* 16 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19"),
      /* 17 */ new String("\u0e40\u0e23\u0e34\u0e48\u0e21\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e41\u0e25\u0e30\u0e0a\u0e37\u0e48\u0e2d\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e15\u0e32\u0e21\u0e04\u0e48\u0e32\u0e14\u0e35\u0e1f\u0e2d\u0e25\u0e15\u0e4c\u0e02\u0e2d\u0e07\u0e42\u0e1b\u0e23\u0e40\u0e08\u0e04\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19  \u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e41\u0e01\u0e49\u0e44\u0e02\u0e04\u0e48\u0e32\u0e40\u0e2b\u0e25\u0e48\u0e32\u0e19\u0e35\u0e49 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e43\u0e19\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e2d\u0e37\u0e48\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e43\u0e0a\u0e49\u0e0a\u0e37\u0e48\u0e2d\u0e2d\u0e37\u0e48\u0e19\u0e44\u0e14\u0e49  \u0e0a\u0e37\u0e48\u0e2d\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e08\u0e30\u0e40\u0e1b\u0e47\u0e19\u0e04\u0e33\u0e19\u0e33\u0e2b\u0e19\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e17\u0e35\u0e48\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e02\u0e36\u0e49\u0e19 \u0e41\u0e25\u0e30\u0e44\u0e1f\u0e25\u0e4c\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e17\u0e35\u0e48\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e08\u0e32\u0e01\u0e27\u0e34\u0e0b\u0e32\u0e23\u0e4c\u0e14\u0e19\u0e35\u0e49\u0e08\u0e30\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e23\u0e30\u0e1a\u0e38\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07"),
      /* 18 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e44\u0e14\u0e40\u0e23\u0e04\u0e17\u0e2d\u0e23\u0e35:"),
      /* 19 */ new String("\u0e40\u0e1a&\u0e23\u0e32\u0e2a\u0e4c..."),
      /* 20 */ new String("mysearch"),
      /* 21 */ new String("\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d"),
      /* 22 */ new String("\u0e2a\u0e23\u0e49\u0e32\u0e07..."),
      /* 23 */ new String("\u0e41\u0e01\u0e49\u0e44\u0e02..."),
      /* 24 */ new String("\u0e44\u0e14\u0e23\u0e40\u0e27\u0e2d\u0e23\u0e4c"),
      /* 25 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49"),
      /* 26 */ new String("URL"),
      /* 27 */ new String("\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d:"),
      /* 28 */ new String("\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e17\u0e35\u0e48\u0e21\u0e35\u0e0a\u0e37\u0e48\u0e2d \u0e0b\u0e36\u0e48\u0e07\u0e23\u0e30\u0e1a\u0e38\u0e16\u0e36\u0e07\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19"),
      /* 29 */ new String("\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e15\u0e32\u0e23\u0e32\u0e07\u0e41\u0e25\u0e30\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c"),
      /* 30 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e15\u0e32\u0e23\u0e32\u0e07:"),
      /* 31 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c:"),
      /* 32 */ new String(
          "\u0e42\u0e1b\u0e23\u0e14\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e15\u0e32\u0e23\u0e32\u0e07\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32 \u0e08\u0e32\u0e01\u0e19\u0e31\u0e49\u0e19\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e2b\u0e19\u0e36\u0e48\u0e07\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e14\u0e31\u0e0a\u0e19\u0e35 CONTEXT \u0e41\u0e25\u0e30\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e23\u0e30\u0e1a\u0e1a\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e44\u0e14\u0e49 \u0e0b\u0e36\u0e48\u0e07\u0e44\u0e14\u0e49\u0e41\u0e01\u0e48\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e19\u0e35\u0e49: VARCHAR2, BLOB, CLOB, BFILE"),
      /* 33 */ new String("\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c"),
      /* 34 */ new String("\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e41\u0e2a\u0e14\u0e07\u0e43\u0e19\u0e40\u0e1e\u0e08\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32"),
      /* 35 */ new String("\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e17\u0e35\u0e48\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49:"),
      /* 36 */ new String("\u0e04\u0e2d\u0e25\u0e31\u0e21\u0e19\u0e4c\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01:"),
      /* 37 */ new String("\u0e40\u0e1e\u0e08\u0e1b\u0e23\u0e31\u0e1a\u0e41\u0e15\u0e48\u0e07\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32"),
      /* 38 */ new String(
          "\u0e42\u0e1b\u0e23\u0e14\u0e1b\u0e49\u0e2d\u0e19\u0e08\u0e33\u0e19\u0e27\u0e19\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e41\u0e2a\u0e14\u0e07\u0e43\u0e19\u0e41\u0e15\u0e48\u0e25\u0e30\u0e40\u0e1e\u0e08\u0e1c\u0e25\u0e25\u0e31\u0e1e\u0e18\u0e4c\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32 \u0e41\u0e25\u0e30\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e40\u0e0b\u0e2d\u0e23\u0e4c\u0e27\u0e34\u0e2a\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e01\u0e31\u0e1a\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13"),
      /* 39 */ new String("\u0e40\u0e0b\u0e2d\u0e23\u0e4c\u0e27\u0e34\u0e2a\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21:"),
      /* 40 */ new String("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e15\u0e48\u0e2d\u0e40\u0e1e\u0e08:"),
      /* 41 */ new String("\u0e21\u0e32\u0e23\u0e4c\u0e04\u0e2d\u0e31\u0e1b"),
      /* 42 */ new String("\u0e44\u0e2e\u0e44\u0e25\u0e15\u0e4c"),
      /* 43 */ new String("\u0e18\u0e35\u0e21"),
      /* 44 */ new String("\u0e08\u0e34\u0e2a\u0e15\u0e4c"),
      /* 45 */ new String("\u0e23\u0e39\u0e1b\u0e41\u0e1a\u0e1a\u0e41\u0e25\u0e30\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17"),
      /* 46 */ new String(
          "\u0e42\u0e1b\u0e23\u0e14\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e23\u0e39\u0e1b\u0e41\u0e1a\u0e1a\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e04\u0e49\u0e19\u0e2b\u0e32 \u0e41\u0e25\u0e30\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e0b\u0e2d\u0e23\u0e4c\u0e2a\u0e44\u0e1f\u0e25\u0e4c\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07"),
      /* 47 */ new String("\u0e23\u0e39\u0e1b\u0e41\u0e1a\u0e1a\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23:"),
      /* 48 */ new String("\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e0b\u0e2d\u0e23\u0e4c\u0e2a:"),
      /* 49 */ new String("jsp"),
      /* 50 */ new String("psp"),
      /* 51 */ new String("html"),
      /* 52 */ new String("binary"),
      /* 53 */ new String("text"),
      /* 54 */ new String(
          "\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"),
      /* 55 */ new String("\u0e04\u0e49\u0e19\u0e2b\u0e32:"),
      /* 56 */ new String("\u0e04\u0e30\u0e41\u0e19\u0e19"),
      /* 57 */ new String("\u0e40\u0e0b\u0e2d\u0e23\u0e4c\u0e27\u0e34\u0e2a\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23"),
      /* 58 */ new String("\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21"),
      /* 59 */ new String("\u0e18\u0e35\u0e21\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23"),
      /* 60 */ new String("\u0e18\u0e35\u0e21 50 \u0e2d\u0e31\u0e19\u0e14\u0e31\u0e1a\u0e41\u0e23\u0e01\u0e02\u0e2d\u0e07\u0e40\u0e2d\u0e01\u0e2a\u0e32\u0e23"),
      /* 61 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e18\u0e35\u0e21"),
      /* 62 */ new String("\u0e04\u0e48\u0e32\u0e19\u0e49\u0e33\u0e2b\u0e19\u0e31\u0e01\u0e02\u0e2d\u0e07\u0e18\u0e35\u0e21"),
      /* 63 */ new String("\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32"),
      /* 64 */ new String("\u0e16\u0e31\u0e14\u0e44\u0e1b"),
      /* 65 */ new String("\u0e04\u0e49\u0e19\u0e2b\u0e32"),
      /* 66 */ new String(
          "\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49!"),
      /* 67 */ new String("\u0e1c\u0e25\u0e25\u0e31\u0e1e\u0e18\u0e4c"),
      /* 68 */ new String(
          "\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),
      /* 69 */ new String(
          "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),
      /* 70 */ new String("HTML"),
      /* 71 */ new String(
          "\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e02\u0e2d\u0e07\u0e2d\u0e34\u0e19\u0e1e\u0e38\u0e15"),
      /* 72 */ new String("\u0e0a\u0e37\u0e48\u0e2d\u0e44\u0e14\u0e40\u0e23\u0e04\u0e17\u0e2d\u0e23\u0e35\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 \u0e2a\u0e23\u0e49\u0e32\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"),
      };
}
