/*
 * Spanish text for the seven progress-tracker entries, addressed by the same indices 0 to 6 as
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * These index constants duplicate the base class, and each array position below must line up with
 * them. For example, TITLE (4) reads "Tareas en Ejecución".
 */
public final class ProgressTrackerArb_es extends ArrayResourceBundle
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
   * Returns the shared static table without copying it.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 3 keeps {0} ahead of the translated words, so a count of 3 reads "3 tareas en
   * ejecución". Entry 6 stays "D", the first letter of "Detalles".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Descripción de la Tarea", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Completo", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Indeterminado", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "{0} tareas en ejecución", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Tareas en Ejecución", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Detalles", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
