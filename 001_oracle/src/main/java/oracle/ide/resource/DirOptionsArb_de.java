/*
 * Supplies the German text for the directory selection dialog. getContents hands the superclass a
 * 32-entry array whose positions match the index constants declared here and in DirOptionsArb. The
 * class name is the base name plus a language suffix, the naming java.util.ResourceBundle uses for
 * locale variants. Every accented letter is written as a Unicode escape, so the strings compile
 * the same whatever source encoding the compiler assumes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  This class is used for Externalization support of Directory Option Panel.
 *  The class contains public int static constant fields,
 *  which are integer indexes to strings.
 *
 */
public final class DirOptionsArb_de extends ArrayResourceBundle {
    
    /**
     * Superclass hook returning the German array; the array is built once at class initialization,
     * and the same reference is returned on every call.
     */
    protected Object[] getContents() {
        return contents;
    }
    
    /* Index Enums for strings in Directory Dialog UI */
    public static final int TITLE = 0;
    
    // Titles and Labels for UI components or modal dialogs
    public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
    /**
     * Entries 1 to 7 are the progress texts; here 6 and 7 are both Dateien kopieren, and the two
     * indices still stay separate positions in the array.
     */
    public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
    public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
    public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
    public static final int PROGRESS_BAR_FOUND_FILE = 5;
    public static final int PROGRESS_BAR_COPYING_FILE = 6;
    public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
    
    /**
     * Button labels 8 to 11 place & on letters of their own choosing, for example &Hinzufügen...
     * at 10, where the English text uses &Add....
     */
    public static final int DIRECTORY_FILTER_BUTTON = 8;
    public static final int FILE_FILTER_BUTTON = 9;
    public static final int ADD_BUTTON = 10;
    public static final int REMOVE_BUTTON = 11;
    public static final int URL_CHOOSER_TITLE = 12;
    public static final int COPY_CHECKBOX_LABEL = 13;
    
    public static final int CHECKBOX_TREE_LABEL_ADD = 14;
    public static final int CHECKBOX_TREE_LABEL_OPEN = 15;
    public static final int BROWSE_BUTTON_LABEL = 16;
    
    // Error messages related to file copy problems
    public static final int USER_CANCELLED_COPY_MSG = 17;
    public static final int USER_CANCELLED_COPY_TITLE = 18;
    
    public static final int NOT_ALL_FILES_COPIED_MSG = 19;
    public static final int NOT_ALL_FILES_COPIED_TITLE = 20;
    
    // Error messages related to issues with tree
    public static final int NO_FILES_SELECTED_ERROR_TITLE = 21;
    public static final int NO_FILES_SELECTED_ERROR_MSG = 22;
    /**
     * Entry 23 keeps the {0} slot from the base text, now in the middle of the sentence; a
     * translation must keep every slot its source entry has so the same arguments fill it.
     */
    public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
    public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
    /**
     * Entry 25 also keeps one {0}; neither 23 nor 25 contains an apostrophe, so MessageFormat
     * quote doubling never comes up in this language.
     */
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
    
    // Error messages related to JDeveloper JPR and JPS files found in list
    public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
    /**
     * Entry 28 is built from four literals joined with +, which the compiler folds into one
     * element, so it occupies only index 28 despite its embedded \n breaks.
     */
    public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
    public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
    public static final int REFINE_PROJECT_FILES_SELECTION = 30;
    /**
     * The %s in entry 31 is Formatter syntax, as in the base text, and must survive translation
     * unchanged.
     */
    public static final int CREATE_DIRECTORY_CONFIRM = 31;
    
    /**
     * Must hold exactly 32 elements in the base order; the German wording may differ, but
     * positions may not, since callers index it through constants shared by all language variants.
     */
    private static final Object[] contents =
    {
        //TITLE
        "Dateiauswahl verfeinern",
        // Progress Bar
        "Dateien w\u00e4hlen",
        "Gew\u00e4hlte Verzeichnisse erweitern",
        "Gew\u00e4hlte Verzeichnisse bearbeiten",
        "Unterverzeichnis gefunden",
        "Datei gefunden",
        "Dateien kopieren",
        "Dateien kopieren",
        
        // Directory Dialog Panel: Buttons
        "&Verzeichnisfilter...",
        "Date&ifilter...",
        "&Hinzuf\u00fcgen...",
        "Ent&fernen",
        
        /**
         * Open/Save URL chooser title, used for file
         * and directory choosers.
         */
        "Dateien und Verzeichnisse w\u00e4hlen",
        
        /**
         * Label describing the checkbox that
         * tells whether to copy files into
         * project directory.
         */
        "&Dateien kopieren in das Projektverzeichnis:",
        
        // Label for check box tree: Add option
        "&Dateien hinzuf\u00fcgen:",
        
        // Label for check box tree: Open option
        "&Dateien \u00f6ffnen:",
        
        // Button label to browse for URLs
        "D&urchsuchen...",
        
        /**
         * Message displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Kopierte Dateien l\u00f6schen?",
        
        /**
         * Title displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Kopieren abgebrochen",
        
        /**
         * Message displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         * Means that some files in the dialog
         * where's not copied.
         */
        "Nicht alle Dateien wurden kopiert",
        
        /**
         * Title displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         */
        "Warnung beim Kopieren",
        
        /**
         * Title displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "Keine Dateien gew\u00e4hlt",
        
        /**
         * Description displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "Alle Dateien entweder explizit oder mit Filtern ausgeschlossen",
        
        /**
         * Error message used to inform the user that a parent
         * directory already exists in the chooser.
         */
        "\u00dcbergeordnetes Verzeichnis bereits vorhanden. \"{0}\" kann nicht hinzugef\u00fcgt werden.",
        
        // Title used in modal dialogs when directory inclusion causes an error
        "Fehler beim Hinzuf\u00fcgen eines Verzeichnisses",
        
        /**
         * Message used to inform the user that a child
         * directory already exists in the chooser.
         */
        "Es sind bereits Unterverzeichnisse dieses Verzeichnisses vorhanden. Wenn Sie \"{0}\" hinzuf\u00fcgen, werden diese Unterverzeichnisse entfernt. M\u00f6chten Sie das Verzeichnis dennoch hinzuf\u00fcgen?",
        
        /**
         * Title used for confirmation messages related to child directories.
         */
        "Warnung: Im Baum sind bereits Unterverzeichnisse vorhanden",
        
        /**
         * Title to be used when a progress bar is processing through a
         * directory and it encounters workspace or project files.
         */
        "Beim Bearbeiten des Verzeichnisses wurden Arbeitsbereich- oder Projektdateien gefunden",
        
        /**
         * Error message used to inform the user that a Workspace or project file
         * has been detected in the add or open directory files lists
         */
        "In der Dateiliste sind Arbeitsbereich- oder Projektdateien enthalten.\n" +
        "Sie k\u00f6nnen die zugeh\u00f6rigen Arbeitsbereiche/Projekte \u00f6ffnen oder\n" +
        "die Arbeitsbereich-/Projektdateien ignorieren und mit den anderen Dateien im Verzeichnis weiterarbeiten.\n\n" +
        "M\u00f6chten Sie die zugeh\u00f6rigen Arbeitsbereiche und Projekte \u00f6ffnen? ",
        
        // Refine Workspace File Selection Dialog Title
        "Dateien im Arbeitsbereich w\u00e4hlen",
        
        // Refine Project File Selection Dialog Title
        "Dateien im Projekt w\u00e4hlen",
        "Verzeichnis %s ist nicht vorhanden. M\u00f6chten Sie es jetzt erstellen?"
        
    };
}
