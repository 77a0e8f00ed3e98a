/*
 * Supplies the German strings and icon paths for list-editing and new-file dialogs as one
 * positional table. The contents array holds 42 values, and each public int constant names one
 * slot, from UP_ICON at 0 to CHECKBOX_LIST_DESELECT_ALL at 41. getContents hands that array to the
 * ArrayResourceBundle base class, so a constant is tied to its text only by position. Array order
 * and constant values must therefore change together, and each language class in this package
 * keeps the same 42 slots in the same order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb_de
  extends ArrayResourceBundle
{
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "/oracle/ide/icons/images/ShuttleOrderUp.gif",            // UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDown.gif",          // DOWN_ICON
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif",    // DISABLED_UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif",  // DISABLED_DOWN_ICON
    "Nach oben",                                   // BUTTON_UP_TOOLTIP
    "Nach unten",                                 // BUTTON_DOWN_TOOLTIP
    "&Pfad hinzuf\u00fcgen...",                                        // BUTTON_ADD_PATH
    "Pfad hinzuf\u00fcgen",  // TITLE_ADD_PATH
    "&ZIP/JAR hinzuf\u00fcgen...",                               // BUTTON_ADD_ARCHIVE
    "ZIP/JAR hinzuf\u00fcgen", // TITLE_ADD_ARCHIVE
    "&Entfernen",                                    // BUTTON_REMOVE
    "Archivdateien",                          // ARCHIVE_FILTER_LABEL
    "&Eintrag hinzuf\u00fcgen...",                                   // BUTTON_ADD_ENTRY
    "&URL hinzuf\u00fcgen...",                                       // BUTTON_ADD_URL
    "&Eintrag bearbeiten...",                                  // BUTTON_EDIT_ENTRY
    "\"{0}\" ist kein g\u00fcltiger URL.",                   // MSG_BAD_URL
    "URL hinzuf\u00fcgen...",                                        // ADD_URL_TITLE
    "Neuen &URL eingeben:",                                    // LABEL_NEW_URL
    "Pfadeintrag w\u00e4hlen",                           // TITLE_BROWSE,
    "&Verzeichnis:",                           // NEWFILE_LABEL_DIRECTORY
    "Du&rchsuchen...",                    // NEWFILE_LABEL_BROWSE
    "&Dateiname:",                     // NEWFILE_LABEL_FILE
    "&Name der Anwendung:",                 // NEWFILE_LABEL_WORKSPACE
    "&Name des Projekts:",                     // NEWFILE_LABEL_PROJECT
    "Verzeichnisname ung\u00fcltig",             // NEWFILE_MSG_DIRECTORY_ERROR_TITLE
    "Dateiname ung\u00fcltig",                   // NEWFILE_MSG_FILE_ERROR_TITLE
    "\u00dcberschreiben best\u00e4tigen",                  // NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE
    "\"{0}\" ist kein g\u00fcltiger Verzeichnisname.", // NEWFILE_MSG_INVALID_DIRECTORY_NAME
    "Geben Sie einen g\u00fcltigen Verzeichnisnamen ein.", // NEWFILE_MSG_NULL_DIRECTORY_NAME
    "{0} {1} ist ung\u00fcltig. Pfad enth\u00e4lt unzul\u00e4ssige Zeichen, ist zu lang oder " +
      "es ist zur Zeit kein Zugriff m\u00f6glich.", // INVALID_PATH
    "Die Datei \"{0}\" ist schreibgesch\u00fctzt.", // NEWFILE_MSG_FILE_IS_READ_ONLY
    "{0} \"{1}\" ist bereits vorhanden. \u00dcberschreiben?", // NEWFILE_MSG_CONFIRM_OVERWRITE
    "{0} \"{1}\" ist von einem anderen Programm ge\u00f6ffnet und kann nicht \u00fcberschrieben werden.", // NEWFILE_MSG_NEWFILE_ALREADY_OPEN
    "{0}...", // NEWFILE_MSG_TOO_LONG_FILENAME
    "Geben Sie einen g\u00fcltigen Dateinamen ein.", // NEWFILE_MSG_NEED_NEWFILE_NAME
    "Es ist nicht m\u00f6glich, hier einen Pfad einzugeben.", // NEWFILE_MSG_FILENAME_PATH_SEPARATOR
    "Datei kann nicht erstellt werden", // NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE
    "{0} \"{1}\" kann nicht erstellt werden. Pr\u00fcfen Sie den Dateinamen und die "+
      "Berechtigungen der Datei sowie der \u00fcbergeordneten Verzeichnisse.", // NEWFILE_MSG_CANNOT_CREATE_FILE
    "Verzeichnisname", // NEWFILE_DIRECTORY_FILE
    "Datei", // FILE
    "&Alles w\u00e4hlen",              // CHECKBOX_LIST_SELECT_ALL
    "Auswahl auf&heben"           // CHECKBOX_LIST_DESELECT_ALL
    // STOP LOCALIZING
  };

  public static final int UP_ICON                               = 0;
  public static final int DOWN_ICON                             = 1;
  public static final int DISABLED_UP_ICON                      = 2;
  public static final int DISABLED_DOWN_ICON                    = 3;
  /**
   * The tooltips start right after the four icon paths. If a fifth path were inserted at slot 4,
   * every later entry would move up by one, and BUTTON_DOWN_TOOLTIP, still 5, would fetch "Nach
   * oben" unless every constant from here on were renumbered.
   */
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
  /**
   * Slot 15 is a one-argument pattern. With {0} = htp:/x it reads "htp:/x" ist kein gültiger URL.,
   * and the quotes come from the escaped \" around the placeholder.
   */
  public static final int MSG_BAD_URL                           =15;
  public static final int ADD_URL_TITLE                         =16;
  public static final int LABEL_NEW_URL                         =17;
  public static final int TITLE_BROWSE                          =18;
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
   * Slot 29 takes two arguments side by side: "{0} {1} ist ungültig...". Filling {0} with
   * Verzeichnisname from slot 38 and {1} with C:\tmp gives "Verzeichnisname C:\tmp ist ungültig.",
   * followed by the listed reasons.
   */
  public static final int INVALID_PATH                          =29;
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY         =30;
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE         =31;
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN      =32;
  /**
   * Slot 33 only appends three dots to its argument, so bericht becomes bericht..., and the
   * pattern contains no German words.
   */
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME         =33;
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME         =34;
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR   =35;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE  =36;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE        =37;

  /**
   * 38 follows 37 with no gap, despite the blank line above. Slots 38 and 39 are the bare nouns
   * Verzeichnisname and Datei, which fit the leading {0} of the messages at 29, 31, 32 and 37.
   */
  public static final int NEWFILE_DIRECTORY_FILE                =38;
  public static final int FILE                                  =39;
  public static final int CHECKBOX_LIST_SELECT_ALL              =40;
  /**
   * 41 is the last index, so contents must hold exactly 42 entries; an index of 42 or more has no
   * entry behind it.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL            =41;

  // Return the actual data array for the real ResourceBundle to use.
  @Override
  protected Object[] getContents()
  {
    // Returns the shared static array itself, not a copy, so a write into the result would change
    // this text for every later lookup through this class.
    return contents;
  }
}
