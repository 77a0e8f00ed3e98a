/*
 * French migration-wizard text: ten strings laid out position for position like the default table
 * and returned by getContents, with the constants serving as indexes into them. Only data lives
 * here, while loading and the static accessors belong to MigratorArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and data-only, so any change is limited to the table and the constants that match it.
 */
public final class MigratorArb_fr extends ArrayResourceBundle
{
   @Override
   protected Object[] getContents()
   {
      // Returns the static array directly, so all instances share it.
      return contents; 
   } 
   /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   /**
    * Index 1 is the welcome heading and index 3 the brief Bienvenue entry for the table of
    * contents, and both must keep these slots.
    */
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * Index 4 holds the confirmation-page title, whatever the constant's name suggests.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   /**
    * Index 7 is the sentence about clicking Fin to migrate, and index 6 just before it reports
    * that setup is done.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   /**
    * Index 9, the last entry, is N&on, paired with &Oui at index 8.
    */
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   private static final Object[] contents = 
   {
      
      //-----------    Migration Wizard Dialog    ----------------
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Migration Wizard dialog             **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Assistant Migration",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Wizard Welcome Page                 **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Bienvenue dans l'assistant Migration",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Description text of the Wizard Welcome Page      **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Cet assistant vous guidera tout au long du processus de migration des fichiers cr\u00e9\u00e9s dans une version ant\u00e9rieure vers la version en cours.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Text for the top entry in the wizard TOC         **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Bienvenue",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard confirmation page           **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Confirmation",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard summary page                **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "R\u00e9capitulatif",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "La configuration de la migration est termin\u00e9e.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Cliquez sur Fin pour migrer les fichiers s\u00e9lectionn\u00e9s.",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the Yes button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /**          Specify other characters with the sequence (&_)     **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&Oui",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the No button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "N&on"
   };

}
