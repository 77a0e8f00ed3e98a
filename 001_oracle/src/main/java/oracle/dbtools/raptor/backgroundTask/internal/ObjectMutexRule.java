/*
 * Scheduling rule in which two rules conflict exactly when they lock the same object instance.
 */
package oracle.dbtools.raptor.backgroundTask.internal;

import oracle.dbtools.raptor.backgroundTask.ISchedulingRule;

/**
 * A scheduling rule that used for resource mutual exclusion. This class uses an instance of object
 * to do the locking, so use with caution.
 */
public class ObjectMutexRule implements ISchedulingRule {
    private Object _objectToLock;

    public ObjectMutexRule(Object objectToLock) {
        _objectToLock = objectToLock;
    }

    @Override
    public boolean isConflicting(ISchedulingRule schedulingRule) {
        if (schedulingRule instanceof ObjectMutexRule) {
            // Compared by reference, so equal but distinct objects do not conflict, while two
            // rules built on null do.
            return ((ObjectMutexRule)schedulingRule)._objectToLock == _objectToLock;
        }
        // Any other rule type conflicts only with this exact instance.
        return this == schedulingRule;
    }
}
