/*
 * A rule that keeps background tasks apart: the scheduler does not start a task while a running
 * task holds a rule that conflicts with the task's own.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * Scheduling rule of a {@link RaptorTask}.
 */
public interface ISchedulingRule {
    /** @return true when a task with this rule may not run at the same time as one with rule */
    boolean isConflicting(ISchedulingRule rule);
}
