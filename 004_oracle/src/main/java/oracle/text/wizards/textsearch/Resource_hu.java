/*
 * Holds the Hungarian strings for the text-search wizard, indexed by the same public int constants
 * as the French table. getContents gives the positional array to the ArrayResourceBundle base. The
 * static accessors and format overloads instead go through a bundle resolved at class
 * initialization from the base name oracle.text.wizards.textsearch.Resource under the default
 * locale. As a result, calling them through this class or through Resource_fr returns the same
 * locale's text. The format overloads fill the looked-up pattern with MessageFormat and show null
 * arguments as "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Strings are found by array position only. Shifting one entry shifts the text every later
 * constant resolves to.
 */
public class Resource_hu extends ArrayResourceBundle {
    /**
     * Lazily cached Class for the base bundle, set by the resources initializer when still null.
     * Being package-private and mutable, it is visible to other classes in this package.
     */
    static Class resourceClass;
    /**
     * Text substituted for null format arguments. The array form of format compares against this
     * very object to restore the caller's nulls, so it must not be replaced by an equal but
     * separate string.
     */
    private static final String nullString = "(null)";

    /**
     * Wraps Class.forName and rethrows a missing class as NoClassDefFoundError with the original
     * message. This unchecked error is what allows the call inside the static initializer of
     * resources.
     */
    static Class loadClass(String className) {
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
       }
    }

