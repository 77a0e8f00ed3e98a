/*
 * Checked exception that carries a failure raised while a task runs, keeping it as its cause.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * This class can be used to wrap the exception that occurs while running a task.
 *
 */
public class TaskException extends Exception {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
