/*
 * Holds the Spanish texts for the keyboard shortcut panel and its import, export and
 * scheme-loading dialogs in one array of forty strings, indexed by the public int constants
 * declared here. getContents passes that array to the ArrayResourceBundle base class, which does
 * the lookup, so a caller asking for a constant gets the Spanish string at that position. The
 * constants repeat the English class exactly, name for name and value for value, so one index
 * reads the matching text in whichever language class is in use. Any reordering here breaks that
 * match unless every language class is changed the same way.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This is the Spanish resource bundle for Keyboard Shortcut Keys.
 */
public final class KeyStrokeArb_es
extends ArrayResourceBundle {

  /**
   * These values must stay identical to the ones in the English class and must equal each text's
   * position in contents; for example KEYSTROKE_PANEL_CANCEL is 26, so it selects "Cancelar",
   * while the English class holds "Cancel" at the same place.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  = 0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   = 1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  = 2;
  public static final int KEYSTROKE_PANEL_TABLE_LABEL                            = 3;
  public static final int KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    = 4;
  public static final int KEYSTROKE_PANEL_NEW_SHORTCUT                           = 5;
  public static final int KEYSTROKE_PANEL_CONFLICT                               = 6;
  public static final int KEYSTROKE_PANEL_CONFLICT_HINT                          = 7;
  public static final int KEYSTROKE_PANEL_OTHER_CATEGORY                         = 8;
  public static final int KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 = 9;
  public static final int KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      = 10;
  public static final int KEYSTROKE_PANEL_REMOVE_TOOLTIP                         = 11;
  public static final int KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        = 12;
  public static final int KEYSTROKE_PANEL_MORE_ACTIONS                           = 13;
  /**
   * The letters at 135, 137 and 139 are stored apart from their labels at 134, 136 and 138, so
   * they are not taken from an ampersand in the label; when a label is retranslated, its letter is
   * a separate entry that may need changing too.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET                          = 14;
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 = 15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET                          = 16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 = 17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET                            = 18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   = 19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  = 20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT                       = 21;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              = 22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         = 23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           = 24;
  public static final int KEYSTROKE_PANEL_OK                                     = 25;
  public static final int KEYSTROKE_PANEL_CANCEL                                 = 26;
  public static final int KEYSTROKE_IMPORT_DLG_TITLE                             = 27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE                          = 28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG                            = 29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    = 30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG                      = 31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE                             = 32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE                          = 33;
  /**
   * The two placeholders are kept in the same order as in the English pattern, {0} first and {1}
   * after the blank line, so a caller that passes a file name and then an error text fills both
   * correctly in this language too.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT                        = 34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     = 35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   = 36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  = 37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                = 38;
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 = 39;


  /**
   * Returns the array of resources contained in this ResourceBundle.
   */
  protected Object[] getContents() {
    // Hands back the single static array instead of a fresh one, so every call and every instance
    // of this class see the same forty elements, and a change made to it by any reader would show
    // up for all.
    return contents;
  }


  /**
   * Accented letters and the inverted question mark are written directly in these strings, so the
   * compiler must read this source in the encoding it was saved in, or those characters come out
   * wrong at run time. Each element keeps its index in the comment beside it, since that index
   * must equal the constant of the same name.
   */
  private static final Object[] contents = {
    /*  0 KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY                  */ "Categoría",
    /*  1 KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND                   */ "Comando",
    /*  2 KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT                  */ "Método Abreviado",
    /*  3 KEYSTROKE_PANEL_TABLE_LABEL                            */ "Com&andos Disponibles:",
    /*  4 KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT                    */ "Categoría de búsqueda, nombre de comando o tecla de método abreviado",
    /*  5 KEYSTROKE_PANEL_NEW_SHORTCUT                           */ "&Nuevo Método Abreviado:",
    /*  6 KEYSTROKE_PANEL_CONFLICT                               */ "Conflictos:",
    /*  7 KEYSTROKE_PANEL_CONFLICT_HINT                          */ "Los métodos abreviados en conflicto se eliminarán si se "
                                                                  +"vuelve a asignar la combinación de teclas.",
    /*  8 KEYSTROKE_PANEL_OTHER_CATEGORY                         */ "Otra",
    /*  9 KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS                 */ "Oc&ultar Comandos Sin Asignar",
    /* 10 KEYSTROKE_PANEL_DUPLICATE_TOOLTIP                      */ "Duplicar",
    /* 11 KEYSTROKE_PANEL_REMOVE_TOOLTIP                         */ "Eliminar",
    /* 12 KEYSTROKE_PANEL_ASSIGN_SHORTCUT                        */ "A&signar",
    /* 13 KEYSTROKE_PANEL_MORE_ACTIONS                           */ "&Más Acciones",
    /* 14 KEYSTROKE_PANEL_IMPORT_PRESET                          */ "Importar...",
    /* 15 KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC                 */ "I",
    /* 16 KEYSTROKE_PANEL_EXPORT_PRESET                          */ "Exportar...",
    /* 17 KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC                 */ "E",
    /* 18 KEYSTROKE_PANEL_LOAD_PRESET                            */ "Cargar Esquema de Teclado...",
    /* 19 KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC                   */ "L",
    /* 20 KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE                  */ "Cargar Esquema de Teclado",
    /* 21 KEYSTROKE_PANEL_LOAD_PRESET_HINT                       */ "Elija uno de los esquemas de teclado predefinidos para restaurar "
                                                                  +"los métodos abreviados activos con los definidos en el esquema seleccionado.",
    /* 22 KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL              */ "&Esquemas:",
    /* 23 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE         */ "Reemplazar Esquema Activo",
    /* 24 KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG           */ "Se sobrescribirán los cambios realizados en los métodos abreviados "
                                                                  +"activos. ¿Desea continuar?",
    /* 25 KEYSTROKE_PANEL_OK                                     */ "Aceptar",
    /* 26 KEYSTROKE_PANEL_CANCEL                                 */ "Cancelar",
    /* 27 KEYSTROKE_IMPORT_DLG_TITLE                             */ "Importar Métodos Abreviados",
    /* 28 KEYSTROKE_IMPORT_FAILED_TITLE                          */ "No Se Ha Encontrado Ningún Método Abreviado",
    /* 29 KEYSTROKE_IMPORT_FAILED_MSG                            */ "El archivo seleccionado no contiene ninguna definición de teclas de método abreviado.",
    /* 30 KEYSTROKE_IMPORT_CONFIRMATION_TITLE                    */ "Confirmar Importación",
    /* 31 KEYSTROKE_IMPORT_CONFIRMATION_MSG                      */ "Los métodos abreviados activos se sustituirán con los definidos en el "
                                                                  +"archivo seleccionado. ¿Desea continuar?",
    /* 32 KEYSTROKE_EXPORT_DLG_TITLE                             */ "Exportar Métodos Abreviados",
    /* 33 KEYSTROKE_EXPORT_FAILED_TITLE                          */ "Fallo de Exportación",
    /* 34 KEYSTROKE_EXPORT_FAILED_MSG_FMT                        */ "Se ha producido un error al guardar el archivo \"{0}\".\n\n{1}",
    /* 35 KEYSTROKE_EXPORT_FILE_EXISTS_TITLE                     */ "Sobrescribir Archivo",
    /* 36 KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT                   */ "El archivo \"{0}\" ya existe. "
                                                                  +"¿Desea sobrescribirlo?",
    /* 37 KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE                  */ "Archivo de Sólo Lectura",
    /* 38 KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT                */ "El archivo \"{0}\" es de sólo lectura y no se puede sobrescribir.",
    /* 39 KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER                 */ "Teclas de Método Abreviado",
  };
}
