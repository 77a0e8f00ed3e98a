/*
 * Default English text for the migration wizard: ten strings, from the dialog title to the Yes and
 * No button labels, stored by position in contents. The bundle is loaded once through
 * BundleLoader, and the static getters forward an int key to it, so callers pass the constants
 * declared below instead of touching the array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class MigratorArb extends ArrayResourceBundle
{
   /**
    * Initialized once with this class's name and class loader; the result must be an
    * ArrayResourceBundle, or the cast throws ClassCastException while the class initializes.
    */
   private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle( MigratorArb.class.getName(), 
                                                   MigratorArb.class.getClassLoader() );
   /**
    * Hands out the loaded bundle itself, the same object the static getters read.
    */
   public static final ArrayResourceBundle getInstance()
   {
     return resources;
   }
   @Override
   protected Object[] getContents()
   {
      // Returns the static array itself rather than a copy, so every instance shares one table.
      return contents; 
   } 
   /**
    * Looks the key up in the loaded bundle; for example, getString(MIGRATION_WIZARD_SUMMARY_TITLE)
    * asks for entry 5.
    */
   public static String getString( int key )
   {
     return resources.getStringImpl( key );
   }
   /**
    * getChar and getInteger forward the key unchanged, and the bundle's *Impl methods decide how a
    * string entry becomes a char or an Integer.
    */
   public static char getChar( int key )
   {
     return resources.getCharImpl( key );
   }
   public static Integer getInteger( int key )
   {
     return resources.getIntegerImpl( key );
   }
    /*
     * Strings used by Migration Wizard
     */
   public static final int MIGRATION_WIZARD_TITLE = 0;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
   public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
   public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
   /**
    * Despite its name, index 4 is the confirmation-page title in the table below.
    */
   public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
   public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
   public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
   /**
    * Entries 6 and 7 are the two lines of summary-page text: the completion notice first, then the
    * instruction to press Finish.
    */
   public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
   /**
    * Indexes 8 and 9 are the button labels, and their & marks pick Y and o, so the two letters
    * differ.
    */
   public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
   public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
     
   /**
    * Must keep exactly ten entries in constant order, because index 9 is read as the No label;
    * each locale table with the MigratorArb_ prefix follows the same order.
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
