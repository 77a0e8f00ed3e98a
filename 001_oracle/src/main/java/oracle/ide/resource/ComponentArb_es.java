/*
 * Provides the Spanish text and icon paths for list-editing and new-file dialogs as a 42-entry
 * array addressed by index. Each int constant is the position of one entry, and getContents
 * returns the array to the ArrayResourceBundle base class. The translations keep the slot order of
 * the other language classes in this package even where the wording is reordered, so index 37
 * always carries the cannot-create message whatever the sentence looks like.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ComponentArb_es
  extends ArrayResourceBundle
{
  private static final Object[] contents =
  {
    // LOCALIZE THIS
    "/oracle/ide/icons/images/ShuttleOrderUp.gif",            // UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDown.gif",          // DOWN_ICON
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif",    // DISABLED_UP_ICON
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif",  // DISABLED_DOWN_ICON
    "Mover Arriba",                                           // BUTTON_UP_TOOLTIP
    "Mover Abajo",                          // BUTTON_DOWN_TOOLTIP
    "&Agregar Ruta de Acceso...",                                        // BUTTON_ADD_PATH
    "Agregar Ruta de Acceso",  // TITLE_ADD_PATH
    "Agregar &ZIP/JAR...",                               // BUTTON_ADD_ARCHIVE
    "Agregar ZIP/JAR", // TITLE_ADD_ARCHIVE
    "E&liminar",                                    // BUTTON_REMOVE
    "Guardar Archivos",                          // ARCHIVE_FILTER_LABEL
    "&Agregar Entrada...",                                   // BUTTON_ADD_ENTRY
    "Agregar &URL...",                                       // BUTTON_ADD_URL
    "&Editar Entrada...",                                  // BUTTON_EDIT_ENTRY
    "\"{0}\" no es una direcci\u00f3n URL v\u00e1lida.",                   // MSG_BAD_URL
    "Agregar URL",                                        // ADD_URL_TITLE
    "&Introduzca una nueva direcci\u00f3n URL:",                                    // LABEL_NEW_URL
    "Seleccionar Entrada de Ruta de Acceso",                           // TITLE_BROWSE,
    "&Directorio:",                           // NEWFILE_LABEL_DIRECTORY
    "E&xaminar...",                    // NEWFILE_LABEL_BROWSE
    "&Nombre de Archivo:",                     // NEWFILE_LABEL_FILE
    "Nombre de la &Aplicaci\u00f3n:",                 // NEWFILE_LABEL_WORKSPACE
    "Nombre del &Proyecto:",                     // NEWFILE_LABEL_PROJECT
    "Nombre de Directorio no V\u00e1lido",             // NEWFILE_MSG_DIRECTORY_ERROR_TITLE
    "El nombre de archivo no es v\u00e1lido",                   // NEWFILE_MSG_FILE_ERROR_TITLE
    "Confirmar Sobrescritura",                  // NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE
    "\"{0}\" no es un nombre de directorio v\u00e1lido.", // NEWFILE_MSG_INVALID_DIRECTORY_NAME
    "Se necesita un nombre de directorio v\u00e1lido.", // NEWFILE_MSG_NULL_DIRECTORY_NAME
    "{0} {1} no es v\u00e1lido. Puede que la ruta de acceso " +
      "contenga caracteres no v\u00e1lidos, que sea demasiado " +
      "larga o que no se pueda acceder a ella.", // INVALID_PATH
    "El archivo \"{0}\" es de s\u00f3lo lectura.", // NEWFILE_MSG_FILE_IS_READ_ONLY
    "{0} \"{1}\" existe. \u00bfDesea sobrescribirlo?", // NEWFILE_MSG_CONFIRM_OVERWRITE
    "{0} \"{1}\" est\u00e1 abierto actualmente y no se puede sobrescribir.", // NEWFILE_MSG_NEWFILE_ALREADY_OPEN
    "{0}...", // NEWFILE_MSG_TOO_LONG_FILENAME
    "Se necesita un nombre de archivo v\u00e1lido.", // NEWFILE_MSG_NEED_NEWFILE_NAME
    "El nombre de archivo no puede contener separadores de ruta de acceso.", // NEWFILE_MSG_FILENAME_PATH_SEPARATOR
    "No se puede crear el archivo", // NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE
    "No se puede crear {0} \"{1}\". Verifique que el nombre de archivo es v\u00e1lido " +
      "y compruebe los permisos del archivo y sus directorios principales.", // NEWFILE_MSG_CANNOT_CREATE_FILE
    "nombre del directorio", // NEWFILE_DIRECTORY_FILE
    "Archivo", // FILE
    "&Seleccionar Todo",       // CHECKBOX_LIST_SELECT_ALL
    "&Anular la Selecci\u00f3n de Todo"   // CHECKBOX_LIST_DESELECT_ALL
    // STOP LOCALIZING
  };

  /**
   * Slots 0 to 3 repeat the image paths used by every other locale here, and only slots 4 to 41
   * are Spanish.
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
  /**
   * Slot 15 with {0} = htp:/x reads "htp:/x" no es una dirección URL válida.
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
   * Slot 29 is three source lines joined by + into one string. With {0} = nombre del directorio
   * from slot 38 and {1} = C:\tmp it begins nombre del directorio C:\tmp no es válido. Puede que
   * la ruta..., and it still occupies a single slot.
   */
  public static final int INVALID_PATH                          =29;
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY         =30;
  /**
   * Slot 31 wraps its question in an inverted and a normal question mark. With {0} = Archivo and
   * {1} = a.txt it reads Archivo "a.txt" existe. ¿Desea sobrescribirlo?
   */
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE         =31;
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN      =32;
  /**
   * Slot 33 appends three dots to its argument and is the same in every locale, so nombre becomes
   * nombre....
   */
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME         =33;
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME         =34;
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR   =35;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE  =36;
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE        =37;

  /**
   * The blank line above is only layout; 38 continues straight from 37, just as the array does.
   * Slots 38 and 39 hold nouns for the {0} position of other messages.
   */
  public static final int NEWFILE_DIRECTORY_FILE                =38;
  public static final int FILE                                  =39;
  public static final int CHECKBOX_LIST_SELECT_ALL              =40;
  public static final int CHECKBOX_LIST_DESELECT_ALL            =41;

  // Return the actual data array for the real ResourceBundle to use.
  @Override
  protected Object[] getContents()
  {
    // Returns the static array itself, so every call and every instance shares one table, and a
    // change to any element is seen by all later calls.
    return contents;
  }
}
