/*
 * Supplies the Korean texts for the project properties dialogs as a position-indexed array that
 * the ArrayResourceBundle base reads through getContents. Each int constant below is the array
 * index of one text, so entry order and constant values must stay in step.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProjectPropertiesArb_ko extends ArrayResourceBundle {
  protected Object[] getContents() { return contents; }

  /**
   * The entries are written as Unicode escapes, while the {0} and {1} placeholders and the (&Z),
   * (&C) and (&U) markers stay in plain ASCII. The marked letter is set in parentheses after the
   * text instead of inside a word. The seven entries fill indices 0 to 6. A caller formatting
   * entry 5 must pass two values, and entries 0, 4 and 6 take one value each.
   */
  private static final Object[] contents =
  {
    "{0} \uC124\uC815 \uC0AC\uC6A9\uC790 \uC815\uC758", // EDIT_USER_SETTINGS_DIALOG_TITLE
    "\uC124\uC815 \uC0AC\uC6A9\uC790 \uC815\uC758(&Z)...", // EDIT_USER_SETTINGS_LABEL
    "\uAE30\uBCF8\uAC12 \uBCF5\uC6D0", // RESTORE_DEFAULT_PROPERTIES_LABEL
    "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC124\uC815 \uC0AC\uC6A9(&C)", // SETTINGS_DLG_USE_CUSTOM_SETTINGS_LABEL
    "{0} \uC124\uC815 \uC0AC\uC6A9(&U)", // SETTINGS_DLG_USE_SETTINGS_LABEL
    "{0} \uC18D\uC131 - {1}", // PROPERTIES_DIALOG_TITLE
    "\uAE30\uBCF8 {0} \uC18D\uC131", // DEFAULT_PROPERTIES_DIALOG_TITLE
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
