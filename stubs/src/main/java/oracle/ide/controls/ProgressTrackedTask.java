/*
 * Stand-in for the IDE's oracle.ide.controls.ProgressTrackedTask: work shown in the status bar's
 * progress tracker, which asks it for its text and progress while its run method works.
 */
package oracle.ide.controls;

/**
 * Task followed by a {@link ProgressTracker}.
 */
public interface ProgressTrackedTask extends Runnable {
    String getTaskDescription();

    String getCurrentText();

    int getCurrentValue();

    int getMinimum();

    int getMaximum();

    boolean isIndeterminate();
}
