/*
 * French strings for the import action, laid out as five positional entries that getContents
 * returns to the ArrayResourceBundle parent.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_fr extends ArrayResourceBundle
{
   public static final int IMPORT_MENU_TITLE = 0;
   public static final int IMPORT_MENU_MNEMONIC = 1;
   public static final int IMPORT_MENU_ICON = 2;
   /**
    * LIST_LABEL = 3 selects the fourth entry, whose leading & sits before the S, following the
    * accelerator-letter convention the wizard bundles use.
    */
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
      "Importer...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
          "&S\u00e9lectionnez les \u00e9l\u00e9ments \u00e0 importer :",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "Importer",
      // END OF MATERIAL TO LOCALIZE
   };

}
