/*
 * Supplies the text search wizard's user-visible strings through integer keys. Each key is a
 * position in one fixed array. A single shared bundle is loaded once, when the class is
 * initialised, and every static getter delegates to it with the key. The format overloads pass the
 * looked-up string to MessageFormat as a pattern, and each null argument is given to MessageFormat
 * as the text "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource extends ArrayResourceBundle
{
  /**
   * Holds the Class object for this bundle. The initializer of resources sets it on first use and
   * reuses it afterwards.
   */
  static Class resourceClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can run
   * inside a static field initializer, which cannot throw checked exceptions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Loads the bundle by this class's fully qualified name, so ResourceBundle.getBundle finds this
   * class or a locale-specific variant of it. The cast succeeds only if the bundle it finds
   * extends ArrayResourceBundle.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle((resourceClass == null ? (resourceClass = classForName("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName());
  /**
   * Each constant is an index into contents. For example, WELCOME_TITLE = 6 selects "Welcome to
   * the Text Wizard", the seventh entry. Inserting a string anywhere but the end shifts every
   * later index, so the constants and the array must change together.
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
  public static final int HTM = 70;
  public static final int WIZARDERR = 71;
  public static final int WIZARDERR3 = 72;
  /**
   * This one String instance replaces null arguments. The array form of format later finds its
   * placeholders by reference identity.
   */
  private static final String nullString = "(null)";

  /**
   * Each getter passes the key to the matching *Impl method of the shared bundle. An index outside
   * contents is handled by those methods, not here.
   */
  public static Object getObj(int key)
  {
    return resources.getObjectImpl(key);
  }

  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

  public static KeyStroke getAccelerator(int key) {
    return resources.getAcceleratorImpl(key);
  }

  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  // Null entries are temporarily replaced by a placeholder and restored after formatting.
  public static String format(int index, Object[] params)
  {
    // params is changed in place while the call runs. A null array fails here with a
    // NullPointerException.
    for (int i = 0; i < params.length; ++i) {
      if (params[i] == null) {
        params[i] = nullString;
      }
    }

    // The stored string is used as a MessageFormat pattern. Strings with no {n} arguments come
    // back as written, and extra arguments are ignored.
    String result = MessageFormat.format(getString(index), params);

    for (int i = 0; i < params.length; ++i) {
      // The check uses == rather than equals, so only entries that refer to the nullString
      // instance are turned back into null.
      if (params[i] == nullString) {
        params[i] = null;
      }
    }

    return result;
  }

  /**
   * These fixed-arity overloads never create or change an array. Each null argument becomes
   * "(null)" only in what is passed to MessageFormat, so the caller's values stay untouched.
   */
  public static String format(int index, Object param1)
  {
    return MessageFormat.format(getString(index), param1 == null ? nullString : param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
    return MessageFormat.format(getString(index), param1 == null ? nullString : param1, param2 == null ? nullString : param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return MessageFormat.format(getString(index), param1 == null ? nullString : param1, param2 == null ? nullString : param2, param3 == null ? nullString : param3);
  }

  /**
   * Gives the base class the backing array. Its order sets what each integer key returns.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * There are 73 entries, in the same order as the constants 0 through 72. For example, entry 20,
   * "mysearch", is returned for APPLICATION_NAME, and the last entry is returned for WIZARDERR3 =
   * 72.
   */
  private static final Object[] contents = { "Text Wizard", "Please Select a Project", "Ooops", "Invoke Text Wizard...", "Current Project : ", "not found in resource...", "Welcome to the Text Wizard", "This wizard will help you to create a search application using text APIs. This wizard will ask you some information to build the application.\n\nClick Next to continue", "not found", "Summary", "You have finished describing your text search.", "\n\nwill be created in the following directory: \n\n", "\n\n\nClick Finish to generate them", "\nFiles: ", "Generating code !", "Missing some parameters, please go back and make your selection", "Application Name", "The location and the application name are initialized based on defaults for the current project. Change these values to create the application in another location or with another name. The application name will become the prefix of all files created. All the files created by this wizard will be put in the location you specify below.", "Directory Name:", "Bro&wse...", "mysearch", "Connection", "New...", "Edit...", "Driver", "Username", "URL", "Connection:", "Select the named connection which refers to the database that you want to deploy to.", "Search Table and Column", "Table Name:", "Column Name:", "Please pick one table you want to search on, then select one column which you want to create CONTEXT index and do search on, so only the searchable columns are displayed, they must be the following types: VARCHAR2, BLOB, CLOB, BFILE.", "Display Columns", "Select the columns you want to display on the search page.", "Available Columns:", "Selected Columns:", "Customize Search Page", "Please enter the number of items you want to display per search result page, and select the Types of the Text Document Service you want to apply to your search application.", "Text Document Services :", "Number of items per page :", "Markup", "Highlight", "Theme", "Gist", "Format and Type", "Please pick the format of the document which you want to search on, also select the type of the source file you want to create.", "Document Format :", "Source Type:", "jsp", "psp", "html", "binary", "text", "Invalid database connection", "Search for:", "Score", "Document Services", "Text Search", "Themes of the document", "The top 50 themes of the document", "Theme Name", "Theme Weight", "previous", "next", "Search", "Couldn't open file!", "Results", "matches", "No match found", "HTML", "Input Error", "Invalid directory name, files cannot be generated" };
}
