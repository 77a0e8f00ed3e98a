/*
 * Serves Romanian strings for the text search wizard as an array-backed resource bundle, with
 * static methods that fetch values by integer key. The static methods go through one bundle looked
 * up once, during class initialization, via ResourceBundle.getBundle for the Resource base name
 * under the default locale. They therefore return this file's strings only when the default locale
 * resolves to this bundle. getContents exposes the array to the bundle base class, and the int
 * constants are positions in it.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_ro extends ArrayResourceBundle {
    /**
     * Null until the resources initializer's ternary assigns it, which makes loadClass run a
     * single time during class initialization.
     */
    static Class resourceClass;
    /**
     * Put in place of null arguments before formatting so the message shows a marker; format(int,
     * Object[]) later finds these slots by comparing against this very object.
     */
    private static final String nullString = "(null)";

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, which needs no
     * declaration and so can be thrown from the static initializer below; a missing base class
     * makes this class fail to initialize.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The lookup uses the default locale and its fallback chain, so under a non-Romanian default
     * the accessors return strings from a different bundle. The found bundle must be an
     * ArrayResourceBundle for the cast to succeed; otherwise initialization throws
     * ClassCastException.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)ResourceBundle.getBundle((resourceClass==null?
        (resourceClass=loadClass("oracle.text.wizards.textsearch.Resource")):
        resourceClass).getName());

