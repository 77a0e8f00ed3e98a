/*
 * Holds the French texts for the dialog keys in an array that the ArrayResourceBundle base class
 * reads by position. The key constants mirror DialogsArb value for value, and the strings follow
 * the same sequence, so each key yields its French message. No static accessors are defined; the
 * table reaches the base class only through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_fr extends ArrayResourceBundle
{
  /**
   * The 36 keys from 0 to 35 must keep these values, since entry n of the array below answers key
   * n, exactly as in DialogsArb.
   */
  public static final int OK = 0;
  public static final int FSB_FILTER_DESCRIPTION = 1;
  public static final int MD_YES = 2;
  public static final int MD_YES_MNEMONIC = 3;
  public static final int MD_NO = 4;
  public static final int MD_NO_MNEMONIC = 5;
  public static final int MD_DEFAULT_INFORMATION = 6;
  public static final int MD_DEFAULT_ERROR = 7;
  public static final int MD_DEFAULT_CONFIRM = 8;
  public static final int MD_DEFAULT_CRITICAL = 9;
  public static final int WW_TITLE = 10;
  public static final int WW_LIST_LABEL = 11;
  public static final int WW_ACTIVATE = 12;
  public static final int WW_CLOSE = 13;
  public static final int LRU_TITLE = 14;
  public static final int LRU_LIST_LABEL = 15;
  public static final int LRU_SHOW_ALL = 16;
  public static final int PROJECT_SHORTCUT_LABEL = 17;
  public static final int WORKSPACE_SHORTCUT_LABEL = 18;
  public static final int HOME_SHORTCUT_LABEL = 19;
  public static final int WORK_SHORTCUT_LABEL = 20;
  public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;
  public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;
  public static final int DIR_FILTER_NAMES = 23;
  public static final int DIR_FILTER_RECURSE_DIRS = 24;
  public static final int DIR_FILTER_TITLE = 25;
  public static final int FILE_FILTER_EXTENSIONS = 26;
  public static final int FILE_FILTER_TITLE = 27;
  public static final int FILE_FILTER_ADD_LABEL = 28;
  public static final int FILE_FILTER_REMOVE_LABEL = 29;
  public static final int FILTER_ALREADY_IN_LIST_MSG = 30;
  public static final int FAILED_FAILED_ADD_TITLE = 31;
  public static final int INCLUDE_ALL_FILE_TYPES = 32;
  public static final int INCLUDE_SELECTED_FILE_TYPES = 33;
  public static final int FILE_TYPES_PANEL_LABEL = 34;
  public static final int OSD_OPTIONS = 35;
  
  /**
   * The entry for FILTER_ALREADY_IN_LIST_MSG carries a {0} placeholder, and its apostrophe is
   * doubled as MessageFormat syntax requires, so formatting it yields a single quote in
   * "Impossible d'ajouter". Labels keep the French space before a colon, as in "&Fichiers :".
   * Accented letters are written directly, so the source encoding has to match when compiling.
   */
  protected Object[] getContents() 
  {
    return contents;
  }
  
  // These must be in the same order as declared above.
  private static final Object[] contents = {
    "OK",
    "{0} (*{1})",
    "Oui",
    "O",
    "Non",
    "N",
    "Informations",
    "Erreur",
    "Confirmer",
    "Critique",
    "Fenêtres",
    "&Fenêtres :",
    "&Activer",
    "&Fermer",
    "Fichiers récents",
    "&Fichiers :",
    "&Tout afficher",
    "Projet",
    "Application",
    "Page d'accueil",
    "Travail",
    "Appliquer au réperto&ire \"{0}\"",
    "Appliquer aux réper&toires de niveau supérieur",
    "&Noms de répertoire :",
    "&Reproduire les sous-répertoires",
    "Répertoires à exclure",
    "Inclusions supplément&aires",
    "Types de fichier à inclure",
    "Ajouter à la &liste",
    "&Enlever de la liste",
    "Impossible d''ajouter le filtre à la liste pour : {0}",
    "Echec de l'ajout du filtre à la liste",
    "Tous les types de &fichier",
    "Types de fichier séle&ctionnés",
    "Ty&pes de fichier :",
    "Options"
  };
}
