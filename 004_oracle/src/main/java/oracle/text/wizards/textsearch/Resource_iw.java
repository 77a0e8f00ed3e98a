/*
 * Provides the text-search wizard's localized strings and other resources through static lookups
 * keyed by integer constants. A static initializer resolves a class by name and asks
 * ResourceBundle for the bundle with that base name, so the shared resources field holds whichever
 * locale variant the platform selects, which need not be this class. Every static getter and
 * format method reads through that field. This class's own entries reach the bundle machinery
 * through getContents, and the format methods fill a looked-up pattern with MessageFormat,
 * printing "(null)" for null arguments.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The name is the Resource base name plus a suffix, which is ResourceBundle's naming scheme for
 * locale variants, so getBundle may return an instance of this class when the default locale
 * matches that suffix.
 */
public class Resource_iw extends ArrayResourceBundle
{

    /**
     * Looks up a class by its fully qualified name and rethrows ClassNotFoundException as
     * NoClassDefFoundError. That is an Error, so callers need no checked-exception handling, and a
     * missing class makes the enclosing class initialization fail.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * ResourceBundle.getBundle needs a public no-argument constructor to create this class
     * reflectively when it picks it as a variant.
     */
    public Resource_iw()
    {
    }

    /**
     * Each static getter delegates to the shared resources bundle, not to this instance, so the
     * result comes from the variant chosen at class initialization. The key should be one of the
     * constants declared below, and how an unknown key behaves is decided by ArrayResourceBundle.
     */
    public static Object getObj(int key)
    {
        return resources.getObjectImpl(key);
    }

    /**
     * The format methods use this to fetch their MessageFormat pattern, so a key passed to format
     * must name a string entry.
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    public static char getMnemonic(int key)
    {
        return resources.getMnemonicImpl(key);
    }

    public static KeyStroke getAccelerator(int key)
    {
        return resources.getAcceleratorImpl(key);
    }

    public static Icon getIcon(int key)
    {
        return resources.getIconImpl(key);
    }

    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }

    /**
     * Replaces each null element of the caller's array with the "(null)" literal, formats, then
     * sets every element holding that same reference back to null, so the caller's array ends as
     * it was passed. Example with a pattern "{0}/{1}" and params {null, "a"}: the array becomes
     * {"(null)", "a"}, the result is "(null)/a", and the array returns to {null, "a"}. A null
     * params array throws NullPointerException at params.length, and an empty array formats the
     * pattern with no arguments.
     */
    public static String format(int index, Object params[])
    {
        for(int j = 0; j < params.length; j++)
            if(params[j] == null)
                params[j] = "(null)";

        // Formatting sits between the two loops so MessageFormat never receives a null element and
        // the caller's array is restored only after the result is built.
        String result = MessageFormat.format(getString(index), params);
        // Uses == to match the exact reference the first loop stored, not equals.
        for(int k = 0; k < params.length; k++)
            if(params[k] == "(null)")
                params[k] = null;

        // The result is computed before the restore loop, so restoring the array does not change
        // the returned text.
        return result;
    }

    /**
     * The fixed-arity overloads do the same substitution inline with the conditional operator.
     * They pass a new varargs array to MessageFormat and leave no caller state to restore.
     */
    public static String format(int index, Object param1)
    {
        return MessageFormat.format(getString(index), param1 != null ? param1 : "(null)");
    }

    public static String format(int index, Object param1, Object param2)
    {
        return MessageFormat.format(getString(index), param1 != null ? param1 : "(null)", param2 != null ? param2 : "(null)");
    }

    public static String format(int index, Object param1, Object param2, Object param3)
    {
        // Each argument is mapped on its own. For example, format(k, null, "x", null) formats with
        // ("(null)", "x", "(null)").
        return MessageFormat.format(getString(index), param1 != null ? param1 : "(null)", param2 != null ? param2 : "(null)", param3 != null ? param3 : "(null)");
    }

