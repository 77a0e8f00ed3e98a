/*
 * Runs background tasks through RaptorTaskManager without a UI: a task's result and status, a
 * cancel and a pause requested while it runs, a failure and its message, and the scheduling
 * rules that keep two tasks on the same object apart.
 */
package oracle.dbtools.raptor.backgroundTask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.dbtools.raptor.backgroundTask.internal.ObjectMutexRule;

import org.junit.jupiter.api.Test;

/**
 * Every task goes to the shared RaptorTaskManager singleton; each wait is capped at 30 seconds, so
 * a hung task fails its test instead of blocking the run.
 */
class RaptorTaskManagerTest {

    /** Counts to n, checking for cancel and pause between steps. */
    static class CountTask extends RaptorTask<Integer> {
        /**
         * n is the number of steps and sleep the milliseconds per step.
         */
        final int n;
        final long sleep;
        /**
         * Counted down as doWork starts, so a test can send pause or cancel only once the task is
         * really running.
         */
        volatile CountDownLatch started = new CountDownLatch(1);

        CountTask(String name, int n, long sleep) {
            super(name, false, IRaptorTaskRunMode.NO_GUI);
            this.n = n;
            this.sleep = sleep;
        }

        @Override
        protected Integer doWork() throws TaskException {
            started.countDown();
            int i = 0;
            for (; i < n; i++) {
                // Pause and cancel requests are acted on here, once per step; without this call
                // the loop would run all n steps regardless.
                checkCanProceed();
                // Integer progress: for n=5 the steps report 0, 20, 40, 60 and 80, so 100 is never
                // set inside the loop.
                getDescriptor().setProgress(i * 100 / n);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    throw new TaskException(e);
                }
            }
            // Returns n when every step ran, so runsTaskToTheEnd expects 5 from the future.
            return i;
        }
    }

    /** Waits until the task has ended and tells how. */
    static class EndListener extends RaptorTaskAdapter {
        /**
         * Each end callback bumps its own counter and releases the latch, so a test can check that
         * exactly one end event of the expected kind arrived.
         */
        final CountDownLatch ended = new CountDownLatch(1);
        final AtomicInteger finished = new AtomicInteger();
        final AtomicInteger cancelled = new AtomicInteger();
        final AtomicInteger failed = new AtomicInteger();

        @Override
        public void taskFinished(RaptorTaskEvent event) {
            finished.incrementAndGet();
            ended.countDown();
        }

        @Override
        public void taskCancelled(RaptorTaskEvent event) {
            cancelled.incrementAndGet();
            ended.countDown();
        }

        @Override
        public void taskFailed(RaptorTaskEvent event) {
            failed.incrementAndGet();
            ended.countDown();
        }
    }

    @Test
    void runsTaskToTheEnd() throws Exception {
        CountTask task = new CountTask("count", 5, 1);
        EndListener l = new EndListener();
        task.getDescriptor().addListener(l);
        RaptorTaskManager.getInstance().addTask(task);
        assertTrue(l.ended.await(30, TimeUnit.SECONDS));
        assertEquals(IRaptorTaskStatus.FINISHED, task.getStatus());
        assertEquals(1, l.finished.get());
        assertEquals(5, task.getFuture().get());
    }

    @Test
    void cancelAndPauseWhileRunning() throws Exception {
        // 10000 steps of 1 ms keep the task running long enough for a pause and a cancel to reach
        // it.
        CountTask task = new CountTask("cancel me", 10000, 1);
        EndListener l = new EndListener();
        final AtomicBoolean sawPaused = new AtomicBoolean();
        task.getDescriptor().addListener(new RaptorTaskAdapter() {
            @Override
            public void stateChanged(RaptorTaskEvent event) {
                if (event.getTaskDescriptor().getStatus() == IRaptorTaskStatus.PAUSED) {
                    sawPaused.set(true);
                }
            }
        });
        task.getDescriptor().addListener(l);
        RaptorTaskManager.getInstance().addTask(task);
        assertTrue(task.started.await(30, TimeUnit.SECONDS));
        task.requestPause();
        // the listener hears of the pause just after the status is set: wait for the listener
        long until = System.currentTimeMillis() + 30000;
        while (!sawPaused.get() && System.currentTimeMillis() < until) {
            Thread.sleep(5);
        }
        assertTrue(sawPaused.get());
        // Resumes first, so the loop goes on to its next checkCanProceed, where the cancel is
        // acted on.
        task.resume();
        assertTrue(RaptorTaskManager.getInstance().cancelTask(task) == false);
        assertTrue(l.ended.await(30, TimeUnit.SECONDS));
        assertEquals(1, l.cancelled.get());
        // A cancelled task ends with status FAILED; the descriptor's cancelled flag is what marks
        // it as a cancel.
        assertEquals(IRaptorTaskStatus.FAILED, task.getStatus());
        assertTrue(task.getDescriptor().isCancelled());
    }

    @Test
    void failedTaskKeepsItsError() throws Exception {
        RaptorTask<Void> task = new RaptorTask<Void>("fail", true, IRaptorTaskRunMode.NO_GUI) {
            @Override
            protected Void doWork() throws TaskException {
                // Fails at once with an SQLException inside the TaskException; getErrorMessage
                // must reach through to the SQL message text.
                throw new TaskException(new SQLException("ORA-00942: table or view does not exist"));
            }
        };
        EndListener l = new EndListener();
        task.getDescriptor().addListener(l);
        RaptorTaskManager.getInstance().addTask(task);
        assertTrue(l.ended.await(30, TimeUnit.SECONDS));
        assertEquals(1, l.failed.get());
        assertEquals(IRaptorTaskStatus.FAILED, task.getStatus());
        assertEquals("ORA-00942: table or view does not exist",
                     RaptorTaskUtils.getErrorMessage(task.getDescriptor().getThrowable()));
    }

    @Test
    void mutexRulesConflictOnTheSameObjectOnly() {
        Object a = new Object();
        ObjectMutexRule ra = new ObjectMutexRule(a);
        // Rules on the same object instance conflict, while a rule on a fresh object does not.
        assertTrue(ra.isConflicting(new ObjectMutexRule(a)));
        assertFalse(ra.isConflicting(new ObjectMutexRule(new Object())));
        SchedulingMultiRule multi = new SchedulingMultiRule() {
            @Override
            public ISchedulingRule[] getSchedulingRules() {
                return new ISchedulingRule[] { new ObjectMutexRule("x"), new ObjectMutexRule(a) };
            }
        };
        // The multi-rule conflicts when any of its rules does: the rule on a matches ra, while a
        // rule on a fresh object matches neither "x" nor a.
        assertTrue(multi.isConflicting(ra));
        assertFalse(multi.isConflicting(new ObjectMutexRule(new Object())));
    }

    @Test
    void tasksWithConflictingRulesDoNotOverlap() throws Exception {
        final Object lock = new Object();
        final AtomicInteger running = new AtomicInteger();
        final AtomicInteger maxRunning = new AtomicInteger();
        EndListener[] ends = new EndListener[3];
        for (int i = 0; i < 3; i++) {
            RaptorTask<Void> t = new RaptorTask<Void>("mutex " + i, true, IRaptorTaskRunMode.NO_GUI) {
                @Override
                protected Void doWork() throws TaskException {
                    // Records the highest count of tasks inside doWork at once; the 50 ms sleep
                    // widens the window, so any overlap would show up.
                    maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        throw new TaskException(e);
                    } finally {
                        // Decrements in finally, so an interrupted task still leaves the count.
                        running.decrementAndGet();
                    }
                    return null;
                }
            };
            t.setSchedulingRule(new ObjectMutexRule(lock));
            ends[i] = new EndListener();
            t.getDescriptor().addListener(ends[i]);
            RaptorTaskManager.getInstance().addTask(t);
        }
        for (EndListener l : ends) {
            assertTrue(l.ended.await(30, TimeUnit.SECONDS));
        }
        // A maximum of 1 means the shared ObjectMutexRule on lock kept all three tasks from ever
        // running together.
        assertEquals(1, maxRunning.get());
    }
}
