/*
 * Holds the Dutch text for the text search wizard as an array ordered by position, and offers
 * static lookups and message formatting keyed by an int index. The static block loads the bundle
 * named after the Resource base name for the default locale. Every static accessor and format call
 * reads through that shared bundle rather than straight from the contents array below, so the
 * locale decides which translation answers. getContents hands the array to the ArrayResourceBundle
 * base, which maps each int key to the entry at that position. For keys to reach the right text,
 * the int constants and the array order must stay in step.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Plays two roles: it is a bundle instance whose entries come from getContents, and a set of
 * static helpers over the shared resources bundle.
 */
public class Resource_nl extends ArrayResourceBundle
{
  /**
   * Marker that the format methods put in place of null arguments, so the produced text shows
   * (null) where a value was missing.
   */
  private static final String nullString = "(null)";

  /**
   * Loaded once at class initialization and shared by every static accessor; it holds whichever
   * ArrayResourceBundle subclass ResourceBundle.getBundle resolves for the Resource base name.
   */
  private static final ArrayResourceBundle resources;
  
  static
  {
    // getBundle uses the JVM default locale, so this may resolve to this Dutch class or to another
    // Resource variant. If no bundle is found, MissingResourceException is thrown; if the one
    // found is not an ArrayResourceBundle, the cast throws ClassCastException. Either failure
    // aborts class initialization, and every later use of this class then fails.
    resources =
      (ArrayResourceBundle) ResourceBundle.getBundle(Resource.class.getName());
  }
  
  /**
   * Keys are zero-based positions into contents: TEXTWIZARD_NAME is entry 0 and WIZARDERR3 is
   * entry 72, for 73 entries in all. Adding or reordering a constant without moving its string
   * shifts every later lookup onto the wrong text.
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
   * This accessor and the ones below pass the key unchanged to the matching Impl method of the
   * shared bundle. The value therefore comes from the bundle resolved for the locale, not
   * necessarily from this Dutch array.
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
   * Formats the pattern stored under key with MessageFormat, showing each null element as (null).
   * args must not be null, since reading its length would then throw NullPointerException. The
   * caller's array is edited in place and put back afterwards. For example, args {null, 5} becomes
   * {"(null)", 5} during formatting, so {0} renders as (null), and then returns to {null, 5}.
   */
  public static String format(int key, Object [] args)
  {
    // go thru' args array looking for null values
    int length = args.length;
    for (int i = 0; i < length; i++)
      if (args[i] == null)
        args[i] = nullString;
    // If MessageFormat throws here, for example on a malformed pattern, the restoring loop never
    // runs and the caller's array keeps the (null) markers.
    String s = MessageFormat.format(getString(key), args);
    // go thru' args array untamper any nulls it might
    // have tampered before exiting this method
    for (int i = 0; i < length; i++)
      if (args[i] == nullString)
        args[i] = null;
    return s;
  }

