/*
 * Supplies the Simplified Chinese texts for the project properties dialogs in a position-indexed
 * array returned by getContents and addressed by the int constants that follow.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProjectPropertiesArb_zh_CN extends ArrayResourceBundle {
  protected Object[] getContents() { return contents; }

  /**
   * Inserting or removing an entry shifts every later index away from its constant, so the seven
   * entries must stay in the order the trailing comments show. Each {0} or {1} must remain in its
   * entry because callers pass that many values. The (&Z), (&C) and (&U) markers use the same
   * letters as the other sets.
   */
  private static final Object[] contents =
  {
    "定制 {0} 设置", // EDIT_USER_SETTINGS_DIALOG_TITLE
    "定制设置(&Z)...", // EDIT_USER_SETTINGS_LABEL
    "还原默认值", // RESTORE_DEFAULT_PROPERTIES_LABEL
    "使用定制设置(&C)", // SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL
    "使用 {0} 设置(&U)", // SETTINGS_DLG_USE_SETTINGS_LABEL
    "{0} 属性 - {1}", // PROPERTIES_DIALOG_TITLE
    "默认 {0} 属性", // DEFAULT_PROPERTIES_DIALOG_TITLE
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
