/*
 * Holds the Italian navigator labels and two icon paths in one fixed array that getContents
 * returns. Each public int constant equals the array position of one entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_it extends ArrayResourceBundle
{
  /**
   * Values run 0 to 18 with no gaps, matching the 19 entries of contents and the numbers used by
   * the other NavigatorArb locale classes.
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
   * Returns the same static array on every call, without copying it.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * PACKAGE_LEVEL_ALL = 13 selects "I&llimitato", so inserting or removing an entry would shift
   * every later index.
   */
  private static final Object[] contents =
  {
    "Livello sequenziale",
    "Raggruppa per directory",
    "D",
    "Attiva/disattiva directory",
    "Aumenta livello sequenziale",
    "Riduci livello sequenziale",
    "Navigator",
    "Applicazione",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "Livello package",
    "P",
    "&Nessun package",
    "I&llimitato",
    "Livello contenuto Web",
    "W",
    "&Nessuna cartella",
    "Raggruppa per categoria",
    "C"
  };
}
