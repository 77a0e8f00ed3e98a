/*
 * English text for the seven progress-tracker entries, matching the base table word for word under
 * indices 0 to 6.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The constants repeat ProgressTrackerArb's values. Changing one here without the others would
 * make that index read different entries in different locales.
 */
public final class ProgressTrackerArb_en extends ArrayResourceBundle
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
   * Gives the superclass the one static array. It is shared, so any write to an element would show
   * up in every later lookup.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Seven entries in index order. Entry 3 keeps the {0} slot for the running-task count, and entry
   * 6 is the single letter "D".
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
}
