/*
 * Import-wizard strings for the zh_TW locale, as five positional entries that getContents passes
 * to the ArrayResourceBundle parent.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_zh_TW extends ArrayResourceBundle
{
   /**
    * These five constants are the only valid indexes: IMPORT_MENU_TITLE = 0 through
    * IMPORT_DIALOG_TITLE = 4 cover the array exactly, so a new string needs both a new constant
    * and a new slot.
    */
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
         
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "\u532f\u5165...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
      "\u9078\u53d6\u8981\u532f\u5165\u7684\u5167\u5bb9(&S):",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "\u532f\u5165",
      // END OF MATERIAL TO LOCALIZE
   };

}
