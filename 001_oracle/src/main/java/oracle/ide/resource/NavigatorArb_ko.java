/*
 * Holds the Korean navigator labels and two icon paths in one fixed array returned by getContents.
 * Each public int constant gives the array position of its entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_ko extends ArrayResourceBundle
{
  /**
   * Values run 0 to 18 without gaps, matching the 19 entries of contents and the numbers in every
   * other NavigatorArb locale class.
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
   * Hands back the same static array on each call, with no copy.
   */
  @Override
    protected Object[] getContents()
  {
    return contents;
  }

  /**
   * For example, WEB_CONTENT_LEVEL_MNEMONIC = 15 yields "W", so adding or removing an entry would
   * misalign all later constants.
   */
  private static final Object[] contents =
  {
    "플랫 레벨",
    "디렉토리별 그룹화",
    "D",
    "디렉토리 토글",
    "플랫 레벨 올리기",
    "플랫 레벨 내리기",
    "네비게이터",
    "응용 프로그램",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "패키지 레벨",
    "P",
    "패키지 없음(&N)",
    "무제한(&U)",
    "웹 콘텐츠 레벨",
    "W",
    "폴더 없음(&N)",
    "범주별로 그룹화",
    "C"
  };
}
