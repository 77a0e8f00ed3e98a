/*
 * Holds the Danish text of a text-search wizard as one positional Object array: page titles,
 * prompts, labels and error messages. It also offers static accessors that read entries by int
 * key. Each int constant is an index into contents, so the constants and the array must stay in
 * the same order, 0 to 72. The static helpers do not read this class's own array. They go through
 * a bundle obtained at class initialization from the base name of the Resource class, so which
 * language answers depends on the default locale. The format overloads fetch a pattern by key and
 * fill it with MessageFormat, printing null arguments as "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Supplies its entries through the overridden getContents as a positional array rather than as
 * string keys; callers read them through the public static methods below.
 */
public class Resource_da extends ArrayResourceBundle
{
  /**
   * Keys are array positions: TEXTWIZARD_NAME 0 selects the first entry of contents, WIZARDERR3 72
   * the last of its 73 entries. A new entry must be appended to contents with the next number, or
   * every later key shifts onto the wrong string.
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
   * Caches the Class of the base Resource bundle. It has no initializer and static fields
   * initialize in textual order, so it is still null when resources below is initialized, and that
   * initializer loads and stores it.
   */
  static Class resourceClass;
  private static final String nullString = "(null)";
  // Lookups go through the base Resource bundle for the current locale.
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle((resourceClass == null ? (Resource_da.resourceClass = Resource_da.loadClass("oracle.text.wizards.textsearch.Resource")) : resourceClass).getName());

  /**
   * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so the call can sit in a
   * static field initializer; thrown there, Resource_da fails to initialize.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Every getter forwards the key to the bundle held in resources. With a non-Danish default
   * locale, the answer comes from that locale's bundle, not from the contents array of this class.
   */
  public static Object getObj(int resourceKey)
  {
    return resources.getObjectImpl(resourceKey);
  }

  public static String getString(int resourceKey)
  {
    return resources.getStringImpl(resourceKey);
  }

  public static char getChar(int resourceKey)
  {
    return resources.getCharImpl(resourceKey);
  }

  public static Integer getInteger(int resourceKey)
  {
    return resources.getIntegerImpl(resourceKey);
  }

  public static char getMnemonic(int resourceKey)
  {
    return resources.getMnemonicImpl(resourceKey);
  }

  public static KeyStroke getAccelerator(int resourceKey)
  {
    return resources.getAcceleratorImpl(resourceKey);
  }

  public static Icon getIcon(int resourceKey)
  {
    return resources.getIconImpl(resourceKey);
  }

  public static Image getImage(int resourceKey)
  {
    return resources.getImageImpl(resourceKey);
  }

  /**
   * Null elements are swapped for the literal "(null)" before formatting and swapped back
   * afterwards, so the caller's array is changed only while MessageFormat runs. For example, a
   * pattern "{0} in {1}" with args {null, "x"} gives "(null) in x", and args[0] is null again on
   * return. A null array fails at args.length.
   */
  public static String format(int resourceKey, Object[] args)
  {
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) args[i] = "(null)";
    }
    String s = MessageFormat.format(getString(resourceKey), args);
    // The == test matches, by reference, the same interned literal the first loop wrote. If
    // getString or MessageFormat throws, this loop is skipped and the array keeps its "(null)"
    // entries.
    for (int i = 0; i < args.length; i++) {
      if (args[i] == "(null)") args[i] = null;
    }
    return s;
  }

  /**
   * The fixed-arity overloads build a fresh array, so no restore pass is needed and the caller's
   * values are untouched.
   */
  public static String format(int resourceKey, Object arg0)
  {
    return MessageFormat.format(getString(resourceKey), new Object[] { arg0 == null ? "(null)" : arg0 });
  }

  public static String format(int resourceKey, Object arg0, Object arg1)
  {
    return MessageFormat.format(getString(resourceKey), new Object[] { arg0 == null ? "(null)" : arg0, arg1 == null ? "(null)" : arg1 });
  }

  public static String format(int resourceKey, Object arg0, Object arg1, Object arg2)
  {
    return MessageFormat.format(getString(resourceKey), new Object[] { arg0 == null ? "(null)" : arg0, arg1 == null ? "(null)" : arg1, arg2 == null ? "(null)" : arg2 });
  }

  /**
   * Returns the static array itself, not a copy, which is what ties each constant above to the
   * entry at that position.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entries 0 to 72 in key order. When an entry is used as a format pattern, MessageFormat reads a
   * single apostrophe, such as the one in entry 7, as the start of quoted text, so it would not
   * appear in the output; a brace would likewise start an argument.
   */
  private static final Object[] contents = { "Guiden Tekst", "Vælg et projekt", "Ooops", "Kald Guiden Tekst...", "Aktuelt projekt: ", "blev ikke fundet i ressource...", "Velkommen til Guiden Tekst", "Denne guide hjælper dig med at oprette en søgeapplikation ved brug af tekst-API'er. Guiden beder dig om nogle oplysninger i forbindelse med opbygningen af applikationen.\n\nKlik på Næste for at fortsætte", "blev ikke fundet", "Oversigt", "Du har afsluttet beskrivelsen af teksts\u00f8gningen.", "\n\noprettes i følgende katalog: \n\n", "\n\n\nKlik på Udfør for at generere dem", "\nFiler: ", "Genererer kode!", "Der mangler nogle parametre, gå tilbage, og foretag dit valg", "Applikationsnavn", "Lokationen og applikationsnavnet er fra starten baseret på standarder for det aktuelle projekt. Udskift disse værdier for at oprette applikationen på en anden lokation eller med et andet navn. Applikationsnavnet bliver præfiks for alle oprettede filer. Alle filer, der oprettes af denne guide, placeres på den lokation, som du angiver nedenfor.", "Katalognavn:", "&Gennemse...", "mysearch", "Forbindelse", "Ny...", "Redigér...", "Driver", "Brugernavn", "URL", "Forbindelse:", "Vælg den navngivne forbindelse, der refererer til den database, som du vil distribuere til.", "Søgetabel og kolonne", "Tabelnavn:", "Kolonnenavn:", "Vælg én tabel, som du vil søge i. Vælg derefter én kolonne, som du vil oprette CONTEXT-indeks og søge i, så kun de kolonner, der kan søges i, vises. De skal være af følgende typer: VARCHAR2, BLOB, CLOB, BFILE.", "Vis kolonner", "Vælg de kolonner, som du vil have vist på søgesiden.", "Tilgængelige kolonner:", "Valgte kolonner:", "Tilpas søgeside", "Indtast det antal elementer, som du vil have vist pr. søgeresultatside, og vælg de typer tekstdokumentservices, som du vil anvende på din søgeapplikation.", "Tekstdokumentservices:", "Antal elementer pr. side:", "Markup", "Fremhæv", "Tema", "Gist", "Format og type", "Vælg det dokumentformat, som du vil søge i, vælg også den filtype, som du vil oprette.", "Dokumentformat:", "Kildetype:", "jsp", "psp", "html", "binær", "tekst", "Ugyldig databaseforbindelse", "Søg efter:", "Score", "Dokumentservices", "Teksts\u00f8gning", "Dokumentets temaer", "Dokumentets 50 hyppigst forekommende temaer", "Temanavn", "Vigtigheden af tema", "forrige", "næste", "Søg", "Filen kunne ikke åbnes!", "Resultater", "matchninger", "Ingen matchninger blev fundet", "HTML", "Inputfejl", "Ugyldigt katalognavn, filer kan ikke genereres" };
}
