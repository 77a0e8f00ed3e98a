/*
 * Holds the French strings for the text-search wizard, one per index, with public int constants
 * naming each index. The ArrayResourceBundle base reads the table through getContents. The static
 * accessors and format overloads do not read this table directly. When the class is initialized,
 * they resolve the bundle for the base name oracle.text.wizards.textsearch.Resource under the JVM
 * default locale and look keys up there. Which language they return therefore depends on that
 * locale, not on the class they are called through. The format overloads take the pattern found
 * for a key and fill it with MessageFormat, printing null arguments as "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Entries are identified by position, not by a string key, so a string's index in contents is its
 * only link to the constant that names it.
 */
public class Resource_fr extends ArrayResourceBundle {
    /**
     * Caches the Class of the base bundle. The resources initializer fills it only if it is still
     * null. It is package-private and not final, so other code in the package can also read or set
     * it.
     */
    static Class resourceClass;
    /**
     * Marker text printed in place of null arguments. format(int, Object[]) also uses this exact
     * instance to find and undo its own substitutions, so it must stay a single shared constant.
     */
    private static final String nullString = "(null)";

    /**
     * Resolves a class by name with Class.forName. A checked ClassNotFoundException becomes an
     * unchecked NoClassDefFoundError carrying only the message, which lets the call sit inside the
     * static field initializer of resources.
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
     * Each constant is both an index into contents and the key passed to the accessors below. The
     * values run 0 to 72 with no gaps. Adding a string means placing it at the same index here and
     * in the matching table of Resource_hu, and renumbering every constant after it.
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
     * Every accessor forwards the key to the bundle held in resources, which is resolved once at
     * class initialization and kept in a final field. A later Locale.setDefault therefore has no
     * effect on these methods. The cast in that initializer requires the resolved bundle to be an
     * ArrayResourceBundle.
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
     * Formats the pattern for key with args, reusing the caller's array instead of copying it. A
     * null array fails with NullPointerException at args.length. An empty array formats with no
     * arguments, so MessageFormat leaves any "{0}" in the pattern as literal text.
     */
    public static String format(int key, Object[] args) {
       // MessageFormat would print a null argument as "null". Swapping in the shared marker first
       // makes it print "(null)". For example, a pattern such as "{0} introuvable" with args
       // {null} gives "(null) introuvable".
       for (int i = 0; i < args.length; i++)
          if (args[i] == null) args[i] = nullString;

       // If MessageFormat throws, for instance IllegalArgumentException on a malformed pattern,
       // the restore loop below never runs and the caller's array keeps the marker objects.
       String result = MessageFormat.format(getString(key), args);

       // Puts the caller's nulls back by comparing references, not by equals. An argument the
       // caller passed as the literal "(null)" is the same interned String instance, so it also
       // becomes null here.
       for (int i = 0; i < args.length; i++)
          if (args[i] == nullString) args[i] = null;

       return result;
    }

