/*
 * Japanese import-wizard strings, held as a five-element table whose positions line up with the
 * constants and which getContents returns unchanged to the parent.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_ja extends ArrayResourceBundle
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
         
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "\u30a4\u30f3\u30dd\u30fc\u30c8...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
          "\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308b\u3082\u306e\u3092\u9078\u629e(&S):",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "\u30a4\u30f3\u30dd\u30fc\u30c8",
      // END OF MATERIAL TO LOCALIZE
   };

}
