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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import oracle.dbtools.raptor.backgroundTask.ui.TaskProgressViewer;

import org.junit.jupiter.api.Test;

class TaskUITest {

    /** Runs until released (at most 30 s), so a slow event thread still finds it running. */
    static RaptorTask<Void> sleeper(String name, final AtomicBoolean release, IRaptorTaskRunMode mode) {
        return new RaptorTask<Void>(name, true, mode) {
            @Override
            protected Void doWork() throws TaskException {
                long end = System.currentTimeMillis() + 30000;
                while (!release.get() && System.currentTimeMillis() < end) {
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

    /** Polls the condition until it holds or 30 s have passed. */
    private static boolean within30s(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    @Test
    void modalTaskShowsItsDialogWhileRunning() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        AtomicBoolean release = new AtomicBoolean();
        RaptorTask<Void> task = sleeper("modal sleeper", release, IRaptorTaskRunMode.MODAL_OPTIONAL);
        RaptorTaskManager.getInstance().addTask(task);
        assertTrue(within30s(() -> dialogShowing("modal sleeper")));
        release.set(true);
        assertTrue(within30s(() -> task.getFuture() != null));
        task.getFuture().get();
        within30s(() -> !dialogShowing("modal sleeper"));
        assertFalse(dialogShowing("modal sleeper"));
    }

    @Test
    void longTaskGetsAViewerRow() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        AtomicBoolean release = new AtomicBoolean();
        RaptorTask<Void> task = sleeper("viewer sleeper", release, IRaptorTaskRunMode.TASKVIEWER);
        RaptorTaskManager.getInstance().addTask(task);
        // the row is added by a 2 s timer on the event thread, while the task still runs
        within30s(() -> TaskProgressViewer.getInstance().getTaskUI(task.getDescriptor()) != null);
        assertNotNull(TaskProgressViewer.getInstance().getTaskUI(task.getDescriptor()));
        release.set(true);
        assertTrue(within30s(() -> task.getFuture() != null));
        task.getFuture().get();
    }
}
