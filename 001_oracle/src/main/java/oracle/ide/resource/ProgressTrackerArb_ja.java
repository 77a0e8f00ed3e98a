/*
 * Japanese text for the seven progress-tracker entries, looked up by the same indices 0 to 6 as
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * These constants repeat the base values, and the entries below follow that order one for one.
 */
public final class ProgressTrackerArb_ja extends ArrayResourceBundle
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
   * Returns the one static table held by the class.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 keeps the "%C" prefix from the base text in front of the Japanese word. Entry 3 places
   * {0} directly before the kana with no space, so 4 gives "4タスク実行中". Entry 6 is the Latin letter
   * D, unchanged from the base table.
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "タスクの説明", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%C完了", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "不確定", // END OF MATERIAL TO LOCALIZE
  /*
  '{0}' will be substituted with the number of tasks currently running 
  */
  // LOCALIZE THIS
  "{0}タスク実行中", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "タスク実行中", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "詳細", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
