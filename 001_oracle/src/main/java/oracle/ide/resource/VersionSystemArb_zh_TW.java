/*
 * Holds the Traditional Chinese version-system alert texts in a fixed array that getContents
 * returns whole. Constants 0 to 6 name array positions, so entries must keep the order used by the
 * other VersionSystemArb locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Chinese strings from the Version 
 * framework.   
 */
public final class VersionSystemArb_zh_TW 
  extends ArrayResourceBundle 
{
  public static final int DEFSYS_ERROR_FILES_READONLY           = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH            = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED            = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION       = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION       = 5;
  public static final int ALERT_TITLE                           = 6;
  
  /**
   * Entries 1 to 3 carry newline-separated placeholders: {0} and {1} in entry 1, {0} alone in
   * entries 2 and 3.
   */
  private static final Object[] contents = new Object[] 
  {
    "無法繼續; 檔案是唯讀的.",
    "無法移動檔案: 目標以不同的檔案類型存在.\n{0}\n{1}",
    "無法移動檔案: 資料夾建立失敗.\n{0}",
    "無法移動檔案: 重新命名作業失敗.\n{0}",
    "無法繼續; 檔案仍是唯讀的.",
    "無法繼續; 無法移動檔案.",
    "版本系統錯誤"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
