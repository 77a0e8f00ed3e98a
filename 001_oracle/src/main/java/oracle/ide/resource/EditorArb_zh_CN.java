/*
 * Simplified Chinese counterpart of the editor label table, where the constants 0 to 2 index the
 * escaped strings in contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_zh_CN extends ArrayResourceBundle {
  public static final int EDITORS_OPTIONS_LABEL = 0;

  public static final int AUTO_SYNC_LABEL = 1;

  public static final int ALL_EDITORS_LABEL = 2;

  protected Object[] getContents() {
    return contents;
  }

  /**
   * The three strings sit at positions 0, 1 and 2, so reordering them changes which constant reads
   * which text.
   */
  private static final Object[] contents = 
  {
    "\u81ea\u52a8\u5237\u65b0",  // %!!EC ---
    "\u7f16\u8f91\u5668(&E): ",  // %!!EC ---
    "\u6240\u6709\u7f16\u8f91\u5668",  // %!!EC ---
  };
}
