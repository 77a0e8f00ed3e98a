/* Stand-in for the monitoring service's oracle.dms.instrument.State, written from its callers: a named state
   sensor on a noun (its first value and what its low and high values mean are not kept: nothing
   reads them). */
package oracle.dms.instrument;

/** Stand-in: state sensor. */
public class State extends Sensor {

    private State(Noun noun, String name, long initial, String lowDescription, String highDescription) {
        super(noun, name, null);
    }

    /** A state sensor on the noun with its first value. */
    public static State create(Noun noun, String name, byte initial, String lowDescription, String highDescription) {
        return new State(noun, name, initial, lowDescription, highDescription);
    }
}
