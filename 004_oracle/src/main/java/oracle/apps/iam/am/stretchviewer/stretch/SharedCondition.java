/*
 * Provides a resettable latch: get blocks until put marks the condition ready, put wakes all
 * waiters, and clear makes later calls to get block again.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

/**
 * Utility class for indicating completion of an activity.
 */

class SharedCondition {
    public static final String RCS_ID = "$Header: SharedCondition.java 115.0 2001/05/24 21:31:04 devuser noship $";
    static final boolean waiting = false;
    static final boolean ready = true;
    private boolean state;

    SharedCondition(boolean state) {
	this.state = state;
    }
    SharedCondition() {
	this(waiting);
    }
    synchronized void clear() {
	state = waiting;
    }
    synchronized void get() {
	while(state == waiting) {
	    try {
		wait();
	    } catch(InterruptedException e) {
		// Restores the interrupt flag and returns without the condition being ready.
		Thread.currentThread().interrupt();
		return;
	    }
	}
    }
    synchronized void put() {
	state = ready ;
	notifyAll();
    }
}