//!! These constants *must* be kept in synch with indicies in 'contents'
    public static final int TEXTWIZARD_NAME = 0;
    /**
     * Every constant equals the index of its string in contents, running from 0 to 72
     * (WIZARDERR3), so the array carries 73 entries and adding one in the middle renumbers all
     * keys after it.
     */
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
     * Each getter forwards the key as is to the corresponding Impl method on the shared bundle,
     * not on this instance; keys outside 0 to 72 are handled however ArrayResourceBundle handles
     * them.
     */
    public static Object getObj(int key) {
        return resources.getObjectImpl(key);
    }
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }
    public static char getMnemonic(int key) {
        return resources.getMnemonicImpl(key);
    }
    public static KeyStroke getAccelerator(int key) {
        return resources.getAcceleratorImpl(key);
    }
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }
    /**
     * Nulls in the caller's array are overwritten with the placeholder, the message is built, and
     * the nulls are written back, so the array changes only while the call runs. Example: pattern
     * "{0} și {1}", args {"a", null} gives "a și (null)", and args[1] is null again afterwards.
     * Passing a null array throws NullPointerException at args.length.
     */
    public static String format(int key, Object[] args) {
        for(int i=0; i<args.length; i++)
            if(args[i]==null)
                args[i] = nullString;
        String msg = MessageFormat.format(getString(key), args);
        // Uses == so that only slots still holding the placeholder instance are turned back into
        // null.
        for(int i=0; i<args.length; i++)
            if(args[i]==nullString)
                args[i] = null;
        return msg;
    }
    /**
     * These overloads replace nulls by reassigning local parameters, so nothing the caller holds
     * changes; MessageFormat's varargs call builds a new array from them.
     */
    public static String format(int key, Object p1) {
        if(p1==null)
            p1 = nullString;
        return MessageFormat.format(getString(key), p1);
    }
    public static String format(int key, Object p1, Object p2) {
        if(p1==null)
            p1 = nullString;
        if(p2==null)
            p2 = nullString;
        return MessageFormat.format(getString(key), p1, p2);
    }
    /**
     * Any placeholder from {3} upward has no matching value here, and MessageFormat copies it into
     * the result unchanged.
     */
    public static String format(int key, Object p1, Object p2, Object p3) {
        if(p1==null)
            p1 = nullString;
        if(p2==null)
            p2 = nullString;
        if(p3==null)
            p3 = nullString;
        return MessageFormat.format(getString(key), p1, p2, p3);
    }

    /**
     * Returns the array used by ArrayResourceBundle to serve entries by position.
     */
    protected Object[] getContents() {
        return contents;
    }
    /**
     * Rows follow key order, with a marker comment giving each index; entries 11 to 13 start with
     * line breaks that belong to the text.
     */
    private static final Object[] contents = {
/* 0*/  "Expertul pt. text",
/* 1*/  "Selectaţi un proiect",
/* 2*/  "Eroare",
/* 3*/  "Invocare Expert pt. text...",
/* 4*/  "Proiect curent:",
/* 5*/  "nu a fost găsit în resursă...",
/* 6*/  "Bine aţi venit în cadrul Expertului pentru text, versiunea",
/* 7*/  "Acest Expert vă va ajuta să creaţi o aplicaţie de căutare utilizând API-uri pt. text. Expertul vă va solicita câteva informaţii pentru generarea aplicaţiei.\n\nExecutaţi clic pe Următor pt. a continua.",
/* 8*/  "nu a fost găsit",
/* 9*/  "Sumar",
/*10*/  "Aţi finalizat descrierea căutării de text.",
/*11*/  "\n\nva fi creat în următorul director: \n\n",
/*12*/  "\n\n\nExecutaţi clic pe Finalizare pentru a le genera",
/*13*/  "\nFişiere:",
/*14*/  "Se generează codul!",
/*15*/  "Lipsesc parametri. Reveniţi la etapa anterioară şi efectuaţi selecţiile necesare.",
/*16*/  "Nume aplicaţie",
/*17*/  "Locaţia şi numele aplicaţiei sunt iniţializate pe baza elementelor prestabilite ale proiectului curent. Modificaţi aceste valori pentru a crea aplicaţia la altă locaţie sau cu alt nume. Numele aplicaţiei va deveni prefixul tuturor fişierelor create. Toate fişierele create de acest Expert vor fi salvate la locaţia pe care o veţi specifica mai jos.",
/*18*/  "Nume director:",
/*19*/  "&Parcurgere...",
/*20*/  "mysearch",
/*21*/  "Conexiune",
/*22*/  "Creare...",
/*23*/  "Editare...",
/*24*/  "Driver",
/*25*/  "Nume de utilizator",
/*26*/  "URL",
/*27*/  "Conexiune:",
/*28*/  "Selectaţi conexiunea denumită care se referă la baza de date în care doriţi să instalaţi.",
/*29*/  "Coloană şi tabel Căutare",
/*30*/  "Nume tabel:",
/*31*/  "Nume coloană:",
/*32*/  "Selectaţi tabelul în care doriţi să căutaţi, apoi selectaţi coloana pe baza căreia doriţi să creaţi indexul CONTEXT şi în care doriţi să căutaţi, astfel încât numai coloanele în care doriţi să efectuaţi căutarea să fie afişate. Aceste coloane trebuie să fie de următoarele tipuri: VARCHAR2, BLOB, CLOB sau BFILE.",
/*33*/  "Afişare coloane",
/*34*/  "Selectaţi coloanele pe care doriţi să le afişaţi în pagina de căutare.",
/*35*/  "Coloane disponibile:",
/*36*/  "Coloane selectate:",
/*37*/  "Personalizare pagină de căutare",
/*38*/  "Introduceţi numărul de articole pe care doriţi să le afişaţi per pagină de rezultate, apoi selectaţi tipurile de servicii pentru documente text pentru care doriţi să utilizaţi aplicaţia de căutare.",
/*39*/  "Servicii pentru documente text:",
/*40*/  "Număr de articole per pagină:",
/*41*/  "Marcare",
/*42*/  "Evidenţiere",
/*43*/  "Temă",
/*44*/  "Rezumat",
/*45*/  "Format şi tip",
/*46*/  "Selectaţi formatul documentului în care doriţi să efectuaţi căutarea, precum şi tipul fişierului sursă pe care doriţi să îl creaţi.",
/*47*/  "Format document:",
/*48*/  "Tip sursă:",
/*49*/  "jsp",
/*50*/  "psp",
/*51*/  "html",
/*52*/  "binar",
/*53*/  "text",
/*54*/  "Conexiune nevalidă la baza de date",
/*55*/  "Căutare:",
/*56*/  "Punctaj",
/*57*/  "Servicii pentru documente",
/*58*/  "Căutare text",
/*59*/  "Temele documentului",
/*60*/  "Primele 50 de teme ale documentului",
/*61*/  "Nume temă",
/*62*/  "Pondere temă",
/*63*/  "precedent",
/*64*/  "următor",
/*65*/  "Căutare",
/*66*/  "Fişierul nu a putut fi deschis!",
/*67*/  "Rezultate",
/*68*/  "corespondenţe",
/*69*/  "Nu au fost găsite corespondenţe",
/*70*/  "HTML",
/*71*/  "Eroare de intrare",
/*72*/  "Nume nevalid director. Fişierele nu pot fi generate."
    };
}
