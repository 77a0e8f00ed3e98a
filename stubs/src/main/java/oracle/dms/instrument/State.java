/* Stand-in for the monitoring service's oracle.dms.instrument.State, written from its callers: a named value that
   is set and read, keeping its lowest and highest. */
package oracle.dms.instrument;

/** Stand-in: state sensor. */
public class State extends Sensor {
    private long value;
    private long low;
    private long high;
    private final String lowDescription;
    private final String highDescription;

    private State(Noun noun, String name, long initial, String lowDescription, String highDescription) {
        super(noun, name, null);
        this.value = initial;
        this.low = initial;
        this.high = initial;
        this.lowDescription = lowDescription;
        this.highDescription = highDescription;
    }

    /** A state sensor on the noun with its first value. */
    public static State create(Noun noun, String name, byte initial, String lowDescription, String highDescription) {
        return new State(noun, name, initial, lowDescription, highDescription);
    }

    /** Sets the value. */
    public synchronized void update(long v) {
        value = v;
        low = Math.min(low, v);
        high = Math.max(high, v);
    }

    /** Adds to the value. */
    public synchronized void increment(long by) {
        update(value + by);
    }

    /** The value. */
    public synchronized long getValue() {
        return value;
    }

    /** The lowest value seen. */
    public synchronized long getMinValue() {
        return low;
    }

    /** The highest value seen. */
    public synchronized long getMaxValue() {
        return high;
    }

    /** What the lowest value means. */
    public String getLowDescription() {
        return lowDescription;
    }

    /** What the highest value means. */
    public String getHighDescription() {
        return highDescription;
    }
}
