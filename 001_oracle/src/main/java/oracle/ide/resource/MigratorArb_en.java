/*
 * English migration-wizard text in its own locale class: the same ten strings, in the same order,
 * as the defaults in MigratorArb, handed to the parent through getContents and addressed by the
 * constants below. Keeping the order identical lets one constant pick the matching string in every
 * locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Has no getters of its own and only supplies the array through getContents.
 */
public final class MigratorArb_en extends ArrayResourceBundle
{
   @Override
   protected Object[] getContents()
   {
      // The static array is returned directly, so all instances share it.
      return contents; 
   } 
   /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   /**
    * Index 1 is the welcome-page heading, while index 3 is the short Welcome entry for the
    * wizard's table of contents.
    */
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * Index 4 holds Confirmation, even though the constant is named for the intro page.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   /**
    * MIGRATION_WIZARD_SUMMARY_TEXT (6) and MIGRATION_WIZARD_SUMMARY_DESCRIPTION (7) are both
    * summary-page labels: the setup-complete line, then the Click Finish line.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   /**
    * The last index, 9, is N&o, and with &Yes at 8 the marked letters are Y and o.
    */
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   /**
    * Exactly ten entries, none of which may be dropped or reordered; removing entry 5, for
    * example, would make SUMMARY_TITLE read the completion sentence and push every later key one
    * slot off.
    */
   private static final Object[] contents = 
   {
      
      //-----------    Migration Wizard Dialog    ----------------
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Migration Wizard dialog             **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Migration Wizard",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title of the Wizard Welcome Page                 **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Welcome to the Migration Wizard",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Description text of the Wizard Welcome Page      **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "This wizard will guide you through the process of migrating files that were created in an older release to the current release.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Text for the top entry in the wizard TOC         **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Welcome",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard confirmation page           **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Confirmation",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Title for the wizard summary page                **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Summary",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Migration setup is complete.",
      
      /** RESOURCE:                                                 **/
      /**   TEXT:  Label text of the summary page                   **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "Click Finish to migrate the selected files.",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the Yes button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /**          Specify other characters with the sequence (&_)     **/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "&Yes",
      
      /** RESOURCE:                                                     **/
      /**   TEXT:  The the No button label of the migration page       **/
      /**          Note that there is no default acceleration character.**/
      /** 12345678901234567890123456789012345678901234567890123456789012345678901234 **/
      "N&o"
   };

}
