/*
 * Supplies the Italian dialog strings through ArrayResourceBundle, which finds entries by integer
 * position rather than by a string key. Each public int constant is an index into the private
 * contents array, and getContents hands that array back. Constant N must therefore name the string
 * written at position N, so the constants and the array order change together. The Japanese and
 * Korean bundles in this package declare the same constants with the same values, so a string
 * added or moved here belongs at the same position in each of them.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 Italian resources for the directory options dialog.
 */
public final class DirOptionsArb_it
    extends ArrayResourceBundle {
  /**
   * Returns the one static array itself, not a copy, so every call sees the same 32 entries. A
   * constant such as ADD_BUTTON (10) corresponds to element 10, the "&Aggiungi..." label.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * TITLE takes index 0, the first string in contents. The values run without gaps from 0 to 31,
   * one per array element.
   */
  public static final int TITLE = 0;

  /**
   * The values are positions, not arbitrary ids. Renumbering one without reordering contents makes
   * it point at a neighbour: giving REMOVE_BUTTON the value 10 would yield "&Aggiungi..." instead
   * of "Ri&muovi".
   */
  public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
  public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
  public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
  public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
  public static final int PROGRESS_BAR_FOUND_FILE = 5;
  public static final int PROGRESS_BAR_COPYING_FILE = 6;
  public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
  /**
   * The button and label strings from this index through BROWSE_BUTTON_LABEL place an '&' before
   * one letter, as before the i in "F&iltro file...". Moving the '&' changes which letter follows
   * it.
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
  public static final int USER_CANCELLED_COPY_MSG = 17;
  public static final int USER_CANCELLED_COPY_TITLE = 18;
  public static final int NOT_ALL_FILES_COPIED_MSG = 19;
  public static final int NOT_ALL_FILES_COPIED_TITLE = 20;
  public static final int NO_FILES_SELECTED_ERROR_TITLE = 21;
  public static final int NO_FILES_SELECTED_ERROR_MSG = 22;
  public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
  public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
  public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
  public static final int JDEV_FILES_IN_LIST_ERROR_MSG  = 28;
  public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
  public static final int REFINE_PROJECT_FILES_SELECTION  = 30;
  /**
   * The highest index, 31, names the last of the 32 elements. A new string goes after it with the
   * value 32, because inserting earlier would shift every later position.
   */
  public static final int CREATE_DIRECTORY_CONFIRM = 31;

  /**
   * The order here is the lookup order, and the trailing comments are the only link between each
   * string and its constant, so they must move with their strings. The entries holding {0} follow
   * java.text.MessageFormat pattern syntax, in which the doubled apostrophe in "L''aggiunta"
   * yields one apostrophe. A lone apostrophe there would open a quoted run that could swallow the
   * {0}. CREATE_DIRECTORY_CONFIRM instead uses %s, the java.util.Formatter placeholder. The comma
   * after the last entry is legal Java and adds no element.
   */
  private static final Object[] contents = {
                                  // LABEL, ID
                                  "Ridefinisci selezione file",  // TITLE
                                  "Stato di avanzamento selezione file",  // PROGRESS_BAR_DIALOG_TITLE
                                  "Espansione delle scelte di directory",  // PROGRESS_BAR_INITIAL_PROGRESS
                                  "Elaborazione delle directory selezionate", // PROGRESS_BAR_PROCESS_DIRECTORY
                                  "Trovata directory per la ricorsività", // PROGRESS_BAR_RECURSE_DIRECTORY
                                  "Trovato file", // PROGRESS_BAR_FOUND_FILE
                                  "Copia dei file", // PROGRESS_BAR_COPYING_FILE
                                  "Stato di avanzamento copia di file", // PROGRESS_BAR_COPY_FILE_TITLE
                                  "&Filtro directory...",  // DIRECTORY_FILTER_BUTTON
                                  "F&iltro file...",  // FILE_FILTER_BUTTON
                                  "&Aggiungi...",  // ADD_BUTTON
                                  "Ri&muovi",  // REMOVE_BUTTON
                                  "Seleziona file o directory",  // URL_CHOOSER_TITLE
                                  "&Copia file nella directory del progetto:",  // COPY_CHECKBOX_LABEL
                                  "&Ridefinisci file da aggiungere:",  // CHECKBOX_TREE_LABEL_ADD
                                  "&Ridefinisci file da aprire:",  // CHECKBOX_TREE_LABEL_OPEN
                                  "Sfo&glia...",  // BROWSE_BUTTON_LABEL
                                  "Eliminare i file già copiati?",  // USER_CANCELLED_COPY_MSG
                                  "Copia di file annullata",  // USER_CANCELLED_COPY_TITLE
                                  "Non sono stati copiati tutti i file", // NOT_ALL_FILES_COPIED_MSG
                                  "Avvertenza copia di file", // NOT_ALL_FILES_COPIED_TITLE
                                  "Nessun file selezionato", // NO_FILES_SELECTED_ERROR_TITLE
                                  "Tutti i file sono stati esclusi in modo esplicito o tramite filtri", // NO_FILES_SELECTED_ERROR_MSG
                                  "Directory padre già esistente. Impossibile aggiungere \"{0}\".", // PARENT_ALREADY_EXISTS_ERROR_MSG
                                  "Errore durante l'aggiunta della directory", // PARENT_ALREADY_EXISTS_ERROR_TITLE
                                  "Directory figlio di questa directory già esistenti. L''aggiunta di \"{0}\" rimuoverà questi elementi figlio. Aggiungere comunque la directory?", // CHILD_DIRECTORIES_ALREADY_EXIST_MSG
                                  "Avvertenza: directory figlio già nella struttura", // CHILD_DIRECTORIES_ALREADY_EXIST_TITLE
                                  "Rilevati file dell'area di lavoro o di progetto durante l'elaborazione della directory", // JDEV_FILES_IN_LIST_ERROR_TITLE
                                  "Nella lista di file sono inclusi file dell'area di lavoro o di progetto.\n È possibile aprire queste aree di lavoro o progetti preesistenti oppure è possibile\n ignorare i file dell'area di lavoro e di progetto e utilizzare gli altri file nella directory.\n\n Si intende aprire le aree di lavoro o i progetti preesistenti? ", // JDEV_FILES_IN_LIST_ERROR_MSG
                                  "Ridefinisci selezione file dell'area di lavoro", // REFINE_WORKSPACE_FILES_TITLE
                                  "Ridefinisci selezione file di progetto", // REFINE_PROJECT_FILES_SELECTION
                                  "La directory %s non esiste. Crearla ora?", // CREATE_DIRECTORY_CONFIRM
  };
}
