/*
 * Italian labels for the import command, kept in a fixed five-entry array that getContents exposes
 * to the bundle parent and that the int constants address.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_it extends ArrayResourceBundle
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
    * Slot 0 carries the menu text with an ellipsis, and slot 4 carries the same word without it
    * for the dialog title.
    */
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "Importa...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
          "&Selezionare gli elementi da importare:",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "Importa",
      // END OF MATERIAL TO LOCALIZE
   };

}
