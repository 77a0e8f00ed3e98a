/*
 * zh_CN layout strings returned by getContents; entries 2 and 3 use the same escape sequence, so
 * the folder key and the new-layout key render the same text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_zh_CN extends ArrayResourceBundle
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
      "\u7f16\u8f91",
      "\u5e03\u5c40",
      "\u5e03\u5c40"
   };
}
