/*
 * French file-copy messages for UtilArb, read by position through the constants; getContents
 * returns the array itself.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_fr extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 1 writes its apostrophe doubled, the escape MessageFormat-style patterns use to print a
   * single one.
   */
  private static final Object[] contents =
  {
     /*0*/ "Echec de la copie du fichier {0}.",

     /*1*/ "Le chemin cible {0} n''est pas un répertoire. Vous ne pouvez pas copier un répertoire dans un fichier.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
