/*
 * A place that shows task UIs: it makes the UI for a task, holds it, finds it again by descriptor
 * and hears when a cancel or pause was asked for from any UI of the task.
 */
package oracle.dbtools.raptor.backgroundTask.ui;

import oracle.dbtools.raptor.backgroundTask.RaptorTaskDescriptor;

/**
 * Viewer of task UIs.
 */
public interface ITaskViewer {
    ITaskUI createTaskUI(RaptorTaskDescriptor taskDesc);

    void addTaskUI(ITaskUI taskUI);

    /** @return the UI shown for the task, or null */
    ITaskUI getTaskUI(RaptorTaskDescriptor taskDesc);

    void taskCancelRequested(RaptorTaskDescriptor taskDesc);

    void taskPauseRequested(RaptorTaskDescriptor taskDesc);
}
