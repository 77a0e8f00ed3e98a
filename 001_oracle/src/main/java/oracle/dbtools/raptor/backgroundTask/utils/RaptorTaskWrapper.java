/*
 * A task together with the UI listeners and viewers it is to be shown with, handed to
 * RaptorTaskManager.addTask as one.
 */
package oracle.dbtools.raptor.backgroundTask.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.raptor.backgroundTask.RaptorTask;
import oracle.dbtools.raptor.backgroundTask.internal.IRaptorTaskUIListener;
import oracle.dbtools.raptor.backgroundTask.ui.ITaskViewer;

/**
 * A task with its UI listeners and viewers.
 */
public class RaptorTaskWrapper<V> {
    private final RaptorTask<V> _task;
    private final List<IRaptorTaskUIListener> _uiListeners;
    private final List<ITaskViewer> _viewers;

    public RaptorTaskWrapper(RaptorTask<V> task, List<IRaptorTaskUIListener> uiListeners, List<ITaskViewer> viewers) {
        _task = task;
        _uiListeners = uiListeners != null ? uiListeners : new ArrayList<IRaptorTaskUIListener>();
        _viewers = viewers != null ? viewers : new ArrayList<ITaskViewer>();
    }

    public RaptorTask<V> getTask() {
        return _task;
    }

    public List<IRaptorTaskUIListener> getRaptorTaskUIListeners() {
        return _uiListeners;
    }

    public List<ITaskViewer> getTaskViewers() {
        return _viewers;
    }
}
