/*
 * The scheduler's list of queued tasks. offer adds a task and wakes the scheduler; takeNextTask
 * waits on the list's monitor until some queued task may start, that is one whose scheduling rule
 * conflicts with no rule of the tasks still running, and takes it out.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;


/**
 * Queue of tasks waiting to run, in the order they were added.
 */
public class TaskLinkedList<E extends RaptorTask<?>> {
    private final LinkedList<E> _list = new LinkedList<E>();

    /** Adds a task at the end and wakes the scheduler. */
    public synchronized void offer(E task) {
        _list.add(task);
        notifyAll();
    }

    public synchronized boolean remove(E task) {
        return _list.remove(task);
    }

    public synchronized int size() {
        return _list.size();
    }

    /**
     * Waits until a queued task may start beside the running ones and takes it out. Ended tasks
     * among running do not count.
     */
    public synchronized E takeNextTask(Collection<? extends RaptorTask<?>> running) throws InterruptedException {
        while (true) {
            for (Iterator<E> it = _list.iterator(); it.hasNext();) {
                E task = it.next();
                if (!conflicts(task, running)) {
                    it.remove();
                    return task;
                }
            }
            wait();
        }
    }

    private static boolean conflicts(RaptorTask<?> task, Collection<? extends RaptorTask<?>> running) {
        ISchedulingRule rule = task.getSchedulingRule();
        if (rule == null) {
            return false;
        }
        for (RaptorTask<?> other : running) {
            ISchedulingRule otherRule = other.getSchedulingRule();
            if (other != task && otherRule != null && IRaptorTaskStatus.isAlive(other.getStatus())
                && (rule.isConflicting(otherRule) || otherRule.isConflicting(rule))) {
                return true;
            }
        }
        return false;
    }
}
