/*
 * Supplies the Simplified Chinese navigator labels and two icon paths in one fixed array returned
 * by getContents. Each public int constant equals the array position of its entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_zh_CN extends ArrayResourceBundle
{
  /**
   * Indices are contiguous from 0 to 18, one per entry of contents, matching the other
   * NavigatorArb locale classes.
   */
  public static final int FLAT_LEVEL = 0;

  public static final int SHOW_DIRECTORIES_MENU_ITEM = 1;

  public static final int SHOW_DIRECTORIES_MNEMONIC = 2;

  public static final int TOGGLE_DIRECTORIES = 3;

  public static final int INCREASE_FLAT_LEVEL = 4;

  public static final int DECREASE_FLAT_LEVEL = 5;

  public static final int TITLE = 6;

  public static final int WSP_NAV_LABEL = 7;

  public static final int CATEGORIES_ICON = 8;

  public static final int COMPOSITE_NODES_ICON = 9;

  public static final int PACKAGE_LEVEL_MENU = 10;

  public static final int PACKAGE_LEVEL_MNEMONIC = 11;

  public static final int PACKAGE_LEVEL_NONE = 12;

  public static final int PACKAGE_LEVEL_ALL = 13;

  public static final int WEB_CONTENT_LEVEL_MENU = 14;

  public static final int WEB_CONTENT_LEVEL_MNEMONIC = 15;

  public static final int WEB_CONTENT_LEVEL_NONE = 16;

  public static final int GROUP_BY_CATEGORY_MENU_ITEM = 17;

  public static final int GROUP_BY_CATEGORY_MNEMONIC = 18;


  /**
   * Returns the one static array itself, not a copy.
   */
  @Override
    protected Object[] getContents()
  {
    return contents;
  }

  /**
   * DECREASE_FLAT_LEVEL = 5 selects "降低平面级别", so moving or removing an entry would shift every
   * later index.
   */
  private static final Object[] contents =
  {
    "平面级别",
    "按目录分组",
    "D",
    "切换目录",
    "增加平面级别",
    "降低平面级别",
    "导航器",
    "应用程序",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "程序包级别",
    "P",
    "无程序包(&N)",
    "无限制(&U)",
    "Web 内容级别",
    "W",
    "无文件夹(&N)",
    "按类别分组",
    "C"
  };

}
