/*
 * Spanish text for the import menu item, its list label and its dialog title, kept as a five-slot
 * table that getContents hands to the array-based bundle parent.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_es extends ArrayResourceBundle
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
    * The order must track the constants: IMPORT_DIALOG_TITLE = 4 picks the last string, which is
    * the title without the trailing dots of slot 0.
    */
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "Importar...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
          "&Seleccione los Elementos que Desea Importar:",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "Importar",
      // END OF MATERIAL TO LOCALIZE
   };

}
