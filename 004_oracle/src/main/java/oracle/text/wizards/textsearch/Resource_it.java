/*
 * Italian text for a text-search wizard, stored in one array whose positions are the integer key
 * constants declared at the end of the class. When the class loads, a static block asks
 * ResourceBundle for the bundle family based on oracle.text.wizards.textsearch.Resource in the
 * default locale and keeps it in a static field. Every static getter and format method reads from
 * that loaded bundle, not straight from this class's array. So a caller sees whichever locale
 * ResourceBundle chose, while this class supplies the Italian entries when that locale is picked.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_it extends ArrayResourceBundle
{
    /**
     * Set once by the static initializer; every static accessor dereferences it, so a failed
     * bundle lookup leaves the whole class unusable.
     */
    private static ArrayResourceBundle resources;
    /**
     * Caches the Class object of the base Resource class, filled in on first use by the static
     * initializer.
     */
    static Class cachedResourceClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called from the static initializer, which may not throw checked exceptions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each static getter passes the key straight to the matching Impl method of the loaded bundle;
     * the key is one of the int constants below, for example TEXTWIZARD_NAME = 0.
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

    // Null arguments are shown as "(null)" while formatting and restored afterwards.
    public static String format(int index, Object[] params)
    {
        for (int i = 0; i < params.length; i++)
            if (params[i] == null)
                params[i] = "(null)";
        // The pattern is the localized string at this key, with MessageFormat placeholders such as
        // {0} filled from params in order.
        String result = MessageFormat.format(getString(index), params);
        for (int i = 0; i < params.length; i++)
            if (params[i] == "(null)")
                params[i] = null;
        return result;
    }

    /**
     * The fixed-arity overloads build a fresh array, so the caller's arguments are never modified;
     * a null argument is printed as "(null)".
     */
    public static String format(int index, Object param1)
    {
        return MessageFormat.format(getString(index), new Object[] { param1 == null ? "(null)" : param1 });
    }

    public static String format(int index, Object param1, Object param2)
    {
        return MessageFormat.format(getString(index), new Object[] { param1 == null ? "(null)" : param1, param2 == null ? "(null)" : param2 });
    }

    public static String format(int index, Object param1, Object param2, Object param3)
    {
        return MessageFormat.format(getString(index), new Object[] { param1 == null ? "(null)" : param1, param2 == null ? "(null)" : param2, param3 == null ? "(null)" : param3 });
    }

    /**
     * Returns the shared static array itself, so every instance of this bundle reads the same
     * entries in the same order.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    private static final String nullString = "(null)";
    /**
     * Entry order is the key: entry n must match the constant whose value is n, for example
     * SUMMARY = 9 gives "Riepilogo" and PANELTWO_TITLE = 21 gives "Connessione". Inserting or
     * removing an entry shifts every later key, so the constants must be renumbered together with
     * it. Some texts appear at more than one index, for example "Riepilogo" at 9 and 44.
     */
    private static final Object[] contents = { "Text Wizard", "Selezionare un progetto", "Ooops", "Richiama Text Wizard...", "Progetto corrente: ", "non trovato nella risorsa...", "Benvenuti in Text Wizard", "Questa procedura guidata consente di creare un'applicazione di ricerca mediante API di testo. Tale procedura guidata richiederà alcune informazioni per creare l'applicazione.\n\nFare clic su Avanti per continuare.", "non trovato", "Riepilogo", "La descrizione della ricerca di testo è ora completa.", "\n\nverranno creati nella seguente directory: \n\n", "\n\n\nFare clic su Fine per generarli", "\nFile: ", "Generazione del codice.", "Alcuni parametri risultano mancanti; tornare indietro ed effettuare una selezione.", "Nome applicazione", "La posizione e il nome dell'applicazione sono inizializzati in base ai valori predefiniti per il progetto corrente. Modificare questi valori per creare l'applicazione in un'altra posizione o con un altro nome. Il nome dell'applicazione costituirà il prefisso di tutti i file creati. I file creati mediante questa procedura guidata saranno collocati nella posizione specificata di seguito.", "Nome directory:", "Sfo&glia...", "mysearch", "Connessione", "Nuova...", "Modifica...", "Driver", "Nome utente", "URL", "Connessione:", "Selezionare la connessione denominata che fa riferimento al database in cui si desidera eseguire la distribuzione.", "Tabella e colonna di ricerca", "Nome tabella:", "Nome colonna:", "Selezionare una tabella in cui si desidera effettuare la ricerca, quindi selezionare una colonna in cui creare l'indice CONTEXT e in cui eseguire ricerche. In questo modo verranno visualizzate solo le colonne di ricerca. Le colonne devono appartenere ai tipi VARCHAR2, BLOB, CLOB, BFILE.", "Visualizza colonne", "Selezionare le colonne che si desidera visualizzare sulla pagina di ricerca.", "Colonne disponibili:", "Colonne selezionate:", "Personalizza pagina di ricerca", "Inserire il numero di elementi che si desidera visualizzare in ciascuna pagina dei risultati della ricerca, quindi selezionare i tipi del servizio documenti di testo che si desidera applicare all'applicazione di ricerca.", "Servizi documenti di testo:", "Numero di elementi per pagina:", "Risultati della ricerca", "Evidenziazione", "Tema", "Riepilogo", "Formato e tipo", "Selezionare il formato del documento in cui si desidera eseguire le ricerche, quindi il tipo di file di origine che si desidera creare.", "Formato documento:", "Tipo di origine:", "jsp", "psp", "html", "binario", "testo", "Connessione al database non valida", "Cerca:", "Livello", "Servizi documento", "Ricerca di testo", "Temi del documento", "Primi 50 temi del documento", "Nome tema", "Rilevanza tema", "precedente", "successivo", "Ricerca", "Impossibile aprire il file.", "Risultati", "corrispondenze", "Nessuna corrispondenza trovata", "HTML", "Errore di input", "Nome della directory non valido; non è possibile generare i file." };

    /**
     * Runs after contents is assigned, because static initializers run in textual order. If
     * getBundle creates this class as the Italian bundle while it is still initializing,
     * getContents already returns a filled array.
     */
    static
    {
        // The base class name is resolved once and cached in cachedResourceClass before its name
        // is handed to getBundle. The cast assumes the bundle that is found is an
        // ArrayResourceBundle; any other bundle type would throw ClassCastException here, during
        // class initialization.
        resources = (ArrayResourceBundle)ResourceBundle.getBundle((cachedResourceClass == null ? (Resource_it.cachedResourceClass = classForName("oracle.text.wizards.textsearch.Resource")) : cachedResourceClass).getName());
    }

    /**
     * Keys run from 0 to 72 with no gaps, one for each of the 73 entries in contents.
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
     * WIZARDERR (71) and WIZARDERR3 (72) follow HTM (70) by position in the array, not in the
     * order their names suggest.
     */
    public static final int WIZARDERR = 71;
    public static final int WIZARDERR3 = 72;
}
