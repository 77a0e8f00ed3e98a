/*
 * Holds the Swedish strings of the text-search wizard as an array-backed resource bundle addressed
 * by int index. The public constants name the positions. The static getters read through a bundle
 * fetched once during class setup, under the base name of the Resource class and for the default
 * locale, and that bundle need not be this Swedish array. getContents exposes the array to the
 * bundle framework when this class is loaded as a bundle. The format overloads combine an indexed
 * string with arguments through MessageFormat, printing "(null)" for null values.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * As an ArrayResourceBundle subclass named with the _sv suffix, it can be returned by
 * ResourceBundle.getBundle for a Swedish locale. No accessor needs an instance, since each one is
 * static.
 */
public class Resource_sv extends ArrayResourceBundle {
  /**
   * Holds the Resource class once loaded; left null until the resources initializer first needs
   * it.
   */
  static Class resourceClass;

  /**
   * Helper for the resources initializer: a checked ClassNotFoundException cannot escape a static
   * initializer, so it is rethrown as NoClassDefFoundError carrying the same message.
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
   * The conditional fills resourceClass only while it is still null, so the base class is looked
   * up at most once. Its name, not this class's name, is passed to getBundle, which leaves locale
   * selection to the bundle framework. A missing base class surfaces here as NoClassDefFoundError
   * during initialization.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle(((resourceClass == null) ? (resourceClass = loadClass("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName());

  /**
   * Positions 0 through 72 map one-to-one onto the contents array below; the order of these
   * constants and of the strings must match exactly.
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
   * HTM and HTML point at separate entries, each holding its own string.
   */
  public static final int HTM = 70;
  public static final int WIZARDERR = 71;
  public static final int WIZARDERR3 = 72;
  public static Object getObj(int n) { return resources.getObjectImpl(n); }
  /**
   * getString is the lookup the format overloads build on; the other getters return the entry at
   * the same index as a char, Integer, mnemonic, KeyStroke, Icon or Image through the loaded
   * bundle.
   */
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
   * For one argument a fresh array is built, so a null becomes "(null)" only inside that array.
   * For example, the pattern "{0} found" with a null argument yields "(null) found".
   */
  public static String format(int n, Object o1) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1 }); }
  /**
   * The two- and three-argument forms apply the same rule to each argument; MessageFormat ignores
   * arguments beyond the highest {n} in the pattern.
   */
  public static String format(int n, Object o1, Object o2) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1, o2==null?nullString:o2 }); }
  public static String format(int n, Object o1, Object o2, Object o3) { return MessageFormat.format(getString(n), new Object[]{ o1==null?nullString:o1, o2==null?nullString:o2, o3==null?nullString:o3 }); }

  /**
   * Hands the bundle framework the static array directly; callers share it, so writing into it
   * would change what every later lookup returns.
   */
  protected Object[] getContents() { return contents; }
  /**
   * Kept as one constant object so the array overload of format can find its substitutions with ==
   * and set them back to null after formatting.
   */
  private static final String nullString = "(null)";

  /**
   * Swedish texts in constant order, 73 entries for indexes 0 to 72. For instance, SUMMARY_FILE =
   * 13 selects the fourteenth string, which begins with a newline.
   */
  private static final Object[] contents = {

    "Guiden Text",
    "V\u00e4lj ett projekt",
    "Ojd\u00e5",
    "Aktivera guiden Text...",
    "Aktuellt projekt : ",
    "finns inte i resurs...",
    "V\u00e4lkommen till guiden Text",
    "I den h\u00e4r guiden f\u00e5r du hj\u00e4lp att skapa en s\u00f6kapplikation med hj\u00e4lp av text-APIn. I guiden f\u00e5r du ange information som anv\u00e4nds till att skapa applikationen.\n\nForts\u00e4tt genom att klicka p\u00e5 N\u00e4sta",
    "finns inte",
    "Sammanfattning",
    "Du har slutf\u00f6rt beskrivningen av texts\u00f6kningen.",
    "\n\nkommer att skapas i f\u00f6ljande katalog: \n\n",
    "\n\n\nDu genererar dem genom att klicka p\u00e5 Slutf\u00f6r",
    "\nFiler: ",
    "Genererar kod !",
    "En del parametrar saknas, g\u00e5 tillbaka och ange dina val",
    "Applikationsnamn",
    "Plats och applikationsnamn initieras baserat p\u00e5 standardv\u00e4rdena f\u00f6r det aktuella projektet. \u00c4ndra de h\u00e4r v\u00e4rdena om du vill skapa applikationen p\u00e5 en annan plats eller med ett annat namn. Applikationsnamnet anv\u00e4nds som prefix f\u00f6r alla filer som skapas. Alla filer som skapas i guiden kommer att placeras p\u00e5 den plats du anger nedan.",
    "Katalognamn:",
    "Bl\u00e4&ddra...",
    "mins\u00f6kning",
    "Anslutning",
    "Ny...",
    "Redigera...",
    "Drivrutin",
    "Anv\u00e4ndarnamn",
    "URL",
    "Anslutning:",
    "Ange den namngivna anslutning som refererar till den databas du vill anv\u00e4nda.",
    "Tabell och kolumn f\u00f6r s\u00f6kning",
    "Tabellnamn:",
    "Kolumnnamn:",
    "Ange den tabell du vill s\u00f6ka i och ange sedean en kolumn du vill skapa CONTEXT-index f\u00f6r och s\u00f6ka i. Om endast s\u00f6kbara ska kolumner visas m\u00e5ste de ha f\u00f6ljande typer: VARCHAR2, BLOB, CLOB eller BFILE.",
    "Visa kolumner",
    "Ange de kolumner du vill visa p\u00e5 s\u00f6ksidan.",
    "Tillg\u00e4ngliga kolumner:",
    "Valda kolumner:",
    "Anpassa s\u00f6ksida",
    "Ange antalet objekt du vill visa per sida med s\u00f6kresultat och ange typerna f\u00f6r den textdokumenttj\u00e4nst du vill anv\u00e4nda i s\u00f6kapplikationen.",
    "Textdokumenttj\u00e4nster:",
    "Antal objekt per sida:",
    "M\u00e4rkord",
    "Markering",
    "Tema",
    "Sammandrag",
    "Format och typ",
    "Ange formatet f\u00f6r det dokument du vill s\u00f6ka i och v\u00e4lj den typ av k\u00e4llfil du vill skapa.",
    "Dokumentformat:",
    "K\u00e4lltyp:",
    "jsp",
    "psp",
    "html",
    "bin\u00e4r",
    "text",
    "Ogiltig databasanslutning",
    "S\u00f6k efter:",
    "Po\u00e4ng",
    "Dokumenttj\u00e4nster",
    "Texts\u00f6kning",
    "Teman i dokumentet",
    "De 50 viktigaste temana i dokumentet",
    "Temanamn",
    "Temavikt",
    "f\u00f6reg\u00e5ende",
    "n\u00e4sta",
    "S\u00f6k",
    "Det gick inte att \u00f6ppna filen!",
    "Resultat",
    "matchningar",
    "Ingen matchning hittades",
    "HTML",
    "Indatafel",
    "Ogiltigt katalognamn, det g\u00e5r inte att generera filerna"
  };

}
