/*
 * Simplified Chinese text for the seven progress-tracker entries, under the same indices 0 to 6 as
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The constants mirror the base values. The order of the array below is what actually binds each
 * one to its text.
 */
public final class ProgressTrackerArb_zh_CN extends ArrayResourceBundle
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
   * Returns the static table; every call yields the same array.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 drops the percent sign used in the base text. Entry 3 keeps a space after {0}, so 2
   * gives "2 个任务正在运行". Entry 6 remains the Latin "D".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "任务说明", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "完成百分比", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "不确定", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} 个任务正在运行", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "任务正在运行", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "详细资料", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
