/*
 * Holds the German navigator labels and two icon paths in one fixed array read through
 * getContents. Each public int constant names an entry by its position in that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_de extends ArrayResourceBundle
{
  /**
   * Values run 0 to 18 with no gaps, one per entry of contents, and match the numbers in the other
   * NavigatorArb locale classes.
   */
  public static final int FLAT_LEVEL = 0;

  public static final int SHOW_DIRECTORIES_MENU_ITEM = 1;

  /**
   * Mnemonic letters differ by locale: this entry is "V" here, where the English bundle has "D".
   */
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
   * Returns the same static array on every call, with no copy made.
   */
  @Override
    protected Object[] getContents()
  {
    return contents;
  }

  /**
   * TITLE = 6 selects the seventh entry, "Navigator", so inserting or removing an entry shifts
   * every later index.
   */
  private static final Object[] contents =
  {
    "Flat Level",
    "Nach Verzeichnis gruppieren",
    "V",
    "Verzeichnisse ein-/ausschalten",
    "Flat Level erhöhen",
    "Flat Level verringern",
    "Navigator",
    "Anwendung",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "Package-Ebene",
    "P",
    "&Keine Packages",
    "&Unbegrenzt",
    "Webinhalteebene",
    "W",
    "&Keine Ordner",
    "Nach Kategorie gruppieren",
    "K"
  };
}
