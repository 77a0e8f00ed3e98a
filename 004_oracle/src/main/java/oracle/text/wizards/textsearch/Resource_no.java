/*
 * Holds the Norwegian text for the text search wizard as a positional array, with static lookup
 * and formatting helpers keyed by int index. A static initializer resolves the Resource bundle for
 * the JVM default locale once. All static getters and format overloads go through that shared
 * bundle, not through this class's own array, so which translation answers depends on the locale.
 * The base ArrayResourceBundle reads the entries through getContents and maps each int key to the
 * string at that index, so the constants and the array order must match.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Acts both as a bundle instance supplying entries through getContents and as static helpers over
 * the shared resources bundle.
 */
public class Resource_no extends ArrayResourceBundle
{
  /**
   * Text that replaces each null argument before MessageFormat runs, so missing values appear as
   * (null) in the output.
   */
  private static final String nullString = "(null)";

  /**
   * Single bundle shared by all static helpers, set during class initialization to whatever
   * ArrayResourceBundle subclass getBundle picks for the Resource base name.
   */
  private static final ArrayResourceBundle resources;
  
  static
  {
    // The lookup follows the default locale and may land on this Norwegian class or on another
    // Resource variant. A missing bundle throws MissingResourceException, and a bundle of another
    // type makes the cast throw ClassCastException. Either one stops class initialization, so
    // every later access to this class also fails.
    resources =
      (ArrayResourceBundle) ResourceBundle.getBundle(Resource.class.getName());
  }
  
  /**
   * Each constant is an index into contents, counting from 0 (TEXTWIZARD_NAME) to 72 (WIZARDERR3),
   * which gives 73 slots. Inserting or moving a constant without moving its string makes every
   * later key return the wrong text.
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
   * Like each helper below, this hands the key unchanged to the corresponding Impl method on the
   * shared bundle. The result is whatever the locale-resolved bundle stores, which need not be
   * this Norwegian array.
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
   * Runs MessageFormat on the pattern under key after swapping null elements for nullString. A
   * null array fails with NullPointerException on args.length. The swap is made in the caller's
   * own array and undone afterwards. For example, {null, "x"} is {"(null)", "x"} while the text is
   * built, so {0} reads (null), and it is {null, "x"} again on return.
   */
  public static String format(int key, Object [] args)
  {
    // go thru' args array looking for null values
    int length = args.length;
    for (int i = 0; i < length; i++)
      if (args[i] == null)
        args[i] = nullString;
    // If formatting throws, for instance on a malformed pattern, the method exits before the loop
    // below and the caller's array still holds the (null) markers.
    String s = MessageFormat.format(getString(key), args);
    // go thru' args array untamper any nulls it might
    // have tampered before exiting this method
    for (int i = 0; i < length; i++)
      if (args[i] == nullString)
        args[i] = null;
    return s;
  }

  /**
   * The one-, two- and three-value overloads give MessageFormat a fresh varargs array, so no
   * caller data is changed; each null value prints as (null).
   */
  public static String format(int key, Object arg1)
  {
    return MessageFormat.format(getString(key), arg1 == null? nullString : arg1);
  }

  public static String format(int key, Object arg1, Object arg2)
  {
    return MessageFormat.format(getString(key), arg1 == null? nullString : arg1,
      arg2 == null? nullString : arg2);
  }

