/*
 * Italian text for the seven progress-tracker entries, indexed 0 to 6 exactly as in
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The constants copy the base class values. A reordering in one locale table alone would make that
 * locale show the wrong text for an index.
 */
public final class ProgressTrackerArb_it extends ArrayResourceBundle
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
   * Returns the shared static array, so there is no per-call allocation.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 keeps the leading percent sign from the base text. Entry 3 leads with {0}, so 2 gives
   * "2 task in esecuzione". Entry 6 stays "D", the first letter of "Dettagli".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Descrizione task", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Completata", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Indeterminato", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} task in esecuzione", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Task in esecuzione", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Dettagli", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
