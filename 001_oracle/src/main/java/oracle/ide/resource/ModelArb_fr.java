package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb_fr extends ArrayResourceBundle {             

  /**
   * Indexes 0 to 2 hold document titles, and 3 to 7 hold default-name strings; entry 5 stays as
   * the literal pkg rather than a French word.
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
   * Entries 8 and 17 to 20 keep their untranslated form in this bundle, while entry 21 beside them
   * is translated, so only the translated entries differ from the untranslated ones at these
   * positions.
   */
  public static final int HTML_DIR_SUFFIX                    = 8;
  /**
   * IMAGE_ and _ICON constants index icon paths under /oracle/ide/icons/images/, not display text;
   * the same paths appear unchanged at the same indexes in the Italian bundle.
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
   * Entries 38 and 39 each take one argument in {0}; they differ only by the leading & stored in
   * entry 38.
   */
  public static final int ADD_TO_PROJECT                     = 38; 
  public static final int ADD_TO_PROJECT_TITLE               = 39;

  /**
   * Entry 40 is plain label text even though its constant name begins with IMAGE, unlike the icon
   * paths at 9 to 16.
   */
  public static final int IMAGE_FILTER                       = 40;

  /**
   * Indexes 41 to 43 are short labels; 41 and 43 hold the same text in this bundle, so the string
   * alone cannot tell the two keys apart.
   */
  public static final int WORKSPACES_SHORT_LABEL             = 41;
  public static final int APPLICATION_SHORT_LABEL            = 42;
  public static final int APPLICATIONS_SHORT_LABEL           = 43;

  /**
   * Entry 44 contains {0} and writes each apostrophe twice, matching java.text.MessageFormat
   * pattern syntax in which '' yields one apostrophe; entries without a placeholder, such as 50
   * and 54, use single apostrophes.
   */
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;

  public static final int PREFERENCES_SHORT_LABEL            = 45;

  public static final int CONNECTION_SHORT_LABEL             = 46;
  public static final int CONNECTIONS_SHORT_LABEL            = 47;
  public static final int IMAGE_CONNECTIONS                  = 48;

  public static final int MISC_PACKAGES_LABEL                = 49;

  /**
   * Entry 50 is a short title and entry 51 its message, which takes one argument in {0} and
   * doubles its apostrophes for the same reason as entry 44.
   */
  public static final int TEXTNODE_ERROR_TITLE               = 50;
  public static final int TEXTNODE_ERROR_OPENING             = 51;

  public static final int IDE_SYSTEM_MIGRATION               = 52;
  public static final int MIGRATE_DEFAULT_PROJECT            = 53;
  public static final int MIGRATE_DEFAULT_WORKSPACE          = 54;
  /**
   * Entries 52 to 55 are migration texts; entry 55 is one long paragraph stored as a single string
   * with no placeholders.
   */
  public static final int WARN_WSP_LOCATIONS                 = 55;

  /**
   * Same three-slot layout as the view options above: label 56, mnemonic 57, icon 58.
   */
  public static final int SORT_BY_TYPE                       = 56;
  public static final int SORT_BY_TYPE_MNEMONIC              = 57;
  public static final int SORT_BY_TYPE_ICON                  = 58;
  
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL        = 59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL      = 60;
  
  /**
   * Entry 61 embeds two newline characters, leaving a blank line before its note, and ends with a
   * {0} argument; entry 62 is its title.
   */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE                      = 61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE                = 62;
  
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL             = 63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC          = 64;
  /**
   * Entries 65 and 66 each take two arguments, {0} and {1}, in that order, so callers must supply
   * both.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK    = 65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK          = 66;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT         = 67;
  /**
   * HELP_TEXT and HELP_TEXT_CONT form one sentence split across entries 67 and 68, so the two must
   * stay adjacent and in this order.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT    = 68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT            = 69;
  
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL        = 70;
  public static final int PROJECT                                          = 71;
  public static final int WORKSPACE                                        = 72;
  /**
   * DEPLOYABLE_TEXT_NODE, 73, is the highest index, so contents needs exactly 74 entries; the
   * comma after entry 73 is legal in a Java array initializer and adds no element.
   */
  public static final int DEPLOYABLE_TEXT_NODE                             = 73;
  /**
   * Return the array of resources to be localized.
   *
   * @return The array of resources to be localized.
   */
  @Override
  protected Object[] getContents() {
    // Returns the static array itself, not a copy, so every call yields the same object.
    return contents;
  }

  /**
   * The array of resources needing localization.
   */
  private static final Object[] contents =
  {
    // Doc Titles
    /*  0 */ "Système",
    /*  1 */ "Projet par défaut",
    /*  2 */ "Espace de travail par défaut",

    /*  3 */ "Projet",
    /*  4 */ "",
    /*  5 */ "pkg",
    /*  6 */ "Application",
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
    /* 18 */  "classes",
    /* 19 */  "public_html", 
    /* 20 */  "common_html",
    /* 21 */  "Fichiers divers",

    /* 22 */ "/oracle/ide/icons/images/unknownnode.gif",

    /* 23 */ "Afficher tous les fichiers",
    /* 24 */ "A",
    /* 25 */ "/oracle/ide/icons/images/viewall.gif",

    /* 26 */ "Arborescence des packages",
    /* 27 */ "A",
    /* 28 */ "/oracle/ide/icons/images/packagetreeview.png",

    /* 29 */ "Arborescence des répertoires",
    /* 30 */ "D",
    /* 31 */ "/oracle/ide/icons/images/directorytreeview.png",

    /* 32 */ "Liste des packages",
    /* 33 */ "P",
    /* 34 */ "/oracle/ide/icons/images/packagelistview.png",

    /* 35 */ "Liste des fichiers",
    /* 36 */ "L",
    /* 37 */ "/oracle/ide/icons/images/filelistview.png",

    /* 38 */ "&Ajouter au projet {0}",
    /* 39 */ "Ajouter au projet {0}",

    /* 40 */ "Image",
    /* 41 */ "Applications",
    /* 42 */ "Application",
    /* 43 */ "Applications",
    /* 44 */ "Il existe des conflits de fusion dans le projet {0}. Résolvez ces conflits dans le fichier de projet avant d''enregistrer d''autres modifications.",
    /* 45 */ "Préférences",
    /* 46 */ "Connexion",
    /* 47 */ "Connexions",
    /* 48 */ "/oracle/ide/icons/images/connections.gif",
    /* 49 */ "Packages divers",

    /* 50 */ "Erreur d'ouverture",
    /* 51 */ "Une erreur s''est produite lors de l''ouverture de {0}",

    /* 52 */ "Applications",
    /* 53 */ "Paramètres de projet par défaut",
    /* 54 */ "Paramètres d'application par défaut",


    /* 55 */ "Toutes les données d'application et de projet resteront aux emplacements où elles ont été créées par l'installation précédente. La nouvelle installation ne copiera pas ces données. Ne supprimez pas les données d'application et de projet produites par l'installation précédente si vous souhaitez y accéder à partir de la nouvelle installation.",


    /* 56 */ "Trier par type",
    /* 57 */ "T",
    /* 58 */ "/oracle/ide/icons/images/sortbytype.png",
    
    /* 59 */ "Valeur par défaut",
    /* 60 */ "(Tous les fichiers)",
    
    /* 61 */ "Voulez-vous enlever du projet les fichiers sélectionnés ?\n\nRemarque : vous pouvez modifier le contenu du projet dans la boîte de dialogue Propriétés de projet sous {0}.",
    /* 62 */ "Exclure le contenu de projet",
    
    /* 63 */ "Ajouter au contenu de projet",
    /* 64 */ "A",
    /* 65 */ "Ajout de {0} au projet {1}.",
    /* 66 */ "{0} ajouté au projet {1}.",
	/* 67 */ "Choisissez le chemin de contenu auquel vous voulez ajouter",
	/* 68 */ "les fichiers ou les dossiers sélectionnés",
	/* 69 */ "Chemins de contenu :",
    /* 70 */ "Ajouter à {0}",
    /* 71 */  "Projet",
    /* 72 */  "Application",
    /* 73 */ "Document texte",
    
  };

}
