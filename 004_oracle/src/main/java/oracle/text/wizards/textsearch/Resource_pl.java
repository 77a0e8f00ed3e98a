/*
 * Supplies the Polish text for the text search wizard as an array-backed resource bundle whose
 * entries are addressed by int keys instead of string keys. getContents hands the bundle machinery
 * the _contents array, and each public int constant is the position of one entry in it. The static
 * accessors do not read _contents directly. They delegate to one shared bundle that
 * ResourceBundle.getBundle resolves at class initialization from the base name
 * oracle.text.wizards.textsearch.Resource for the default locale, so they return Polish text only
 * when that locale selects this variant. The format overloads fetch a pattern by key and fill it
 * with MessageFormat, showing null arguments as "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Keeps the same keys, entry count and entry order as Resource_pt, so that one constant picks the
 * matching message in either language.
 */
public class Resource_pl extends ArrayResourceBundle {

  /**
   * Caches the Class of the base bundle. It starts null, and the initializer of resources fills it
   * on first use; after that, its name supplies the base name passed to getBundle.
   */
  static Class resourceClass;

  /**
   * Wraps Class.forName so it can run inside a static field initializer, which cannot throw the
   * checked ClassNotFoundException. A missing class surfaces instead as NoClassDefFoundError,
   * carrying only the original message.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      NoClassDefFoundError x = new NoClassDefFoundError(e.getMessage());
      throw x;
    }
  }
  
  /**
   * Placeholder substituted for null arguments by the format methods. The array overload also
   * recognizes it by identity (==) when putting the nulls back.
   */
  private static final String nullString = "(null)";

  /**
   * Resolved once, when the class is initialized. If no bundle exists for the base name, getBundle
   * throws MissingResourceException; if the resolved bundle is not an ArrayResourceBundle, the
   * cast fails. Either way class initialization fails, and none of the static accessors can be
   * used afterwards.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle(
  (resourceClass == null ? resourceClass = loadClass("oracle.text.wizards.textsearch.Resource") : resourceClass).getName());
  
  /**
   * Each key is the zero-based index of its text in _contents, so TEXTWIZARD_NAME = 0 selects
   * "Kreator tekstowy". Keys run from 0 to 72 without gaps, and inserting or removing an array
   * entry shifts every later message, so keys and entries must change together.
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
  /**
   * Keys 11 to 13 select fragments whose line breaks are part of the stored text; for example,
   * SUMMARY_TEXT begins and ends with two newlines, so trimming them changes the layout wherever
   * the fragment is shown.
   */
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
  /**
   * Keys 49 to 51 hold lowercase file-type words left untranslated, while HTM at 70 holds the
   * uppercase "HTML". The two are separate entries and are not interchangeable.
   */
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
  /**
   * The text for this key writes the number 50 into the message itself rather than taking it as a
   * format argument, so changing that count means editing the string here and in Resource_pt,
   * which holds the same figure.
   */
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
  /**
   * Highest key and the last entry in _contents, so the array holds 73 entries and any key above
   * 72 has no entry.
   */
  public static final int WIZARDERR3 = 72;

  /**
   * Returns the raw entry for a key from the shared, locale-resolved bundle. The typed getters
   * below only delegate in the same way, so any conversion they perform happens in the bundle, not
   * in this class.
   */
  public static Object getObj(int k) {
    return resources.getObjectImpl(k);
  }

  public static String getString(int k) {
    return resources.getStringImpl(k);
  }

  public static char getChar(int k) {
    return resources.getCharImpl(k);
  }

  public static Integer getInteger(int k) {
    return resources.getIntegerImpl(k);
  }

  public static char getMnemonic(int k) {
    return resources.getMnemonicImpl(k);
  }

  public static KeyStroke getAccelerator(int k) {
    return resources.getAcceleratorImpl(k);
  }

  public static Icon getIcon(int k) {
    return resources.getIconImpl(k);
  }

  public static Image getImage(int k) {
    return resources.getImageImpl(k);
  }

  /**
   * Fills the pattern for key k with MessageFormat. Nulls in the caller's array are swapped for
   * nullString before formatting and swapped back after, so the array is altered during the call
   * but ends holding its original nulls. For a pattern "{0} plików" and args {null}, the result is
   * "(null) plików". args itself must not be null, because its length is read first.
   */
  public static String format(int k, Object[] args) {
    for (int i = 0; i < args.length; i++)
      if (args[i] == null)
        args[i] = nullString;
    // Passes the caller's array directly as the argument list, which is why the nulls are replaced
    // in place and not in a copy.
    String retVal = MessageFormat.format(getString(k), args);
    // Restores by identity, so only slots holding this exact nullString instance go back to null.
    for (int i = 0; i < args.length; i++)
      if (args[i] == nullString)
        args[i] = null;
    return retVal;
  }
  /**
   * The fixed-arity variants put the substitute straight into the call and never modify caller
   * data. With arg0 null, a pattern "Plik {0}" yields "Plik (null)".
   */
  public static String format(int k, Object arg0) {
    return MessageFormat.format(getString(k), arg0 == null ? nullString : arg0);
  }
  /**
   * Each argument is checked on its own, so with arg0 "a" and arg1 null, "{0}/{1}" becomes
   * "a/(null)".
   */
  public static String format(int k, Object arg0, Object arg1) {
    return MessageFormat.format(getString(k), arg0 == null ? nullString : arg0, arg1 == null ? nullString : arg1);
  }
  public static String format(int k, Object arg0, Object arg1, Object arg2) {
    return MessageFormat.format(getString(k), 
      arg0 == null ? nullString : arg0, 
      arg1 == null ? nullString : arg1, 
      arg2 == null ? nullString : arg2);
  }

