/*
 * Holds the Simplified Chinese version-system alert texts in a fixed array that getContents
 * returns whole. Constants 0 to 6 are array positions, so the order must match the other
 * VersionSystemArb locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Chinese strings from the Version 
 * framework.
 */
public final class VersionSystemArb_zh_CN 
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
   * Entry 1 takes two arguments and entries 2 and 3 take one, each placed after a newline; the
   * rest take none.
   */
  private static final Object[] contents = new Object[] 
  {
    "无法继续; 文件是只读的。",
    "无法移动文件: 目标已作为其他文件类型存在。\n{0}\n{1}",
    "无法移动文件: 文件夹创建失败。\n{0}",
    "无法移动文件: 重命名操作失败。\n{0}",
    "无法继续; 文件仍是只读的。",
    "无法继续; 不能移动文件。",
    "版本系统错误"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
