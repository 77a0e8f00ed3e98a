/*
 * German version-system error messages, returned by getContents at the positions the constants
 * give, so the order must follow VersionSystemArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class VersionSystemArb_de extends ArrayResourceBundle {
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  /**
   * ALERT_TITLE, 6, is the last entry, which has no placeholder.
   */
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 1 keeps two placeholders, each after a line break, so a caller must pass both values;
   * entries 2 and 3 keep one each.
   */
  private static final Object[] contents =
  {
     /*0*/ "Vorgang kann nicht fortgesetzt werden, Dateien sind schreibgeschützt.",

     /*1*/ "Datei kann nicht verschoben werden: Ziel ist als anderer Dateityp vorhanden.\n{0}\n{1}",

     /*2*/ "Datei kann nicht verschoben werden: Ordner konnte nicht erstellt werden.\n{0}",

     /*3*/ "Datei kann nicht verschoben werden: Umbenennungsvorgang konnte nicht durchgeführt werden.\n{0}",

     /*4*/ "Vorgang kann nicht fortgesetzt werden, Dateien sind noch immer schreibgeschützt.",

     /*5*/ "Vorgang kann nicht fortgesetzt werden, Dateien konnten nicht verschoben werden.",

     /*6*/ "Systemfehler in Version"
  };
}
