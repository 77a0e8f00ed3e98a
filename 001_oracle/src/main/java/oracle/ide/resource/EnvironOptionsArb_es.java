/*
 * Spanish text table for the environment preferences page. It holds 40 entries, addressed by the
 * int constants, and getContents returns the array to the ArrayResourceBundle base. Each position
 * must carry the same meaning as in the English table, because callers look up entries by the
 * shared constant values, not by the text. The & markers and the {0} slots are kept inside the
 * translated strings, so positions 19, 31, 37 and 39 still have a place for the value passed to
 * format.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EnvironOptionsArb_es extends ArrayResourceBundle {
  /**
   * These positions are duplicated from EnvironOptionsArb. Changing one value here without
   * changing the others would make this locale show a different label for the same key.
   */
  public static final int IDE_SETTINGS_TITLE = 0;
  public static final int LL_SYSTEM_FLAGS = 1;
  public static final int LL_SHOW_SPLASH_SCREEN = 2;
  public static final int LL_AUTORELOADEXTMOD = 3;
  public static final int LL_SILENTRELOAD = 4;
  public static final int LL_LAF = 5;
  public static final int LL_LAF_THEME = 6;
  public static final int LL_REQUIRES_RESTART = 7;
  public static final int LL_SAVE_LOG = 8;
  public static final int LL_LOG_PREFFIX = 9;
  public static final int LL_BROWSE = 10;
  public static final int LL_MAX_LOG_LINES = 11;
  public static final int LL_UNDO_LEVEL = 12;
  public static final int LL_SAVEBEFORECOMPILE = 13;
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING = 14;
  public static final int LL_SAVEONDEACTIVATION = 15;
  public static final int LL_SHOWCOMPILEPROGRESS = 16;
  public static final int LL_FLOATONTOP = 17;
  public static final int LL_ENCODING = 18;
  /**
   * The Spanish text at 19 keeps the {0} slot, which a one-value format call fills with its
   * argument.
   */
  public static final int LL_USEDEFAULTENCODING = 19;
  public static final int LL_LINETERMINATOR = 20;
  public static final int LL_LINETERMINATOR_DETAIL = 21;
  public static final int LL_LINE_PLATFORM = 22;
  public static final int LL_LINE_WINDOWS = 23;
  public static final int LL_LINE_UNIX = 24;
  public static final int LL_LINE_MACINTOSH = 25;
  public static final int LL_LOGHREFCOLOR = 26;
  public static final int LL_LOGSYSTEMOUTCOLOR = 27;
  public static final int LL_LOGSYSTEMERRCOLOR = 28;
  public static final int LL_LOGSYSTEMINCOLOR = 29;
  public static final int LL_BADLOGFILE_MESSAGE_TITLE = 30;
  /**
   * Entry 31 is built from four literals joined by +, so it takes up one position, and the
   * navigation level label after it stays at 32.
   */
  public static final int LL_BADLOGFILE_MESSAGE = 31;
  public static final int LL_NAVIGATION_LEVEL = 32;
  public static final int LL_RESETSKIPPEDMSG = 33;
  public static final int LL_VERIFYFILEDATA = 34;
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD = 35;
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE = 36;
  /**
   * Position 37 holds a {0} for the folder value. Position 39 does too, and 39 is the last index,
   * so contents holds 40 entries.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT = 37;
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE = 38;
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT = 39;

  /**
   * Returns the shared static array, so every caller sees the same entries and the same order.
   */
  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents =
    {
      "Preferencias",
      "Indicadores de Sistema",
      "Mostrar &Pantalla de Presentación al Iniciar",  // 2
      "&Volver a Cargar Automáticamente Archivos Modificados Externamente",
      "Volver a &Cargar de Forma Silenciosa Cuando el Archivo No se Ha Modificado",  // 4
      "&Aspecto:",
      "&Tema:",
      "Cambios de la interfaz de usuario aplicados después de reiniciar",
      "Guardar &Logs en Archivo",
      "&Directorio Log:",
      "E&xaminar...",
      "&Máximo de Líneas de Log:",
      "&Nivel de Deshacer:",
      "&Guardar Todo Antes de Compilar",
      "&Borrar Log del Compilador Antes de Compilar",
      "Guardar Todo al Desactivar o &Salir",
      "M&ostrar Progreso de Compilación",
      "&Ventanas Acoplables Siempre Visibles",
      "&Codificación:",
      "&Usar Codificación por Defecto ({0})",
      "&Terminador de Línea:",
      "Se aplica sólo a nuevos archivos",
      "Valor por Defecto de Plataforma",
      "Retorno de Carro y Salto de Línea (Windows)",
      "Salto de Línea (Unix/Mac)",
      "Retorno de Carro",
      "&Color de Enlace de Hipertexto:",
      "C&olor de Salida de Programa:",
      "Color de &Error de Programa:",
      "Co&lor de Entrada de Programa:",
      "No se puede abrir el archivo Log",
      "No se puede abrir el archivo log \"{0}\"; puede que no se pueda acceder a la " +
      "ruta de acceso.\n\nLa configuración \"Log Directory\" debe apuntar a una ubicación " +
      "válida. Para cambiar esta configuración seleccione Preferencias en el menú Herramientas " +
      "y navegue a Entorno > Valores de log.",
      "&Nivel de Navegación:",
      "&Restablecer Mensajes Omitidos",
      "&Comprobar Archivos Modificados Externamente al Iniciar",
      "Limpiar Proyecto Antes de &Reconstruir",
      "No se puede acceder al directorio del log",
      "\"{0}\" no es una carpeta válida. Puede que la ruta de acceso contenga caracteres no válidos o que no se pueda acceder a ella.",
      "Ruta del Archivo Log no Válida",
      "\"{0}\" no es una carpeta válida. Puede que la ruta de acceso contenga caracteres no válidos."
    };
}
