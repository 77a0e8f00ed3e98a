/*
 * Provides the Brazilian Portuguese navigator labels and two icon paths as one fixed array read
 * through getContents. Each public int constant is the array index of one entry.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class NavigatorArb_pt_BR extends ArrayResourceBundle
{
  /**
   * The constants run 0 to 18 with no gaps and must stay in step with the 19 entries of contents.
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
   * Returns the shared static array unchanged on every call.
   */
  @Override
    protected Object[] getContents()
  {
    return contents;
  }

  /**
   * GROUP_BY_CATEGORY_MENU_ITEM = 17 selects "Agrupar por Categoria" and the last index, 18,
   * selects "C", so shifting any entry breaks those lookups.
   */
  private static final Object[] contents =
  {
    "Nível Plano",
    "Agrupar por Diretório",
    "D",
    "Alternar Diretórios",
    "Aumentar Nível Plano",
    "Diminuir Nível Plano",
    "Navegador",
    "Aplicação",
    "/oracle/ideimpl/icons/images/categoryview.png", // NOI18N.
    "/oracle/ideimpl/icons/images/component.png", // NOI18N.
    "Nível do Pacote",
    "P",
    "&Sem Pacotes",
    "&Ilimitado",
    "Nível do Conteúdo da Web",
    "W",
    "&Sem Pastas",
    "Agrupar por Categoria",
    "C"
  };
}
