/*
 * Italian migration-wizard strings: ten positional entries that mirror the default MigratorArb
 * table and reach the parent through getContents. The constants are indexes into this array, so
 * reordering entries here would show the wrong Italian text for a key while other locales stay
 * correct.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Holds the table only and has no loader of its own.
 */
public final class MigratorArb_it extends ArrayResourceBundle
{
   @Override
   protected Object[] getContents()
   {
      // Returns the single static array rather than a copy.
      return contents; 
   } 
   /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   /**
    * Index 1 is the welcome-page heading, and index 3, Benvenuti, is the short entry for the
    * wizard's table of contents.
    */
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * Index 4 carries Conferma, the confirmation-page title, despite the intro name.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   /**
    * Index 6 reports that setup is complete and index 7 asks the user to click Fine; together they
    * form the summary-page text.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   /**
    * Indexes 8 and 9 are the Yes and No labels, marked on S and o.
    */
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   private static final Object[] contents = 
   {
      
      //-----------    Migration Wizard Dialog    ----------------
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Migration Wizard dialog             **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Migrazione guidata",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Wizard Welcome Page                 **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Benvenuti nella Migrazione guidata",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Description text of the Wizard Welcome Page      **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Questa procedura guidata assister\u00e0 l'utente durante il processo di migrazione dei file creati con una release precedente alla release corrente.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Text for the top entry in the wizard TOC         **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Benvenuti",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard confirmation page           **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Conferma",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard summary page                **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Riepilogo",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Impostazione migrazione completata.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Fare clic su Fine per eseguire la migrazione dei file selezionati.",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the Yes button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /**          Specify other characters with the sequence (&_)     **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&S\u00ec",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the No button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "N&o"
   };

}
