/*
 * Spanish version-system error messages, read by position through constants 0 to 6; getContents
 * returns the static array directly.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class VersionSystemArb_es extends ArrayResourceBundle {
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  /**
   * ALERT_TITLE names the last entry, a short heading rather than a sentence.
   */
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 1 needs two arguments and entries 2 and 3 one, each placed after a line break; the
   * remaining entries take none.
   */
  private static final Object[] contents =
  {
     /*0*/ "No se ha podido continuar; los archivos son de sólo lectura.",

     /*1*/ "No se puede mover el archivo: El destino existe como un tipo de archivo distinto.\n{0}\n{1}",

     /*2*/ "No se puede mover el archivo: Fallo en la creación de carpeta.\n{0}",

     /*3*/ "No se puede mover el archivo: Fallo en la operación de cambio de nombre.\n{0}",

     /*4*/ "No se ha podido continuar; los archivos siguen siendo de sólo lectura.",

     /*5*/ "No se ha podido continuar; no se han podido mover los archivos.",

     /*6*/ "Error de Sistema de Versión"
  };
}
