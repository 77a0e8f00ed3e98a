/*
 * Supplies Slovak text for the text-search wizard as a resource bundle whose entries are looked up
 * by integer position rather than by key. The bundle machinery reads the contents array when this
 * class is itself chosen as a bundle instance. The static helpers instead go through a separate
 * bundle, obtained once at class initialization from the base name of the Resource class and the
 * default locale. Each public int constant is an index into that array, so constants and array
 * entries must stay in the same order. The format helpers fetch a string by index and fill its
 * MessageFormat placeholders, substituting "(null)" for null arguments.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Extends ArrayResourceBundle, so instances expose their strings through getContents; the static
 * members below work without creating an instance.
 */
public class Resource_sk extends ArrayResourceBundle {
  /**
   * Cached Class for the base bundle name; it is set the first time the resources initializer runs
   * and reused afterwards.
   */
  static Class resourceClass;

  /**
   * Resolves a class by its fully qualified name and turns a ClassNotFoundException into
   * NoClassDefFoundError, an unchecked Error. That lets it be called from a static field
   * initializer, which may not throw checked exceptions.
   */
  static Class loadClass(String class_name) {
    Class c;
    try {
      c = Class.forName(class_name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return c;
  }

  /**
   * Built once during class initialization. getBundle picks the bundle for the default locale
   * under the base name of the Resource class, so the static accessors here may read a different
   * locale's array than this class's own contents. If the loaded bundle is not an
   * ArrayResourceBundle, the cast fails and class initialization fails with it.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle(((resourceClass == null) ? (resourceClass = loadClass("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName());

  /**
   * Index constants run from 0 to 72 without gaps, one per entry of the 73-entry contents array;
   * inserting or removing a string means shifting every later constant.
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
  /**
   * WIZARDERR and WIZARDERR3 come after HTM rather than beside WIZARDERR1 and WIZARDERR2, so their
   * strings sit at the end of the array.
   */
  public static final int WIZARDERR = 71;
  public static final int WIZARDERR3 = 72;
  /**
   * Each accessor passes its index straight to the matching lookup on the loaded bundle; no range
   * or type check is done here, so an index outside 0..72 is left to that bundle.
   */
  public static Object getObj(int n) { return resources.getObjectImpl(n); }
  public static String getString(int n) { return resources.getStringImpl(n); }
  public static char getChar(int n) { return resources.getCharImpl(n); }
  public static Integer getInteger(int n) { return resources.getIntegerImpl(n); }
  public static char getMnemonic(int n) { return resources.getMnemonicImpl(n); }
  public static KeyStroke getAccelerator(int n) { return resources.getAcceleratorImpl(n); }
  public static Icon getIcon(int n) { return resources.getIconImpl(n); }
  public static Image getImage(int n) { return resources.getImageImpl(n); }
  // nulls are shown as "(null)" while formatting, then put back into the caller's array
  public static String format(int n, Object[] p) { for (int i=0; i<p.length; i++) if (p[i]==null) p[i]=nullString; String s = MessageFormat.format(getString(n), p); for (int i=0; i<p.length; i++) if (p[i]==nullString) p[i]=null; return s; }
  /**
   * Wraps a single argument in a fresh one-element array, swapping null for "(null)". For a
   * pattern such as "Files: {0}" and a null argument the result is "Files: (null)". Unlike the
   * array overload, this never writes into caller-owned storage.
   */
  public static String format(int n, Object o1) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1 }); }
  /**
   * Same null substitution for two and three arguments. MessageFormat ignores arguments with no
   * matching {n} in the pattern, and returns a pattern with no placeholders or quotes unchanged.
   */
  public static String format(int n, Object o1, Object o2) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1, o2==null?nullString:o2 }); }
  public static String format(int n, Object o1, Object o2, Object o3) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1, o2==null?nullString:o2, o3==null?nullString:o3 }); }

  /**
   * Returns the shared static array itself, not a copy, so any change a caller makes to it is seen
   * by every later lookup.
   */
  protected Object[] getContents() { return contents; }
  /**
   * Text used in place of null arguments; the array overload restores nulls by identity comparison
   * with this exact String object.
   */
  private static final String nullString = "(null)";

  private static final Object[] contents = {

    "Sprievodca aplik\u00e1ciou na vyh\u013ead\u00e1vanie textu",
    "Vyberte projekt",
    "Teda!",
    "Vyvola\u0165 sprievodcu aplik\u00e1ciou na vyh\u013ead\u00e1vanie textu...",
    "Aktu\u00e1lny projekt: ",
    "nena\u0161lo sa v zdroji...",
    "V\u00edta v\u00e1s sprievodca aplik\u00e1ciou na vyh\u013ead\u00e1vanie textu",
    "Pomocou tohto sprievodcu vytvor\u00edte aplik\u00e1ciu na vyh\u013ead\u00e1vanie pomocou textov\u00fdch rozhran\u00ed API. Zobrazia sa pritom v\u00fdzvy na zadanie niektor\u00fdch inform\u00e1ci\u00ed t\u00fdkaj\u00facich sa vytvorenia aplik\u00e1cie.\n\nAk chcete pokra\u010dova\u0165, kliknite na tla\u010didlo \u010ealej",
    "Nena\u0161lo sa",
    "sumariz\u00e1cia",
    "Dokon\u010dili ste spresnenie vyh\u013ead\u00e1vania textu.",
    "\n\nsa vytvor\u00ed v nasledovnom adres\u00e1ri: \n\n",
    "\n\n\nAk ich chcete vygenerova\u0165, kliknite na tla\u010didlo Dokon\u010di\u0165",
    "\nS\u00fabory: ",
    "Prebieha generovanie k\u00f3du!",
    "Ch\u00fdba nieko\u013eko parametrov. Vr\u00e1\u0165te sa sp\u00e4\u0165 a dokon\u010dite v\u00fdber",
    "N\u00e1zov aplik\u00e1cie",
    "Miesto a n\u00e1zov aplik\u00e1cie je inicializovan\u00e9 na z\u00e1klade predvolen\u00fdch hodn\u00f4t pre aktu\u00e1lny projekt. Ak chcete vytvori\u0165 aplik\u00e1ciu na inom mieste alebo s in\u00fdm n\u00e1zvom, zme\u0148te tieto hodnoty. N\u00e1zov aplik\u00e1cie sa pou\u017eije ako prefix pre v\u0161etky vytvoren\u00e9 s\u00fabory. V\u0161etky s\u00fabory vytvoren\u00e9 pomocou tohto sprievodcu sa ulo\u017eia na ni\u017e\u0161ie uveden\u00e9 miesto.",
    "N\u00e1zov adres\u00e1ra:",
    "Preh\u013ead\u00e1&va\u0165...",
    "mysearch",
    "Pripojenie",
    "Nov\u00fd...",
    "\u00dapravy...",
    "Ovl\u00e1da\u010d",
    "Meno pou\u017e\u00edvate\u013ea",
    "URL",
    "Pripojenie:",
    "Vyberte pripojenie s n\u00e1zvom odkazuj\u00facim na datab\u00e1zu, ktor\u00fa chcete zavies\u0165.",
    "Tabu\u013eka a st\u013apec na vyh\u013ead\u00e1vanie",
    "N\u00e1zov tabu\u013eky:",
    "N\u00e1zov st\u013apca:",
    "Vyberte tabu\u013eku, ktor\u00fa chcete preh\u013ead\u00e1va\u0165. Potom vyberte jeden st\u013apec na vytvorenie indexu CONTEXT a na vyh\u013ead\u00e1vanie, aby sa zobrazili len st\u013apce s mo\u017enos\u0165ou vyh\u013ead\u00e1vania. St\u013apce musia by\u0165 nasledovn\u00e9ho typu: VARCHAR2, BLOB, CLOB, BFILE.",
    "Zobrazen\u00e9 st\u013apce",
    "Vyberte st\u013apce, ktor\u00e9 chcete zobrazi\u0165 na str\u00e1nke vyh\u013ead\u00e1vania.",
    "Dostupn\u00e9 st\u013apce:",
    "Vybran\u00e9 st\u013apce:",
    "Prisp\u00f4sobi\u0165 str\u00e1nku vyh\u013ead\u00e1vania",
    "Zadajte po\u010det polo\u017eiek, ktor\u00e9 chcete zobrazi\u0165 na str\u00e1nke v\u00fdsledkov vyh\u013ead\u00e1vania a vyberte typy pre slu\u017ebu vytv\u00e1rania textov\u00fdch dokumentov, ktor\u00e9 chcete pou\u017ei\u0165 v aplik\u00e1cii na vyh\u013ead\u00e1vanie.",
    "Slu\u017eby vytv\u00e1rania textov\u00fdch dokumentov:",
    "Po\u010det polo\u017eiek na str\u00e1nku:",
    "markup",
    "zv\u00fdrazni\u0165",
    "T\u00e9ma",
    "podstata",
    "Form\u00e1t a typ",
    "Vyberte form\u00e1t dokumentu na vyh\u013eadanie a vyberte tie\u017e typ zdrojov\u00e9ho s\u00faboru, ktor\u00fd chcete vytvori\u0165.",
    "Form\u00e1t dokumentu:",
    "Typ zdroja:",
    "JSP",
    "PSP",
    "HTML",
    "Bin\u00e1rne",
    "Text",
    "Neplatn\u00e9 datab\u00e1zov\u00e9 pripojenie",
    "Vyh\u013eada\u0165:",
    "Sk\u00f3re",
    "Slu\u017eby vytv\u00e1rania dokumentov",
    "Vyh\u013eadanie textu",
    "T\u00e9my dokumentu",
    "50 NAJ t\u00e9m dokumentu",
    "N\u00e1zov t\u00e9my",
    "V\u00fdznam t\u00e9my",
    "Sp\u00e4\u0165",
    "\u010ealej",
    "H\u013eada\u0165",
    "S\u00fabor nemo\u017eno otvori\u0165!",
    "V\u00fdsledky",
    "zodpovedaj\u00face hodnoty",
    "Nena\u0161la sa zodpovedaj\u00faca hodnota",
    "HTML",
    "Chyba vstupnej hodnoty",
    "Neplatn\u00fd n\u00e1zov adres\u00e1ra. S\u00fabory nemo\u017eno vygenerova\u0165."
  };

}
