/*
 * Told when the user clicks a task's UI: the task itself (a double click), its cancel button or
 * its pause button.
 */
package oracle.dbtools.raptor.backgroundTask.internal;

import java.util.EventListener;

import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;

/**
 * Listener of clicks on a task UI.
 */
public interface IRaptorTaskUIListener extends EventListener {
    void taskClicked(RaptorTaskDescriptor desc);

    void cancelClicked(RaptorTaskDescriptor desc);

    void pauseClicked(RaptorTaskDescriptor desc);
}
