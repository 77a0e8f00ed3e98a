/* Stand-in for the monitoring service's oracle.dms.instrument.Event, written from its callers: a named event
   sensor on a noun. */
package oracle.dms.instrument;

/** Stand-in: event sensor. */
public class Event extends Sensor {
    private Event(Noun noun, String name, String description) {
        super(noun, name, description);
    }

    /** An event sensor on the noun. */
    public static Event create(Noun noun, String name, String description) {
        return new Event(noun, name, description);
    }
}