  /**
   * Hands the bundle base class the shared static array itself, not a copy, so its order has to
   * stay aligned with the key constants.
   */
  protected Object[] getContents() {
    return _contents;
  }

  /**
   * Entry i is the Polish text for the constant whose value is i, and the inline comments mark
   * each index and key name. Non-ASCII letters are written as Java unicode escapes, so the source
   * itself contains only ASCII.
   */
  private static final Object [] _contents = {
    // 0:
    "Kreator tekstowy"
    //TEXTWIZARD_NAME
    // 1:
    ,"Prosz\u0119 wybra\u0107 projekt"
    //WIZARDERR1
    // 2:
    ,"Niestety"
    //WIZARDERR2
    // 3:
    ,"Wywo\u0142aj Kreator tekstowy..."
    //INVOKE_TEXTWIZARD
    // 4:
    ,"Bie\u017c\u0105cy projekt: "
    //CURRENT_PROJECT
    // 5:
    ,"nie znaleziono w zasobie..."
    //NOT_FOUND
    // 6:
    ,"Witamy w Kreatorze tekstowym"
    //WELCOME_TITLE
    // 7:
    ,"Ten kreator pomaga utworzy\u0107, przy u\u017cyciu tekstowych interfejs\u00f3w API, aplikacj\u0119 s\u0142u\u017c\u0105c\u0105 do wyszukiwania. Trzeba b\u0119dzie poda\u0107 kilka informacji potrzebnych do utworzenia aplikacji.\n\nAby kontynuowa\u0107, prosz\u0119 nacisn\u0105\u0107 przycisk \"Dalej\"."
    //WELCOME_TEXT
    // 8:
    ,"nie znaleziono"
    //WELCOME_ERROR
    // 9:
    ,"Podsumowanie"
    //SUMMARY
    // 10:
    ,"Opisywanie wyszukiwania tekstowego zosta\u0142o uko\u0144czone."
    //SUMMARY_TITLE
    // 11:
    ,"\n\nzostan\u0105 utworzone w nast\u0119puj\u0105cym katalogu: \n\n"
    //SUMMARY_TEXT
    // 12:
    ,"\n\n\nAby wygenerowa\u0107, prosz\u0119 nacisn\u0105\u0107 przycisk \"Zako\u0144cz\""
    //SUMMARY_FINISH
    // 13:
    ,"\nPliki: "
    //SUMMARY_FILE
    // 14:
    ,"Generowanie kodu!"
    //GENERATING_CODE
    // 15:
    ,"Brak niekt\u00f3rych parametr\u00f3w; prosz\u0119 si\u0119 cofn\u0105\u0107 i dokona\u0107 wyboru"
    //SUMMARY_ERROR
    // 16:
    ,"Nazwa aplikacji"
    //PANELONE_TITLE
    // 17:
    ,"Lokalizacja i nazwa aplikacji s\u0105 zainicjalizowane na podstawie ustawie\u0144 domy\u015blnych bie\u017c\u0105cego projektu. Aby utworzy\u0107 aplikacj\u0119 w innej lokalizacji lub o innej nazwie, prosz\u0119 zmieni\u0107 te warto\u015bci. Nazwa aplikacji stanie si\u0119 prefiksem wszystkich tworzonych plik\u00f3w. Wszystkie pliki, utworzone za pomoc\u0105 tego kreatora, zostan\u0105 umieszczone w podanej poni\u017cej lokalizacji."
    //PANELONE_TEXT
    // 18:
    ,"Nazwa katalogu:"
    //DIRECTORY_NAME
    // 19:
    ,"Prze&gl\u0105daj..."
    //BROWSER
    // 20:
    ,"wyszukiwanie"
    //APPLICATION_NAME
    // 21:
    ,"Po\u0142\u0105czenie"
    //PANELTWO_TITLE
    // 22:
    ,"Nowy..."
    //BUTTON_NEW
    // 23:
    ,"Edytuj..."
    //BUTTON_EDIT
    // 24:
    ,"Program obs\u0142ugi"
    //LABEL_DRIVER
    // 25:
    ,"Nazwa u\u017cytkownika"
    //LABEL_USERNAME
    // 26:
    ,"URL"
    //LABEL_URL
    // 27:
    ,"Po\u0142\u0105czenie:"
    //LABEL_CONNECTION
    // 28:
    ,"Prosz\u0119 wybra\u0107 nazwane po\u0142\u0105czenie odnosz\u0105ce si\u0119 do bazy danych, kt\u00f3ra ma zosta\u0107 wdro\u017cona."
    //MESSAGE_CONNECTION_PROMPT
    // 29:
    ,"Tabela i kolumna wyszukiwania"
    //PANELTHREE_TITLE
    // 30:
    ,"Nazwa tabeli:"
    //TABLE_NAME
    // 31:
    ,"Nazwa kolumny:"
    //COLUMN_NAME
    // 32:
    ,"Prosz\u0119 wybra\u0107 jedn\u0105 tabel\u0119 do przeszukiwania, nast\u0119pnie wybra\u0107 jedn\u0105 kolumn\u0119, wg kt\u00f3rej ma zosta\u0107 utworzony indeks kontekstowy, po czym przeprowadzi\u0107 wyszukiwanie, tak \u017ce zostan\u0105 wy\u015bwietlone tylko mo\u017cliwe do przeszukiwania kolumny; musz\u0105 by\u0107 one nast\u0119puj\u0105cych typ\u00f3w: VARCHAR2, BLOB, CLOB lub BFILE."
    //PANELTHREE_TEXT
    // 33:
    ,"Wy\u015bwietlane kolumny"
    //PANELFOUR_TITLE
    // 34:
    ,"Prosz\u0119 wybra\u0107 kolumny, kt\u00f3re maj\u0105 by\u0107 wy\u015bwietlane na stronie wyszukiwania."
    //PANELFOUR_TEXT
    // 35:
    ,"Dost\u0119pne kolumny:"
    //FROM_HEADER
    // 36:
    ,"Wybrane kolumny:"
    //TO_HEADER
    // 37:
    ,"Strona dostosowywania wyszukiwania"
    //PANELFIVE_TITLE
    // 38:
    ,"Prosz\u0119 poda\u0107 liczb\u0119 element\u00f3w, kt\u00f3re maj\u0105 by\u0107 wy\u015bwietlane na stronie wynik\u00f3w wyszukiwania, oraz wybra\u0107 te typy us\u0142ugi dokument\u00f3w tekstowych, kt\u00f3re maj\u0105 by\u0107 zastosowane w aplikacji wyszukiwania."
    //PANELFIVE_TEXT
    // 39:
    ,"Us\u0142ugi dokument\u00f3w tekstowych:"
    //DOC_SERVICE
    // 40:
    ,"Liczba element\u00f3w na stronie:"
    //ITEM_NUM
    // 41:
    ,"Znacznik"
    //MARKUP
    // 42:
    ,"Wyr\u00f3\u017cnienie"
    //HIGHLIGHT
    // 43:
    ,"Tematyka"
    //THEME
    // 44:
    ,"Streszczenie"
    //GIST
    // 45:
    ,"Format i typ"
    //PANELSIX_TITLE
    // 46:
    ,"Prosz\u0119 wybra\u0107 format dokumentu, kt\u00f3ry ma by\u0107 szukany, oraz typ pliku \u017ar\u00f3d\u0142owego, kt\u00f3ry ma by\u0107 utworzony."
    //PANELSIX_TEXT
    // 47:
    ,"Format dokumentu:"
    //DOC_FORMAT
    // 48:
    ,"Typ \u017ar\u00f3d\u0142a:"
    //SOURCE_TYPE
    // 49:
    ,"jsp"
    //JSP
    // 50:
    ,"psp"
    //PSP
    // 51:
    ,"html"
    //HTML
    // 52:
    ,"binarny"
    //BINARY
    // 53:
    ,"tekst"
    //TEXT
    // 54:
    ,"Niepoprawne po\u0142\u0105czenie bazy danych"
    //CONNECTION_ERROR
    // 55:
    ,"Szukaj:"
    //SEARCH_FOR
    // 56:
    ,"Ocena"
    //SCORE
    // 57:
    ,"Us\u0142ugi dokumentowe"
    //DOCU_SERVICE
    // 58:
    ,"Wyszukiwanie tekstu"
    //TEXT_SEARCH
    // 59:
    ,"Tematy dokumentu"
    //THEME_TITLE
    // 60:
    ,"50 czo\u0142owych temat\u00f3w dokumentu"
    //DOCUMENT_THEMES
    // 61:
    ,"Nazwa tematu"
    //THEME_NAME
    // 62:
    ,"Waga tematu"
    //THEME_WEIGHT
    // 63:
    ,"wstecz"
    //PREVIOUS
    // 64:
    ,"dalej"
    //NEXT
    // 65:
    ,"Szukaj"
    //SEARCH
    // 66:
    ,"Nie uda\u0142o si\u0119 otworzy\u0107 pliku!"
    //FILE_NOT_OPEN
    // 67:
    ,"Wyniki"
    //RESULTS
    // 68:
    ,"jest zgodne z"
    //MATCH
    // 69:
    ,"Nie znaleziono zgodnych"
    //NO_MATCH
    // 70:
    ,"HTML"
    //HTM
    // 71:
    ,"B\u0142\u0105d wej\u015bcia"
    //WIZARDERR
    // 72:
    ,"Niepoprawna nazwa katalogu, nie mo\u017cna wygenerowa\u0107 plik\u00f3w" };

}
