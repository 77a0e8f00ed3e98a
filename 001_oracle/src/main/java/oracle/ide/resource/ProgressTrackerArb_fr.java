/*
 * French text for the seven progress-tracker entries, under the same indices 0 to 6 as
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Repeats the base constants. Their values, not their names, decide which element a lookup
 * returns.
 */
public final class ProgressTrackerArb_fr extends ArrayResourceBundle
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
   * Returns the static table, the same array every time.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 3 writes its apostrophe doubled, while entry 4 writes a single one; the backslash there
   * is only a Java escape. Entry 3 holds the {0} slot, and message-format patterns read a doubled
   * apostrophe as one literal apostrophe, so keep the doubling if that text changes. Entry 1 stays
   * in English.
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Description de tâche", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Complete", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Indéterminé", // END OF MATERIAL TO LOCALIZE
  /*
  {0}:- number of tasks currently running
  */
  // LOCALIZE THIS
  "{0} tâches en cours d''exécution", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Tâches en cours d\'exécution", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Détails", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