  /**
   * The fixed-arity overloads pass their values through a new varargs array, so they leave no
   * caller array to restore; each null value is shown as (null).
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
   * The three-argument form fills placeholders {0} to {2}; a pattern that needs more arguments
   * must use the array overload.
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return MessageFormat.format(getString(key), arg1 == null? nullString : arg1,
      arg2 == null? nullString : arg2, arg3 == null? nullString : arg3);
  }

  /**
   * Hook through which the ArrayResourceBundle base reads the entries. It returns the static array
   * itself, not a copy, so writing into the result changes the text for every later lookup through
   * this bundle.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
   private static final Object[] contents = {
    "Tekstwizard",                                                 // Resource.TEXTWIZARD_NAME
    "Selecteer een project.",                                      // Resource.WIZARDERR1
    "Oeps ",                                                       // Resource.WIZARDERR2
    "Tekstwizard oproepen...",                                     // Resource.INVOKE_TEXTWIZARD
    "Huidig project: ",                                            // Resource.CURRENT_PROJECT
    "niet gevonden in resource...",                                // Resource.NOT_FOUND
    "Welkom bij de tekstwizard",                                   // Resource.WELCOME_TITLE
    "Met deze wizard kunt u een zoekapplicatie aanmaken op basis van tekst-API's. U moet hiervoor enkele gegevens invoeren.\n\nKlik op 'Volgende' om door te gaan.",    // Resource.WELCOME_TEXT
    "niet gevonden",                                               // Resource.WELCOME_ERROR
    "Overzicht",                                                   // Resource.SUMMARY
    "U bent klaar met het beschrijven van de tekstzoekopdracht.",  // Resource.SUMMARY_TITLE
    "\n\nwordt aangemaakt in de volgende directory: \n\n",         // Resource.SUMMARY_TEXT
    "\n\n\nKlik op 'Voltooien' om deze te genereren.",             // Resource.SUMMARY_FINISH
    "\nBestanden: ",                                               // Resource.SUMMARY_FILE
    "Code wordt gegenereerd.",                                     // Resource.GENERATING_CODE
    "Er ontbreken parameters. Ga terug en maak een selectie.",     // Resource.SUMMARY_ERROR
    "Naam van applicatie",                                         // Resource.PANELONE_TITLE
    "De locatie en de applicatienaam worden ge\u00efnitialiseerd op basis van de standaardwaarden voor het huidige project. Wijzig deze waarden als u de applicatie op een andere locatie of onder een andere naam wilt aanmaken. De applicatienaam wordt gebruikt als prefix voor alle aangemaakte bestanden. Alle bestanden die door deze wizard worden aangemaakt, worden op de locatie geplaatst die u hieronder aangeeft.",// Resource.PANELONE_TEXT
    "Directorynaam:",                                              // Resource.DIRECTORY_NAME
    "Bla&deren...",                                                // Resource.BROWSER
    "mijnzoekopdracht",  // Resource.APPLICATION_NAME
    "Verbinding ",                                                 // Resource.PANELTWO_TITLE
    "Nieuw...",                                                    // Resource.BUTTON_NEW
    "Bewerken...",                                                 // Resource.BUTTON_EDIT
    "Driver",                                                      // Resource.LABEL_DRIVER
    "Gebruikersnaam",                                              // Resource.LABEL_USERNAME
    "URL",                                                         // Resource.LABEL_URL
    "Verbinding: ",                                                // Resource.LABEL_CONNECTION
    "Selecteer de benoemde verbinding die verwijst naar de database waarin u de applicatie wilt inzetten.", // Resource.MESSAGE_CONNECTION_PROMPT
    "Zoektabel en -kolom",                                         // Resource.PANELTHREE_TITLE
    "Tabelnaam:",                                                  // Resource.TABLE_NAME
    "Kolomnaam:",                                                  // Resource.COLUMN_NAME
    "Selecteer de tabel die u wilt doorzoeken. Selecteer vervolgens \u00e9\u00e9n kolom waarvoor u een index CONTEXT wilt aanmaken en een zoekopdracht wilt uitvoeren, zodat uitsluitend de doorzoekbare kolommen worden weergegeven. Deze moeten van het volgende type zijn: VARCHAR2, BLOB, CLOB, BFILE", // Resource.PANELTHREE_TEXT
    "Weergavekolommen",                                            // Resource.PANELFOUR_TITLE
    "Selecteer de kolommen die u op de zoekpagina wilt weergeven.", // Resource.PANELFOUR_TEXT
    "Beschikbare kolommen:",                                       // Resource.FROM_HEADER
    "Geselecteerde kolommen:",                                     // Resource.TO_HEADER
    "Zoekpagina aanpassen",                                        // Resource.PANELFIVE_TITLE
    "Voer het aantal items in dat per pagina met zoekresultaten moet worden weergegeven. Selecteer de soorten tekstdocumentservices die u op de zoekapplicatie wilt toepassen.", // Resource.PANELFIVE_TEXT
    "Tekstdocumentservices:",                                      // Resource.DOC_SERVICE
    "Aantal items per pagina:",                                    // Resource.ITEM_NUM
    "Opmaak",                                                      // Resource.MARKUP
    "Accenten",                                                    // Resource.HIGHLIGHT
    "Thema",                                                       // Resource.THEME
    "Essentie",                                                    // Resource.GIST
    "Indeling en type",                                            // Resource.PANELSIX_TITLE
    "Selecteer de indeling van het document waarnaar u zoekt en selecteer tevens het type bronbestand dat u wilt aanmaken.", // Resource.PANELSIX_TEXT
    "Documentindeling:",                                           // Resource.DOC_FORMAT
    "Brontype:",                                                   // Resource.SOURCE_TYPE
    "jsp",                                                         // Resource.JSP
    "psp ",                                                        // Resource.PSP
    "html",                                                        // Resource.HTML
    "binair ",                                                     // Resource.BINARY
    "tekst ",                                                      // Resource.TEXT
    "Ongeldige databaseverbinding",                                // Resource.CONNECTION_ERROR
    "Zoeken naar:",                                                // Resource.SEARCH_FOR
    "Score",                                      // Resource.SCORE
    "Documentservices",                                               // Resource.DOCU_SERVICE
    "Tekstzoekopdracht",                                                    // Resource.TEXT_SEARCH
    "Thema's van het document",                                                    // Resource.THEME_TITLE
    "De 50 voornaamste thema's van het document",                                               // Resource.DOCUMENT_THEMES
    "Naam van thema",                                                          // Resource.THEME_NAME
    "Gewicht van thema",                                                      // Resource.THEME_WEIGHT
    "vorige",                                                         // Resource.PREVIOUS
    "volgende",                                                             // Resource.NEXT
    "Zoeken",                                                           // Resource.SEARCH
    "Het bestand kan niet worden geopend.",               // Resource.FILE_NOT_OPEN
    "Resultaten",                                                   // Resource.RESULTS
    "overeenkomsten ",                                            // Resource.MATCH
    "Geen overeenkomst gevonden",                                           // Resource.NO_MATCH
    "HTML",                                                        // Resource.HTM
    "Invoerfout",                                                          // Resource.WIZARDERR
    "Ongeldige directorynaam. Bestanden kunnen niet worden gegenereerd."                       // Resource.WIZARDERR3
  };
}
