/*
 * English texts for the nine explorer entries, identical word for word to the ExplorerArb
 * contents. The constants are written as literals 0 to 8, and they equal the chained values in
 * ExplorerArb, so an index means the same entry in both classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ExplorerArb_en extends ArrayResourceBundle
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
    "Structure",
    "No Structure",
    "Object Closed",
    "Delete",
    "Searching for: {0}",
    "loading...",
    "/oracle/ide/icons/images/wait.gif",
    "{0} ({1})",
    "{0} [{1}]"
  };
}
