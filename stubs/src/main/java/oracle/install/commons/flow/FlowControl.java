/* Stand-in for the installer flow framework's flow control (oracle.install.commons.flow). */
package oracle.install.commons.flow;

import java.util.EnumSet;
import java.util.Set;

/** Lets a page stop the flow or lock moves in one direction. */
public class FlowControl {
    private final Set<FlowDirection> locked = EnumSet.noneOf(FlowDirection.class);
    private boolean stopped;

    /** Locks or unlocks moves in the given direction. */
    public void lock(FlowDirection direction, boolean lock) {
        if (lock) {
            locked.add(direction);
        } else {
            locked.remove(direction);
        }
    }

    /** Whether moves in the given direction are locked. */
    public boolean isLocked(FlowDirection direction) {
        return locked.contains(direction);
    }

    /** Stops the flow. */
    public void stop() {
        stopped = true;
    }

    /** Whether stop was called. */
    public boolean isStopped() {
        return stopped;
    }
}
