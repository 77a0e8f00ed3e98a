/*
 * Supplies the Japanese navigator labels and two icon paths as one fixed array read through
 * getContents. Each public int constant is the array index of its entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_ja extends ArrayResourceBundle
{
  /**
   * Indices are contiguous from 0 to 18, one per entry of contents, and equal those in the other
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
   * Returns the shared static array itself; nothing is copied here.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Mnemonic entries stay Latin letters: SHOW_DIRECTORIES_MNEMONIC = 2 gives "D". Moving an entry
   * would shift every later index.
   */
  private static final Object[] contents =
  {
    "フラット・レベル",
    "ディレクトリでグループ化",
    "D",
    "ディレクトリの切替え",
    "フラット・レベルを上げる",
    "フラット・レベルを下げる",
    "ナビゲータ",
    "アプリケーション",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "パッケージ・レベル",
    "P",
    "パッケージなし(&N)",
    "無制限(&U)",
    "Webコンテンツ・レベル",
    "W",
    "フォルダなし(&N)",
    "カテゴリ別にグループ化",
    "C"
  };
}
