/*
 * English version-system error messages, matching VersionSystemArb entry for entry, returned by
 * getContents at the positions the constants name.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class VersionSystemArb_en extends ArrayResourceBundle
{
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  /**
   * ALERT_TITLE is the highest index, so the array must hold seven entries.
   */
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * The \n sequences break entries 1 to 3 over lines, putting each placeholder value on its own
   * line below the message.
   */
  private static final Object[] contents =
  {
     /*0*/ "Unable to continue; files are read-only.",

     /*1*/ "Cannot move file: target exists as a different file type.\n{0}\n{1}",

     /*2*/ "Cannot move file: folder creation failed.\n{0}",

     /*3*/ "Cannot move file: rename operation failed.\n{0}",

     /*4*/ "Unable to continue; files are still read-only.",

     /*5*/ "Unable to continue; files could not be moved.",

     /*6*/ "Version System Error"
  };
}
