/*
 * German text for the seven progress-tracker entries, using the same indices 0 to 6 as
 * ProgressTrackerArb so that one index reads matching text in every table.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declares its own copy of constants 0 to 6. They must keep the base class's numbers, because an
 * index means nothing beyond its position in the array.
 */
public final class ProgressTrackerArb_de extends ArrayResourceBundle
{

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
   * Returns the static table below; nothing is built per call.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 keeps the English "%Complete" while the other text is translated. Entry 6 stays "D",
   * which matches the first letter of "Details" in entry 5.
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Beschreibung der Task", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Complete", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Unbestimmt", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} Tasks werden ausgeführt", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Tasks werden ausgeführt", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Details", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
