/*
 * Italian version-system error messages for the same seven indices as VersionSystemArb, returned
 * by getContents as one static array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class VersionSystemArb_it extends ArrayResourceBundle {
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  /**
   * ALERT_TITLE, 6, is the highest index, so the array length is seven.
   */
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entries 1 to 3 print their placeholder values on separate lines after the message; entry 1
   * needs two, the others one.
   */
  private static final Object[] contents =
  {
     /*0*/ "Impossibile continuare: i file sono di sola lettura.",

     /*1*/ "Impossibile spostare il file: la destinazione esiste come tipo di file diverso.\n{0}\n{1}",

     /*2*/ "Impossibile spostare il file: creazione cartella non riuscita.\n{0}",

     /*3*/ "Impossibile spostare il file: operazione di ridenominazione non riuscita.\n{0}",

     /*4*/ "Impossibile continuare: i file sono ancora di sola lettura.",

     /*5*/ "Impossibile continuare: i file non possono essere spostati.",

     /*6*/ "Errore di sistema sulla versione"
  };
}