    /**
     * Returns the entries of this variant to ArrayResourceBundle. The key constants below run
     * consecutively from 0 to 72, which matches zero-based positions in this array.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    private static final String nullString = "(null)";
    /**
     * Assigned once in the static initializer and final afterwards, so every static getter reads
     * the same bundle for the life of the class.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Lookup keys for the static getters and format methods, numbered consecutively from 0 in
     * declaration order.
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
     * Holds the localized values in key order, and getContents returns it. It is declared before
     * the static block, so it is already set if getBundle creates an instance of this class during
     * that block.
     */
    private static final Object contents[] = {
        "\u05D0\u05E9\u05E3 \u05D4\u05D8\u05E7\u05E1\u05D8", "\u05D9\u05E9 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05E4\u05E8\u05D5\u05D9\u05E7\u05D8", "Ooops", "\u05D4\u05E4\u05E2\u05DC\u05EA \u05D0\u05E9\u05E3 \u05D4\u05D8\u05E7\u05E1\u05D8...", "\u05E4\u05E8\u05D5\u05D9\u05E7\u05D8 \u05E0\u05D5\u05DB\u05D7\u05D9 :", "\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0 \u05D1\u05DE\u05E9\u05D0\u05D1... ", "\u05D1\u05E8\u05D5\u05DB\u05D9\u05DD \u05D4\u05D1\u05D0\u05D9\u05DD \u05DC\u05D0\u05E9\u05E3 \u05D4\u05D8\u05E7\u05E1\u05D8", "\u05D0\u05E9\u05E3 \u05D6\u05D4 \u05D9\u05E1\u05D9\u05D9\u05E2 \u05D1\u05D9\u05E6\u05D9\u05E8\u05EA \u05D9\u05D9\u05E9\u05D5\u05DD \u05D7\u05D9\u05E4\u05D5\u05E9 \u05D1\u05D0\u05DE\u05E6\u05E2\u05D5\u05EA API \u05D8\u05E7\u05E1\u05D8. \u05D4\u05D0\u05E9\u05E3 \u05D9\u05D1\u05E7\u05E9 \u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05DE\u05E1\u05D5\u05D9\u05D9\u05DE\u05D9\u05DD \u05DB\u05D3\u05D9 \u05DC\u05D1\u05E0\u05D5\u05EA \u05D0\u05EA \u05D4\u05D9\u05D9\u05E9\u05D5\u05DD.\n\n\u05DC\u05D4\u05DE\u05E9\u05DA \u05D4\u05E7\u05E9 \u05E2\u05DC '\u05D4\u05D1\u05D0'", "\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0", "\u05E1\u05D9\u05DB\u05D5\u05DD", "\u05EA\u05D9\u05D0\u05D5\u05E8 \u05D7\u05D9\u05E4\u05D5\u05E9 \u05D4\u05D8\u05E7\u05E1\u05D8 \u05D4\u05E1\u05EA\u05D9\u05D9\u05DD.", "\n\n\u05D9\u05D9\u05D5\u05D5\u05E6\u05E8\u05D5 \u05D1\u05E1\u05E4\u05E8\u05D9\u05D9\u05D4 \u05E9\u05DC\u05D4\u05DC\u05DF: \n\n", 
        "\n\n\n\u05D9\u05E9 \u05DC\u05D4\u05E7\u05D9\u05E9 \u05E2\u05DC '\u05E1\u05D9\u05D5\u05DD' \u05DB\u05D3\u05D9 \u05DC\u05D9\u05E6\u05D5\u05E8 \u05D0\u05D5\u05EA\u05DD", "\n\u05E7\u05D1\u05E6\u05D9\u05DD: ", "\u05DE\u05D7\u05D5\u05DC\u05DC \u05E7\u05D5\u05D3 !", "\u05D7\u05E1\u05E8\u05D9\u05DD \u05DE\u05E1\u05E4\u05E8 \u05E4\u05E8\u05DE\u05D8\u05E8\u05D9\u05DD, \u05D9\u05E9 \u05DC\u05D7\u05D6\u05D5\u05E8 \u05D0\u05D7\u05D5\u05E8\u05D4 \u05D5\u05DC\u05D1\u05D7\u05D5\u05E8 \u05D0\u05D5\u05EA\u05DD", "\u05E9\u05DD \u05D9\u05D9\u05E9\u05D5\u05DD", "\u05D4\u05DE\u05D9\u05E7\u05D5\u05DD \u05D5\u05E9\u05DD \u05D4\u05D9\u05D9\u05E9\u05D5\u05DD \u05DE\u05D0\u05D5\u05EA\u05D7\u05DC\u05D9\u05DD \u05E2\u05DC \u05D1\u05E1\u05D9\u05E1 \u05D1\u05E8\u05D9\u05E8\u05D5\u05EA \u05DE\u05D7\u05D3\u05DC \u05E9\u05DC \u05D4\u05E4\u05E8\u05D5\u05D9\u05E7\u05D8 \u05D4\u05E0\u05D5\u05DB\u05D7\u05D9. \u05D9\u05E9 \u05DC\u05E9\u05E0\u05D5\u05EA \u05E2\u05E8\u05DB\u05D9\u05DD \u05D0\u05DC\u05D4 \u05DB\u05D3\u05D9 \u05DC\u05D9\u05E6\u05D5\u05E8 \u05D9\u05D9\u05E9\u05D5\u05DD \u05D1\u05DE\u05D9\u05E7\u05D5\u05DD \u05D5\u05D1\u05E9\u05DD \u05D0\u05D7\u05E8\u05D9\u05DD. \u05E9\u05DD \u05D4\u05D9\u05D9\u05E9\u05D5\u05DD \u05D9\u05E9\u05DE\u05E9 \u05DB\u05EA\u05D7\u05D9\u05DC\u05D9\u05EA \u05E9\u05DC \u05DB\u05DC \u05D4\u05E7\u05D1\u05E6\u05D9\u05DD \u05D4\u05E0\u05D5\u05E6\u05E8\u05D9\u05DD. \u05DB\u05DC \u05D4\u05E7\u05D1\u05E6\u05D9\u05DD \u05E9\u05D9\u05D5\u05E6\u05E8 \u05D0\u05E9\u05E3 \u05D6\u05D4 \u05D9\u05DE\u05D5\u05E7\u05DE\u05D5 \u05D1\u05DE\u05D9\u05E7\u05D5\u05DD \u05E9\u05E6\u05D5\u05D9\u05D9\u05DF \u05DC\u05D4\u05DC\u05DF.", 
        "\u05E9\u05DD \u05E1\u05E4\u05E8\u05D9\u05D9\u05D4:", "\u05E2\u05D9&\u05D5\u05DF...", "\u05D4\u05D7\u05D9\u05E4\u05D5\u05E9 \u05E9\u05DC\u05D9", "\u05D7\u05D9\u05D1\u05D5\u05E8", "\u05D7\u05D3\u05E9...", "\u05E2\u05E8\u05D9\u05DB\u05D4...", "\u05DE\u05E0\u05D4\u05DC \u05D4\u05EA\u05E7\u05DF", "\u05E9\u05DD \u05DE\u05E9\u05EA\u05DE\u05E9", "URL", "\u05D7\u05D9\u05D1\u05D5\u05E8:", "\u05D9\u05E9 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05D1\u05D7\u05D9\u05D1\u05D5\u05E8 \u05D4\u05E9\u05DE\u05D9 \u05D4\u05E4\u05D5\u05E0\u05D4 \u05DC\u05DE\u05E1\u05D3 \u05D4\u05E0\u05EA\u05D5\u05E0\u05D9\u05DD \u05D1\u05D5 \u05EA\u05EA\u05D1\u05E6\u05E2 \u05D4\u05E4\u05E8\u05D9\u05E1\u05D4.", "\u05D8\u05D1\u05DC\u05D4 \u05D5\u05E2\u05DE\u05D5\u05D3\u05EA \u05D7\u05D9\u05E4\u05D5\u05E9", "\u05E9\u05DD \u05D8\u05D1\u05DC\u05D4:", "\u05E9\u05DD \u05E2\u05DE\u05D5\u05D3\u05D4:", "\u05D9\u05E9 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05D8\u05D1\u05DC\u05D4 \u05D0\u05D7\u05EA \u05D1\u05D4 \u05E8\u05D5\u05E6\u05D9\u05DD \u05DC\u05D1\u05E6\u05E2 \u05D7\u05D9\u05E4\u05D5\u05E9, \u05D5\u05D0\u05D6 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05E2\u05DE\u05D5\u05D3\u05D4 \u05D0\u05D7\u05EA \u05E9\u05D1\u05D4 \u05E8\u05D5\u05E6\u05D9\u05DD \u05DC\u05D9\u05E6\u05D5\u05E8 \u05D0\u05D9\u05E0\u05D3\u05E7\u05E1 CONTEXT \u05D5\u05DC\u05D1\u05E6\u05E2 \u05D1\u05D4 \u05D7\u05D9\u05E4\u05D5\u05E9 , \u05DB\u05DA \u05E9\u05D9\u05D5\u05E6\u05D2\u05D5 \u05E8\u05E7 \u05D4\u05E2\u05DE\u05D5\u05D3\u05D5\u05EA \u05D4\u05E8\u05DC\u05D1\u05E0\u05D8\u05D9\u05D5\u05EA \u05DC\u05D7\u05D9\u05E4\u05D5\u05E9. \u05D4\u05DF \u05D7\u05D9\u05D9\u05D1\u05D5\u05EA \u05DC\u05D4\u05D9\u05D5\u05EA \u05DE\u05E1\u05D5\u05D2: VARCHAR2, BLOB, CLOB, BFILE.", "\u05D4\u05E6\u05D2 \u05E2\u05DE\u05D5\u05D3\u05D5\u05EA", 
        "\u05D9\u05E9 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05E2\u05DE\u05D5\u05D3\u05D5\u05EA \u05DC\u05EA\u05E6\u05D5\u05D2\u05D4 \u05D1\u05D3\u05E3 \u05D4\u05D7\u05D9\u05E4\u05D5\u05E9", "\u05E2\u05DE\u05D5\u05D3\u05D5\u05EA \u05D6\u05DE\u05D9\u05E0\u05D5\u05EA:", "\u05E2\u05DE\u05D5\u05D3\u05D5\u05EA \u05E9\u05E0\u05D1\u05D7\u05E8\u05D5:", "\u05D3\u05E3 \u05D4\u05EA\u05D0\u05DE\u05D4 \u05D0\u05D9\u05E9\u05D9\u05EA \u05E9\u05DC \u05D7\u05D9\u05E4\u05D5\u05E9", "\u05D9\u05E9 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05D0\u05EA \u05DE\u05E1\u05E4\u05E8 \u05D4\u05E4\u05E8\u05D9\u05D8\u05D9\u05DD \u05E9\u05D9\u05D5\u05E6\u05D2\u05D5 \u05D1\u05DB\u05DC \u05D3\u05E3 \u05EA\u05D5\u05E6\u05D0\u05D5\u05EA \u05D7\u05D9\u05E4\u05D5\u05E9, \u05D5\u05D0\u05D6 \u05DC\u05D1\u05D7\u05D5\u05E8 \u05D0\u05EA \u05D4\u05E1\u05D5\u05D2\u05D9\u05DD \u05E9\u05DC '\u05E9\u05D9\u05E8\u05D5\u05EA \u05DE\u05E1\u05DE\u05DA \u05D8\u05E7\u05E1\u05D8' \u05D0\u05E9\u05E8 \u05D9\u05E9\u05D5\u05D9\u05D9\u05DB\u05D5 \u05DC\u05D9\u05D9\u05E9\u05D5\u05DD \u05D4\u05D7\u05D9\u05E4\u05D5\u05E9.", "\u05E9\u05D9\u05E8\u05D5\u05EA\u05D9 \u05DE\u05E1\u05DE\u05DA \u05D8\u05E7\u05E1\u05D8:", "\u05DE\u05E1\u05E4\u05E8 \u05E4\u05E8\u05D9\u05D8\u05D9\u05DD \u05DC\u05D3\u05E3:", "\u05D6\u05D9\u05E7\u05D4", 
        "\u05D4\u05D3\u05D2\u05E9\u05D4", "\u05E0\u05D5\u05E9\u05D0", "Gist", "\u05EA\u05D1\u05E0\u05D9\u05EA \u05D5\u05E1\u05D5\u05D2", "\u05D1\u05D7\u05E8 \u05D0\u05EA \u05EA\u05D1\u05E0\u05D9\u05EA \u05D4\u05DE\u05E1\u05DE\u05DA \u05D1\u05D5 \u05D1\u05E8\u05E6\u05D5\u05E0\u05DA \u05DC\u05D7\u05E4\u05E9, \u05D5\u05DB\u05DF \u05D1\u05D7\u05E8 \u05D0\u05EA \u05E1\u05D5\u05D2 \u05E7\u05D5\u05D1\u05E5 \u05D4\u05DE\u05E7\u05D5\u05E8 \u05D0\u05D5\u05EA\u05D5 \u05D1\u05E8\u05E6\u05D5\u05E0\u05DA \u05DC\u05D9\u05E6\u05D5\u05E8.", "\u05EA\u05D1\u05E0\u05D9\u05EA \u05DE\u05E1\u05DE\u05DA:", 
        "\u05E1\u05D5\u05D2 \u05DE\u05E7\u05D5\u05E8:", "JSP", "psp", "html", "\u05D1\u05D9\u05E0\u05D0\u05E8\u05D9", "\u05D8\u05E7\u05E1\u05D8", "\u05D7\u05D9\u05D1\u05D5\u05E8 \u05D1\u05DC\u05EA\u05D9 \u05EA\u05E7\u05E3 \u05DC\u05DE\u05E1\u05D3 \u05E0\u05EA\u05D5\u05E0\u05D9\u05DD", "\u05D7\u05D9\u05E4\u05D5\u05E9 \u05D0\u05D7\u05E8:", "\u05E0\u05D9\u05E7\u05D5\u05D3", "\u05E9\u05D9\u05E8\u05D5\u05EA\u05D9 \u05DE\u05E1\u05DE\u05DA", "\u05D7\u05D9\u05E4\u05D5\u05E9 \u05D8\u05E7\u05E1\u05D8", "\u05E0\u05D5\u05E9\u05D0\u05D9 \u05D4\u05DE\u05E1\u05DE\u05DA", "50 \u05E0\u05D5\u05E9\u05D0\u05D9 \u05DE\u05E1\u05DE\u05DA \u05D4\u05E9\u05DB\u05D9\u05D7\u05D9\u05DD \u05D1\u05D9\u05D5\u05EA\u05E8", "\u05E9\u05DD \u05E0\u05D5\u05E9\u05D0", "\u05DE\u05E9\u05E7\u05DC \u05E0\u05D5\u05E9\u05D0", 
        "\u05D4\u05E7\u05D5\u05D3\u05DD", "\u05D4\u05D1\u05D0", "\u05D7\u05D9\u05E4\u05D5\u05E9", "\u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05E4\u05EA\u05D5\u05D7 \u05D0\u05EA \u05D4\u05E7\u05D5\u05D1\u05E5!", "\u05EA\u05D5\u05E6\u05D0\u05D5\u05EA", "\u05D4\u05EA\u05D0\u05DE\u05D5\u05EA", "\u05DC\u05D0 \u05E0\u05DE\u05E6\u05D0\u05D4 \u05D4\u05EA\u05D0\u05DE\u05D4", "HTML", "\u05E9\u05D2\u05D9\u05D0\u05EA \u05E7\u05DC\u05D8", "\u05E9\u05DD \u05E1\u05E4\u05E8\u05D9\u05D9\u05D4 \u05D1\u05DC\u05EA\u05D9 \u05EA\u05E7\u05E3, \u05DC\u05D0 \u05E0\u05D9\u05EA\u05DF \u05DC\u05D9\u05E6\u05D5\u05E8 \u05E7\u05D1\u05E6\u05D9\u05DD"
    };
    /**
     * Package-private and with no initializer, so it is still null when the static block below
     * first runs.
     */
    static Class resourceClass;

    // Loads the bundle of the base Resource class, cached in resourceClass.
    static 
    {
        // The null check means the lookup by name happens only when the field is unset, which is
        // always the case on first initialization.
        if(resourceClass == null)
            resourceClass = class$("oracle.text.wizards.textsearch.Resource");
        // getBundle looks up the base name for the default locale and falls back toward the base
        // bundle. The cast requires the result to be an ArrayResourceBundle, or a
        // ClassCastException aborts class initialization and every later use of this class fails.
        resources = (ArrayResourceBundle)ResourceBundle.getBundle(resourceClass.getName());
    }
}
