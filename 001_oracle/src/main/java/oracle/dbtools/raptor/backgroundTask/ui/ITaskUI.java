/*
 * The component that shows one task: it follows the task descriptor's changes, tells its own
 * listeners about the user's clicks and can be switched between cancellable and pausable.
 */
package oracle.dbtools.raptor.backgroundTask.ui;

import java.awt.Component;

import oracle.dbtools.raptor.backgroundTask.IRaptorTaskListener;
import oracle.dbtools.raptor.backgroundTask.IRaptorTaskStatus;
import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;
import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;

/**
 * UI of one task.
 */
public interface ITaskUI extends IRaptorTaskListener, IRaptorTaskUIListener {
    void addListener(IRaptorTaskUIListener listener);

    void removeListener(IRaptorTaskUIListener listener);

    /** @return the component to place in a viewer */
    Component getPanel();

    IRaptorTaskStatus getStatus();

    void setStatus(IRaptorTaskStatus status);

    RaptorTaskDescriptor getTaskDescriptor();

    void setCancellable(boolean cancellable);

    void setPausable(boolean pausable);

    void makeProgress(int increment);

    void setProgress(int progress);

    String getMessage();

    void setMessage(String message);
}
