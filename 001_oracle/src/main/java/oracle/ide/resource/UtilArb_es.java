/*
 * Spanish file-copy messages for UtilArb; constants 0 to 2 give each entry's position, and the {0}
 * in entries 0 and 1 takes the file or path.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_es extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
     /*0*/ "Fallo al copiar el archivo {0}.",

     /*1*/ "La ruta de acceso de destino {0} no es un directorio, no puede copiar un directorio en un archivo.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
