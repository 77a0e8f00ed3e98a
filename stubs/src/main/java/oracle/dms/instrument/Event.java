/* Stand-in for the monitoring service's oracle.dms.instrument.Event, written from its callers: counts occurrences
   of a named event. */
package oracle.dms.instrument;

import java.util.concurrent.atomic.AtomicLong;

/** Stand-in: event sensor. */
public class Event extends Sensor {
    private final AtomicLong count = new AtomicLong();

    private Event(Noun noun, String name, String description) {
        super(noun, name, description);
    }

    /** An event sensor on the noun. */
    public static Event create(Noun noun, String name, String description) {
        return new Event(noun, name, description);
    }

    /** Records one occurrence. */
    public void occurred() {
        count.incrementAndGet();
    }

    /** Number of occurrences. */
    public long getCount() {
        return count.get();
    }
}
