/*
 * Supplies the Traditional Chinese texts for the project properties dialogs, exposed by position
 * through getContents, with each constant below holding the array index of its text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProjectPropertiesArb_zh_TW extends ArrayResourceBundle {
  /**
   * Returns the shared static array rather than building a new one on each call.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Entries follow the constant values 0 to 6. Entry 5 places {0}, the element name, before {1},
   * the page name, and entries 0, 4 and 6 use only {0}. The parenthesised & markers keep the
   * letters Z, C and U used by the other sets.
   */
  private static final Object[] contents =
  {
    "自訂 {0} 設定值", // EDIT_USER_SETTINGS_DIALOG_TITLE
    "自訂設定值(&Z)...", // EDIT_USER_SETTINGS_LABEL
    "回復預設值", // RESTORE_DEFAULT_PROPERTIES_LABEL
    "使用自訂設定值(&C)", // SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL
    "使用 {0} 設定值(&U)", // SETTINGS_DLG_USE_SETTINGS_LABEL
    "{0} 特性 - {1} ", // PROPERTIES_DIALOG_TITLE
    "預設 {0} 特性", // DEFAULT_PROPERTIES_DIALOG_TITLE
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
