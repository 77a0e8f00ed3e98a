/*
 * French text for the seven project-properties entries, under the same indices 0 to 6 as
 * ProjectPropertiesArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * These constants mirror the base class. Only their numeric values matter when an entry is
 * fetched.
 */
public final class ProjectPropertiesArb_fr extends ArrayResourceBundle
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
   * Returns the shared static array, the same one on every call.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entries 0, 4 and 6 place {0} after the noun, so "Projet" gives "Propriétés Projet par défaut"
   * for entry 6. Entry 5 keeps the base hyphen: "Projet" and "X" give "Propriétés Projet - X".
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    // LOCALIZE THIS
    "Personnaliser les paramètres {0}", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    // LOCALIZE THIS
    "&Personnaliser les paramètres...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    // LOCALIZE THIS
    "Restaurer les valeurs par défaut", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Utiliser les paramètres personnalisés", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Utiliser les paramètres {0}", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Propriétés {0} - {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Propriétés {0} par défaut", // END OF MATERIAL TO LOCALIZE
  };
}
