/*
 * A task UI shown in a modal dialog that may keep the dialog open after its task has ended.
 */
package oracle.dbtools.raptor.backgroundTask.ui;

/**
 * Task UI of a modal dialog.
 */
public interface IModalTaskUI extends ITaskUI {
    /** @return false to keep the dialog open once the task has ended */
    boolean canCloseDialog();
}
