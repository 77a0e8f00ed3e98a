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

    private Object route;

    /** Takes the given route from here on (the flow shows the pages of that route and those of none). */
    public void lookAhead(Object route) {
        this.route = route;
    }

    /** The route looked ahead to, or null. */
    public Object getRoute() {
        return route;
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
