/*
 * Empty task listener to extend. Its stateChanged turns the end of a task into one call: taskFinished
 * for a task that ended normally, taskCancelled for one that was cancelled, taskFailed for one
 * that ended with an error.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.concurrent.CancellationException;

/**
 * Adapter for {@link IRaptorTaskListener}.
 */
public class RaptorTaskAdapter implements IRaptorTaskListener {

    public void stateChanged(RaptorTaskEvent event) {
        if (event.getPropertyChanged() != RaptorTaskDescriptor.PROPERTY.STATUS) {
            return;
        }
        RaptorTaskDescriptor desc = event.getTaskDescriptor();
        IRaptorTaskStatus status = desc.getStatus();
        boolean cancelled = desc.isCancelled() || desc.getThrowable() instanceof CancellationException;
        if (status == IRaptorTaskStatus.FINISHED) {
            if (cancelled) {
                taskCancelled(event);
            } else {
                taskFinished(event);
            }
        } else if (status == IRaptorTaskStatus.FAILED) {
            if (cancelled) {
                taskCancelled(event);
            } else {
                taskFailed(event);
            }
        }
    }

    public void messageChanged(RaptorTaskEvent event) {
    }

    public void progressChanged(RaptorTaskEvent event) {
    }

    /** The task ended normally. */
    public void taskFinished(RaptorTaskEvent event) {
    }

    /** The task was cancelled. */
    public void taskCancelled(RaptorTaskEvent event) {
    }

    /** The task ended with an error, held by the descriptor's getThrowable. */
    public void taskFailed(RaptorTaskEvent event) {
    }
}
