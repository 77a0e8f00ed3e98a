/*
 * Italian file-copy messages for UtilArb; each constant is its entry's position, so the order of
 * entries must stay in step with the default bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_it extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
     /*0*/ "Copia del file {0} non riuscita.",

     /*1*/ "Il percorso di destinazione {0} non è una directory. Impossibile copiare una directory in un file.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
