/*
 * Supplies French text for the directory selection dialog through getContents, a 32-entry array
 * kept in the base order so each shared index constant picks the same message. Accented letters
 * are literal characters, so the file's encoding and the compiler's must agree. Apostrophes appear
 * doubled only in entries 23 and 25, the two that contain a {0} slot.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  This class is used for Externalization support of Directory Option Panel.
 *  The class contains public int static constant fields,
 *  which are integer indexes to strings.
 *
 */
public final class DirOptionsArb_fr extends ArrayResourceBundle {
    
    /**
     * Returns the static array itself; ArrayResourceBundle receives this one reference on every
     * call.
     */
    protected Object[] getContents() {
        return contents;
    }
    
    /* Index Enums for strings in Directory Dialog UI */
    public static final int TITLE = 0;
    
    // Titles and Labels for UI components or modal dialogs
    public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
    /**
     * Progress indices 1 to 7 keep the base order; entry 4 is the counterpart of the English Found
     * directory to recurse.
     */
    public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
    public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
    public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
    public static final int PROGRESS_BAR_FOUND_FILE = 5;
    public static final int PROGRESS_BAR_COPYING_FILE = 6;
    public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
    
    /**
     * In button labels 8 to 11, the & in Filtre &de répertoires... sits on the label's second
     * word, and label 9 marks the i of fichiers, so a marked letter need not start a word.
     */
    public static final int DIRECTORY_FILTER_BUTTON = 8;
    public static final int FILE_FILTER_BUTTON = 9;
    public static final int ADD_BUTTON = 10;
    public static final int REMOVE_BUTTON = 11;
    public static final int URL_CHOOSER_TITLE = 12;
    public static final int COPY_CHECKBOX_LABEL = 13;
    
    /**
     * 14 and 15 both mark Affine&r at its r, while 13 marks &Copier.
     */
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
     * Entry 23 writes d''ajouter with two apostrophes because, in java.text.MessageFormat
     * patterns, a single quote starts quoted text and two stand for one; when formatted that way,
     * the pair prints as one apostrophe and {0} is still filled.
     */
    public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
    /**
     * Entry 24 has no {0} and uses a single apostrophe in l'ajout; if it were put through
     * MessageFormat, that lone quote would be taken as the start of quoted text.
     */
    public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
    /**
     * Entry 25 doubles the apostrophe in L''ajout for the same MessageFormat reason as 23, and
     * keeps one {0} slot.
     */
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
    
    // Error messages related to JDeveloper JPR and JPS files found in list
    public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
    /**
     * Entry 28 is one element built from four literals joined by +, with single apostrophes and no
     * slot.
     */
    public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
    public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
    public static final int REFINE_PROJECT_FILES_SELECTION = 30;
    /**
     * Entry 31 uses %s and a single apostrophe in n'existe; Formatter treats apostrophes as plain
     * text, so no doubling applies here.
     */
    public static final int CREATE_DIRECTORY_CONFIRM = 31;
    
    /**
     * Holds 32 entries in base order; comments between elements add nothing to the count, and only
     * adding or removing a comma shifts the indices.
     */
    private static final Object[] contents =
    {
        //TITLE
        "Affiner la sélection de fichiers",
        // Progress Bar
        "Progression de la sélection de fichiers",
        "Développement des choix de répertoire",
        "Traitement des répertoires sélectionnés",
        "Répertoire à reproduire trouvé",
        "Fichier trouvé",
        "Copie des fichiers",
        "Progression de la copie de fichier",
        
        // Directory Dialog Panel: Buttons
        "Filtre &de répertoires...",
        "Filtre de f&ichiers...",
        "&Ajouter...",
        "&Enlever",
        
        /**
         * Open/Save URL chooser title, used for file
         * and directory choosers.
         */
        "Sélectionner des fichiers ou des répertoires",
        
        /**
         * Label describing the checkbox that
         * tells whether to copy files into
         * project directory.
         */
        "&Copier les fichiers vers le répertoire de projet :",
        
        // Label for check box tree: Add option
        "Affine&r les fichiers à ajouter :",
        
        // Label for check box tree: Open option
        "Affine&r les fichiers à ouvrir :",
        
        // Button label to browse for URLs
        "&Parcourir...",
        
        /**
         * Message displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Supprimer les fichiers déjà copiés ?",
        
        /**
         * Title displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Copie de fichier annulée",
        
        /**
         * Message displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         * Means that some files in the dialog
         * where's not copied.
         */
        "Les fichiers n'ont pas tous été copiés",
        
        /**
         * Title displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         */
        "Avertissement relatif à la copie de fichiers",
        
        /**
         * Title displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "Aucun fichier sélectionné",
        
        /**
         * Description displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "Tous les fichiers ont été exclus soit explicitement, soit via des filtres",
        
        /**
         * Error message used to inform the user that a parent
         * directory already exists in the chooser.
         */
        "Le répertoire parent existe déjà ; impossible d''ajouter \"{0}\"",
        
        // Title used in modal dialogs when directory inclusion causes an error
        "Erreur lors de l'ajout du répertoire",
        
        /**
         * Message used to inform the user that a child
         * directory already exists in the chooser.
         */
        "Les répertoires enfant de ce répertoire existent déjà. L''ajout de \"{0}\" les enlèvera. Voulez-vous malgré tout ajouter le répertoire ?",
        
        /**
         * Title used for confirmation messages related to child directories.
         */
        "Avertissement : les répertoires enfant sont déjà dans l'arborescence",
        
        /**
         * Title to be used when a progress bar is processing through a
         * directory and it encounters workspace or project files.
         */
        "Des fichiers d'espace de travail ou de projet ont été détectés lors du traitement du répertoire",
        
        /**
         * Error message used to inform the user that a Workspace or project file
         * has been detected in the add or open directory files lists
         */
        "Des fichiers d'espace de travail ou de projet sont inclus dans la liste de fichiers.\n" +
        " Vous pouvez soit ouvrir des espaces de travail ou projets préexistants, soit\n" +
        " ne pas prendre en compte les fichiers d'espace de travail ou de projet et utiliser les autres fichiers du répertoire.\n\n" +
        " Voulez-vous ouvrir les espaces de travail ou projets préexistants ? ",
        
        // Refine Workspace File Selection Dialog Title
        "Affiner la sélection des fichiers d'espace de travail",
        
        // Refine Project File Selection Dialog Title
        "Affiner la sélection des fichiers de projet",
        "Le répertoire %s n'existe pas. Voulez-vous le créer maintenant ?"
    };
}
