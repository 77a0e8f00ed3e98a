/*
 * Serves the project-properties dialog strings through static accessors. The resources field is
 * loaded once per class initialization through BundleLoader, and each static method forwards an
 * index to that bundle. The table holds seven default English entries: a customize-settings title
 * and button, a restore-defaults label, two settings radio labels and two dialog titles. Several
 * of these are patterns whose {0} and {1} slots are filled through the format overloads. The
 * suffixed classes in this package repeat the same seven indices with translated text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Used through its static methods, while the int constants give positions in contents.
 */
public final class ProjectPropertiesArb extends ArrayResourceBundle
{

  /**
   * Resolved once from this class's name and class loader, then cast to ArrayResourceBundle. A
   * bundle of any other type makes class initialization fail.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)
    BundleLoader.getBundle(ProjectPropertiesArb.class.getName(),
                           ProjectPropertiesArb.class.getClassLoader());

  /**
   * Singleton method:
   */
  public static final ArrayResourceBundle getInstance() {
    // Returns the same object on every call. It is the bundle the static wrappers below read from,
    // not a fresh instance of this class.
    return resources;
  }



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
   * Returns the static table. The javadoc-style blocks inside it are ordinary comments and add no
   * entries.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Seven entries in index order 0 to 6. The banner comment before entry 5 adds no element, so
   * PROPERTIES_DIALOG_TITLE (5) still reads "{0} Properties - {1}".
   */
  private static final Object[] contents = {
    /**
     * Title of the Project Preferences dialog when editing user settings.
     */
    "Customize {0} Settings", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the Customize Settings button.
     */
    "Customi&ze Settings...", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used on the button that causes Project Preferences to reset the
     * properties shown in the dialog back to the defaults.
     */
    "Restore Defaults", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'custom settings' radio button on the Project Settings dialog.
     */
    "Use &Custom Settings", // END OF MATERIAL TO LOCALIZE
    /**
     * Label used for the 'settings' radio button on the Project Settings dialog.
     */
    "&Use {0} Settings", // END OF MATERIAL TO LOCALIZE
    /********************************************************************
     * Titles                                                      *
     ********************************************************************/
    /**
     * Title of the Project Properties (or Preferences) dialog.
     */
    "{0} Properties - {1}", // END OF MATERIAL TO LOCALIZE
    /**
     * Title of the Project Default Properties (or Preferences) dialog.
     */
    "Default {0} Properties", // END OF MATERIAL TO LOCALIZE
  };

  /**
   * Returns the resource String located at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The resource String.
   */
  public static String getString(int index)
  {
    // Reads from resources, the bundle the loader returned, and not from contents directly. For
    // example, EDIT_USER_SETTINGS_LABEL (1) yields that bundle's label text.
    return resources .getStringImpl(index);
  }

  /**
   * Returns the resource Character located at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The resource Character.
   */
  public static char getChar(int index)
  {
    // Uses the same index space as getString; none of these entries is a single character.
    return resources.getCharImpl(index);
  }

  /**
   * Returns the resource Integer located at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The resource Integer.
   */
  public static Integer getInteger(int index)
  {
    // Forwarded unchanged, although every entry in contents is a String.
    return resources.getIntegerImpl(index);
  }

  /**
   * Returns the format string at the given index and formats it
   * with the given arguments.
   * @param index The index of a message in the resource bundle.
   * @param parameters The array of parameters to format the message with.
   * @return The formatted message.
   */
  public static String format(int index, Object [] parameters)
  {
    // With PROPERTIES_DIALOG_TITLE (5) and the array {"Project", "MyApp"}, the English pattern
    // yields "Project Properties - MyApp".
    return resources.formatImpl(index, parameters);
  }

  /**
   * Returns the format string at the given index and formats it with the given
   * argument.
   *
   * @param index the index of a message in the resource bundle.
   * @param object the parameter to format the message with.
   * @return the formatted message.
   */
  public static String format(int index, Object object)
  {
    // Suits the one-slot entries 0, 4 and 6. For example, DEFAULT_PROPERTIES_DIALOG_TITLE (6) with
    // "Project" gives "Default Project Properties".
    return resources.formatImpl(index, object);
  }

  /**
   * Returns the format string at the given index and formats it with the given
   * arguments.
   *
   * @param index the index of a message in the resource bundle.
   * @param object1 the first parameter to format the message with.
   * @param object2 the second parameter to format the message with.
   * @return the formatted message.
   */
  public static String format(int index, Object object1, Object object2)
  {
    // Matches entry 5, the only pattern here that has both {0} and {1}.
    return resources.formatImpl(index, object1, object2);
  }

  /**
   * Returns the format string at the given index and formats it with the given
   * arguments.
   *
   * @param index the index of a message in the resource bundle.
   * @param object1 the first parameter to format the message with.
   * @param object2 the second parameter to format the message with.
   * @param object3 the third parameter to format the message with.
   * @return the formatted message.
   */
  public static String format(int index, Object object1, Object object2, Object object3)
  {
    // Three-argument form; no entry in this table has a {2} slot.
    return resources.formatImpl(index, object1, object2, object3);
  }

}
