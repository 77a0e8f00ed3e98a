/*
 * Spanish strings for the migration wizard: ten entries in the order of the default MigratorArb
 * table, supplied to the ArrayResourceBundle parent through getContents. Each constant is an index
 * into that array, so the same key fetches the Spanish counterpart of the default text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A data-only subclass with no loader and no static getters, just the table and its indexes.
 */
public final class MigratorArb_es extends ArrayResourceBundle
{
   @Override
   protected Object[] getContents()
   {
      // Gives back the one static array, not a copy.
      return contents; 
   } 
   /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   /**
    * The indexes must stay contiguous from 0; MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2, for example,
    * must land on the long welcome description.
    */
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * The constant says intro, but position 4 in this table is the confirmation-page title.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   /**
    * Position 7 is the sentence naming the Terminar button, and position 6 before it is the
    * completion notice.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   /**
    * Positions 8 and 9 are Yes and No; the & goes before S and before o, giving two different
    * letters.
    */
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   private static final Object[] contents = 
   {
      
      //-----------    Migration Wizard Dialog    ----------------
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Migration Wizard dialog             **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Asistente de Migraci\u00f3n",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Wizard Welcome Page                 **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Bienvenido al Asistente de Migraci\u00f3n",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Description text of the Wizard Welcome Page      **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Este asistente le guiar\u00e1 a trav\u00e9s del proceso de migraci\u00f3n de archivos creados en una versi\u00f3n anterior a la actual.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Text for the top entry in the wizard TOC         **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Bienvenido",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard confirmation page           **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Confirmaci\u00f3n",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard summary page                **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Resumen",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "La configuraci\u00f3n de migraci\u00f3n ha terminado.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Haga clic en Terminar para migrar los archivos seleccionados.",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the Yes button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /**          Specify other characters with the sequence (&_)     **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&S\u00ed",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the No button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "N&o"
   };

}
