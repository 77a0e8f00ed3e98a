/* Stand-in for the monitoring service's oracle.dms.instrument.PhaseEvent, written from its callers: a named
   phase sensor on a noun. */
package oracle.dms.instrument;

/** Stand-in: phase sensor. */
public class PhaseEvent extends Sensor {
    private PhaseEvent(Noun noun, String name, String description) {
        super(noun, name, description);
    }

    /** A phase sensor on the noun. */
    public static PhaseEvent create(Noun noun, String name, String description) {
        return new PhaseEvent(noun, name, description);
    }
}
