/*
 * Japanese layout strings served through getContents; the icon path at OTHER_LAYOUT_ICON stays
 * unchanged, while the labels at 1 and 2 are escaped non-ASCII text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_ja extends ArrayResourceBundle
{
   public static final int OTHER_LAYOUT_ICON = 0;
   public static final int DESIGN_LAYOUT = 1;
   public static final int LAYOUTS_FOLDER = 2;
   public static final int NEW_LAYOUT = 3;

   @Override
   protected Object[] getContents()
   {
      return contents; 
   } 
   // Entries are indexed by the constants above.
   private static final Object[] contents = 
   {
      "/oracle/ide/icons/images/userlayout.gif",
      "\u7de8\u96c6",
      "\u30ec\u30a4\u30a2\u30a6\u30c8",
      "Layout"
   };
}