  /**
   * Covers placeholders {0} to {2}; a pattern needing more values has to go through the array
   * overload.
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return MessageFormat.format(getString(key), arg1 == null? nullString : arg1,
      arg2 == null? nullString : arg2, arg3 == null? nullString : arg3);
  }

  /**
   * Base-class hook for the entries. It returns the static array itself rather than a copy, so
   * changing an element of the result alters what every later lookup through this bundle returns.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
   private static final Object[] contents = {
    "Veiviser for tekst",                                          // Resource.TEXTWIZARD_NAME
    "Velg et prosjekt",                                    // Resource.WIZARDERR1
    "Oppsann",                                                        // Resource.WIZARDERR2
    "Start veiviser for tekst...",                                  // Resource.INVOKE_TEXTWIZARD
    "Gjeldende prosjekt: ",                                             // Resource.CURRENT_PROJECT
    "ikke funnet i ressurs...",                                  // Resource.NOT_FOUND
    "Velkommen til veiviseren for tekst",                              // Resource.WELCOME_TITLE
    "Denne veiviseren hjelper deg med \u00e5 opprette en s\u00f8keapplikasjon ved hjelp av tekst-APIer. Denne veiviseren ber deg om litt informasjon for \u00e5 bygge applikasjonen.\n\nKlikk p\u00e5 Neste for \u00e5 fortsette",    // Resource.WELCOME_TEXT
    "ikke funnet",                                                  // Resource.WELCOME_ERROR
    "Sammendrag",                                                        // Resource.SUMMARY
    "Du har fullf\u00f8rt beskrivelsen av teksts\u00f8ket.",                          // Resource.SUMMARY_TITLE
    "\n\nopprettes i f\u00f8lgende katalog: \n\n",                 // Resource.SUMMARY_TEXT
    "\n\n\nKlikk p\u00e5 Fullf\u00f8r for \u00e5 generere dem",       // Resource.SUMMARY_FINISH
    "\nFiler: ",                                                // Resource.SUMMARY_FILE
    "Genererer kode",                                              // Resource.GENERATING_CODE
    "Mangler noen parametre. G\u00e5 tilbake og velg",// Resource.SUMMARY_ERROR
    "Applikasjonsnavn",                                                // Resource.PANELONE_TITLE
    "Plasseringen og applikasjonsnavnet initialiseres basert p\u00e5 standardverdier for gjeldende prosjekt. Du kan endre disse verdiene hvis du vil opprette applikasjonen p\u00e5 en annen plassering eller med et annet navn. Applikasjonsnavnet blir prefikset for alle filer som opprettes. Alle filene som opprettes av denne veiviseren, plasseres p\u00e5 det stedet du angir nedenfor.",// Resource.PANELONE_TEXT
    "Katalognavn:",                                                  // Resource.DIRECTORY_NAME
    "&Bla gjennom...",                                                     // Resource.BROWSER
    "mysearch",      // Resource.APPLICATION_NAME
    "Tilkobling",                                                    // Resource.PANELTWO_TITLE
    "Ny...",                                                     // Resource.BUTTON_NEW
    "Rediger...",                                                  // Resource.BUTTON_EDIT
    "Driver",                                                      // Resource.LABEL_DRIVER
    "Brukernavn",                                               // Resource.LABEL_USERNAME
    "URL",                                                         // Resource.LABEL_URL
    "Tilkobling:",                                                   // Resource.LABEL_CONNECTION
    "Velg den navngitte tilkoblingen som refererer til databasen som du vil utplassere til.", // Resource.MESSAGE_CONNECTION_PROMPT
    "S\u00f8k i tabell og kolonne",                                               // Resource.PANELTHREE_TITLE
    "Tabellnavn:",                                                  // Resource.TABLE_NAME
    "Kolonnenavn:",                                              // Resource.COLUMN_NAME
    "Velg en tabell du vil s\u00f8ke i. Velg deretter \u00e9n kolonne du vil opprette CONTEXT-temaindeks for og utf\u00f8re s\u00f8k i, slik at bare de s\u00f8kbare kolonnene vises. De m\u00e5 v\u00e6re av f\u00f8lgende typer: VARCHAR2, BLOB, CLOB, BFILE.", // Resource.PANELTHREE_TEXT
    "Vis kolonner",                                             // Resource.PANELFOUR_TITLE
    "Velg kolonnene du vil vise p\u00e5 s\u00f8kesiden.", // Resource.PANELFOUR_TEXT
    "Tilgjengelige kolonner:",                                             // Resource.FROM_HEADER
    "Valgte kolonner:",                                         // Resource.TO_HEADER
    "Tilpass s\u00f8keside",                            // Resource.PANELFIVE_TITLE
    "Angi antall elementer du vil vise per s\u00f8keresultatside, og velg de typene av tekstdokumenttjenesten du vil implementere for s\u00f8keapplikasjonen.", // Resource.PANELFIVE_TEXT
    "Tekstdokumenttjenester:",                                         // Resource.DOC_SERVICE
    "Antall elementer per side:",                                    // Resource.ITEM_NUM
    "Marker",                                                    // Resource.MARKUP
    "Uthev",                                                // Resource.HIGHLIGHT
    "Tema",                                                        // Resource.THEME
    "Kjerne",                                                        // Resource.GIST
    "Format og type",                                       // Resource.PANELSIX_TITLE
    "Velg formatet p\u00e5 dokumentet du vil s\u00f8ke i, og velg i tillegg typen p\u00e5 kildefilen du vil opprette.", // Resource.PANELSIX_TEXT
    "Dokumentformat:",                                             // Resource.DOC_FORMAT
    "Kildetype:",                                                // Resource.SOURCE_TYPE
    "jsp",                                                         // Resource.JSP
    "psp",                                                         // Resource.PSP
    "html",                                                        // Resource.HTML
    "bin\u00e6r",                                                      // Resource.BINARY
    "tekst",                                                         // Resource.TEXT
    "Ugyldig databasetilkobling",                                      // Resource.CONNECTION_ERROR
    "S\u00f8k etter:",                                                   // Resource.SEARCH_FOR
    "Poeng",                                      // Resource.SCORE
    "Dokumenttjenester",                                               // Resource.DOCU_SERVICE
    "Teksts\u00f8k",                                                    // Resource.TEXT_SEARCH
    "Dokumenttemaer",                                                    // Resource.THEME_TITLE
    "Topp 50 temaer for dokumentet",                                               // Resource.DOCUMENT_THEMES
    "Temanavn",                                                          // Resource.THEME_NAME
    "Temavekt",                                                      // Resource.THEME_WEIGHT
    "forrige",                                                         // Resource.PREVIOUS
    "neste",                                                             // Resource.NEXT
    "S\u00f8k",                                                           // Resource.SEARCH
    "Kan ikke \u00e5pne filen.",               // Resource.FILE_NOT_OPEN
    "Resultater",                                                   // Resource.RESULTS
    "treff",                                            // Resource.MATCH
    "Ingen treff",                                           // Resource.NO_MATCH
    "HTML",                                                        // Resource.HTM
    "Inndatafeil",                                                          // Resource.WIZARDERR
    "Ugyldig katalognavn. Filene kan ikke genereres"                       // Resource.WIZARDERR3
  };
}
