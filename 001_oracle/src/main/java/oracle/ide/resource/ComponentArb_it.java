/*
 * Supplies the Italian texts for a component bundle as one positional array. Each public int
 * constant is an index into contents, and getContents hands the whole array to
 * ArrayResourceBundle. The constants and the array entries must stay in step, so the entry at
 * index N belongs to the constant whose value is N. The first four entries are image paths left
 * untranslated, and the rest are labels, titles and message patterns.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and without instance state, so every instance shares the same static contents array.
 */
public final class ComponentArb_it extends ArrayResourceBundle {

  /**
   * The chain starts at 0, and each later constant is its predecessor plus one. Inserting a key in
   * the middle therefore shifts every later index and needs a matching insertion at the same spot
   * in contents. These are compile-time constants, so Java copies their values into the code that
   * reads them.
   */
  public static final int UP_ICON = 0;
  public static final int DOWN_ICON = UP_ICON + 1; // 1
  public static final int DISABLED_UP_ICON = DOWN_ICON + 1; // 2
  public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1; // 3
  /**
   * Index 4 is the first text entry; indexes 0 to 3 are resource paths to images.
   */
  public static final int BUTTON_UP_TOOLTIP = DISABLED_DOWN_ICON + 1; // 4
  public static final int BUTTON_DOWN_TOOLTIP = BUTTON_UP_TOOLTIP + 1; // 5
  public static final int BUTTON_ADD_PATH = BUTTON_DOWN_TOOLTIP + 1; // 6
  /**
   * Several keys come in pairs, such as 6 and 7 here: a button text carrying an & marker, then a
   * plain title with no marker.
   */
  public static final int TITLE_ADD_PATH = BUTTON_ADD_PATH + 1; // 7
  public static final int BUTTON_ADD_ARCHIVE = TITLE_ADD_PATH + 1; // 8
  public static final int TITLE_ADD_ARCHIVE = BUTTON_ADD_ARCHIVE + 1; // 9
  public static final int BUTTON_REMOVE = TITLE_ADD_ARCHIVE + 1; // 10
  public static final int ARCHIVE_FILTER_LABEL = BUTTON_REMOVE + 1; // 11
  public static final int BUTTON_ADD_ENTRY = ARCHIVE_FILTER_LABEL + 1; // 12
  public static final int BUTTON_ADD_URL = BUTTON_ADD_ENTRY + 1; // 13
  public static final int BUTTON_EDIT_ENTRY = BUTTON_ADD_URL + 1; // 14
  /**
   * The value at 15 quotes its {0} placeholder in escaped double quotes, and the caller supplies
   * the text that fills it.
   */
  public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1; // 15
  public static final int ADD_URL_TITLE = MSG_BAD_URL + 1; // 16
  public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1; // 17
  public static final int TITLE_BROWSE = LABEL_NEW_URL + 1; // 18
  public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1; // 19
  public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1; // 20
  public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1; // 21
  public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1; // 22
  public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1; // 23
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = NEWFILE_LABEL_PROJECT + 1; // 24
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE = NEWFILE_MSG_DIRECTORY_ERROR_TITLE + 1; // 25
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = NEWFILE_MSG_FILE_ERROR_TITLE + 1; // 26
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE + 1; // 27
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = NEWFILE_MSG_INVALID_DIRECTORY_NAME + 1; // 28
  /**
   * Indexes 29, 31, 32 and 37 take two arguments, {0} and {1}. A translation may move them within
   * the sentence but must keep both.
   */
  public static final int INVALID_PATH = NEWFILE_MSG_NULL_DIRECTORY_NAME + 1; // 29
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = INVALID_PATH + 1; // 30
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1; // 31
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1; // 32
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1; // 33
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1; // 34
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1; // 35
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1; // 36
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1; // 37
  public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1; // 38
  public static final int FILE = NEWFILE_DIRECTORY_FILE + 1; // 39
  public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1; // 40
  /**
   * The last index is 41, so contents must hold exactly 42 entries, one for each index from 0 to
   * 41.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1; // 41

  /**
   * Returns the shared static array itself rather than a copy, so a caller that writes into it
   * changes what every later lookup sees.
   */
  protected Object[] getContents() {
    return contents;
  }


  /**
   * Entry order is the only link to the keys. For example, the text for BUTTON_REMOVE must stay
   * the eleventh element (index 10), and the four paths at the top keep the same values as in the
   * other locales.
   */
  private static final Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", // NOTRANS
    "Sposta in alto",
    "Sposta in basso",
    "&Aggiungi percorso...",
    "Aggiungi percorso",
    "Aggiungi &ZIP/JAR...",
    "Aggiungi ZIP/JAR...",
    "&Rimuovi",
    "File di archivio",
    "&Aggiungi voce...",
    "Aggiungi &URL...",
    "&Modifica voce...",
    "\"{0}\" non è un URL valido.",
    "Aggiungi URL",
    "Immettere un nuovo &URL:",
    "Seleziona voce percorso",
    "&Directory:",
    "S&foglia...",
    "Nome &file:",
    "Nome a&pplicazione:",
    "Nome &progetto:",
    "Nome directory non valido",
    "Nome file non valido",
    "Conferma sovrascrittura",
    "\"{0}\" non è un nome di directory valido.",
    "È richiesto un nome di directory valido.",
    "{0} {1} non valido. È possibile che il percorso contenga caratteri non validi, sia troppo lungo o non sia accessibile.",
    "Il file \"{0}\" è di sola lettura.",
    "{0} \"{1}\" esiste. Sovrascriverlo?",
    "{0} \"{1}\" è attualmente aperto e non può essere sovrascritto.",
    "{0}...",
    "È necessario un nome file valido.",
    "Il nome file non può contenere separatori di percorso.",
    "Impossibile creare il file",
    "Impossibile creare {0} \"{1}\". Verificare che il nome file sia valido e controllare le autorizzazioni del file e le relative directory padre.",
    "nome directory",
    "File",
    "&Seleziona tutto",
    "&Deseleziona tutto"
  };

}
