/*
 * Stand-in for the IDE's oracle.ide.controls.ProgressTracker: runs each added task on a thread of
 * its own.
 */
package oracle.ide.controls;

/**
 * Runs tasks shown in the status bar.
 */
public class ProgressTracker {
    /** Runs task on a daemon thread named name. */
    public void addTask(ProgressTrackedTask task, String name) {
        Thread t = new Thread(task, "Progress: " + name);
        t.setDaemon(true);
        t.start();
    }
}
