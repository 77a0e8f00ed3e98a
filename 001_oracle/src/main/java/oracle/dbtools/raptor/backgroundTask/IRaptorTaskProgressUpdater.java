/*
 * What a task's work hands to code that reports progress: the task's descriptor, through which
 * message and progress are set, and the check that stops or holds the work on request.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * Progress reporting of a running task.
 */
public interface IRaptorTaskProgressUpdater {
    RaptorTaskDescriptor getDescriptor();

    /**
     * Returns at once unless a pause is requested (then waits for resume); throws when a cancel
     * is requested.
     */
    void checkCanProceed() throws TaskException;
}
