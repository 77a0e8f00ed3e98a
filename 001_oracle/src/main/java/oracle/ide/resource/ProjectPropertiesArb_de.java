/*
 * German text for the seven project-properties entries, indexed exactly as in
 * ProjectPropertiesArb. A lookup depends on position, not on the constant names.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Repeats the base constants 0 to 6. Because lookups work by position, these numbers and the order
 * of contents must change together with every other locale table.
 */
public final class ProjectPropertiesArb_de extends ArrayResourceBundle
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
   * Returns the shared static table. The javadoc-style blocks and LOCALIZE markers inside it are
   * only comments and add no entries.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * The placeholders move to fit the grammar: entry 0 puts {0} first, and entry 5 joins {0} to
   * "-Eigenschaften" with a hyphen. So formatting entry 5 with "Projekt" and "X" gives
   * "Projekt-Eigenschaften - X", and entry 6 with "Projekt" gives
   * "Standard-Projekt-Eigenschaften".
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    // LOCALIZE THIS
    "{0} Einstellungen anpassen", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    // LOCALIZE THIS
    "&Einstellungen anpassen...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    // LOCALIZE THIS
    "Standardwerte wiederherstellen", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "&Benutzerdefinierte Einstellungen verwenden", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    // LOCALIZE THIS
    "{0} Einstellungen &verwenden", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "{0}-Eigenschaften - {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     */
    // LOCALIZE THIS
    "Standard-{0}-Eigenschaften", // END OF MATERIAL TO LOCALIZE
  };
}
