package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb_it extends ArrayResourceBundle {             

  /**
   * Indexes 0 to 2 are document titles, and 3 to 7 are default-name strings; entry 5 keeps the
   * literal pkg.
   */
  public static final int SYSTEM_DOC                         = 0;
  public static final int DEFAULT_PRJ_DOC                    = 1;
  public static final int DEFAULT_WORKSPACE_DOC              = 2;
  public static final int DEFAULT_PRJ_NAME                   = 3;
  public static final int DEFAULT_PRJ_PACKAGE                = 4;
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX         = 5;
  public static final int DEFAULT_WORKSPACE_NAME             = 6;
  public static final int DEFAULT_CLASS_NAME                 = 7;
  /**
   * Entries 8, 17, 19 and 20 keep their untranslated form, but entry 18 is translated here, so
   * folder names are not identical across the two bundles.
   */
  public static final int HTML_DIR_SUFFIX                    = 8;
  /**
   * IMAGE_ and _ICON constants point at icon paths under /oracle/ide/icons/images/ rather than
   * text, and these paths match the French bundle entry for entry.
   */
  public static final int IMAGE_SYSTEM                       = 9;
  public static final int IMAGE_PREFERENCES                  = 10;
  public static final int IMAGE_PROJECT                      = 11;
  public static final int IMAGE_WORKSPACE                    = 12;
  public static final int IMAGE_WORKSPACES                   = 13;
  public static final int IMAGE_GLOBAL_LIBRARIES             = 14;
  public static final int IMAGE_FILENODE                     = 15;
  public static final int IMAGE_JAVANODE                     = 16;
  public static final int SRC                                = 17;
  public static final int CLASSES                            = 18;
  public static final int PUBLIC_HTML                        = 19;
  public static final int COMMON_HTML                        = 20;
  public static final int MISC_FOLDER                        = 21;
  public static final int IMAGE_UNKNOWN_NODE                 = 22;

  // Filters
  public static final int ALL_FILES                          = 23;
  /**
   * Each view option from ALL_FILES on uses three adjacent slots: label, single-letter mnemonic,
   * icon path. PACKAGE_TREE is 26, so its mnemonic sits at 27 and its icon at 28; the pattern
   * repeats at 29, 32 and 35.
   */
  public static final int ALL_FILES_MNEMONIC                 = 24;
  public static final int ALL_FILES_ICON                     = 25; 
  
  public static final int PACKAGE_TREE                       = 26;
  public static final int PACKAGE_TREE_MNEMONIC              = 27;
  public static final int PACKAGE_TREE_ICON                  = 28;

  public static final int DIRECTORY_TREE                     = 29;
  public static final int DIRECTORY_TREE_MNEMONIC            = 30;
  public static final int DIRECTORY_TREE_ICON                = 31;

  public static final int PACKAGE_LIST                       = 32;
  public static final int PACKAGE_LIST_MNEMONIC              = 33;
  public static final int PACKAGE_LIST_ICON                  = 34;

  public static final int FILE_LIST                          = 35;
  public static final int FILE_LIST_MNEMONIC                 = 36;
  public static final int FILE_LIST_ICON                     = 37;

  /**
   * Entries 38 and 39 each take one argument in {0}; entry 38 adds a leading & to the stored text.
   */
  public static final int ADD_TO_PROJECT                     = 38; 
  public static final int ADD_TO_PROJECT_TITLE               = 39;

  /**
   * Entry 40 is a translated label, not an icon path, despite the IMAGE prefix on its constant.
   */
  public static final int IMAGE_FILTER                       = 40;

  /**
   * Entries 41 and 43 hold the same text in this bundle, so these two keys cannot be told apart by
   * their string.
   */
  public static final int WORKSPACES_SHORT_LABEL             = 41;
  public static final int APPLICATION_SHORT_LABEL            = 42;
  public static final int APPLICATIONS_SHORT_LABEL           = 43;

  /**
   * Entry 44 takes one argument in {0}; it contains no apostrophes, so no doubling is needed
   * there.
   */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;

  public static final int PREFERENCES_SHORT_LABEL            = 45;

  public static final int CONNECTION_SHORT_LABEL             = 46;
  public static final int CONNECTIONS_SHORT_LABEL            = 47;
  public static final int IMAGE_CONNECTIONS                  = 48;

  public static final int MISC_PACKAGES_LABEL                = 49;

  public static final int TEXTNODE_ERROR_TITLE               = 50;
  /**
   * Entry 51 contains {0} and doubles its apostrophe, as java.text.MessageFormat pattern syntax
   * needs for a literal '; entry 50 beside it is its title.
   */
  public static final int TEXTNODE_ERROR_OPENING             = 51;

  public static final int IDE_SYSTEM_MIGRATION               = 52;
  public static final int MIGRATE_DEFAULT_PROJECT            = 53;
  public static final int MIGRATE_DEFAULT_WORKSPACE          = 54;
  /**
   * Entries 52 to 55 are migration texts; entry 55 is a single long string with single apostrophes
   * and no placeholders.
   */
  public static final int WARN_WSP_LOCATIONS                 = 55;

  /**
   * Same label, mnemonic and icon triple as the view options: 56, 57, 58.
   */
  public static final int SORT_BY_TYPE                       = 56;
  public static final int SORT_BY_TYPE_MNEMONIC              = 57;
  public static final int SORT_BY_TYPE_ICON                  = 58;
  
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL        = 59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL      = 60;
  
  /**
   * Entry 61 contains two newline characters before its note and ends with a {0} argument; entry
   * 62 is its title.
   */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE                      = 61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE                = 62;
  
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL             = 63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC          = 64;
  /**
   * Entries 65 and 66 each take {0} and {1}, in that order; both include a comma before {1}.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK    = 65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK          = 66;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT         = 67;
  /**
   * Entries 67 and 68 together form one sentence, 68 continuing 67, so they must stay adjacent and
   * ordered; entry 67 has a single apostrophe and no placeholder.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT    = 68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT            = 69;
  
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL        = 70;
  public static final int PROJECT                                          = 71;
  public static final int WORKSPACE                                        = 72;
  /**
   * DEPLOYABLE_TEXT_NODE, 73, is the last index, so contents holds 74 entries; a new key would
   * take 74 and need its entry appended after entry 73.
   */
  public static final int DEPLOYABLE_TEXT_NODE                             = 73;
  /**
   * Return the array of resources to be localized.
   *
   * @return The array of resources to be localized.
   */
  @Override
  protected Object[] getContents() {
    // Hands back the shared static array directly; every call returns the same object.
    return contents;
  }

  /**
   * The array of resources needing localization.
   */
  private static final Object[] contents =
  {
    // Doc Titles
    /*  0 */ "Sistema",
    /*  1 */ "Progetto predefinito",
    /*  2 */ "Area di lavoro predefinita",

    /*  3 */ "Progetto",
    /*  4 */ "",
    /*  5 */ "pkg",
    /*  6 */ "Applicazione",
    /*  7 */ "Classe",

    /*  8 */ "_html",
    /*  9 */  "/oracle/ide/icons/images/system.gif",
    /* 10 */  "",

    /* 11 */  "/oracle/ide/icons/images/project.png",
    /* 12 */  "/oracle/ide/icons/images/workspace.png",
    /* 13 */  "/oracle/ide/icons/images/workspaces.gif",

    /* 14 */  "/oracle/ide/icons/images/glibraries.gif",
    /* 15 */  "/oracle/ide/icons/images/filenode.png",
    /* 16 */  "/oracle/ide/icons/images/javanode.png",
    /* 17 */  "src", 
    /* 18 */  "classi",
    /* 19 */  "public_html", 
    /* 20 */  "common_html",
    /* 21 */  "File vari",

    /* 22 */ "/oracle/ide/icons/images/unknownnode.gif",

    /* 23 */ "Mostra tutti i file",
    /* 24 */ "M",
    /* 25 */ "/oracle/ide/icons/images/viewall.gif",

    /* 26 */ "Struttura package",
    /* 27 */ "P",
    /* 28 */ "/oracle/ide/icons/images/packagetreeview.png",

    /* 29 */ "Struttura directory",
    /* 30 */ "D",
    /* 31 */ "/oracle/ide/icons/images/directorytreeview.png",

    /* 32 */ "Lista di package",
    /* 33 */ "L",
    /* 34 */ "/oracle/ide/icons/images/packagelistview.png",

    /* 35 */ "Lista dei file",
    /* 36 */ "L",
    /* 37 */ "/oracle/ide/icons/images/filelistview.png",

    /* 38 */ "&Aggiungi al progetto {0}",
    /* 39 */ "Aggiungi al progetto {0}",

    /* 40 */ "Immagine",
    /* 41 */ "Applicazioni",
    /* 42 */ "Applicazione",
    /* 43 */ "Applicazioni",
    /* 44 */ "Il progetto {0} si trova in uno stato di conflitto di unione. Risolvere i conflitti di unione nel file di progetto prima di tentare di salvare ulteriori modifiche.",
    /* 45 */ "Preferenze",
    /* 46 */ "Connessione",
    /* 47 */ "Connessioni",
    /* 48 */ "/oracle/ide/icons/images/connections.gif",
    /* 49 */ "Package vari",

    /* 50 */ "Errore di apertura",
    /* 51 */ "Si è verificato un errore durante l''apertura di {0}",

    /* 52 */ "Applicazioni",
    /* 53 */ "Impostazioni progetto predefinito",
    /* 54 */ "Impostazioni applicazione predefinita",

    /* 55 */ "Tutti i dati dell'applicazione e del progetto rimarranno nelle posizioni in cui sono stati creati dall'installazione precedente. La nuova installazione copierà questi dati. Non eliminare i dati dell'applicazione e del progetto prodotti dalla precedente installazione se si desidera continuare ad averne accesso dalla nuova installazione.",

    /* 56 */ "Ordina per tipo",
    /* 57 */ "S",
    /* 58 */ "/oracle/ide/icons/images/sortbytype.png",
    
    /* 59 */ "Valore predefinito",
    /* 60 */ "(Tutti i file)",
    
    /* 61 */ "Rimuovere il file o i file selezionati dal progetto?\n\nNota: è possibile modificare il contenuto del progetto nella finestra di dialogo Proprietà del progetto sotto {0}.",
    /* 62 */ "Escludi contenuto del progetto",
    
    /* 63 */ "Aggiunti a contenuto del progetto",
    /* 64 */ "A",
    /* 65 */ "Aggiunta di {0} al progetto, {1}.",
    /* 66 */ "{0} aggiunto al progetto, {1}.",
	/* 67 */ "Scegliere il percorso del contenuto a cui si desidera effettuare l'aggiunta",
	/* 68 */ "i file o le cartelle selezionate",
	/* 69 */ "Percorsi del contenuto:",
    /* 70 */ "Aggiungi a {0}",
    /* 71 */  "Progetto",
    /* 72 */  "Applicazione",
    /* 73 */  "Documento di testo"
    
  };

}
