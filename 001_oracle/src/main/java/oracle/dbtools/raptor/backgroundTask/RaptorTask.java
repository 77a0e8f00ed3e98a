/*
 * A unit of background work run by RaptorTaskManager. Subclasses put the work in doWork and call
 * checkCanProceed between steps: it throws once a cancel is requested and waits while a pause is
 * requested, showing PAUSED until resume. The task's state lives in its descriptor.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Background task returning a V.
 */
public abstract class RaptorTask<V> implements Callable<V>, IRaptorTaskProgressUpdater {
    private final RaptorTaskDescriptor _descriptor;
    private final boolean _cancellable;
    private final boolean _pausable;
    private final boolean _mayInterrupt;
    private ISchedulingRule _rule;
    private volatile boolean _cancelRequested;
    private volatile boolean _pauseRequested;
    private volatile Future<?> _future;
    private final Object _pauseLock = new Object();

    /**
     * @param name          shown in the task UIs
     * @param inDeterminate true when the task cannot say how far along it is
     * @param runMode       how the task is shown
     */
    protected RaptorTask(String name, boolean inDeterminate, IRaptorTaskRunMode runMode) {
        this(name, inDeterminate, runMode, true, true, false);
    }

    protected RaptorTask(String name, boolean inDeterminate, IRaptorTaskRunMode runMode, boolean cancellable,
                         boolean pausable, boolean mayInterrupt) {
        _descriptor = new RaptorTaskDescriptor(name, runMode, inDeterminate);
        _cancellable = cancellable;
        _pausable = pausable;
        _mayInterrupt = mayInterrupt;
    }

    /** The work; it may call checkCanProceed between steps. */
    protected abstract V doWork() throws TaskException;

    /** Runs doWork as RUNNABLE; a requested cancel marks the descriptor cancelled. */
    public final V call() throws Exception {
        _descriptor.setStatus(IRaptorTaskStatus.RUNNABLE);
        try {
            checkCanProceed();
            return doWork();
        } catch (TaskException e) {
            if (e.getCause() instanceof CancellationException) {
                _descriptor.setCancelled(true);
            }
            throw e;
        }
    }

    public void checkCanProceed() throws TaskException {
        if (_cancelRequested || Thread.currentThread().isInterrupted()) {
            _descriptor.setCancelled(true);
            throw new TaskException(new CancellationException(_descriptor.getName()));
        }
        if (_pauseRequested) {
            _descriptor.setStatus(IRaptorTaskStatus.PAUSED);
            synchronized (_pauseLock) {
                while (_pauseRequested && !_cancelRequested) {
                    try {
                        _pauseLock.wait();
                    } catch (InterruptedException e) {
                        _cancelRequested = true;
                    }
                }
            }
            _descriptor.setStatus(IRaptorTaskStatus.RUNNABLE);
            checkCanProceed();
        }
    }

    public RaptorTaskDescriptor getDescriptor() {
        return _descriptor;
    }

    /** @return this task as its progress updater */
    public IRaptorTaskProgressUpdater getRaptorTaskProgressUpdater() {
        return this;
    }

    public IRaptorTaskStatus getStatus() {
        return _descriptor.getStatus();
    }

    public void setStatus(IRaptorTaskStatus status) {
        _descriptor.setStatus(status);
    }

    public void setMessage(String message) {
        _descriptor.setMessage(message);
    }

    public void setProgress(int progress) {
        _descriptor.setProgress(progress);
    }

    public boolean isCancellable() {
        return _cancellable;
    }

    public boolean isPausable() {
        return _pausable;
    }

    /** @return true when a cancel may interrupt the thread running the task */
    public boolean mayInterrupt() {
        return _mayInterrupt;
    }

    public void requestCancel() {
        _cancelRequested = true;
        synchronized (_pauseLock) {
            _pauseLock.notifyAll();
        }
    }

    public void requestPause() {
        _pauseRequested = true;
    }

    public void resume() {
        synchronized (_pauseLock) {
            _pauseRequested = false;
            _pauseLock.notifyAll();
        }
    }

    public void setFuture(Future<?> future) {
        _future = future;
    }

    public Future<?> getFuture() {
        return _future;
    }

    public ISchedulingRule getSchedulingRule() {
        return _rule;
    }

    /** A task with a rule does not start while a running task holds a conflicting rule. */
    public void setSchedulingRule(ISchedulingRule rule) {
        _rule = rule;
    }
}
