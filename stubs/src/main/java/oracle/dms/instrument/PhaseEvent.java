/* Stand-in for the monitoring service's oracle.dms.instrument.PhaseEvent, written from its callers: times a named
   phase (start to stop), keeping count, total and maximum. */
package oracle.dms.instrument;

/** Stand-in: phase-timing sensor. */
public class PhaseEvent extends Sensor {
    private long count;
    private long totalNanos;
    private long maxNanos;
    private int active;

    private PhaseEvent(Noun noun, String name, String description) {
        super(noun, name, description);
    }

    /** A phase sensor on the noun. */
    public static PhaseEvent create(Noun noun, String name, String description) {
        return new PhaseEvent(noun, name, description);
    }

    /** Starts a phase; the token goes to stop. */
    public synchronized long start() {
        active++;
        return System.nanoTime();
    }

    /** Ends the phase started with the token. */
    public synchronized void stop(long token) {
        long t = System.nanoTime() - token;
        active--;
        count++;
        totalNanos += t;
        maxNanos = Math.max(maxNanos, t);
    }

    /** Number of completed phases. */
    public synchronized long getCompleted() {
        return count;
    }

    /** Number of phases under way. */
    public synchronized int getActive() {
        return active;
    }

    /** Total time of the completed phases, in milliseconds. */
    public synchronized long getTotalTime() {
        return totalNanos / 1_000_000;
    }

    /** Longest completed phase, in milliseconds. */
    public synchronized long getMaxTime() {
        return maxNanos / 1_000_000;
    }
}
