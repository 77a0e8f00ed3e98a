/*
 * Import-wizard strings for the zh_CN locale, held in a five-entry table that getContents returns
 * and that the constants at the top index.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_zh_CN extends ArrayResourceBundle
{
   public static final int IMPORT_MENU_TITLE = 0;
   public static final int IMPORT_MENU_MNEMONIC = 1;
   public static final int IMPORT_MENU_ICON = 2;
   public static final int LIST_LABEL = 3;
   public static final int IMPORT_DIALOG_TITLE = 4;
       
   @Override
   protected Object[] getContents()
   {
      return contents;
   }
         
   /**
    * Slots 0 and 4 share the same escape sequence, with slot 0 adding an ellipsis for the menu
    * item, and slot 3 appends (&S) for its accelerator marker.
    */
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "\u5bfc\u5165...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
      "\u9009\u62e9\u8981\u5bfc\u5165\u7684\u5185\u5bb9(&S):",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "\u5bfc\u5165",
      // END OF MATERIAL TO LOCALIZE
   };

}
