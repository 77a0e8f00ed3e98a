/*
 * Japanese texts for the nine explorer entries, in the same order and with the same constant
 * values 0 to 8 as ExplorerArb. The image path at index 6 and the templates at 7 and 8 are kept
 * unchanged, so only the words differ.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ExplorerArb_ja extends ArrayResourceBundle
{
  public static final int TITLE = 0;
  public static final int NO_STRUCTURE = 1;
  public static final int OBJECT_CLOSED = 2;
  public static final int DELETE_NODE = 3;
  public static final int SEARCHING_FOR = 4;
  public static final int LABEL_ELEMENT_TEXT = 5;
  public static final int LABEL_ELEMENT_ICON = 6;
  public static final int OVERLAY_TOOLTIPTEXT_TEMPLATE = 7;
  public static final int OVERLAY_SHORTLABEL_TEMPLATE = 8;

  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
    "構造",
    "構造なし",
    "閉じられたオブジェクト",
    "削除",
    "検索中: {0}",
    "ロード中...",
    "/oracle/ide/icons/images/wait.gif",
    "{0} ({1})",
    "{0} [{1}]"
  };
}
