/*
 * Traditional Chinese text for the seven progress-tracker entries, indexed 0 to 6 exactly as in
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Repeats the base constants, which must stay numerically equal for lookups to agree across
 * locales.
 */
public final class ProgressTrackerArb_zh_TW extends ArrayResourceBundle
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
   * Returns the shared static array.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 has no percent sign. Entry 3 keeps a space after {0}, so 6 gives "6 個執行中工作". Entry 6
   * is the unchanged Latin "D".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "工作描述", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "完成百分比", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "不確定", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} 個執行中工作", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "執行中工作", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "詳細資訊", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
