/*
 * The task UIs (need a display): a modal task shows its dialog while it runs and closes it when
 * done, and a task in the task viewer gets a progress row once it has run for two seconds.
 */
package oracle.dbtools.raptor.backgroundTask;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import oracle.dbtools.raptor.backgroundTask.ui.TaskProgressViewer;

import org.junit.jupiter.api.Test;

class TaskUITest {

    static RaptorTask<Void> sleeper(String name, final long millis, IRaptorTaskRunMode mode) {
        return new RaptorTask<Void>(name, true, mode) {
            @Override
            protected Void doWork() throws TaskException {
                long end = System.currentTimeMillis() + millis;
                while (System.currentTimeMillis() < end) {
                    checkCanProceed();
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        throw new TaskException(e);
                    }
                }
                return null;
            }
        };
    }

    private static boolean dialogShowing(String title) {
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && title.equals(((Dialog) w).getTitle()) && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    void modalTaskShowsItsDialogWhileRunning() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        RaptorTask<Void> task = sleeper("modal sleeper", 2000, IRaptorTaskRunMode.MODAL_OPTIONAL);
        RaptorTaskManager.getInstance().addTask(task);
        long until = System.currentTimeMillis() + 1800;
        boolean seen = false;
        while (!seen && System.currentTimeMillis() < until) {
            seen = dialogShowing("modal sleeper");
            Thread.sleep(50);
        }
        assertTrue(seen);
        task.getFuture().get();
        until = System.currentTimeMillis() + 3000;
        while (dialogShowing("modal sleeper") && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        assertFalse(dialogShowing("modal sleeper"));
    }

    @Test
    void longTaskGetsAViewerRow() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        RaptorTask<Void> task = sleeper("viewer sleeper", 3000, IRaptorTaskRunMode.TASKVIEWER);
        RaptorTaskManager.getInstance().addTask(task);
        Thread.sleep(2500);
        assertNotNull(TaskProgressViewer.getInstance().getTaskUI(task.getDescriptor()));
        task.getFuture().get();
    }
}
