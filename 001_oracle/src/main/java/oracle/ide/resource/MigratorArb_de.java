/*
 * German text for the migration wizard: ten strings in the same positions as the default table,
 * returned unchanged by getContents so that the int constants select the German wording. Only the
 * table and its indexes live here; this class does no bundle loading and has no static getters.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A final subclass whose only behavior is handing its array to the ArrayResourceBundle parent.
 */
public final class MigratorArb_de extends ArrayResourceBundle
{
   @Override
   protected Object[] getContents()
   {
      // Returns the shared static array itself rather than a copy.
      return contents; 
   } 
   /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   /**
    * The constants run from 0 to 9 without gaps and must equal the entry positions; for instance,
    * 1 selects the welcome-page heading and 3 the shorter table-of-contents entry.
    */
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * The name says intro, but index 4 here reads the confirmation-page title.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   /**
    * Indexes 6 and 7 hold the two summary sentences, with the completion notice first and the
    * Finish instruction second.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   /**
    * Indexes 8 and 9 are the Yes and No labels; in German the & sits before J and N, so their
    * letters differ.
    */
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   private static final Object[] contents = 
   {
      
      //-----------    Migration Wizard Dialog    ----------------
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Migration Wizard dialog             **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Migrations-Assistent",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Wizard Welcome Page                 **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Wilkommen beim Migrations-Assistenten",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Description text of the Wizard Welcome Page      **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Mit Hilfe des Assistenten k\u00f6nnen Sie Dateien, die mit \u00e4lteren Versionen erstellt wurden, auf das aktuelle Release aktualisieren.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Text for the top entry in the wizard TOC         **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Willkommen",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard confirmation page           **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Best\u00e4tigung",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard summary page                **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Zusammenfassung",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Vorbereitungen f\u00fcr die Migration abgeschlossen.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Klicken Sie auf \"Fertig stellen\", um die gew\u00e4hlten Dateien zu migrieren.",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the Yes button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /**          Specify other characters with the sequence (&_)     **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&Ja",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the No button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&Nein"
   };

}