// static accessors look up strings through the locale-resolved base bundle
static private final ArrayResourceBundle resources = (ArrayResourceBundle) ResourceBundle.getBundle((resourceClass == null ? (resourceClass = loadClass("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName()) ;
    /**
     * Each value is both the array index of its string and the lookup key for the accessors. The
     * numbering is contiguous from 0 to 72 and must stay aligned with contents and with the French
     * table.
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
     * Each getter passes the key to the bundle stored in resources. That bundle is picked once,
     * when this class initializes, for the default locale of that moment. Its type must be
     * ArrayResourceBundle or the initializer's cast fails.
     */
    public static Object getObj(int key) { return resources.getObjectImpl(key); }
    public static String getString(int key) { return resources.getStringImpl(key); }
    public static char getChar(int key) { return resources.getCharImpl(key); }
    public static Integer getInteger(int key) { return resources.getIntegerImpl(key); }
    public static char getMnemonic(int key) { return resources.getMnemonicImpl(key); }
    public static KeyStroke getAccelerator(int key) { return resources.getAcceleratorImpl(key); }
    public static Icon getIcon(int key) { return resources.getIconImpl(key); }
    public static Image getImage(int key) { return resources.getImageImpl(key); }

    /**
     * Array form: temporarily writes the marker into the caller's own array, formats, then
     * restores nulls. A null array throws NullPointerException. An empty one leaves argument
     * placeholders such as "{0}" printed literally.
     */
    public static String format(int key, Object[] args) {
       // Without this swap MessageFormat would render a null as "null". For example, args {null,
       // "x"} with a pattern such as "{0}/{1}" produce "(null)/x".
       for (int i = 0; i < args.length; i++)
          if (args[i] == null) args[i] = nullString;

       // An exception from MessageFormat here skips the restore loop, leaving the marker objects
       // in the caller's array.
       String result = MessageFormat.format(getString(key), args);

       // Restores by identity. A caller argument that is itself the interned literal "(null)"
       // cannot be told apart and is reset to null as well.
       for (int i = 0; i < args.length; i++)
          if (args[i] == nullString) args[i] = null;

       return result;
    }

    /**
     * Builds a new one-element array, leaving the caller's value untouched, and prints null as
     * "(null)".
     */
    public static String format(int key, Object a0) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0});
    }

    /**
     * Two-argument variant with the same null substitution, applied to each value separately.
     */
    public static String format(int key, Object a0, Object a1) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0, a1==null?nullString:a1});
    }

    /**
     * Three-argument variant. Placeholders above {2} in the pattern stay unfilled and appear
     * literally.
     */
    public static String format(int key, Object a0, Object a1, Object a2) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0, a1==null?nullString:a1, a2==null?nullString:a2});
    }

    /**
     * Hands the base class the shared static table, not a copy, so changing an element affects all
     * later lookups through this bundle.
     */
    protected Object[] getContents() {
        return contents;
    }
    /**
     * Order must match the constants, one string per index, each preceded by a comment naming its
     * constant. None of these entries contain braces or single quotes, so running one through
     * format returns the text as stored and any arguments go unused.
     */
    private static final Object contents[] = {

    //     TEXTWIZARD_NAME
      "Szöveg varázsló" ,
    //     WIZARDERR1
      "Válasszon egy projektet" ,
    //     WIZARDERR2
      "Hoppá" ,
    //     INVOKE_TEXTWIZARD
      "A Szöveg varázsló indítása..." ,
    //     CURRENT_PROJECT
      "Aktuális projekt : " ,
    //     NOT_FOUND
      "nem található az erőforrásban..." ,
    //     WELCOME_TITLE
      "Üdvözli a Szöveg varázsló" ,
    //     WELCOME_TEXT
      "A varázsló segítségével keresőalkalmazást készíthet szöveges API-k felhasználásával. A varázsló az alkalmazás elkészítéséhez kérdéseket fog feltenni.\n\nA folytatáshoz kattintson a Tovább gombra." ,
    //     WELCOME_ERROR
      "nem található" ,
    //     SUMMARY
      "Összefoglalás" ,
    //     SUMMARY_TITLE
      "A szöveges keresés tulajdonságainak megadása befejeződött." ,
    //     SUMMARY_TEXT
      "\n\na következő könyvtárba kerül a létrehozás után: \n" ,
    //     SUMMARY_FINISH
       "\n\n\nA létrehozáshoz kattintson a Befejezés gombra." ,
    //     SUMMARY_FILE
          "\nFájlok:" ,
    //     GENERATING_CODE
      "Kódgenerálás" ,
    //     SUMMARY_ERROR
      "Néhány paraméter hiányzik. Menjen vissza, és adja meg a megfelelőket." ,
    //     PANELONE_TITLE
      "Alkalmazás neve" ,
    //     PANELONE_TEXT
      "A könyvtárat és az alkalmazás nevét az aktuális projekt alapértelmezett beállításai határozzák meg. Ezeket módosítva megadhat másik könyvtárat vagy más alkalmazásnevet. Előtagként az alkalmazás neve fog szerepelni a létrehozott fájlok nevében. A varázsló az általa létrehozott összes fájlt az itt megadott könyvtárba menti." ,
    //     DIRECTORY_NAME
      "Könyvtár neve:" ,
    //     BROWSER
      "Talló&zás..." ,
    //     APPLICATION_NAME
      "mysearch" ,
    //     PANELTWO_TITLE
      "Kapcsolat" ,
    //     BUTTON_NEW
      "Új..." ,
    //     BUTTON_EDIT
      "Szerkesztés..." ,
    //     LABEL_DRIVER
      "Illesztőprogram" ,
    //     LABEL_USERNAME
      "Felhasználónév" ,
    //     LABEL_URL
      "URL" ,
    //     LABEL_CONNECTION
      "Kapcsolat:" ,
    //     MESSAGE_CONNECTION_PROMPT
      "Válassza ki azt a névvel azonosított kapcsolatot, amely az alkalmazás alapjául szolgáló adatbázisra mutat." ,
    //     PANELTHREE_TITLE
      "Keresés táblában és oszlopban" ,
    //     TABLE_NAME
      "Tábla neve:" ,
    //     COLUMN_NAME
      "Oszlop neve:" ,
    //     PANELTHREE_TEXT
      "Válasszon egy táblát a kereséshez, majd válasszon egy oszlopot, amelyhez CONTEXT (környezet) indexet szeretne létrehozni, és amelyben keresni szeretne; azaz csak azok a kereshető oszlopok legyenek láthatók, melyek típusa VARCHAR2, BLOB, CLOB, BFILE." ,
    //     PANELFOUR_TITLE
      "Megjelenítendő oszlopok" ,
    //     PANELFOUR_TEXT
      "Válassza ki a keresési oldalon megjelenítendő oszlopokat." ,
    //     FROM_HEADER
      "Választható oszlopok:" ,
    //     TO_HEADER
      "Kiválasztott oszlopok:" ,
    //     PANELFIVE_TITLE
      "Találati oldalak testreszabása" ,
    //     PANELFIVE_TEXT
      "Adja meg az egyes találati oldalakon megjelenítendő elemek számát, és válassza ki a szöveges dokumentum szolgáltatás azon típusait, amelyeket a keresőalkalmazásra alkalmazni szeretne." ,
    //     DOC_SERVICE
      "Szöveges dokumentum szolgáltatások :" ,
    //     ITEM_NUM
      "Elemek száma oldalanként:" ,
    //     MARKUP
      "Szövegformázó címke" ,
    //     HIGHLIGHT
      "Kiemelés" ,
    //     THEME
      "Téma" ,
    //     GIST
      "Kivonat" ,
    //     PANELSIX_TITLE
      "Formátum és típus" ,
    //     PANELSIX_TEXT
      "Válassza ki a keresendő dokumentum formátumát, valamint a létrehozandó forrásfájl típusát." ,
    //     DOC_FORMAT
      "Dokumentum formátuma :" ,
    //     SOURCE_TYPE
      "Forrás típusa:" ,
    //     JSP
      "jsp" ,
    //     PSP
      "psp" ,
    //     HTML
      "html" ,
    //     BINARY
      "bináris" ,
    //     TEXT
      "szöveg" ,
    //     CONNECTION_ERROR
      "Érvénytelen adatbázis-kapcsolat" , 
    //     SEARCH_FOR
      "Keresendő:" ,
    //     SCORE
      "Találati pontosság" ,
    //     DOCU_SERVICE
      "Dokumentum szolgáltatások" ,
    //     TEXT_SEARCH
      "Szöveges keresés" ,
    //     THEME_TITLE
      "A dokumentum témái" ,
    //     DOCUMENT_THEMES
      "Az 50 legkeresettebb dokumentumtéma" ,
    //     THEME_NAME
      "Téma neve" ,
    //     THEME_WEIGHT
      "Téma súlya" ,
    //     PREVIOUS
      "előző" ,
    //     NEXT
      "következő" ,
    //     SEARCH
      "Keresés" ,
    //     FILE_NOT_OPEN
      "A fájlt nem sikerült megnyitni." ,
    //     RESULTS
      "Keresés eredménye" ,
    //     MATCH
      "Feltételnek megfelelők" ,
    //     NO_MATCH
      "Nincs a feltételnek megfelelő" ,
    //     HTM
      "HTML" ,
    //     WIZARDERR
      "Beviteli hiba" ,
    //     WIZARDERR3
      "Érvénytelen könyvtárnév, a fájlokat nem lehet létrehozni."

   };
}
