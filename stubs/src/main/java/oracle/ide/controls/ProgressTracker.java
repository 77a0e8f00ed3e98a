/*
 * Stand-in for the IDE's oracle.ide.controls.ProgressTracker: runs each added task on a thread of
 * its own and keeps the tasks still running, so a status bar can show their progress.
 */
package oracle.ide.controls;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks tasks shown in the status bar.
 */
public class ProgressTracker {
    private final List<ProgressTrackedTask> _tasks = new CopyOnWriteArrayList<ProgressTrackedTask>();

    /** Runs task on a daemon thread named name and tracks it until its run returns. */
    public void addTask(final ProgressTrackedTask task, String name) {
        _tasks.add(task);
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    task.run();
                } finally {
                    _tasks.remove(task);
                }
            }
        }, "Progress: " + name);
        t.setDaemon(true);
        t.start();
    }

    /** @return the tasks still running */
    public List<ProgressTrackedTask> getTasks() {
        return _tasks;
    }
}
