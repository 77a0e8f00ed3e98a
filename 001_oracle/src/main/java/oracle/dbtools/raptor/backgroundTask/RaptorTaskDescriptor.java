/*
 * The shared, observable state of one background task: name, run mode, status (with the error it
 * failed with), message, progress from 0 to 100, whether it was cancelled, and the times it started
 * and last made progress. Every change is sent to the registered listeners in the order they were
 * added.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * State of a {@link RaptorTask}, shown by task UIs.
 */
public class RaptorTaskDescriptor {
    /** The properties whose changes are sent to listeners. */
    public enum PROPERTY {
        STATUS, MESSAGE, PROGRESS
    }

    private final String _name;
    private final List<IRaptorTaskListener> _listeners = new CopyOnWriteArrayList<IRaptorTaskListener>();
    private volatile IRaptorTaskStatus _status = IRaptorTaskStatus.NEW;
    private volatile IRaptorTaskRunMode _runMode = IRaptorTaskRunMode.TASKVIEWER;
    private volatile String _message;
    private volatile int _progress;
    private volatile boolean _inDeterminate = true;
    private volatile boolean _cancelled;
    private volatile Throwable _throwable;
    private volatile long _startTime;
    private volatile long _lastProgressTime;

    public RaptorTaskDescriptor(String name) {
        _name = name;
        _startTime = System.currentTimeMillis();
        _lastProgressTime = _startTime;
    }

    public RaptorTaskDescriptor(String name, IRaptorTaskRunMode runMode, boolean inDeterminate) {
        this(name);
        _runMode = runMode;
        _inDeterminate = inDeterminate;
    }

    public String getName() {
        return _name;
    }

    public IRaptorTaskRunMode getRunMode() {
        return _runMode;
    }

    public boolean isInDeterminate() {
        return _inDeterminate;
    }

    public IRaptorTaskStatus getStatus() {
        return _status;
    }

    public void setStatus(IRaptorTaskStatus status) {
        setStatus(status, null);
    }

    /**
     * Sets the status and the error the task failed with; setting the status it already has
     * sends nothing. Entering RUNNABLE from NEW records the start time.
     */
    public void setStatus(IRaptorTaskStatus status, Throwable throwable) {
        IRaptorTaskStatus old;
        synchronized (this) {
            if (_status == status && throwable == null) {
                return;
            }
            old = _status;
            _status = status;
            if (throwable != null) {
                _throwable = throwable;
            }
            long now = System.currentTimeMillis();
            if (status == IRaptorTaskStatus.RUNNABLE && old == IRaptorTaskStatus.NEW) {
                _startTime = now;
            }
            _lastProgressTime = now;
        }
        fire(PROPERTY.STATUS, old);
    }

    /** @return the error the task failed with, or null */
    public Throwable getThrowable() {
        return _throwable;
    }

    public String getMessage() {
        return _message;
    }

    public void setMessage(String message) {
        String old = _message;
        _message = message;
        fire(PROPERTY.MESSAGE, old);
    }

    public int getProgress() {
        return _progress;
    }

    /** Sets the progress, kept between 0 and 100. */
    public void setProgress(int progress) {
        int old = _progress;
        _progress = Math.max(0, Math.min(100, progress));
        _lastProgressTime = System.currentTimeMillis();
        fire(PROPERTY.PROGRESS, old);
    }

    /**
     * Adds amount to the progress (kept at most 100); a quiet call tells no listener.
     */
    public void makeProgress(int amount, boolean quiet) {
        if (amount == 0 && quiet) {
            return;
        }
        int old = _progress;
        _progress = Math.max(0, Math.min(100, _progress + amount));
        _lastProgressTime = System.currentTimeMillis();
        if (!quiet) {
            fire(PROPERTY.PROGRESS, old);
        }
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    public void setCancelled(boolean cancelled) {
        _cancelled = cancelled;
    }

    public long getStartTime() {
        return _startTime;
    }

    public long getLastProgressTime() {
        return _lastProgressTime;
    }

    /** @return milliseconds from the start to now, or to the end once the task has ended */
    public long getElapsedTime() {
        long end = IRaptorTaskStatus.isAlive(_status) ? System.currentTimeMillis() : _lastProgressTime;
        return Math.max(0, end - _startTime);
    }

    /** @return the look-and-feel icon that matches the status */
    public Icon getIcon() {
        switch (_status) {
            case FAILED:
                return UIManager.getIcon(_cancelled ? "OptionPane.warningIcon" : "OptionPane.errorIcon");
            case PAUSED:
                return UIManager.getIcon("OptionPane.warningIcon");
            default:
                return UIManager.getIcon("OptionPane.informationIcon");
        }
    }

    public void addListener(IRaptorTaskListener listener) {
        _listeners.add(listener);
    }

    public void removeAllListeners() {
        _listeners.clear();
    }

    private void fire(PROPERTY property, Object oldValue) {
        RaptorTaskEvent event = new RaptorTaskEvent(this, property, oldValue);
        for (IRaptorTaskListener l : _listeners) {
            switch (property) {
                case STATUS:
                    l.stateChanged(event);
                    break;
                case MESSAGE:
                    l.messageChanged(event);
                    break;
                default:
                    l.progressChanged(event);
                    break;
            }
        }
    }
}
