/*
 * Brazilian Portuguese text for the seven progress-tracker entries, indexed 0 to 6 as in
 * ProgressTrackerArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Repeats the base class constants. Adding an entry here means adding it at the same position in
 * every sibling table.
 */
public final class ProgressTrackerArb_pt_BR extends ArrayResourceBundle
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
   * Returns the shared static array unchanged.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Entry 1 keeps the leading percent sign as in the base text. Entry 3 puts the count first, so 3
   * reads "3 tarefas em execução". Entry 6 stays "D", the first letter of "Detalhes".
   */
  private static final Object[] contents = {
  // LOCALIZE THIS
  "Descrição da Tarefa", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "%Concluída", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Indeterminado", // END OF MATERIAL TO LOCALIZE
  /*
  {0}:- number of tasks currently running
  */
  // LOCALIZE THIS
  "{0} tarefas em execução", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Tarefas em Execução", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "Detalhes", // END OF MATERIAL TO LOCALIZE
  // LOCALIZE THIS
  "D", // END OF MATERIAL TO LOCALIZE
  };
}