    /**
     * The fixed-arity forms build a fresh array, so nothing the caller holds is changed. Each null
     * still prints as "(null)", as in the array form.
     */
    public static String format(int key, Object a0) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0});
    }

    /**
     * Same null handling as the one-argument form, applied to each of the two values in order.
     */
    public static String format(int key, Object a0, Object a1) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0, a1==null?nullString:a1});
    }

    /**
     * Same as above for three arguments. A pattern referencing an index higher than {2} keeps that
     * placeholder as literal text.
     */
    public static String format(int key, Object a0, Object a1, Object a2) {
       return MessageFormat.format(getString(key),
          new Object[] {a0==null?nullString:a0, a1==null?nullString:a1, a2==null?nullString:a2});
    }

    /**
     * Supplies the table to the ArrayResourceBundle base. It returns the static array itself, so
     * any change to an element is seen by every later lookup.
     */
    protected Object[] getContents() {
        return contents;
    }
    /**
     * Entries must follow the numeric order of the constants, one string per index, each preceded
     * by a comment naming its constant. Some entries contain single apostrophes, such as "Appeler
     * l'assistant Texte...". MessageFormat treats a single quote as a quoting character, so such
     * an entry sent through format instead of getString would lose the apostrophe. A literal
     * apostrophe inside a pattern meant for format has to be written as two.
     */
    private static final Object contents[] = {

    //     TEXTWIZARD_NAME
      "Assistant Texte" ,
    //     WIZARDERR1
      "Sélectionnez un projet" ,
    //     WIZARDERR2
      "Erreur" ,
    //     INVOKE_TEXTWIZARD
      "Appeler l'assistant Texte..." ,
    //     CURRENT_PROJECT
      "Projet en cours :" ,
    //     NOT_FOUND
      "introuvable dans la ressource..." ,
    //     WELCOME_TITLE
      "Bienvenue dans l'assistant Texte" ,
    //     WELCOME_TEXT
      "Cet assistant vous permet de créer une application de recherche à l'aide d'API de texte. Vous allez être invité à fournir les informations nécessaires à la création de l'application.\n\nCliquez sur Suivant pour poursuivre." ,
    //     WELCOME_ERROR
      "introuvable" ,
    //     SUMMARY
      "Récapitulatif" ,
    //     SUMMARY_TITLE
      "Vous avez fini de décrire votre recherche textuelle." ,
    //     SUMMARY_TEXT
      "\n\nva être créé dans le répertoire suivant : \n\n" ,
    //     SUMMARY_FINISH
       "\n\n\nCliquez sur Fin pour les générer" ,
    //     SUMMARY_FILE
          "\nFichiers :" ,
    //     GENERATING_CODE
      "Génération du code" ,
    //     SUMMARY_ERROR
      "Il manque certains paramètres ; revenez en arrière et effectuez votre sélection" ,
    //     PANELONE_TITLE
      "Nom d'application" ,
    //     PANELONE_TEXT
      "L'emplacement et le nom de l'application sont initialisés d'après les valeurs par défaut du projet en cours. Si les valeurs proposées ne vous conviennent pas, modifiez-les. Le nom de l'application servira de préfixe pour tous les fichiers créés. Tous les fichiers créés par l'assistant seront stockés à l'emplacement indiqué ci-dessous." ,
    //     DIRECTORY_NAME
      "Nom de répertoire :" ,
    //     BROWSER
      "Par&courir..." ,
    //     APPLICATION_NAME
      "mysearch" ,
    //     PANELTWO_TITLE
      "Connexion" ,
    //     BUTTON_NEW
      "Nouveau..." ,
    //     BUTTON_EDIT
      "Modifier..." ,
    //     LABEL_DRIVER
      "Pilote" ,
    //     LABEL_USERNAME
      "Nom utilisateur" ,
    //     LABEL_URL
      "URL" ,
    //     LABEL_CONNECTION
      "Connexion :" ,
    //     MESSAGE_CONNECTION_PROMPT
      "Sélectionnez la connexion faisant référence à la base de données dans laquelle doit être effectué le déploiement." ,
    //     PANELTHREE_TITLE
      "Table et colonne sur lesquelles doit porter la recherche" ,
    //     TABLE_NAME
      "Nom de table :" ,
    //     COLUMN_NAME
      "Nom de colonne :" ,
    //     PANELTHREE_TEXT
      "Choisissez la table sur laquelle doit porter la recherche, puis sélectionnez la colonne sur laquelle vous voulez créer un index CONTEXT et dans laquelle vous voulez effectuer des recherches. Seules les colonnes dans lesquelles la recherche est possible sont affichées ; leur type doit être VARCHAR2, BLOB, CLOB ou BFILE." ,
    //     PANELFOUR_TITLE
      "Affichage des colonnes" ,
    //     PANELFOUR_TEXT
      "Sélectionnez les colonnes à afficher dans la page de recherche." ,
    //     FROM_HEADER
      "Colonnes disponibles :" ,
    //     TO_HEADER
      "Colonnes sélectionnées :" ,
    //     PANELFIVE_TITLE
      "Personnalisation de la page de recherche" ,
    //     PANELFIVE_TEXT
      "Indiquez le nombre d'éléments à afficher par page de résultats de recherche et sélectionnez les types de service de document textuel que vous voulez utiliser avec votre application de recherche." ,
    //     DOC_SERVICE
      "Services de document textuel :" ,
    //     ITEM_NUM
      "Nombre d'éléments par page :" ,
    //     MARKUP
      "Balisage" ,
    //     HIGHLIGHT
      "Mise en évidence" ,
    //     THEME
      "Thème (Theme)" ,
    //     GIST
      "Résumé (Gist)" ,
    //     PANELSIX_TITLE
      "Format et type" ,
    //     PANELSIX_TEXT
      "Sélectionnez le format du document dans lequel vous voulez effectuer la recherche et indiquez le type du fichier source à créer." ,
    //     DOC_FORMAT
      "Format de document :" ,
    //     SOURCE_TYPE
      "Type de source :" ,
    //     JSP
      "jsp" ,
    //     PSP
      "psp" ,
    //     HTML
      "html" ,
    //     BINARY
      "binaire" ,
    //     TEXT
      "texte" ,
    //     CONNECTION_ERROR
      "La connexion à la base de données n'est pas valide" , 
    //     SEARCH_FOR
      "Rechercher :" ,
    //     SCORE
      "Score" ,
    //     DOCU_SERVICE
      "Services de document" ,
    //     TEXT_SEARCH
      "Recherche textuelle" ,
    //     THEME_TITLE
      "Thèmes du document" ,
    //     DOCUMENT_THEMES
      "50 premiers thèmes du document" ,
    //     THEME_NAME
      "Nom du thème" ,
    //     THEME_WEIGHT
      "Poids du thème" ,
    //     PREVIOUS
      "précédent" ,
    //     NEXT
      "suivant" ,
    //     SEARCH
      "Recherche" ,
    //     FILE_NOT_OPEN
      "Impossible d'ouvrir le fichier" ,
    //     RESULTS
      "Résultats" ,
    //     MATCH
      "correspondances" ,
    //     NO_MATCH
      "Aucune correspondance n'a été trouvée" ,
    //     HTM
      "HTML" ,
    //     WIZARDERR
      "Erreur d'entrée" ,
    //     WIZARDERR3
      "Nom de répertoire non valide ; impossible de générer les fichiers."

   };
}
