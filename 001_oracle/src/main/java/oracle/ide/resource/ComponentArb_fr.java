/*
 * Gives the French text and icon paths for list-editing and new-file dialogs as a positional
 * table. The contents array holds 42 values, and each int constant is one value's index, from
 * UP_ICON at 0 through CHECKBOX_LIST_DESELECT_ALL at 41. getContents passes the array to the
 * ArrayResourceBundle base class. The constants match the numbers in the other language classes
 * here, so one index picks the matching text in each language, and that holds only while every
 * array keeps the same order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb_fr
  extends ArrayResourceBundle
{
  /**
   * Apostrophes are doubled only in entries that also carry {n} placeholders (slots 15, 27, 29, 31
   * and 37), while slots 11 and 22, which have none, keep a single one. If a pattern goes through
   * java.text.MessageFormat, '' prints as one apostrophe and a lone ' starts a quoted span. Slot
   * 15 with {0} = x would then read "x" n'est pas une URL valide.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "/oracle/ide/icons/images/ShuttleOrderUp.gif",            // UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDown.gif",          // DOWN_ICON
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif",    // DISABLED_UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif",  // DISABLED_DOWN_ICON
    "D\u00e9placer vers le haut",                                           // BUTTON_UP_TOOLTIP
    "D\u00e9placer vers le bas",                                         // BUTTON_DOWN_TOOLTIP
    "&Ajouter un chemin...",                                        // BUTTON_ADD_PATH
    "Ajouter un chemin",  // TITLE_ADD_PATH
    "Ajouter un fichier &ZIP/JAR...",                               // BUTTON_ADD_ARCHIVE
    "Ajouter un fichier ZIP/JAR", // TITLE_ADD_ARCHIVE
    "Enleve&r",                                    // BUTTON_REMOVE
    "Fichiers d'archive",                          // ARCHIVE_FILTER_LABEL
    "&Ajouter une entr\u00e9e...",                                   // BUTTON_ADD_ENTRY
    "Ajouter une &URL...",                                       // BUTTON_ADD_URL
    "Modifi&er une entr\u00e9e...",                                  // BUTTON_EDIT_ENTRY
    "\"{0}\" n''est pas une URL valide.",                   // MSG_BAD_URL
    "Ajouter une URL",                                        // ADD_URL_TITLE
    "Entrer une nouvelle &URL :",                                    // LABEL_NEW_URL
    "S\u00e9lectionner une entr\u00e9e de chemin",                           // TITLE_BROWSE,
    "&R\u00e9pertoire :",                           // NEWFILE_LABEL_DIRECTORY
    "Pa&rcourir...",                    // NEWFILE_LABEL_BROWSE
    "Nom de &fichier :",                     // NEWFILE_LABEL_FILE
    "Nom d'&application :",                 // NEWFILE_LABEL_WORKSPACE
    "Nom de &projet :",                     // NEWFILE_LABEL_PROJECT
    "Nom de r\u00e9pertoire non valide",             // NEWFILE_MSG_DIRECTORY_ERROR_TITLE
    "Nom de fichier non valide",                   // NEWFILE_MSG_FILE_ERROR_TITLE
    "Confirmer le remplacement",                  // NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE
    "\"{0}\" n''est pas un nom de r\u00e9pertoire valide.", // NEWFILE_MSG_INVALID_DIRECTORY_NAME
    "Vous devez indiquer un nom de r\u00e9pertoire valide.", // NEWFILE_MSG_NULL_DIRECTORY_NAME
    "{0} {1} n''est pas valide. Le chemin contient peut-\u00eatre des caract\u00e8res " +
      "interdits, est peut-\u00eatre trop long ou n''est peut-\u00eatre pas accessible.", // INVALID_PATH
    "Le fichier \"{0}\" est en lecture seule.", // NEWFILE_MSG_FILE_IS_READ_ONLY
    "{0} \"{1}\" existe. Voulez-vous l''\u00e9craser ?", // NEWFILE_MSG_CONFIRM_OVERWRITE
    "{0} \"{1}\" est ouvert actuellement et ne peut pas \u00eatre \u00e9cras\u00e9.", // NEWFILE_MSG_NEWFILE_ALREADY_OPEN
    "{0}...", // NEWFILE_MSG_TOO_LONG_FILENAME
    "Vous devez indiquer un nom de fichier valide.", // NEWFILE_MSG_NEED_NEWFILE_NAME
    "Le nom de fichier ne peut pas contenir des s\u00e9parateurs de chemin.", // NEWFILE_MSG_FILENAME_PATH_SEPARATOR
    "Impossible de cr\u00e9er le fichier", // NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE
    "{0} \"{1}\" ne peut pas \u00eatre cr\u00e9\u00e9. Assurez-vous que le nom de fichier est valide " +
      "et v\u00e9rifiez les droits d''acc\u00e8s du fichier et de ses r\u00e9pertoires parent.", // NEWFILE_MSG_CANNOT_CREATE_FILE
    "nom de r\u00e9pertoire", // NEWFILE_DIRECTORY_FILE
    "Fichier", // FILE
    "Tout &s\u00e9lectionner", // CHECKBOX_LIST_SELECT_ALL
    "Tout &d\u00e9s\u00e9lectionner" // CHECKBOX_LIST_DESELECT_ALL
    // STOP LOCALIZING
  };

  /**
   * Slots 0 to 3 are image path strings, identical across locales, and the translatable French
   * starts at 4.
   */
  public static final int UP_ICON                               = 0;
  public static final int DOWN_ICON                             = 1;
  public static final int DISABLED_UP_ICON                      = 2;
  public static final int DISABLED_DOWN_ICON                    = 3;
  public static final int BUTTON_UP_TOOLTIP                     = 4;
  public static final int BUTTON_DOWN_TOOLTIP                   = 5;
  public static final int BUTTON_ADD_PATH                       = 6;
  public static final int TITLE_ADD_PATH                        = 7;
  public static final int BUTTON_ADD_ARCHIVE                    = 8;
  public static final int TITLE_ADD_ARCHIVE                     = 9;
  public static final int BUTTON_REMOVE                         =10;
  public static final int ARCHIVE_FILTER_LABEL                  =11;
  public static final int BUTTON_ADD_ENTRY                      =12;
  public static final int BUTTON_ADD_URL                        =13;
  public static final int BUTTON_EDIT_ENTRY                     =14;
  public static final int MSG_BAD_URL                           =15;
  public static final int ADD_URL_TITLE                         =16;
  public static final int LABEL_NEW_URL                         =17;
  public static final int TITLE_BROWSE                          =18;
  /**
   * Slots 19 to 23 are field labels ending in a space and a colon, as in &Répertoire :. The &
   * precedes the first letter here but not in Pa&rcourir... at slot 20.
   */
  public static final int NEWFILE_LABEL_DIRECTORY               =19;
  public static final int NEWFILE_LABEL_BROWSE                  =20;
  public static final int NEWFILE_LABEL_FILE                    =21;
  public static final int NEWFILE_LABEL_WORKSPACE               =22;
  public static final int NEWFILE_LABEL_PROJECT                 =23;
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE     =24;
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE          =25;
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE   =26;
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME    =27;
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME       =28;
  /**
   * Slot 29 joins two source lines with +. With {0} = nom de répertoire from slot 38 and {1} =
   * C:\tmp it begins nom de répertoire C:\tmp n'est pas valide., with the doubled apostrophe
   * printed once under MessageFormat.
   */
  public static final int INVALID_PATH                          =29;
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY         =30;
  /**
   * Slot 31 with {0} = Fichier and {1} = a.txt reads, under MessageFormat, Fichier "a.txt" existe.
   * Voulez-vous l'écraser ?
   */
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE         =31;
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN      =32;
  /**
   * Slot 33 is the locale-independent "{0}...", so rapport comes out as rapport....
   */
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME         =33;
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME         =34;
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR   =35;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE  =36;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE        =37;

  /**
   * 38 continues directly from 37. Slots 38 and 39, nom de répertoire and Fichier, are nouns that
   * fill the {0} of slots 29, 31, 32 and 37.
   */
  public static final int NEWFILE_DIRECTORY_FILE                =38;
  public static final int FILE                                  =39;
  public static final int CHECKBOX_LIST_SELECT_ALL              =40;
  /**
   * 41 is the last index, so contents must keep exactly 42 entries.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL            =41;

  // Return the actual data array for the real ResourceBundle to use.
  @Override
  protected Object[] getContents()
  {
    // Returns the static array itself rather than a copy, so the same table serves every call and
    // every instance.
    return contents;
  }
}
