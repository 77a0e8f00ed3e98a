/*
 * Supplies the Brazilian Portuguese texts for the project properties dialogs as an array that the
 * ArrayResourceBundle base reads by position through getContents, with the int constants naming
 * those positions.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProjectPropertiesArb_pt_BR extends ArrayResourceBundle {
  /**
   * Returns the static array itself, so every instance shares the same entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Here the & marker sits inside the word, as in Personali&zar, yet it marks the same Z that the
   * Korean and Chinese sets put in parentheses. Entry 5, "{0} Propriedades - {1}", takes the
   * element name first and the page name second, so the two values passed in must not be swapped.
   */
  private static final Object[] contents =
  {
    "Personalizar Definições {0}", // EDIT_USER_SETTINGS_DIALOG_TITLE
    "Personali&zar Definições...", // EDIT_USER_SETTINGS_LABEL
    "Restaurar Defaults", // RESTORE_DEFAULT_PROPERTIES_LABEL
    "Usar Definições &Personalizadas", // SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL
    "&Usar Definições {0}", // SETTINGS_DLG_USE_SETTINGS_LABEL
    "{0} Propriedades - {1}", // PROPERTIES_DIALOG_TITLE
    "Propriedades {0} Default", // DEFAULT_PROPERTIES_DIALOG_TITLE
  };

  /**
   * Dialog title for project properties dialog.
   * <br/>{0} = The project name.
   */
  public static final int EDIT_USER_SETTINGS_DIALOG_TITLE = 0;

  /**
   * Edit user settings button label.
   */
  public static final int EDIT_USER_SETTINGS_LABEL = 1;

  /**
   * Restore default properties button label
   */
  public static final int RESTORE_DEFAULT_PROPERTIES_LABEL = 2;

  /**
   * Choose to use the custom settings
   */
  public static final int SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL = 3;

  /**
   * Choose to use the settings file
   * {0} is the name of the tool
   */
  public static final int SETTINGS_DLG_USE_SETTINGS_LABEL = 4;

  /**
   * Dialog title for project properties dialog.
   * <br/>{0} = The name of the element properties are associated with.
   * <br/>{1} = The name of the page.
   */
  public static final int PROPERTIES_DIALOG_TITLE = 5;

  /**
   * Dialog title for default properties dialog.
   * <br/>{0} = The name of the element properties are associated with.
   */
  public static final int DEFAULT_PROPERTIES_DIALOG_TITLE = 6;
}
