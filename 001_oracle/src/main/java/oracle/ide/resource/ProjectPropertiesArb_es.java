/*
 * Spanish text for the seven project-properties entries, indexed 0 to 6 as in
 * ProjectPropertiesArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Copies the base constants. Each array position below must stay aligned with them so that a given
 * index names the same control in every locale.
 */
public final class ProjectPropertiesArb_es extends ArrayResourceBundle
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
   * Returns the static table without copying it.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 5 separates its two slots with a colon rather than the base hyphen, so "Proyecto" and
   * "X" give "Propiedades de Proyecto: X". Entry 4 moves {0} to the end, giving "&Usar Valores de
   * Proyecto" for that argument.
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    // LOCALIZE THIS
    "Personalizar Valores {0}", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    // LOCALIZE THIS
    "&Personalizar Valores...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    // LOCALIZE THIS
    "Restaurar Valores por Defecto", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "Usar &Valores Personalizados", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Usar Valores de {0}", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     * {0} is replaced with the name of the attached technology
     * {1} is replaced with the name of the project.
     */
    // LOCALIZE THIS
    "Propiedades de {0}: {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     * {0} is replaced with the name of the attached technology
     */
    // LOCALIZE THIS
    "Propiedades de {0} por Defecto", // END OF MATERIAL TO LOCALIZE
  };
}
