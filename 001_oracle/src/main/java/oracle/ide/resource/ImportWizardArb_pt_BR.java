/*
 * Brazilian Portuguese text for the import menu, list label and dialog, held as five positional
 * entries that getContents hands to the bundle parent.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_pt_BR extends ArrayResourceBundle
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
    * Slots 1 and 2 must stay in place, because dropping either one would move LIST_LABEL (3) and
    * IMPORT_DIALOG_TITLE (4) onto the wrong strings.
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
          "&Selecione O Que Deseja Importar:",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "Importar",
      // END OF MATERIAL TO LOCALIZE
   };

}
