/*
 * Told by a task descriptor when the task's status, message or progress changes. Calls come on
 * the thread that made the change.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.EventListener;

/**
 * Listener of task descriptor changes.
 */
public interface IRaptorTaskListener extends EventListener {
    void stateChanged(RaptorTaskEvent event);

    void messageChanged(RaptorTaskEvent event);

    void progressChanged(RaptorTaskEvent event);
}
