/*
 * Italian text for the seven project-properties entries, indexed 0 to 6 exactly as in
 * ProjectPropertiesArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Duplicates the base constants. An entry added in one table alone would shift every later index
 * in that locale.
 */
public final class ProjectPropertiesArb_it extends ArrayResourceBundle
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
   * Returns the static table that all lookups share.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 puts its ampersand inside the word, before the l. Entry 5 reads "Proprietà di {0} -
   * {1}", so "Progetto" and "X" give "Proprietà di Progetto - X", and entry 6 places {0} last.
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    // LOCALIZE THIS
    "Personalizza impostazioni {0}", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    // LOCALIZE THIS
    "Persona&lizza impostazioni...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    // LOCALIZE THIS
    "Ripristina valori predefiniti", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "Usa impostazioni &personalizzate", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Usa impostazioni {0}", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Proprietà di {0} - {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Proprietà predefinite di {0}", // END OF MATERIAL TO LOCALIZE
  };
}
