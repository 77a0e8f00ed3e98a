/*
 * English text for the seven project-properties entries, the same as the base table under the same
 * indices 0 to 6.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The constants repeat ProjectPropertiesArb's values. If either side changed alone, the same index
 * would read different entries.
 */
public final class ProjectPropertiesArb_en extends ArrayResourceBundle
{

  /**
   * EDIT_USER_SETTINGS_DIALOG_TITLE
   */
  public static final int EDIT_USER_SETTINGS_DIALOG_TITLE = 0;

  /**
   * EDIT_USER_SETTINGS_LABEL
   */
  public static final int EDIT_USER_SETTINGS_LABEL        = 1;

  /**
   * RESTORE_DEFAULT_PROPERTIES_LABEL
   */
  public static final int RESTORE_DEFAULT_PROPERTIES_LABEL = 2;

  /**
   * SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL
   */
  public static final int SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL = 3;

  /**
   * SETTINGS_DLG_USE_SETTINGS_LABEL
   */
  public static final int SETTINGS_DLG_USE_SETTINGS_LABEL  = 4;

  /**
   * PROPERTIES_DIALOG_TITLE
   */
  public static final int PROPERTIES_DIALOG_TITLE          = 5;

  /**
   * DEFAULT_PROPERTIES_DIALOG_TITLE
   */
  public static final int DEFAULT_PROPERTIES_DIALOG_TITLE  = 6;


  /**
   * Returns the one static array; every lookup reads this shared table.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Each entry matches ProjectPropertiesArb's own contents. The added LOCALIZE THIS markers are
   * only comments and do not shift positions. Entries 1, 3 and 4 place the ampersand before z, C
   * and U, and entry 5 with "Project" and "X" gives "Project Properties - X".
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    // LOCALIZE THIS
    "Customize {0} Settings", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    // LOCALIZE THIS
    "Customi&ze Settings...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    // LOCALIZE THIS
    "Restore Defaults", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "Use &Custom Settings", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Use {0} Settings", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "{0} Properties - {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Default {0} Properties", // END OF MATERIAL TO LOCALIZE
  };
}
