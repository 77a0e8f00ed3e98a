/*
 * Supplies Spanish text for the directory selection dialog. getContents returns a 32-entry array
 * ordered exactly like the base class's, and the constants repeat the base indices, so any index
 * means the same slot in every language. Accented letters and the inverted question marks are
 * literal characters, so the compiler must read this file in the encoding it was saved in, or
 * those strings come out altered.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 *  This class is used for Externalization support of Directory Option Panel.
 *  The class contains public int static constant fields,
 *  which are integer indexes to strings.
 *
 */
public final class DirOptionsArb_es extends ArrayResourceBundle {
    
    /**
     * Hook for ArrayResourceBundle; returns the shared static array by reference, built once when
     * the class initializes.
     */
    protected Object[] getContents() {
        return contents;
    }
    
    /* Index Enums for strings in Directory Dialog UI */
    public static final int TITLE = 0;
    
    // Titles and Labels for UI components or modal dialogs
    public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
    /**
     * Indices 1 to 7 select the progress texts; shifting any of them would show the wrong text
     * wherever these constants are used.
     */
    public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
    public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
    public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
    public static final int PROGRESS_BAR_FOUND_FILE = 5;
    public static final int PROGRESS_BAR_COPYING_FILE = 6;
    public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
    
    /**
     * Button labels 8 to 11 each carry one & before a letter; here Eliminar is marked at its first
     * letter, &E, where the English Remove uses Re&move.
     */
    public static final int DIRECTORY_FILTER_BUTTON = 8;
    public static final int FILE_FILTER_BUTTON = 9;
    public static final int ADD_BUTTON = 10;
    public static final int REMOVE_BUTTON = 11;
    public static final int URL_CHOOSER_TITLE = 12;
    public static final int COPY_CHECKBOX_LABEL = 13;
    
    public static final int CHECKBOX_TREE_LABEL_ADD = 14;
    public static final int CHECKBOX_TREE_LABEL_OPEN = 15;
    /**
     * Index 16 is E&xaminar...; label 8 marks &Directorio, its third word, so the marked letter
     * need not start the label.
     */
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
     * Entry 23 keeps {0} after the comma, as in English; under MessageFormat-style substitution,
     * the directory name replaces it and the rest of the text stays as written.
     */
    public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
    public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
    /**
     * Entry 25 keeps its single {0}; the Spanish text has no apostrophes, so no quote doubling is
     * needed, unlike in the French file.
     */
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
    public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
    
    // Error messages related to JDeveloper JPR and JPS files found in list
    public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
    /**
     * Entry 28 joins four literals with +; each continuation begins with a space after the
     * preceding \n, matching the English layout.
     */
    public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
    public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
    public static final int REFINE_PROJECT_FILES_SELECTION = 30;
    /**
     * Entry 31 keeps the %s slot, the Formatter-style placeholder, not a {0}.
     */
    public static final int CREATE_DIRECTORY_CONFIRM = 31;
    
    /**
     * Element positions, not comments, define the indices; the javadoc-style blocks inside the
     * initializer are ordinary comments and add no elements, so 32 strings remain.
     */
    private static final Object[] contents =
    {
        //TITLE
        "Acotar Selección de Archivo",
        // Progress Bar
        "Progreso de Selección de Archivo",
        "Expandiendo opciones de directorio",
        "Procesando directorios seleccionados",
        "Se ha encontrado el directorio para el recurso",
        "Archivo encontrado",
        "Copiando archivos",
        "Progreso de Copia de Archivo",
        
        // Directory Dialog Panel: Buttons
        "Filtro de &Directorio...",
        "&Filtro de Archivo...",
        "&Agregar...",
        "&Eliminar",
        
        /**
         * Open/Save URL chooser title, used for file
         * and directory choosers.
         */
        "Seleccionar Archivos o Directorios",
        
        /**
         * Label describing the checkbox that
         * tells whether to copy files into
         * project directory.
         */
        "&Copiar Archivos en Directorio del Proyecto:",
        
        // Label for check box tree: Add option
        "&Acotar Archivos Que se Van a Agregar:",
        
        // Label for check box tree: Open option
        "&Acotar Archivos Que se Van a Abrir:",
        
        // Button label to browse for URLs
        "E&xaminar...",
        
        /**
         * Message displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "¿Suprimir archivos ya copiados?",
        
        /**
         * Title displayed to the user when
         * they cancel a file copy into project
         * directory.
         */
        "Copia de Archivo Cancelada",
        
        /**
         * Message displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         * Means that some files in the dialog
         * where's not copied.
         */
        "No se han copiado todos los archivos correctamente",
        
        /**
         * Title displayed to the user when
         * an IOException occurs trying to copy
         * files to the project directory.
         */
        "Advertencia de Copia de Archivos",
        
        /**
         * Title displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "No se ha seleccionado ningún archivo",
        
        /**
         * Description displayed to the user when
         * files in the dialog haven't been
         * set to be added or opened.
         */
        "Se han excluidos todos los archivos explícitamente o mediante filtros",
        
        /**
         * Error message used to inform the user that a parent
         * directory already exists in the chooser.
         */
        "Ya existe un directorio principal, no se puede agregar \"{0}\"",
        
        // Title used in modal dialogs when directory inclusion causes an error
        "Error al Agregar Directorio",
        
        /**
         * Message used to inform the user that a child
         * directory already exists in the chooser.
         */
        "Ya existen los directorios secundarios de este directorio. Al agregar \"{0}\", se eliminarán estos secundarios. ¿Desea agregar el directorio de todas formas?",
        
        /**
         * Title used for confirmation messages related to child directories.
         */
        "Advertencia: Los directorios secundarios ya están en el árbol",
        
        /**
         * Title to be used when a progress bar is processing through a
         * directory and it encounters workspace or project files.
         */
        "Se han encontrado archivos de espacio de trabajo o de proyecto al procesar el directorio",
        
        /**
         * Error message used to inform the user that a Workspace or project file
         * has been detected in the add or open directory files lists
         */
        "Se han incluido archivos de espacio de trabajo o de proyecto en la lista de archivos.\n" +
        " Puede abrir estos espacios de trabajo o proyectos ya existentes o puede\n" +
        " ignorar los archivos de espacio de trabajo o de proyecto y trabajar con los otros archivos del directorio.\n\n" +
        " ¿Pretende abrir los espacios de trabajo o proyectos ya existentes? ",
        
        // Refine Workspace File Selection Dialog Title
        "Acotar Selección de Archivos de Espacio de Trabajo",
        
        // Refine Project File Selection Dialog Title
        "Acotar Selección de Archivos de Proyecto",
        "El directorio %s no existe. ¿Desea crearlo ahora?"
    };
}
