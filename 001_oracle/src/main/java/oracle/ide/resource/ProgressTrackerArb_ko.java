/*
 * Korean text for the seven progress-tracker entries, using the same indices 0 to 6 as
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Duplicates the base constants. Only the numeric values matter when an index is resolved against
 * the array.
 */
public final class ProgressTrackerArb_ko extends ArrayResourceBundle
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
   * Returns the static table, so all lookups share it.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 is written with no percent sign, unlike the base text. Entry 3 attaches {0} directly
   * to the counter word, so 5 gives "5개 작업 실행 중". Entry 6 keeps the Latin "D".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "작업 설명", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "완료율", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "미결정", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0}개 작업 실행 중", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "작업 실행 중", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "세부 정보", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
