/*
 * Italian layout table for getContents; indexes 2 and 3 hold the same word, so LAYOUTS_FOLDER and
 * NEW_LAYOUT display identical text in this locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_it extends ArrayResourceBundle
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
      "Modifica",
      "Layout",
      "Layout"
   };
}
