/*
 * French version-system error messages, read by position through constants 0 to 6; the order must
 * match VersionSystemArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class VersionSystemArb_fr extends ArrayResourceBundle {
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  /**
   * ALERT_TITLE names the last entry, index 6.
   */
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 3 doubles its apostrophe, the escape MessageFormat-style patterns use for a single one,
   * and keeps its {0} after a line break; entry 1 needs two arguments.
   */
  private static final Object[] contents =
  {
     /*0*/ "Impossible de continuer ; les fichiers sont en lecture seule.",

     /*1*/ "Impossible de déplacer le fichier ; la cible existe en tant que type de fichier différent.\n{0}\n{1}",

     /*2*/ "Impossible de déplacer le fichier ; échec de la création du dossier.\n{0}",

     /*3*/ "Impossible de déplacer le fichier ; échec de l''opération de changement de nom.\n{0}",

     /*4*/ "Impossible de continuer ; les fichiers sont encore en lecture seule.",

     /*5*/ "Impossible de continuer ; les fichiers n'ont pas pu être déplacés.",

     /*6*/ "Erreur système de version"
  };
}
