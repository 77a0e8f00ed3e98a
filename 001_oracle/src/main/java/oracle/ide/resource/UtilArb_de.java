/*
 * German file-copy messages for UtilArb, returned by getContents; each constant is the position of
 * its entry, and entry 2 keeps the same image path as every locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_de extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
     /*0*/ "Datei {0} konnte nicht kopiert werden.",

     /*1*/ "Zielpfad {0} ist kein Verzeichnis. Sie können ein Verzeichnis nicht in eine Datei kopieren.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
