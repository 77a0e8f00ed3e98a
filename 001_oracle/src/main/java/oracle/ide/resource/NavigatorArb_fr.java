/*
 * Supplies the French navigator labels and two icon paths in one fixed array returned by
 * getContents. Each public int constant names the array position of its entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_fr extends ArrayResourceBundle
{
  /**
   * The constants cover 0 to 18 with no gaps, one per entry of contents, and carry the same values
   * in every NavigatorArb locale class.
   */
  public static final int FLAT_LEVEL = 0;

  public static final int SHOW_DIRECTORIES_MENU_ITEM = 1;

  /**
   * The French mnemonic at this index is "R", where the English bundle uses "D".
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
   * Returns the same static array on each call, without copying it.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * INCREASE_FLAT_LEVEL = 4 selects "Augmenter le niveau plat"; reordering entries would misalign
   * every later constant.
   */
  private static final Object[] contents =
  {
    "Niveau plat",
    "Grouper par répertoire",
    "R",
    "Activer/désactiver les répertoires",
    "Augmenter le niveau plat",
    "Diminuer le niveau plat",
    "Navigateur",
    "Application",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "Niveau package",
    "P",
    "&Aucun package",
    "&Illimité",
    "Niveau contenu Web",
    "W",
    "&Aucun dossier",
    "Grouper par catégorie",
    "C"
  };
}
