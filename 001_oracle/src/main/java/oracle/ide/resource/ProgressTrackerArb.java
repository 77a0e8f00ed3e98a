/*
 * Serves the progress-tracker strings through static accessors. When the class initializes, a
 * lookup stores one bundle in resources, and every static getter forwards an index to that
 * bundle's matching *Impl method. The table here holds the default text for seven entries, from
 * the task description to the details mnemonic. The suffixed classes in this package repeat the
 * same seven indices with translated text. Callers pass one of the int constants to getString,
 * getMnemonic or format rather than building an instance.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ProgressTrackerArb extends ArrayResourceBundle
{

  /**
   * Filled once during class initialization by asking BundleLoader for the bundle named after this
   * class, using this class's loader. Because of the cast, whatever comes back must be an
   * ArrayResourceBundle, or class initialization fails.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)
    BundleLoader.getBundle(ProgressTrackerArb.class.getName(),
                           ProgressTrackerArb.class.getClassLoader());

  /**
   * Singleton method:
   */
  public static final ArrayResourceBundle getInstance() {
    // Returns the shared bundle rather than a new one, so every caller gets the same object.
    return resources;
  }


  /**
   * TASK_DESCRIPTION - the description of a given task
   */
  public static final int TASK_DESCRIPTION                               = 0;

  /**
   * PERCENT_COMPLETE - the percent complete of a given task
   */
  public static final int PERCENT_COMPLETE                               = 1;

  /**
   * INDETERMINATE_TASK - the message to display when a task does not have a percent complete
   */
  public static final int INDETERMINATE_TASK                             = 2;

  /**
   * NUM_TASKS_RUNNING_TOOLTIP - the tooltip to display detailing how many tasks are currently running
   */
  public static final int NUM_TASKS_RUNNING_TOOLTIP                      = 3;

  /**
   * TITLE - the title of the ProgressTracker window
   */
  public static final int TITLE                                          = 4;

  /**
   * DETAILS_CONTEXT_MENU - the title of the context menu item that shows the "details" of this progress tracker window
   */
  public static final int DETAILS_CONTEXT_MENU                           = 5;

  /**
   * DETAILS_CONTEXT_MENU_MNEMONIC - the mnemonic of the context menu item that shows the "details" of this progress tracker window
   */
  public static final int DETAILS_CONTEXT_MENU_MNEMONIC                  = 6;


  /**
   * Returns the static seven-entry table, whose order defines what each index constant reads.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 3 is the only pattern with a placeholder, {0}. Entry 6 is the one-character text that
   * suits getMnemonic or getChar.
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Task Description", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Complete", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Indeterminate", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} tasks running", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Tasks Running", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Details", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };


    /**
   * Returns the character at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The mnemonic.
   */
  public static char getMnemonic(int index) {
    // Reads through resources, the bundle the loader returned, rather than from contents directly.
    // For example, DETAILS_CONTEXT_MENU_MNEMONIC (6) gets its character from that bundle.
    return resources.getMnemonicImpl(index);
  }

  /**
   * Returns the resource String located at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The resource String.
   */
  public static String getString(int index)
  {
    // Like every getter here, this goes through resources and never through contents.
    return resources .getStringImpl(index);
  }

  /**
   * Returns the resource Character located at the given index.
   * @param index The index of a message in the resource bundle.
   * @return The resource Character.
   */
  public static char getChar(int index)
  {
    // Uses the same index space as getString. Entry 6 is the only single-character text in this
    // table.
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
    // With NUM_TASKS_RUNNING_TOOLTIP (3) and an array holding 5, the English pattern "{0} tasks
    // running" becomes "5 tasks running".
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
    // A single-argument shortcut for one-slot patterns such as index 3.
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
    // Two-argument form; no entry in this table has a {1} slot.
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
    // Three-argument form, forwarded unchanged to formatImpl.
    return resources.formatImpl(index, object1, object2, object3);
  }

}
