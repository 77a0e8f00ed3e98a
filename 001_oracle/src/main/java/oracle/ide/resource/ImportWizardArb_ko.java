/*
 * Korean import-wizard strings, stored in the positional array that getContents returns; each
 * constant names one slot, from the menu title at 0 to the dialog title at 4.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ImportWizardArb_ko extends ArrayResourceBundle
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
    * The list label ends in (&S), an ASCII suffix that keeps an & before S even though the label
    * text itself is written in escaped non-Latin characters.
    */
   private static final Object[] contents = 
   {
      // LOCALIZE THIS
      "\uc784\ud3ec\ud2b8...",
      // END OF MATERIAL TO LOCALIZE
      
      //These are in both English and translated releases
      "I",
      "",
      
      // LOCALIZE THIS
          "\uc784\ud3ec\ud2b8 \ub300\uc0c1 \uc120\ud0dd(&S):",
      // END OF MATERIAL TO LOCALIZE
      
      // LOCALIZE THIS
      "\uc784\ud3ec\ud2b8",
      // END OF MATERIAL TO LOCALIZE
   };

}
