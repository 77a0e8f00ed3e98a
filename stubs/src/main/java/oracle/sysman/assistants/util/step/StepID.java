/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): ids of the
 * steps and database options all assistants share.
 */
package oracle.sysman.assistants.util.step;

/** A shared step id. */
public final class StepID {
    /** Makes the listener a new instance registers with. */
    public static final StepID LISTENER_CONFIGURATION = new StepID("LISTENER_CONFIGURATION");
    /** The sample schemas option. */
    public static final StepID SAMPLE_SCHEMA = new StepID("SAMPLE_SCHEMA");
    /** Updates the network files (listener, aliases) for a database's home. */
    public static final StepID UPDATE_NET_FILES = new StepID("UPDATE_NET_FILES");

    private final String id;

    private StepID(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
