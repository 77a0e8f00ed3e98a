/*
 * zh_TW layout strings for getContents: the shared image path, then three escaped labels, the last
 * two identical, indexed by the four constants in order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_zh_TW extends ArrayResourceBundle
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
      "\u7de8\u8f2f",
      "\u7248\u9762\u914d\u7f6e",
      "\u7248\u9762\u914d\u7f6e"
   };
}
