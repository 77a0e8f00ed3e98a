/*
 * Korean layout strings for getContents, with the common icon path first; LAYOUTS_FOLDER and
 * NEW_LAYOUT share one escaped string, so both show the same label.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class LayoutArb_ko extends ArrayResourceBundle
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
      "\ud3b8\uc9d1 \uc911",
      "\ub808\uc774\uc544\uc6c3",
      "\ub808\uc774\uc544\uc6c3"
   };
}
