/*
 * Serves the Greek-language text of the text search wizard as an ArrayResourceBundle whose entries
 * sit in one array and are addressed by the integer constants declared here. The static accessors
 * do not read this class's array directly. They go through a bundle loaded once during class
 * initialization by ResourceBundle.getBundle, using the base Resource class name and the default
 * locale, and delegate to that bundle's Impl methods. The format overloads look up a pattern by
 * index, fill it with MessageFormat, and print "(null)" wherever an argument is null.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * ResourceBundle lookup can load this class as the "el" variant of the Resource base name; its
 * only entries are the array that getContents hands to ArrayResourceBundle.
 */
public class Resource_el extends ArrayResourceBundle
{
  // Lazily resolved class of the base Resource bundle.
  static java.lang.Class resourceClass;
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so the method can be called from a
   * static field initializer, where checked exceptions are not allowed. A missing Resource class
   * then makes initialization of Resource_el fail with an Error carrying the original message.
   */
  static java.lang.Class classForName(java.lang.String className)
  {
    // Class.forName with one argument resolves through the class loader of Resource_el and
    // initializes the named class.
    try { return java.lang.Class.forName(className); }
    catch (java.lang.ClassNotFoundException e)
    { throw new java.lang.NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Placeholder printed for null arguments; the array form of format recognizes its own
   * substitutions by reference identity with this object, not by equals.
   */
  private static final String nullString = "(null)";

  /**
   * Runs during static initialization while resourceClass is still null, so the ternary takes the
   * resolving branch and caches the class before its name is passed to getBundle. Because
   * getBundle uses the default locale, the bundle returned may be this Greek variant or another
   * one. The cast throws ClassCastException if the result is not an ArrayResourceBundle, and a
   * MissingResourceException from getBundle aborts initialization of this class.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)ResourceBundle.getBundle(((resourceClass == null)?(
    resourceClass = classForName("oracle.text.wizards.textsearch.Resource")):
    resourceClass).getName());

  /**
   * Each constant is the position of its text in contents, so order matters: WELCOME_TITLE is 6
   * and selects the seventh entry. The constants run contiguously from 0 to 72, one per entry, so
   * inserting or removing an entry shifts the meaning of every later key.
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
   * Every accessor below passes the key unchanged to the loaded bundle's matching Impl method, so
   * the value comes from whichever locale variant getBundle chose, not necessarily from the Greek
   * array.
   */
  public static Object getObj(int key)
  {
    return resources.getObjectImpl(key);
  }
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }
  public static java.lang.Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
  public static javax.swing.KeyStroke getAccelerator(int key)
  {
    return resources.getAcceleratorImpl(key);
  }
  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
  public static java.awt.Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }
  /**
   * Replaces null elements of the caller's own array with nullString before formatting, then sets
   * back to null every element that is still that same object, so the array looks unchanged on a
   * normal return. For example, params {null, 3} with a pattern "{0}: {1}" yield "(null): 3" and
   * leave params as {null, 3}. A null params array throws NullPointerException at params.length.
   */
  public static String format(int index, Object[] params)
  {
    for (int i = 0; i < params.length; i++)
      if (params[i] == null)
        params[i] = nullString;

    // MessageFormat.format treats the looked-up string as a pattern: {n} placeholders are filled
    // from params by position, and any params the pattern never references are ignored.
    String result = MessageFormat.format(getString(index), params);

    for (int i = 0; i < params.length; i++)
      if (params[i] == nullString)
        params[i] = null;

    return result;
  }
  /**
   * The one-, two- and three-argument forms build a fresh array, so they substitute nullString
   * without touching anything the caller owns and need no restoring pass.
   */
  public static String format(int index, Object param1)
  {
    return MessageFormat.format(getString(index),
                                new Object[] { (param1 == null)?
                                               nullString:param1 });
  }
  public static String format(int index, Object param1, Object param2)
  {
    return MessageFormat.format(getString(index), new Object[] {
                                                  (param1 == null)?
                                                  nullString:param1,
                                                  (param2 == null)?
                                                  nullString:param2 });
  }
  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return MessageFormat.format(getString(index), new Object[] {
                                                  (param1 == null)?
                                                  nullString:param1,
                                                  (param2 == null)?
                                                  nullString:param2,
                                                  (param3 == null)?
                                                  nullString:param3 });
  }

  /**
   * Supplies the static array itself as this bundle's entries to the ArrayResourceBundle
   * superclass; the key constants above are indexes into it.
   */
  protected Object[] getContents() { return contents; }

  // Entries are indexed by the constants above.
  private static final Object[] contents = {
    //Wizard Name
    "Οδηγός κειμένου",
    "Επιλέξτε έργο",
    //Invoke Text Wizard Error title,
    "Ooops",
    "Κλήση του οδηγού για αναζήτηση κειμένου...",
    //Current Project
    "Τρέχον έργο :",
    //Selected project not found,
    "δεν βρέθηκε στον πόρο... ",
    //Text Wizard Title
    "Καλώς ήλθατε στον οδηγό για αναζήτηση κειμένου",
    //Text Wizard description
    "Ο οδηγός θα σας βοηθήσει να δημιουργήσετε μια εφαρμογή αναζήτησης που χρησιμοποιεί API κειμένου. Ο οδηγός θα σας ζητήσει ορισμένες πληροφορίες για να δημιουργήσει την εφαρμογή.\n\nΠατήστε Επόμενο για να συνεχίσετε",
    "δεν βρέθηκε",
    //Summary
    "Σύνοψη",
    "Έχετε ολοκληρώσει την περιγραφή της αναζήτησης κειμένου",
    //Summary message body
    "\n\nθα δημιουργηθεί μέσα στον ακόλουθο κατάλογο: \n\n",
    "\n\n\nΠατήστε Τέλος για να δημιουργηθούν",
    "\nΑρχεία:",
    //GENERATING PROGRESS MESSAGE
    "Δημιουργία κώδικα ! ",
    //Summary Error description
    "Λείπουν ορισμένες παράμετροι. Πρέπει να επιστρέψετε στην προηγούμενη σελίδα και να ορίσετε την επιλογή σας",
    //Application Name Page Title,
    "Όνομα εφαρμογής",
    //Application Name Page Instructions,
    "Η αρχικοποίηση της θέσης και του ονόματος της εφαρμογής έγινε βάσει των προεπιλογών για το τρέχον έργο. Αλλάξτε αυτές τις τιμές για να δημιουργήσετε την εφαρμογή σε άλλη θέση και με άλλο όνομα. Το όνομα της εφαρμογής θα χρησιμοποιηθεί ως πρόθεμα σε όλα τα αρχεία που θα δημιουργηθούν. Όλα τα αρχεία που θα δημιουργηθούν από τον οδηγό θα τοποθετηθούν στη θέση που θα ορίσετε παρακάτω.",
    //Directory Name label,
    "Όνομα καταλόγου:",
    "Ανα&ζήτηση...", "mysearch",
    "Σύνδεση",
    "Δημιουργία...",
    "Επεξεργασία...",
    "Πρόγραμμα οδήγησης",
    "Όνομα χρήστη",
    "Διεύθυνση τοποθεσίας",
    "Σύνδεση:",
    "Επιλέξτε το όνομα σύνδεσης που αναφέρεται στη βάση δεδομένων για την οποία θέλετε να αναπτυχθεί η εφαρμογή.",
    "Πίνακας και στήλη αναζήτησης",
    "Όνομα πίνακα:",
    "Όνομα στήλης:",
    "Επιλέξτε τον πίνακα στον οποίο θέλετε να γίνει αναζήτηση. Στη συνέχεια επιλέξτε τη στήλη βάσει της οποίας θέλετε να δημιουργηθεί το ευρετήριο CONTEXT και ενεργοποιήστε την αναζήτηση ώστε να εμφανίζονται μόνο οι στήλες δυνατής αναζήτησης. Ο τύπος τους πρέπει να είναι ένας από τους ακόλουθους: VARCHAR2, BLOB, CLOB, BFILE.",
    "Εμφάνιση στηλών",
    "Επιλέξτε τις στήλες που θέλετε να εμφανίζονται στη σελίδα αναζήτησης.",
    "Διαθέσιμες στήλες:",
    "Επιλεγμένες στήλες:",
    "Προσαρμοσμένη σελίδα αναζήτησης",
    "Καταχωρίστε τον αριθμό των στοιχείων που θέλετε να εμφανίζονται σε κάθε σελίδα αποτελεσμάτων της αναζήτησης και επιλέξτε τους τύπους υπηρεσιών για έγγραφα κειμένου τους οποίους θέλετε να χρησιμοποιεί η εφαρμογή αναζήτησης.",
    "Υπηρεσίες για έγγραφα κειμένου :",
    "Αριθμός στοιχείων ανά σελίδα :",
    "Σήμανση",
    "Επισήμανση", "Θέμα",
    "Κεντρική ιδέα",
    "Μορφή και τύπος",
    "Επιλέξτε τη μορφή του εγγράφου αναζήτησης καθώς και τον τύπο του αρχείου πηγαίου κώδικα που θέλετε να δημιουργήσετε.",
    "Μορφή εγγράφου :",
    "Τύπος προέλευσης:", "jsp",
    "psp", "html", "δυαδικό", "κείμενο",
    "Μη αποδεκτή σύνδεση σε βάση δεδομένων",
    "Αναζήτηση για:",
    "Βαθμός",
    "Υπηρεσίες εγγράφων",
    "Αναζήτηση κειμένου",
    "Θέματα εγγράφου",
    "Τα 50 πρώτα θέματα του εγγράφου",
    "Όνομα θέματος","Βαρύτητα θέματος", "προηγούμενο",
    "επόμενο", "Αναζήτηση",
    "Δεν ήταν δυνατό το άνοιγμα του αρχείου!",
    "Αποτελέσματα",
    "στοιχεία που πληρούν τα κριτήρια",
    "Δεν βρέθηκαν στοιχεία που να πληρούν τα κριτήρια",
    "HTML",
    //Document Error Title
    "Σφάλμα δεδομένων εισόδου",
    //Document Error Message
    "Μη αποδεκτό όνομα καταλόγου, η δημιουργία αρχείων δεν είναι δυνατή",
  };
}
