/*
 * Supplies the English navigator labels, mnemonic letters and two icon paths as one fixed array
 * returned by getContents. Each public int constant gives the position of its entry in that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_en extends ArrayResourceBundle
{
  /**
   * Values are contiguous from 0 to 18, matching the 19 entries of contents, and the same numbers
   * appear in every NavigatorArb locale class.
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
   * Returns the one static array itself on every call; no copy is made here.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Position decides the lookup: PACKAGE_LEVEL_MNEMONIC = 11 yields "P", so moving or dropping an
   * entry breaks every later constant.
   */
  private static final Object[] contents =
  {
    "Flat Level",
    "Group by Directory",
    "D",
    "Toggle Directories",
    "Increase Flat Level",
    "Decrease Flat Level",
    "Navigator",
    "Application",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "Package Level",
    "P",
    "&No Packages",
    "&Unlimited",
    "Web Content Level",
    "W",
    "&No Folders",
    "Group by Category",
    "C"
  };
}
