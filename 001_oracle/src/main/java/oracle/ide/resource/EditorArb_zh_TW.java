/*
 * Traditional Chinese version of the same three-entry editor label table, with each constant
 * naming a position in contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_zh_TW extends ArrayResourceBundle {
  public static final int EDITORS_OPTIONS_LABEL = 0;

  public static final int AUTO_SYNC_LABEL = 1;

  public static final int ALL_EDITORS_LABEL = 2;

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Each entry pairs with the constant whose value is its position, so the order must stay exactly
   * 0, 1 and 2.
   */
  private static final Object[] contents =
    {
    "\u81ea\u52d5\u91cd\u65b0\u6574\u7406",  // %!!EC ---
    "\u7de8\u8f2f\u5668(&E):",  // %!!EC ---
    "\u6240\u6709\u7de8\u8f2f\u5668",  // %!!EC ---
    };
}
