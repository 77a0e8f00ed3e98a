/*
 * English layout table that matches the defaults in LayoutArb entry for entry, so both resolve
 * every constant to the same text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_en extends ArrayResourceBundle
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
      "Editing",
      "Layouts",
      "Layout"
   };
}
